/*
 * Keeps the single-box delivery-by-phone screen in step with its SingleDeliveryViewModel. It
 * observes the view model's outputInfo, its orderEditTextInfo and six integer LiveData values, and
 * records each change as a bit in mDirtyFlags. On the next executeBindings pass it writes only the
 * affected texts and visibilities into the views. Three fields are two-way: watchers attached on a
 * full pass copy typed text back into orderEditTextInfo's barCode, phone and expressCompanyName.
 * Construction maps the inflated tree into a 43-slot array, hands the views to the superclass and
 * calls invalidateAll, so the first pass binds everything. setViewModel, onFieldChange and
 * invalidateAll only mark bits and request a rebind; executeBindings is where view-model values
 * are pushed into views, and it clears the flags under the same lock the markers use.
 */
package com.brirafen.admin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.deliver.singlebox.SingleBoxOutputInfo;
import com.brirafen.admin.view.activity.function.warehouse.OrderInputState;
import com.brirafen.admin.view.activity.function.warehouse.into.deliverybox.singlebox.phone.SingleDeliveryViewModel;

/**
 * Binding for a layout whose root is a FrameLayout; the views it fills are fields inherited from
 * ActivitySingleBoxDeliverByPhoneBinding, such as etPhone and llInputPage.
 */
public class ActivitySingleBoxDeliverByPhoneBindingImpl extends ActivitySingleBoxDeliverByPhoneBinding  {

    /**
     * There are no included sub-layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array for views that have an id but no binding
     * expression; slots 0 to 16 hold the tagged, bound views, so these slots start at 17.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Indices 17 to 42 must stay unique and below the array size 43 passed to mapBindings,
        // because the constructor reads each slot back by the same number.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dy_ocr_view, 17);
        sViewsWithIds.put(R.id.finderView, 18);
        sViewsWithIds.put(R.id.llSelectTip, 19);
        sViewsWithIds.put(R.id.tvSelectBoxTitle, 20);
        sViewsWithIds.put(R.id.tvDeskTips, 21);
        sViewsWithIds.put(R.id.llBox, 22);
        sViewsWithIds.put(R.id.ll_super_small, 23);
        sViewsWithIds.put(R.id.tv_super_small, 24);
        sViewsWithIds.put(R.id.ll_small, 25);
        sViewsWithIds.put(R.id.tv_small, 26);
        sViewsWithIds.put(R.id.ll_mid, 27);
        sViewsWithIds.put(R.id.tv_mid, 28);
        sViewsWithIds.put(R.id.ll_big, 29);
        sViewsWithIds.put(R.id.tv_big, 30);
        sViewsWithIds.put(R.id.tv_super_big, 31);
        sViewsWithIds.put(R.id.tv_tips_content, 32);
        sViewsWithIds.put(R.id.ivPhone, 33);
        // Buttons such as btn_open_finish and btnConfirm only get slots here; this class attaches
        // no listener to them.
        sViewsWithIds.put(R.id.btn_open_finish, 34);
        sViewsWithIds.put(R.id.tv_package_info, 35);
        sViewsWithIds.put(R.id.tv_output_phone_title, 36);
        sViewsWithIds.put(R.id.btn_phone_edit, 37);
        sViewsWithIds.put(R.id.btnCancelDelivery, 38);
        sViewsWithIds.put(R.id.finderView2, 39);
        sViewsWithIds.put(R.id.btnConfirm, 40);
        sViewsWithIds.put(R.id.tvCancleMerge, 41);
        sViewsWithIds.put(R.id.tvMerge, 42);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener etExpressNumberandroidTextAttrChanged = new InverseBindingListener() {
        // Two-way half for etExpressNumber: when its text changes, the current string is copied
        // into orderEditTextInfo.barCode. Nothing is stored if the view model or orderEditTextInfo
        // is null, so text typed before a view model is set is kept only in the view.
        @Override
        public void onChange() {
            // Inverse of viewModel.orderEditTextInfo.barCode
            //         is viewModel.orderEditTextInfo.setBarCode((java.lang.String) callbackArg_0)
            String barCode = TextViewBindingAdapter.getTextString(ActivitySingleBoxDeliverByPhoneBindingImpl.this.etExpressNumber);
            // viewModel
            com.brirafen.admin.view.activity.function.warehouse.OrderViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.orderEditTextInfo
            OrderInputState viewModelOrderEditTextInfo = null;
            // viewModel.orderEditTextInfo != null
            boolean viewModelOrderEditTextInfoJavaLangObjectNull = false;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // Both null checks guard the write, so an unset view model makes the edit a no-op
            // instead of a NullPointerException.
            if (viewModelJavaLangObjectNull) {


                viewModelOrderEditTextInfo = viewModel.getOrderEditTextInfo();

                viewModelOrderEditTextInfoJavaLangObjectNull = (viewModelOrderEditTextInfo) != (null);
                if (viewModelOrderEditTextInfoJavaLangObjectNull) {




                    // If OrderInputState reports the barCode change as field 9,
                    // onChangeViewModelOrderEditTextInfo sets bit 0x2000 and the next pass writes
                    // the value back into etExpressNumber.
                    viewModelOrderEditTextInfo.setBarCode(((java.lang.String) (barCode)));
                }
            }
        }
    };
    /**
     * Same pattern as the bar-code watcher, copying etPhone's text into orderEditTextInfo.phone.
     */
    private InverseBindingListener etPhoneandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.orderEditTextInfo.phone
            //         is viewModel.orderEditTextInfo.setPhone((java.lang.String) callbackArg_0)
            String phone = TextViewBindingAdapter.getTextString(ActivitySingleBoxDeliverByPhoneBindingImpl.this.etPhone);
            // viewModel
            com.brirafen.admin.view.activity.function.warehouse.OrderViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.orderEditTextInfo
            OrderInputState viewModelOrderEditTextInfo = null;
            // viewModel.orderEditTextInfo != null
            boolean viewModelOrderEditTextInfoJavaLangObjectNull = false;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelOrderEditTextInfo = viewModel.getOrderEditTextInfo();

