/*
 * Keeps the single-box delivery screen's views in step with a SingleDeliveryViewModel: values flow
 * one way into text and visibility, and two edit fields flow back into the model. Each observable
 * the screen reads gets a local slot from 0 to 7. onFieldChange turns a change in a slot, or in
 * one property of it, into a bit in mDirtyFlags, and setViewModel and invalidateAll set bits of
 * their own. executeBindings later takes and clears those bits under the object lock, re-reads
 * only the values whose masks match, re-points the observers at the objects the view model holds
 * now, and writes only the affected views. The two inverse listeners run the other way, copying
 * edited barcode and phone text into orderEditTextInfo.
 */
package com.brirafen.admin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.brirafen.admin.R;

/**
 * The only mutable state here is the dirty-bit word, the view model the base class holds and the
 * two inverse listeners. Every read and update of mDirtyFlags after construction happens inside
 * synchronized(this).
 */
public class ActivitySingleBoxDeliverByPdaBindingImpl extends ActivitySingleBoxDeliverByPdaBinding  {

    /**
     * Null because the layout includes no nested binding layouts, so mapBindings has no child
     * bindings to build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views that have an id but no binding expression to fixed cells 16–39 of the array
        // mapBindings fills. Cells 0–15 hold the root and the views that carry expressions, whose
        // tags the constructor clears afterwards.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llSelectTip, 16);
        sViewsWithIds.put(R.id.tvSelectBoxTitle, 17);
        sViewsWithIds.put(R.id.tvDeskTips, 18);
        sViewsWithIds.put(R.id.ll_super_small, 19);
        sViewsWithIds.put(R.id.tv_super_small, 20);
        sViewsWithIds.put(R.id.ll_small, 21);
        sViewsWithIds.put(R.id.tv_small, 22);
        sViewsWithIds.put(R.id.ll_mid, 23);
        sViewsWithIds.put(R.id.tv_mid, 24);
        sViewsWithIds.put(R.id.ll_big, 25);
        sViewsWithIds.put(R.id.tv_big, 26);
        sViewsWithIds.put(R.id.tv_super_big, 27);
        sViewsWithIds.put(R.id.tv_input_info, 28);
        sViewsWithIds.put(R.id.btn_input_enter, 29);
        sViewsWithIds.put(R.id.ivPhone, 30);
        sViewsWithIds.put(R.id.btn_open_finish, 31);
        sViewsWithIds.put(R.id.btn_start_scan, 32);
        sViewsWithIds.put(R.id.tv_package_info, 33);
        sViewsWithIds.put(R.id.tv_output_phone_title, 34);
        sViewsWithIds.put(R.id.btn_phone_edit, 35);
        sViewsWithIds.put(R.id.btnCancelDelivery, 36);
        sViewsWithIds.put(R.id.btnConfirm, 37);
        sViewsWithIds.put(R.id.tvCancleMerge, 38);
        sViewsWithIds.put(R.id.tvMerge, 39);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etExpressNumberandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on each text change in etExpressNumber once executeBindings has attached the
        // watcher on a full rebind. The text is stored only when both viewModel and
        // orderEditTextInfo are non-null; otherwise the edit is dropped without an error.
        @Override
        public void onChange() {
            // Inverse of viewModel.orderEditTextInfo.barCode
            //         is viewModel.orderEditTextInfo.setBarCode((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etExpressNumber);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.brirafen.admin.view.activity.function.warehouse.OrderViewModel viewModel = mViewModel;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // viewModel.orderEditTextInfo
            com.brirafen.admin.view.activity.function.warehouse.OrderInputState viewModelOrderEditTextInfo = null;
            // viewModel.orderEditTextInfo != null
            boolean viewModelOrderEditTextInfoJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelOrderEditTextInfo = viewModel.getOrderEditTextInfo();

                viewModelOrderEditTextInfoJavaLangObjectNull = (viewModelOrderEditTextInfo) != (null);
                if (viewModelOrderEditTextInfoJavaLangObjectNull) {




                    // If setBarCode raises a change for the barCode property (id 9),
                    // onChangeViewModelOrderEditTextInfo sets bit 0x4000 and the next pass writes
                    // the same text back. TextViewBindingAdapter.setText skips text that has not
                    // changed, so the field is not reset under the user.
                    viewModelOrderEditTextInfo.setBarCode(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern as the barcode listener, for etPhone and setPhone. etOutputPhone has no such
     * listener, so its text only flows from outputInfo.phone into the view.
     */
    private androidx.databinding.InverseBindingListener etPhoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.orderEditTextInfo.phone
            //         is viewModel.orderEditTextInfo.setPhone((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etPhone);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.brirafen.admin.view.activity.function.warehouse.OrderViewModel viewModel = mViewModel;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // viewModel.orderEditTextInfo
            com.brirafen.admin.view.activity.function.warehouse.OrderInputState viewModelOrderEditTextInfo = null;
            // viewModel.orderEditTextInfo != null
            boolean viewModelOrderEditTextInfoJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelOrderEditTextInfo = viewModel.getOrderEditTextInfo();

