/*
 * Keeps the delivery screen's views in step with an OrderViewModel in both directions. Going
 * forward, setViewModel or a change report from viewModel.orderEditTextInfo sets bits in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits and rewrites
 * only the views whose masks they hit: the express number, phone and express company texts, plus
 * the visibility of btnBatchUpload and ivPull. Going backward, three InverseBindingListener
 * fields, installed as text watchers on a full pass, copy the shown text into the matching
 * OrderInputState setter. After its initializer, every update of mDirtyFlags happens under
 * synchronized(this).
 */
package com.brirafen.admin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;

public class FragmentDeliveryBindingImpl extends FragmentDeliveryBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only slots 6 to 11 are found by id. Slots 1 to 5 hold the views that carry bound values, and
     * mapBindings places them without an entry here.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.container, 6);
        sViewsWithIds.put(R.id.headerView, 7);
        sViewsWithIds.put(R.id.view3, 8);
        sViewsWithIds.put(R.id.tvPhone, 9);
        sViewsWithIds.put(R.id.ivPhone, 10);
        sViewsWithIds.put(R.id.recyclerView, 11);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etExpressNumberandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
                // Fires when etExpressNumber's text changes, once executeBindings has installed it
                // as a watcher. It reads the current text as a String and hands it to
                // orderEditTextInfo.setBarCode.
                @Override
                public void onChange() {
            // Inverse of viewModel.orderEditTextInfo.barCode
            //         is viewModel.orderEditTextInfo.setBarCode((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etExpressNumber);
            // localize variables for thread safety
            // viewModel.orderEditTextInfo
            com.brirafen.admin.view.activity.function.warehouse.OrderInputState viewModelOrderEditTextInfo = null;
            // viewModel
            com.brirafen.admin.view.activity.function.warehouse.OrderViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.orderEditTextInfo != null
            boolean viewModelOrderEditTextInfoJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            // If the model or its orderEditTextInfo is null, the text is dropped and nothing else
            // happens.
            if (viewModelJavaLangObjectNull) {


                viewModelOrderEditTextInfo = viewModel.getOrderEditTextInfo();

                viewModelOrderEditTextInfoJavaLangObjectNull = (viewModelOrderEditTextInfo) != (null);
                if (viewModelOrderEditTextInfoJavaLangObjectNull) {




                    // If OrderInputState reports field id 9 after this set,
                    // onChangeViewModelOrderEditTextInfo sets bit 0x8 and the next pass writes the
                    // same text back into etExpressNumber.
                    viewModelOrderEditTextInfo.setBarCode(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Follows the same path as the barcode listener, reading etPhone and writing setPhone. A
     * report of field id 44 would come back as bit 0x10.
     */
    private androidx.databinding.InverseBindingListener etPhoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
                @Override
                public void onChange() {
            // Inverse of viewModel.orderEditTextInfo.phone
            //         is viewModel.orderEditTextInfo.setPhone((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPhone);
            // localize variables for thread safety
            // viewModel.orderEditTextInfo
            com.brirafen.admin.view.activity.function.warehouse.OrderInputState viewModelOrderEditTextInfo = null;
            // viewModel
            com.brirafen.admin.view.activity.function.warehouse.OrderViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.orderEditTextInfo != null
            boolean viewModelOrderEditTextInfoJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelOrderEditTextInfo = viewModel.getOrderEditTextInfo();

                viewModelOrderEditTextInfoJavaLangObjectNull = (viewModelOrderEditTextInfo) != (null);
                if (viewModelOrderEditTextInfoJavaLangObjectNull) {




                    viewModelOrderEditTextInfo.setPhone(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Follows the same path for tvExpressCompany into setExpressCompanyName (field id 22, bit
     * 0x4). As a plain TextView, it sees text set on it by code, including this binding's own
     * setText.
     */
    private androidx.databinding.InverseBindingListener tvExpressCompanyandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
                @Override
                public void onChange() {
            // Inverse of viewModel.orderEditTextInfo.expressCompanyName
            //         is viewModel.orderEditTextInfo.setExpressCompanyName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvExpressCompany);
            // localize variables for thread safety
            // viewModel.orderEditTextInfo
            com.brirafen.admin.view.activity.function.warehouse.OrderInputState viewModelOrderEditTextInfo = null;
            // viewModel
            com.brirafen.admin.view.activity.function.warehouse.OrderViewModel viewModel = mViewModel;
            // viewModel.orderEditTextInfo != null
            boolean viewModelOrderEditTextInfoJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelOrderEditTextInfo = viewModel.getOrderEditTextInfo();

                viewModelOrderEditTextInfoJavaLangObjectNull = (viewModelOrderEditTextInfo) != (null);
                if (viewModelOrderEditTextInfoJavaLangObjectNull) {




                    viewModelOrderEditTextInfo.setExpressCompanyName(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public FragmentDeliveryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Uses 12 slots: the root at 0, the five bound views at 1 to 5 and the six id views at 6
        // to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentDeliveryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 gives the base class one observable slot. updateRegistration(0, ...) uses it for
        // orderEditTextInfo, and onFieldChange receives it as localFieldId 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (com.brirafen.admin.widget.ClearEditTextView) bindings[4]
            , (com.brirafen.admin.widget.ClearEditTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[8]
            );
        // Clears the tags on the five bound views and the root once they sit in the bindings
        // array.
        this.btnBatchUpload.setTag(null);
        this.etExpressNumber.setTag(null);
        this.etPhone.setTag(null);
        this.ivPull.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvExpressCompany.setTag(null);
        setRootTag(root);
        // Queues the first pass, which also installs the three text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x20 is set, yet every mask tested in executeBindings includes it. A
                // full pass therefore redoes all three texts, both visibilities and the watchers.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter, field change or invalidateAll until executeBindings
            // takes the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Id 69 routes to setViewModel, and any other id returns false with nothing stored. A
        // value of another type fails the cast.
        boolean variableSet = true;
        // viewModel
        if (69 == variableId) {
            setViewModel((com.brirafen.admin.view.activity.function.warehouse.OrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.brirafen.admin.view.activity.function.warehouse.OrderViewModel ViewModel) {
        // mViewModel is written before the flag and the rebind request, so the pass that follows
        // reads the new model. Bit 0x2 is in every mask except the watcher block's 0x20.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the registered orderEditTextInfo, is watched, and every other id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOrderEditTextInfo((com.brirafen.admin.view.activity.function.warehouse.OrderInputState) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a change report from OrderInputState into a dirty bit: field 0 (whole object) becomes
     * 0x1, 22 becomes 0x4, 9 becomes 0x8 and 44 becomes 0x10. Each of those returns true. Any
     * other field id leaves the flags alone and returns false.
     */
    private boolean onChangeViewModelOrderEditTextInfo(com.brirafen.admin.view.activity.function.warehouse.OrderInputState ViewModelOrderEditTextInfo, int fieldId) {
        // whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // expressCompanyName
        else if (fieldId == 22) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // barCode
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // phone
        else if (fieldId == 44) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a change arriving during this pass sets
            // fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelOrderEditTextInfoBarCode = null;
        java.lang.String viewModelOrderEditTextInfoPhone = null;
        com.brirafen.admin.view.activity.function.warehouse.OrderInputState viewModelOrderEditTextInfo = null;
        com.brirafen.admin.db.bean.SettingBean viewModelSettingBean = null;
        boolean viewModelSettingBeanBatchUploadOrder = false;
        com.brirafen.admin.view.activity.function.warehouse.OrderViewModel viewModel = mViewModel;
        int viewModelSettingBeanBatchUploadOrderViewVISIBLEViewINVISIBLE = 0;
        java.lang.String viewModelOrderEditTextInfoExpressCompanyName = null;

        // 0x3f covers flags 0 to 5, so a new model, a new orderEditTextInfo, any of its three
        // fields or a full pass rereads orderEditTextInfo.
        if ((dirtyFlags & 0x3fL) != 0) {



                if (viewModel != null) {
                    // read viewModel.orderEditTextInfo
                    viewModelOrderEditTextInfo = viewModel.getOrderEditTextInfo();
                }
                // Called even when the object is null, so slot 0 always follows the
                // orderEditTextInfo the model currently returns.
                updateRegistration(0, viewModelOrderEditTextInfo);


                if (viewModelOrderEditTextInfo != null) {
                    // For example, a phone change alone gives dirtyFlags 0x10, and 0x10 & 0x2b is
                    // 0. barCode is not reread, and the etExpressNumber setText under the same
                    // mask is skipped, so that field keeps its text.
                    if ((dirtyFlags & 0x2bL) != 0) {
                        // read viewModel.orderEditTextInfo.barCode
                        viewModelOrderEditTextInfoBarCode = viewModelOrderEditTextInfo.getBarCode();
                    }
                    if ((dirtyFlags & 0x33L) != 0) {
                        // read viewModel.orderEditTextInfo.phone
                        viewModelOrderEditTextInfoPhone = viewModelOrderEditTextInfo.getPhone();
                    }
                    if ((dirtyFlags & 0x27L) != 0) {
                        // read viewModel.orderEditTextInfo.expressCompanyName
                        viewModelOrderEditTextInfoExpressCompanyName = viewModelOrderEditTextInfo.getExpressCompanyName();
                    }
                }
        }
        // settingBean is read only when the model is replaced or on a full pass, because no
        // registration watches it.
        if ((dirtyFlags & 0x22L) != 0) {



                if (viewModel != null) {
                    // read viewModel.settingBean
                    viewModelSettingBean = viewModel.getSettingBean();
                }


                // A null model or settingBean leaves the flag false, which yields INVISIBLE.
                if (viewModelSettingBean != null) {
                    // read viewModel.settingBean.batchUploadOrder
                    viewModelSettingBeanBatchUploadOrder = viewModelSettingBean.isBatchUploadOrder();
                }
            if((dirtyFlags & 0x22L) != 0) {
                if(viewModelSettingBeanBatchUploadOrder) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read viewModel.settingBean.batchUploadOrder ? View.VISIBLE : View.INVISIBLE
                viewModelSettingBeanBatchUploadOrderViewVISIBLEViewINVISIBLE = ((viewModelSettingBeanBatchUploadOrder) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // INVISIBLE rather than GONE keeps the button and icon taking layout space when batch
        // upload is off.
        if ((dirtyFlags & 0x22L) != 0) {

            this.btnBatchUpload.setVisibility(viewModelSettingBeanBatchUploadOrderViewVISIBLEViewINVISIBLE);
            this.ivPull.setVisibility(viewModelSettingBeanBatchUploadOrderViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x2bL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etExpressNumber, viewModelOrderEditTextInfoBarCode);
        }
        // Only a full pass (0x20) installs the watchers, so a new model reuses them. Each call
        // passes null for the before, on and after callbacks, keeping only the inverse listener.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etExpressNumber, null, null, null, etExpressNumberandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, null, null, null, etPhoneandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvExpressCompany, null, null, null, tvExpressCompanyandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x33L) != 0) {

            // With a null model or orderEditTextInfo, the string stays null and the field is
            // cleared.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, viewModelOrderEditTextInfoPhone);
        }
        if ((dirtyFlags & 0x27L) != 0) {

            // Once the watcher is installed, a text change made here also reaches
            // tvExpressCompanyandroidTextAttrChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvExpressCompany, viewModelOrderEditTextInfoExpressCompanyName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.orderEditTextInfo
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.orderEditTextInfo.expressCompanyName
        flag 3 (0x8L): viewModel.orderEditTextInfo.barCode
        flag 4 (0x10L): viewModel.orderEditTextInfo.phone
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.settingBean.batchUploadOrder ? View.VISIBLE : View.INVISIBLE
        flag 7 (0x80L): viewModel.settingBean.batchUploadOrder ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