                viewModelOrderEditTextInfoJavaLangObjectNull = (viewModelOrderEditTextInfo) != (null);
                if (viewModelOrderEditTextInfoJavaLangObjectNull) {




                    // A reported phone change, field 44, comes back as bit 0x8000 and sets
                    // etPhone's text again on the next pass.
                    viewModelOrderEditTextInfo.setPhone(((java.lang.String) (phone)));
                }
            }
        }
    };
    /**
     * Copies tvExpressCompany's text into orderEditTextInfo.expressCompanyName. A TextWatcher on a
     * TextView also fires when code calls setText, so this runs after programmatic updates, not
     * only after user input.
     */
    private InverseBindingListener tvExpressCompanyandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.orderEditTextInfo.expressCompanyName
            //         is viewModel.orderEditTextInfo.setExpressCompanyName((java.lang.String) callbackArg_0)
            String expressCompanyName = TextViewBindingAdapter.getTextString(ActivitySingleBoxDeliverByPhoneBindingImpl.this.tvExpressCompany);
            // viewModel
            com.brirafen.admin.view.activity.function.warehouse.OrderViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.orderEditTextInfo
            OrderInputState viewModelOrderEditTextInfo = null;
            // viewModel.orderEditTextInfo != null
            boolean viewModelOrderEditTextInfoJavaLangObjectNull = false;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelOrderEditTextInfo = viewModel.getOrderEditTextInfo();

                viewModelOrderEditTextInfoJavaLangObjectNull = (viewModelOrderEditTextInfo) != (null);
                if (viewModelOrderEditTextInfoJavaLangObjectNull) {




                    // A reported change, field 22, sets bit 0x4000.
                    viewModelOrderEditTextInfo.setExpressCompanyName(((java.lang.String) (expressCompanyName)));
                }
            }
        }
    };

    /**
     * Pending work, guarded by synchronized(this): 0x1 outputInfo, 0x2 mediumCount, 0x4 pageType,
     * 0x8 orderEditTextInfo, 0x10 smallCount, 0x20 overSizeCount, 0x40 superSmallCount, 0x80
     * largeCount, 0x100 view model. 0x200 to 0x1000 are outputInfo's expressCompanyName,
     * expressNo, phone and boxInfo; 0x2000 to 0x8000 are orderEditTextInfo's barCode,
     * expressCompanyName and phone; 0x10000 is a full rebind. The starting -1 is overwritten by
     * invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and fills a 43-slot array, placing tagged views by their tag number
     * and id-only views by sViewsWithIds; the private constructor then unpacks that array.
     */
    public ActivitySingleBoxDeliverByPhoneBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    /**
     * The order of steps matters: views are cast and handed up first, then tags are cleared, then
     * the root is tagged, and only then does invalidateAll request the first full pass.
     */
    private ActivitySingleBoxDeliverByPhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observation slots used by updateRegistration and
        // updateLiveDataRegistration, 0 to 7. Each cast takes the slot assigned to that view; for
        // example, bindings[38] is R.id.btnCancelDelivery and bindings[17] is R.id.dy_ocr_view.
        // The sequence must follow the superclass constructor's parameter order, or a cast fails
        // or a field points at the wrong view.
        super(bindingComponent, root, 8
            , (android.widget.TextView) bindings[38]
            , (android.widget.Button) bindings[40]
            , (android.widget.Button) bindings[34]
            , (android.widget.Button) bindings[37]
            , (com.brirafen.ocr.DyOcrView) bindings[17]
            , (com.brirafen.admin.widget.ClearEditTextView) bindings[9]
            , (android.widget.EditText) bindings[15]
            , (com.brirafen.admin.widget.ClearEditTextView) bindings[11]
            , (com.brirafen.ocr.ViewFinderView) bindings[18]
            , (com.brirafen.ocr.ViewFinderView) bindings[39]
            , (android.widget.ImageView) bindings[33]
            , (androidx.cardview.widget.CardView) bindings[29]
            , (android.widget.LinearLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.cardview.widget.CardView) bindings[25]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[23]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[32]
            );
        // Clears the binding tags that mapBindings used to find the 17 bound views in slots 0 to
        // 16, leaving each view's tag free.
        this.etExpressNumber.setTag(null);
        this.etOutputPhone.setTag(null);
        this.etPhone.setTag(null);
        this.llInputPage.setTag(null);
        this.llMainInputPackage.setTag(null);
        this.llSuperBig.setTag(null);
        this.llWaitPage.setTag(null);
        // Slot 0 is the root FrameLayout; executeBindings writes no values into it.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBigNumber.setTag(null);
        this.tvExpressCompany.setTag(null);
        this.tvMergeBox.setTag(null);
        this.tvMidNumber.setTag(null);
        this.tvOutputCompany.setTag(null);
        this.tvOutputNumber.setTag(null);
        this.tvSmallNumber.setTag(null);
        this.tvSuperBigNumber.setTag(null);
        this.tvSuperSmallNumber.setTag(null);
        // Attaches this binding to root so it can be found again from the view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings reads every value and attaches the
        // three text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 69: viewModel
        if (69 == variableId) {
            setViewModel((com.brirafen.admin.view.activity.function.warehouse.into.deliverybox.singlebox.phone.SingleDeliveryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.brirafen.admin.view.activity.function.warehouse.into.deliverybox.singlebox.phone.SingleDeliveryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(69);
        // The views are updated later, on the rebind schedule, not inside this call.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOutputInfo((com.brirafen.admin.db.bean.deliver.singlebox.SingleBoxOutputInfo) object, fieldId);
            case 1 :
                return onChangeViewModelMediumCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelPageType((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeViewModelOrderEditTextInfo((com.brirafen.admin.view.activity.function.warehouse.OrderInputState) object, fieldId);
            case 4 :
                return onChangeViewModelSmallCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeViewModelOverSizeCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeViewModelSuperSmallCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeViewModelLargeCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0: fieldId 0 marks outputInfo as a whole (0x1), which re-reads all four of its
     * properties. A single property id marks only its own bit; for example, expressNo (23) sets
     * 0x400 and later updates only tvOutputNumber. Unlisted ids return false and cause no rebind.
     */
    private boolean onChangeViewModelOutputInfo(SingleBoxOutputInfo ViewModelOutputInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // expressCompanyName
        if (fieldId == 22) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // expressNo
        if (fieldId == 23) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // phone
        if (fieldId == 44) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        // boxInfo
        if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1: a LiveData value change arrives as fieldId 0 and sets 0x2; any other id is ignored.
     */
    private boolean onChangeViewModelMediumCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelMediumCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2: pageType changes set 0x4, which reruns the choice between the input page and the
     * wait page.
     */
    private boolean onChangeViewModelPageType(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelPageType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3: a whole-object change sets 0x8, while barCode (9), expressCompanyName (22) and phone
     * (44) set 0x2000, 0x4000 and 0x8000, so only the matching field's text is rewritten.
     */
    private boolean onChangeViewModelOrderEditTextInfo(OrderInputState ViewModelOrderEditTextInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // barCode
        if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        // expressCompanyName
        if (fieldId == 22) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        // phone
        if (fieldId == 44) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4, smallCount, bit 0x10.
     */
    private boolean onChangeViewModelSmallCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelSmallCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5, overSizeCount, bit 0x20; this drives both tvSuperBigNumber and the visibility of
     * llSuperBig.
     */
    private boolean onChangeViewModelOverSizeCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelOverSizeCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6, superSmallCount, bit 0x40.
     */
    private boolean onChangeViewModelSuperSmallCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelSuperSmallCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7, largeCount, bit 0x80.
     */
    private boolean onChangeViewModelLargeCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelLargeCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The copy and reset happen under the lock, so a change recorded during this pass sets
        // fresh bits and causes another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SingleDeliveryViewModel viewModel = mViewModel;
        java.lang.String viewModelOutputInfoBoxInfo;
        java.lang.String viewModelOrderEditTextInfoBarCode;
        java.lang.String viewModelOrderEditTextInfoPhone;
        java.lang.String viewModelOverSizeCountToString;
        java.lang.String viewModelLargeCountToString;
        int llWaitPageVisibility;
        int llInputPageVisibility;
        java.lang.String viewModelMediumCountToString;
        java.lang.String viewModelOrderEditTextInfoExpressCompanyName;
        int llSuperBigVisibility;
        java.lang.String viewModelSuperSmallCountToString;
        java.lang.String viewModelOutputInfoPhone;
        java.lang.String viewModelSmallCountToString;
        java.lang.String viewModelOutputInfoExpressNo;
        java.lang.String viewModelOutputInfoExpressCompanyName;

        // 0x1ffff covers bits 0x1 through 0x10000; when none is set, every value below is null and
        // no view is touched.
        if ((dirtyFlags & 0x1ffffL) != 0) {
            // 0x11f01 is outputInfo (0x1), the view model (0x100), the four outputInfo property
            // bits (0x200 to 0x1000) and the full-rebind bit. For example, with only 0x400 set,
            // just getExpressNo() is read because 0x10501 hits; phone, company and boxInfo stay
            // null and are not written, since 0x10901, 0x10301 and 0x11101 miss.
            if (((dirtyFlags & 0x11f01L) != 0)) {
                SingleBoxOutputInfo viewModelOutputInfo = null;
                if (viewModel != null) {
                    // read viewModel.outputInfo
                    viewModelOutputInfo = viewModel.getOutputInfo();
                }
                // Moves slot 0's listener to the current outputInfo, so property changes on a
                // replaced object no longer reach this binding.
                updateRegistration(0, viewModelOutputInfo);

                // read viewModel.outputInfo.expressNo
                viewModelOutputInfoExpressNo = ((dirtyFlags & 0x10501L) != 0) && viewModelOutputInfo != null ? viewModelOutputInfo.getExpressNo() : null;
                // read viewModel.outputInfo.phone
                viewModelOutputInfoPhone = ((dirtyFlags & 0x10901L) != 0) && viewModelOutputInfo != null ? viewModelOutputInfo.getPhone() : null;
                // read viewModel.outputInfo.expressCompanyName
                viewModelOutputInfoExpressCompanyName = ((dirtyFlags & 0x10301L) != 0) && viewModelOutputInfo != null ? viewModelOutputInfo.getExpressCompanyName() : null;
                // read viewModel.outputInfo.boxInfo
                viewModelOutputInfoBoxInfo = ((dirtyFlags & 0x11101L) != 0) && viewModelOutputInfo != null ? viewModelOutputInfo.getBoxInfo() : null;
            }
            else {
                // These nulls are never written, because each outputInfo setter below uses a mask
                // that would have entered the branch above.
                viewModelOutputInfoBoxInfo = null;
                viewModelOutputInfoExpressNo = null;
                viewModelOutputInfoPhone = null;
                viewModelOutputInfoExpressCompanyName = null;
            }
            // mediumCount, mask 0x10102: observes the LiveData in slot 1 and shows its value as
            // text; a null LiveData or a null value gives null text.
            if (((dirtyFlags & 0x10102L) != 0)) {
                LiveData<java.lang.Integer> viewModelMediumCount = null;
                if (viewModel != null) {
                    // read viewModel.mediumCount
                    viewModelMediumCount = viewModel.getMediumCount();
                }
                // LiveData updates reach onFieldChange only when a lifecycle owner has been set on
                // this binding.
                updateLiveDataRegistration(1, viewModelMediumCount);

                java.lang.Integer viewModelMediumCountGetValue = null;
                if (viewModelMediumCount != null) {
                    // read viewModel.mediumCount.getValue()
                    viewModelMediumCountGetValue = viewModelMediumCount.getValue();
                }
                if (viewModelMediumCountGetValue != null) {
                    // read viewModel.mediumCount.getValue().toString()
                    viewModelMediumCountToString = viewModelMediumCountGetValue.toString();
                }
                else {
                    viewModelMediumCountToString = null;
                }
            }
            else {
                viewModelMediumCountToString = null;
            }
            // pageType, mask 0x10104: a value of 0, a null value, a null LiveData or no view model
            // all count as 0, which shows llInputPage and hides llWaitPage. Any other value, for
            // example 1, does the reverse.
            if (((dirtyFlags & 0x10104L) != 0)) {
                LiveData<java.lang.Integer> viewModelPageType = null;
                if (viewModel != null) {
                    // read viewModel.pageType
                    viewModelPageType = viewModel.getPageType();
                }
                updateLiveDataRegistration(2, viewModelPageType);

                java.lang.Integer viewModelPageTypeGetValue = null;
                if (viewModelPageType != null) {
                    // read viewModel.pageType.getValue()
                    viewModelPageTypeGetValue = viewModelPageType.getValue();
                }

                // read viewModel.pageType.getValue().intValue() == 0
                boolean viewModelPageTypeIsInput = (viewModelPageTypeGetValue != null ? viewModelPageTypeGetValue.intValue() : 0) == 0;
                if (((dirtyFlags & 0x10104L) != 0)) {
                    if (viewModelPageTypeIsInput) {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x80000L;
                    }
                }

                // read viewModel.pageType.getValue().intValue() == 0 ? View.VISIBLE : View.GONE
                llInputPageVisibility = viewModelPageTypeIsInput ? View.VISIBLE : View.GONE;
                // read viewModel.pageType.getValue().intValue() == 0 ? View.GONE : View.VISIBLE
                llWaitPageVisibility = viewModelPageTypeIsInput ? View.GONE : View.VISIBLE;
            }
            else {
                // These values are not applied, because llInputPage and llWaitPage are updated
                // only under the same 0x10104 mask.
                llWaitPageVisibility = 0;
                llInputPageVisibility = 0;
            }
            // orderEditTextInfo, mask 0x1e108: its object bit 0x8, its three property bits 0x2000
            // to 0x8000, the view-model bit and the full-rebind bit.
            if (((dirtyFlags & 0x1e108L) != 0)) {
                OrderInputState viewModelOrderEditTextInfo = null;
                if (viewModel != null) {
                    // read viewModel.orderEditTextInfo
                    viewModelOrderEditTextInfo = viewModel.getOrderEditTextInfo();
                }
                // Slot 3 follows the current OrderInputState, the same object the three inverse
                // watchers write into.
                updateRegistration(3, viewModelOrderEditTextInfo);

                // read viewModel.orderEditTextInfo.barCode
                viewModelOrderEditTextInfoBarCode = ((dirtyFlags & 0x12108L) != 0) && viewModelOrderEditTextInfo != null ? viewModelOrderEditTextInfo.getBarCode() : null;
                // read viewModel.orderEditTextInfo.phone
                viewModelOrderEditTextInfoPhone = ((dirtyFlags & 0x18108L) != 0) && viewModelOrderEditTextInfo != null ? viewModelOrderEditTextInfo.getPhone() : null;
                // expressCompanyName is read only when 0x14108 hits; otherwise it stays null and
                // tvExpressCompany is left unchanged.
                if (((dirtyFlags & 0x14108L) != 0) && viewModelOrderEditTextInfo != null) {
                    // read viewModel.orderEditTextInfo.expressCompanyName
                    viewModelOrderEditTextInfoExpressCompanyName = viewModelOrderEditTextInfo.getExpressCompanyName();
                }
                else {
                    viewModelOrderEditTextInfoExpressCompanyName = null;
                }
            }
            else {
                viewModelOrderEditTextInfoBarCode = null;
                viewModelOrderEditTextInfoPhone = null;
                viewModelOrderEditTextInfoExpressCompanyName = null;
            }
            // smallCount, mask 0x10110, slot 4; null handling is the same as for mediumCount.
            if (((dirtyFlags & 0x10110L) != 0)) {
                LiveData<java.lang.Integer> viewModelSmallCount = null;
                if (viewModel != null) {
                    // read viewModel.smallCount
                    viewModelSmallCount = viewModel.getSmallCount();
                }
                updateLiveDataRegistration(4, viewModelSmallCount);

                java.lang.Integer viewModelSmallCountGetValue = null;
                if (viewModelSmallCount != null) {
                    // read viewModel.smallCount.getValue()
                    viewModelSmallCountGetValue = viewModelSmallCount.getValue();
                }
                if (viewModelSmallCountGetValue != null) {
                    // read viewModel.smallCount.getValue().toString()
                    viewModelSmallCountToString = viewModelSmallCountGetValue.toString();
                }
                else {
                    viewModelSmallCountToString = null;
                }
            }
            else {
                viewModelSmallCountToString = null;
            }
            // overSizeCount, mask 0x10120, slot 5: one value supplies both the count text and the
            // visibility of llSuperBig.
            if (((dirtyFlags & 0x10120L) != 0)) {
                LiveData<java.lang.Integer> viewModelOverSizeCount = null;
                if (viewModel != null) {
                    // read viewModel.overSizeCount
                    viewModelOverSizeCount = viewModel.getOverSizeCount();
                }
                updateLiveDataRegistration(5, viewModelOverSizeCount);

                java.lang.Integer viewModelOverSizeCountGetValue = null;
                if (viewModelOverSizeCount != null) {
                    // read viewModel.overSizeCount.getValue()
                    viewModelOverSizeCountGetValue = viewModelOverSizeCount.getValue();
                }

                int viewModelOverSizeCountValue;
                // A null value counts as 0 for visibility but leaves the text null. For example, 3
                // gives text "3" and VISIBLE, 0 gives "0" and GONE, and null gives null text and
                // GONE.
                if (viewModelOverSizeCountGetValue != null) {
                    // read viewModel.overSizeCount.getValue().toString()
                    viewModelOverSizeCountToString = viewModelOverSizeCountGetValue.toString();
                    viewModelOverSizeCountValue = viewModelOverSizeCountGetValue;
                }
                else {
                    viewModelOverSizeCountValue = 0;
                    viewModelOverSizeCountToString = null;
                }

                // read viewModel.overSizeCount.getValue() > 0
                boolean viewModelHasOverSize = viewModelOverSizeCountValue > 0;
                if (((dirtyFlags & 0x10120L) != 0)) {
                    dirtyFlags |= viewModelHasOverSize ? 0x400000L : 0x200000L;
                }

                // read viewModel.overSizeCount.getValue() > 0 ? View.VISIBLE : View.GONE
                llSuperBigVisibility = viewModelHasOverSize ? View.VISIBLE : View.GONE;
            }
            else {
                viewModelOverSizeCountToString = null;
                // These values are not applied, because the llSuperBig setter runs only under the
                // same mask.
                llSuperBigVisibility = 0;
            }
            // superSmallCount, mask 0x10140, slot 6, shown as text.
            if (((dirtyFlags & 0x10140L) != 0)) {
                LiveData<java.lang.Integer> viewModelSuperSmallCount = null;
                if (viewModel != null) {
                    // read viewModel.superSmallCount
                    viewModelSuperSmallCount = viewModel.getSuperSmallCount();
                }
                updateLiveDataRegistration(6, viewModelSuperSmallCount);

                java.lang.Integer viewModelSuperSmallCountGetValue = null;
                if (viewModelSuperSmallCount != null) {
                    // read viewModel.superSmallCount.getValue()
                    viewModelSuperSmallCountGetValue = viewModelSuperSmallCount.getValue();
                }
                if (viewModelSuperSmallCountGetValue != null) {
                    // read viewModel.superSmallCount.getValue().toString()
                    viewModelSuperSmallCountToString = viewModelSuperSmallCountGetValue.toString();
                }
                else {
                    viewModelSuperSmallCountToString = null;
                }
            }
            else {
                viewModelSuperSmallCountToString = null;
            }
            // largeCount, mask 0x10180, slot 7, shown as text.
            if (((dirtyFlags & 0x10180L) != 0)) {
                LiveData<java.lang.Integer> viewModelLargeCount = null;
                if (viewModel != null) {
                    // read viewModel.largeCount
                    viewModelLargeCount = viewModel.getLargeCount();
                }
                updateLiveDataRegistration(7, viewModelLargeCount);

                java.lang.Integer viewModelLargeCountGetValue = null;
                if (viewModelLargeCount != null) {
                    // read viewModel.largeCount.getValue()
                    viewModelLargeCountGetValue = viewModelLargeCount.getValue();
                }
                if (viewModelLargeCountGetValue != null) {
                    // read viewModel.largeCount.getValue().toString()
                    viewModelLargeCountToString = viewModelLargeCountGetValue.toString();
                }
                else {
                    viewModelLargeCountToString = null;
                }
            }
            else {
                viewModelLargeCountToString = null;
            }
        }
        else {
            // No bit is set, so every local gets a value only to satisfy definite assignment; no
            // setter below runs, since each of their masks lies inside 0x1ffff.
            viewModelLargeCountToString = null;
            viewModelOutputInfoPhone = null;
            viewModelOverSizeCountToString = null;
            viewModelOutputInfoBoxInfo = null;
            viewModelOutputInfoExpressNo = null;
            viewModelOutputInfoExpressCompanyName = null;
            llWaitPageVisibility = 0;
            viewModelOrderEditTextInfoBarCode = null;
            viewModelOrderEditTextInfoPhone = null;
            llInputPageVisibility = 0;
            llSuperBigVisibility = 0;
            viewModelOrderEditTextInfoExpressCompanyName = null;
            viewModelMediumCountToString = null;
            viewModelSuperSmallCountToString = null;
            viewModelSmallCountToString = null;
        }
            // Write phase: each view is updated only when its own mask hits, so an unrelated
            // change leaves its text as it was.
            if (((dirtyFlags & 0x12108L) != 0)) {
                TextViewBindingAdapter.setText(this.etExpressNumber, viewModelOrderEditTextInfoBarCode);
            }
            // Watchers are attached only when 0x10000 is set, that is, after invalidateAll, not on
            // ordinary value changes.
            if (((dirtyFlags & 0x10000L) != 0)) {
                TextViewBindingAdapter.setTextWatcher(this.etExpressNumber, null, null, null
                        , etExpressNumberandroidTextAttrChanged);
                TextViewBindingAdapter.setTextWatcher(this.etPhone, null, null, null
                        , etPhoneandroidTextAttrChanged);
                TextViewBindingAdapter.setTextWatcher(this.tvExpressCompany, null, null, null
                        , tvExpressCompanyandroidTextAttrChanged);
            }
            // etOutputPhone gets outputInfo.phone one way; no watcher is attached to it, so its
            // edits are not copied back.
            if (((dirtyFlags & 0x10901L) != 0)) {
                TextViewBindingAdapter.setText(this.etOutputPhone, viewModelOutputInfoPhone);
            }
            // etPhone shows orderEditTextInfo.phone, and together with its watcher this forms a
            // two-way link.
            if (((dirtyFlags & 0x18108L) != 0)) {
                TextViewBindingAdapter.setText(this.etPhone, viewModelOrderEditTextInfoPhone);
            }
            // After this, exactly one of the two pages is VISIBLE, following the pageType rule
            // above.
            if (((dirtyFlags & 0x10104L) != 0)) {
                    this.llInputPage.setVisibility(llInputPageVisibility);
                    this.llWaitPage.setVisibility(llWaitPageVisibility);
            }
            // The visibility and the count text of the over-size row are set together.
            if (((dirtyFlags & 0x10120L) != 0)) {
                this.llSuperBig.setVisibility(llSuperBigVisibility);
                TextViewBindingAdapter.setText(this.tvSuperBigNumber, viewModelOverSizeCountToString);

            }
            // tvBigNumber shows largeCount.
            if (((dirtyFlags & 0x10180L) != 0)) {
                TextViewBindingAdapter.setText(this.tvBigNumber, viewModelLargeCountToString);

            }
            // tvExpressCompany also has a watcher, so when this write changes its text, the
            // watcher copies the same string back into orderEditTextInfo.
            if (((dirtyFlags & 0x14108L) != 0)) {
                TextViewBindingAdapter.setText(this.tvExpressCompany, viewModelOrderEditTextInfoExpressCompanyName);

            }
            // tvMergeBox shows outputInfo.boxInfo, under mask 0x11101.
            if (((dirtyFlags & 0x11101L) != 0)) {
                TextViewBindingAdapter.setText(this.tvMergeBox, viewModelOutputInfoBoxInfo);

            }
            // tvMidNumber shows mediumCount.
            if (((dirtyFlags & 0x10102L) != 0)) {
                TextViewBindingAdapter.setText(this.tvMidNumber, viewModelMediumCountToString);

            }
            // The output company and number follow outputInfo one way, with no watcher.
            if (((dirtyFlags & 0x10301L) != 0)) {
                TextViewBindingAdapter.setText(this.tvOutputCompany, viewModelOutputInfoExpressCompanyName);
            }
            if (((dirtyFlags & 0x10501L) != 0)) {
                TextViewBindingAdapter.setText(this.tvOutputNumber, viewModelOutputInfoExpressNo);
            }
            // tvSmallNumber shows smallCount.
            if (((dirtyFlags & 0x10110L) != 0)) {
                TextViewBindingAdapter.setText(this.tvSmallNumber, viewModelSmallCountToString);

            }
            // tvSuperSmallNumber shows superSmallCount; this is the last write of the pass.
            if (((dirtyFlags & 0x10140L) != 0)) {
                TextViewBindingAdapter.setText(this.tvSuperSmallNumber, viewModelSuperSmallCountToString);

            }
    }

}