                viewModelOrderEditTextInfoJavaLangObjectNull = (viewModelOrderEditTextInfo) != (null);
                if (viewModelOrderEditTextInfoJavaLangObjectNull) {




                    // A phone change raised on property id 44 maps to bit 0x8000, and the next
                    // pass rewrites etPhone with the stored value.
                    viewModelOrderEditTextInfo.setPhone(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Starts with every bit set, so hasPendingBindings reports true before the constructor's
     * invalidateAll replaces the word with 0x10000. Bits 0–7 track the observed slots, bit 8 the
     * view model, bits 9–15 single properties and bit 16 a full rebind.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and fills a 40-cell array, indices 0 to 39, from binding tags and
     * from sViewsWithIds. The private constructor then casts those cells into the typed view
     * fields.
     */
    public ActivitySingleBoxDeliverByPdaBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private ActivitySingleBoxDeliverByPdaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 is the number of observable slots (0–7), matching the cases in onFieldChange. Each
        // bindings[n] cast must agree with the view type in the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 8
            , (android.widget.TextView) bindings[36]
            , (android.widget.Button) bindings[37]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[31]
            , (android.widget.Button) bindings[35]
            , (android.widget.TextView) bindings[32]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[10]
            , (android.widget.ImageView) bindings[30]
            , (androidx.cardview.widget.CardView) bindings[25]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.cardview.widget.CardView) bindings[21]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[19]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags mapBindings used to locate the bound views, so those view tags are free
        // again once the fields are filled.
        this.etExpressNumber.setTag(null);
        this.etOutputPhone.setTag(null);
        this.etPhone.setTag(null);
        this.llInputPage.setTag(null);
        this.llSuperBig.setTag(null);
        this.llWaitPage.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
        // Stores this binding on the root view, so library lookups from that view return this
        // object.
        setRootTag(root);
        // Queues the first pass. Bit 16 makes that pass also attach the two text watchers, which
        // no later pass does unless invalidateAll runs again.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 16 alone is enough because every read and write
                // mask in executeBindings includes 0x10000, so the pass re-reads every value and
                // writes every bound view.
                mDirtyFlags = 0x10000L;
        }
        // Only schedules executeBindings; the pass itself runs later through the library's rebind
        // mechanism.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 69 is the id this class also passes to notifyPropertyChanged for viewModel. Any other id
        // returns false so callers can tell the variable does not belong to this layout, and an
        // object of the wrong type for id 69 throws ClassCastException.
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
        // Bit 0x100 appears in every read and write mask except the watcher-only 0x10000 check. A
        // new view model therefore makes the next pass re-read and rewrite every value, but it
        // does not re-attach the text watchers.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // Notifies listeners of this binding's own viewModel property that the view model was
        // swapped.
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration or updateLiveDataRegistration in
        // executeBindings, so slot numbers there and the cases here must agree. Returning true
        // makes the base class schedule a rebind.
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
        // An unknown slot changes no bit and requests no rebind.
        return false;
    }
    // fieldId values are the generated BR ids; 0 means the whole object changed
    private boolean onChangeViewModelOutputInfo(com.brirafen.admin.db.bean.deliver.singlebox.SingleBoxOutputInfo ViewModelOutputInfo, int fieldId) {
        // fieldId 0 means the whole outputInfo object changed, and bit 0x1 dirties every view
        // derived from it. The other ids dirty one view each: id 23 sets 0x400, which only the
        // expressNo mask 0x10501 tests.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 22) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 23) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 44) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        // Other outputInfo properties are ignored because no view here reads them.
        return false;
    }
    private boolean onChangeViewModelMediumCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelMediumCount, int fieldId) {
        // A LiveData slot reports only fieldId 0, since LiveData has no per-property ids. That
        // sets the single mediumCount bit 0x2, which only mask 0x10102 tests.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPageType(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelPageType, int fieldId) {
        // Bit 0x4 is tested only by mask 0x10104, which recomputes both page visibilities
        // together.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOrderEditTextInfo(com.brirafen.admin.view.activity.function.warehouse.OrderInputState ViewModelOrderEditTextInfo, int fieldId) {
        // Same scheme as outputInfo. Id 22 sets 0x2000 for the express company name, id 9 sets
        // 0x4000 for the barcode and id 44 sets 0x8000 for the phone; each bit matches exactly one
        // write mask in executeBindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 22) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 44) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSmallCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelSmallCount, int fieldId) {
        // Bit 0x10 is tested only by mask 0x10110, which drives tvSmallNumber.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOverSizeCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelOverSizeCount, int fieldId) {
        // Bit 0x20 drives both the visibility of llSuperBig and its number text, because both come
        // from the same value.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSuperSmallCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelSuperSmallCount, int fieldId) {
        // Bit 0x40 is tested only by mask 0x10140, which drives tvSuperSmallNumber.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLargeCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelLargeCount, int fieldId) {
        // Bit 0x80 is tested only by mask 0x10180, which drives tvBigNumber.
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
        // Takes a snapshot of the flags and clears them under the lock. A change that arrives
        // during this pass sets fresh bits and requests another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String javaLangStringValueOfViewModelLargeCount = null;
        // Read once, so the whole pass works against one view model even if setViewModel replaces
        // it meanwhile.
        com.brirafen.admin.view.activity.function.warehouse.into.deliverybox.singlebox.phone.SingleDeliveryViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelPageType = null;
        java.lang.String viewModelOutputInfoPhone = null;
        java.lang.String viewModelOutputInfoBoxInfo = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelPageTypeValueInt0 = false;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelMediumCount = null;
        com.brirafen.admin.db.bean.deliver.singlebox.SingleBoxOutputInfo viewModelOutputInfo = null;
        java.lang.Integer viewModelPageTypeValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelOverSizeCountValueInt0 = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelOverSizeCountValueIntEq0 = false;
        java.lang.String viewModelOutputInfoExpressCompanyName = null;
        com.brirafen.admin.view.activity.function.warehouse.OrderInputState viewModelOrderEditTextInfo = null;
        java.lang.String viewModelOutputInfoExpressNumber = null;
        java.lang.String viewModelOrderEditTextInfoExpressName = null;
        int viewModelPageTypeValueInt0ViewVISIBLEViewGONE = 0;
        java.lang.String viewModelOrderEditTextInfoBarCode = null;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelOverSizeCountValueInt0ViewVISIBLEViewGONE = 0;
        java.lang.Integer viewModelOverSizeCountValue = null;
        java.lang.String viewModelOrderEditTextInfoPhone = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelOverSizeCount = null;
        int viewModelPageTypeValueInt0ViewVISIBLEViewGONE0 = 0;
        java.lang.String javaLangStringValueOfViewModelOverSizeCount = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelSmallCount = null;
        java.lang.String javaLangStringValueOfViewModelSuperSmallCount = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelLargeCount = null;
        java.lang.String javaLangStringValueOfViewModelSmallCount = null;
        java.lang.String javaLangStringValueOfViewModelMediumCount = null;
        java.lang.Integer viewModelSmallCountValue = null;
        java.lang.Integer viewModelMediumCountValue = null;
        java.lang.Integer viewModelSuperSmallCountValue = null;
        java.lang.Integer viewModelLargeCountValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> viewModelSuperSmallCount = null;

        // 0x1ffff covers bits 0–16, every bit that a caller can set. When none of them is set,
        // nothing is read; the write checks below use the same bits, so no view is written either.
        if ((dirtyFlags & 0x1ffffL) != 0) {


            // 0x11f01 is bits 0, 8, 9–12 and 16: the outputInfo object itself, the view model, the
            // four outputInfo properties, or a full rebind.
            if ((dirtyFlags & 0x11f01L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.outputInfo
                        viewModelOutputInfo = viewModel.getOutputInfo();
                    }
                    // Runs even when viewModel is null, passing null. That moves slot 0 off the
                    // previous outputInfo, so changes in an old object no longer dirty this
                    // binding.
                    updateRegistration(0, viewModelOutputInfo);

                // Each property is re-read only when its own bit, the outputInfo bit, the
                // view-model bit or the full-rebind bit is set. A null outputInfo leaves every
                // derived string null.
                if ((dirtyFlags & 0x10501L) != 0) {

                        if (viewModelOutputInfo != null) {
                            // read viewModel.outputInfo.expressNo
                            viewModelOutputInfoExpressNumber = viewModelOutputInfo.getExpressNo();
                        }
                }
                if ((dirtyFlags & 0x10901L) != 0) {

                        if (viewModelOutputInfo != null) {
                            // read viewModel.outputInfo.phone
                            viewModelOutputInfoPhone = viewModelOutputInfo.getPhone();
                        }
                }
                // Example: a change on id 22 leaves dirtyFlags at 0x200. That passes 0x11f01 and
                // 0x10301 but fails 0x10501, 0x10901 and 0x11101, so only the company name is
                // re-read and only tvOutputCompany is rewritten.
                if ((dirtyFlags & 0x10301L) != 0) {

                        if (viewModelOutputInfo != null) {
                            // read viewModel.outputInfo.expressCompanyName
                            viewModelOutputInfoExpressCompanyName = viewModelOutputInfo.getExpressCompanyName();
                        }
                }
                if ((dirtyFlags & 0x11101L) != 0) {

                        if (viewModelOutputInfo != null) {
                            // read viewModel.outputInfo.boxInfo
                            viewModelOutputInfoBoxInfo = viewModelOutputInfo.getBoxInfo();
                        }
                }
            }
            // 0x10102 is the mediumCount slot, the view model, or a full rebind.
            if ((dirtyFlags & 0x10102L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.mediumCount
                        viewModelMediumCount = viewModel.getMediumCount();
                    }
                    // Points slot 1 at the LiveData the view model holds now, or clears the slot
                    // when that is null.
                    updateLiveDataRegistration(1, viewModelMediumCount);


                    // A null LiveData or a null value leaves the text null, and a TextView shows
                    // null as empty text.
                    if (viewModelMediumCount != null) {
                        // read viewModel.mediumCount.getValue()
                        viewModelMediumCountValue = viewModelMediumCount.getValue();
                    }


                    // read viewModel.mediumCount.getValue().toString()
                    javaLangStringValueOfViewModelMediumCount = viewModelMediumCountValue != null ? viewModelMediumCountValue.toString() : null;
            }
            // 0x10104 is the pageType slot, the view model, or a full rebind.
            if ((dirtyFlags & 0x10104L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.pageType
                        viewModelPageType = viewModel.getPageType();
                    }
                    updateLiveDataRegistration(2, viewModelPageType);


                    // safeUnbox turns a null value into 0, so a missing pageType LiveData or value
                    // counts as page 0: llInputPage is visible and llWaitPage is gone. Any other
                    // value, for example 1, swaps the two.
                    if (viewModelPageType != null) {
                        // read viewModel.pageType.getValue()
                        viewModelPageTypeValue = viewModelPageType.getValue();
                    }


                    // read viewModel.pageType.getValue() == 0
                    androidxDatabindingViewDataBindingSafeUnboxViewModelPageTypeValueInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelPageTypeValue) == 0;
                if((dirtyFlags & 0x10104L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelPageTypeValueInt0) {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x80000L;
                    }
                }


                    // read viewModel.pageType.getValue() == 0 ? View.VISIBLE : View.GONE
                    viewModelPageTypeValueInt0ViewVISIBLEViewGONE = (androidxDatabindingViewDataBindingSafeUnboxViewModelPageTypeValueInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                    // read viewModel.pageType.getValue() == 0 ? View.GONE : View.VISIBLE
                    viewModelPageTypeValueInt0ViewVISIBLEViewGONE0 = (androidxDatabindingViewDataBindingSafeUnboxViewModelPageTypeValueInt0) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
            }
            // 0x1e108 is bits 3, 8, 13–15 and 16: the orderEditTextInfo object, the view model,
            // its three properties, or a full rebind.
            if ((dirtyFlags & 0x1e108L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.orderEditTextInfo
                        viewModelOrderEditTextInfo = viewModel.getOrderEditTextInfo();
                    }
                    // Slot 3 observes the same orderEditTextInfo object that the inverse listeners
                    // write into. User edits therefore come back here as changes whenever that
                    // object reports them.
                    updateRegistration(3, viewModelOrderEditTextInfo);

                // The barcode is read for bits 3, 8, 14 or 16. A phone-only change (0x8000) skips
                // this read and leaves etExpressNumber untouched.
                if ((dirtyFlags & 0x14108L) != 0) {

                        if (viewModelOrderEditTextInfo != null) {
                            // read viewModel.orderEditTextInfo.barCode
                            viewModelOrderEditTextInfoBarCode = viewModelOrderEditTextInfo.getBarCode();
                        }
                }
                if ((dirtyFlags & 0x18108L) != 0) {

                        if (viewModelOrderEditTextInfo != null) {
                            // read viewModel.orderEditTextInfo.phone
                            viewModelOrderEditTextInfoPhone = viewModelOrderEditTextInfo.getPhone();
                        }
                }
                if ((dirtyFlags & 0x12108L) != 0) {

                        if (viewModelOrderEditTextInfo != null) {
                            // read viewModel.orderEditTextInfo.expressCompanyName
                            viewModelOrderEditTextInfoExpressName = viewModelOrderEditTextInfo.getExpressCompanyName();
                        }
                }
            }
            // 0x10110 is the smallCount slot, the view model, or a full rebind.
            if ((dirtyFlags & 0x10110L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.smallCount
                        viewModelSmallCount = viewModel.getSmallCount();
                    }
                    updateLiveDataRegistration(4, viewModelSmallCount);


                    if (viewModelSmallCount != null) {
                        // read viewModel.smallCount.getValue()
                        viewModelSmallCountValue = viewModelSmallCount.getValue();
                    }


                    // read viewModel.smallCount.getValue().toString()
                    javaLangStringValueOfViewModelSmallCount = viewModelSmallCountValue != null ? viewModelSmallCountValue.toString() : null;
            }
            // 0x10120 is the overSizeCount slot, the view model, or a full rebind.
            if ((dirtyFlags & 0x10120L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.overSizeCount
                        viewModelOverSizeCount = viewModel.getOverSizeCount();
                    }
                    updateLiveDataRegistration(5, viewModelOverSizeCount);


                    if (viewModelOverSizeCount != null) {
                        // read viewModel.overSizeCount.getValue()
                        viewModelOverSizeCountValue = viewModelOverSizeCount.getValue();
                    }

                    // Null counts as 0, so llSuperBig is shown only for a positive count: 3 gives
                    // VISIBLE, while 0, a negative value or null gives GONE. The text still comes
                    // from the raw value, so a null value yields null text.
                    androidxDatabindingViewDataBindingSafeUnboxViewModelOverSizeCountValueInt0= androidx.databinding.ViewDataBinding.safeUnbox(viewModelOverSizeCountValue);
                    // read viewModel.overSizeCount.getValue() > 0
                    androidxDatabindingViewDataBindingSafeUnboxViewModelOverSizeCountValueIntEq0 = androidxDatabindingViewDataBindingSafeUnboxViewModelOverSizeCountValueInt0 > 0;
                if((dirtyFlags & 0x10120L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelOverSizeCountValueIntEq0) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }


                    // read viewModel.overSizeCount.getValue() > 0 ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxViewModelOverSizeCountValueInt0ViewVISIBLEViewGONE = (androidxDatabindingViewDataBindingSafeUnboxViewModelOverSizeCountValueIntEq0) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
                    // read viewModel.overSizeCount.getValue().toString()
                    javaLangStringValueOfViewModelOverSizeCount = viewModelOverSizeCountValue != null ? viewModelOverSizeCountValue.toString() : null;
            }
            // 0x10140 is the superSmallCount slot, the view model, or a full rebind.
            if ((dirtyFlags & 0x10140L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.superSmallCount
                        viewModelSuperSmallCount = viewModel.getSuperSmallCount();
                    }
                    updateLiveDataRegistration(6, viewModelSuperSmallCount);


                    if (viewModelSuperSmallCount != null) {
                        // read viewModel.superSmallCount.getValue()
                        viewModelSuperSmallCountValue = viewModelSuperSmallCount.getValue();
                    }


                    // read viewModel.superSmallCount.getValue().toString()
                    javaLangStringValueOfViewModelSuperSmallCount = viewModelSuperSmallCountValue != null ? viewModelSuperSmallCountValue.toString() : null;
            }
            // 0x10180 is the largeCount slot, the view model, or a full rebind.
            if ((dirtyFlags & 0x10180L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.largeCount
                        viewModelLargeCount = viewModel.getLargeCount();
                    }
                    updateLiveDataRegistration(7, viewModelLargeCount);


                    if (viewModelLargeCount != null) {
                        // read viewModel.largeCount.getValue()
                        viewModelLargeCountValue = viewModelLargeCount.getValue();
                    }


                    // read viewModel.largeCount.getValue().toString()
                    javaLangStringValueOfViewModelLargeCount = viewModelLargeCountValue != null ? viewModelLargeCountValue.toString() : null;
            }
        }
        // batch finished
        if ((dirtyFlags & 0x14108L) != 0) {

            // All writes follow all reads, and each write uses the same mask that guarded its
            // read. A view is therefore only written with a value computed in this pass.
            TextViewBindingAdapter.setText(this.etExpressNumber, viewModelOrderEditTextInfoBarCode);
        }
        if ((dirtyFlags & 0x10000L) != 0) {

            // Attached only on a full rebind. Passing null for the before, on and after callbacks
            // leaves just the inverse listener, which fires on every text change.
            TextViewBindingAdapter.setTextWatcher(this.etExpressNumber, null, null, null, etExpressNumberandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etPhone, null, null, null, etPhoneandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x10901L) != 0) {

            // etOutputPhone is written from outputInfo.phone and has no watcher, so text typed
            // there is not stored in the model by this class.
            TextViewBindingAdapter.setText(this.etOutputPhone, viewModelOutputInfoPhone);
        }
        if ((dirtyFlags & 0x18108L) != 0) {

            // Writing back a phone the listener just stored is harmless, because setText skips
            // unchanged text and so does not re-fire the watcher in a loop.
            TextViewBindingAdapter.setText(this.etPhone, viewModelOrderEditTextInfoPhone);
        }
        if ((dirtyFlags & 0x10104L) != 0) {

            // Both values come from one boolean, so after this write exactly one of llInputPage
            // and llWaitPage is VISIBLE and the other is GONE.
            this.llInputPage.setVisibility(viewModelPageTypeValueInt0ViewVISIBLEViewGONE);
            this.llWaitPage.setVisibility(viewModelPageTypeValueInt0ViewVISIBLEViewGONE0);
        }
        if ((dirtyFlags & 0x10120L) != 0) {

            // Visibility and text update together. A count of 0 hides the row while
            // tvSuperBigNumber still receives the text "0".
            this.llSuperBig.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelOverSizeCountValueInt0ViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.tvSuperBigNumber, javaLangStringValueOfViewModelOverSizeCount);
        }
        if ((dirtyFlags & 0x10180L) != 0) {

            // Shows largeCount as plain text, with no visibility rule, unlike the oversize row.
            TextViewBindingAdapter.setText(this.tvBigNumber, javaLangStringValueOfViewModelLargeCount);
        }
        if ((dirtyFlags & 0x12108L) != 0) {

            // The company name here comes from orderEditTextInfo, while tvOutputCompany takes it
            // from outputInfo. The two objects sit in separate slots and are dirtied
            // independently.
            TextViewBindingAdapter.setText(this.tvExpressCompany, viewModelOrderEditTextInfoExpressName);
        }
        if ((dirtyFlags & 0x11101L) != 0) {

            // boxInfo goes into tvMergeBox unchanged; a null outputInfo or boxInfo leaves the view
            // empty.
            TextViewBindingAdapter.setText(this.tvMergeBox, viewModelOutputInfoBoxInfo);
        }
        if ((dirtyFlags & 0x10102L) != 0) {

            // Shows mediumCount as text; a null value gives empty text.
            TextViewBindingAdapter.setText(this.tvMidNumber, javaLangStringValueOfViewModelMediumCount);
        }
        if ((dirtyFlags & 0x10301L) != 0) {

            // Updated by bit 0x200 (property id 22 on outputInfo) or by the outputInfo, view-model
            // or full-rebind bits.
            TextViewBindingAdapter.setText(this.tvOutputCompany, viewModelOutputInfoExpressCompanyName);
        }
        if ((dirtyFlags & 0x10501L) != 0) {

            // Updated by bit 0x400 (property id 23 on outputInfo) or by the outputInfo, view-model
            // or full-rebind bits.
            TextViewBindingAdapter.setText(this.tvOutputNumber, viewModelOutputInfoExpressNumber);
        }
        if ((dirtyFlags & 0x10110L) != 0) {

            // Shows smallCount as text; a null value gives empty text.
            TextViewBindingAdapter.setText(this.tvSmallNumber, javaLangStringValueOfViewModelSmallCount);
        }
        if ((dirtyFlags & 0x10140L) != 0) {

            // Shows superSmallCount as text, using the same null handling as the other counts.
            TextViewBindingAdapter.setText(this.tvSuperSmallNumber, javaLangStringValueOfViewModelSuperSmallCount);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.outputInfo
        flag 1 (0x2L): viewModel.mediumCount
        flag 2 (0x4L): viewModel.pageType
        flag 3 (0x8L): viewModel.orderEditTextInfo
        flag 4 (0x10L): viewModel.smallCount
        flag 5 (0x20L): viewModel.overSizeCount
        flag 6 (0x40L): viewModel.superSmallCount
        flag 7 (0x80L): viewModel.largeCount
        flag 8 (0x100L): viewModel
        flag 9 (0x200L): viewModel.outputInfo.expressCompanyName
        flag 10 (0x400L): viewModel.outputInfo.expressNo
        flag 11 (0x800L): viewModel.outputInfo.phone
        flag 12 (0x1000L): viewModel.outputInfo.boxInfo
        flag 13 (0x2000L): viewModel.orderEditTextInfo.expressCompanyName
        flag 14 (0x4000L): viewModel.orderEditTextInfo.barCode
        flag 15 (0x8000L): viewModel.orderEditTextInfo.phone
        flag 16 (0x10000L): null
        flag 17 (0x20000L), flag 19 (0x80000L): viewModel.pageType.getValue() != 0
        flag 18 (0x40000L), flag 20 (0x100000L): viewModel.pageType.getValue() == 0
        flag 21 (0x200000L): viewModel.overSizeCount.getValue() <= 0
        flag 22 (0x400000L): viewModel.overSizeCount.getValue() > 0
    flag mapping end*/
}
