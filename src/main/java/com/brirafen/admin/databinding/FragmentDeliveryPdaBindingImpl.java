/*
 * Binds a delivery screen's view tree to an OrderViewModel in both directions. Calls to
 * setViewModel and change notifications from the view model's OrderInputState only set bits in
 * mDirtyFlags and request a rebind. executeBindings then reads and clears that mask under the
 * instance lock and applies the branches whose bits are set: three text fields get the barcode,
 * phone and express company name, and the batch-upload button's visibility comes from the setting
 * bean. Edits made by the user flow back through three InverseBindingListeners that write the
 * current text into the same OrderInputState.
 */
package com.brirafen.admin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;

public class FragmentDeliveryPdaBindingImpl extends FragmentDeliveryPdaBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other layouts, so mapBindings gets no include table.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Maps view IDs to slots in the bindings array; slots 6 to 12 are found by ID, while slots
        // 0 to 5 hold views located by tag, so the array needs 13 entries.
        sViewsWithIds.put(R.id.emptyLayout, 6);
        sViewsWithIds.put(R.id.headerView, 7);
        sViewsWithIds.put(R.id.tvPhone, 8);
        sViewsWithIds.put(R.id.ivPhone, 9);
        sViewsWithIds.put(R.id.container, 10);
        sViewsWithIds.put(R.id.ivPull, 11);
        sViewsWithIds.put(R.id.recyclerView, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView5;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener etExpressNumberandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // write the edited text back to viewModel.orderEditTextInfo.barCode
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etExpressNumber);
            // Reads the field once into a local so that the null check and the use see the same
            // model even if setViewModel runs in between; a null model or a null OrderInputState
            // drops the edit without error.
            com.brirafen.admin.view.activity.function.warehouse.OrderViewModel viewModel = mViewModel;
            if (viewModel != null) {
                com.brirafen.admin.view.activity.function.warehouse.OrderInputState viewModelOrderEditTextInfo = viewModel.getOrderEditTextInfo();
                if (viewModelOrderEditTextInfo != null) {
                    viewModelOrderEditTextInfo.setBarCode(text);
                }
            }
        }
    };
    /**
     * Same write-back as the barcode listener, but it stores the phone field's text through
     * setPhone.
     */
    private androidx.databinding.InverseBindingListener etPhoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // write the edited text back to viewModel.orderEditTextInfo.phone
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(etPhone);
            com.brirafen.admin.view.activity.function.warehouse.OrderViewModel viewModel = mViewModel;
            if (viewModel != null) {
                com.brirafen.admin.view.activity.function.warehouse.OrderInputState viewModelOrderEditTextInfo = viewModel.getOrderEditTextInfo();
                if (viewModelOrderEditTextInfo != null) {
                    viewModelOrderEditTextInfo.setPhone(text);
                }
            }
        }
    };
    /**
     * Same write-back again, storing the express company view's text through
     * setExpressCompanyName.
     */
    private androidx.databinding.InverseBindingListener tvExpressCompanyandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // write the edited text back to viewModel.orderEditTextInfo.expressCompanyName
            java.lang.String text = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvExpressCompany);
            com.brirafen.admin.view.activity.function.warehouse.OrderViewModel viewModel = mViewModel;
            if (viewModel != null) {
                com.brirafen.admin.view.activity.function.warehouse.OrderInputState viewModelOrderEditTextInfo = viewModel.getOrderEditTextInfo();
                if (viewModelOrderEditTextInfo != null) {
                    viewModelOrderEditTextInfo.setExpressCompanyName(text);
                }
            }
        }
    };

    public FragmentDeliveryPdaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the size of the bindings array: slot 0 is the root and slot 12 is the highest
        // ID-mapped view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentDeliveryPdaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, index 0, which executeBindings fills with the
        // OrderInputState through updateRegistration.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[10]
            , (android.view.View) bindings[6]
            , (com.brirafen.admin.widget.ClearEditTextView) bindings[2]
            , (com.brirafen.admin.widget.ClearEditTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the tags that mapBindings used to locate these views, so the views are left
        // without binding tags.
        this.btnBatchUpload.setTag(null);
        this.etExpressNumber.setTag(null);
        this.etPhone.setTag(null);
        // This RelativeLayout has no public field; it is held here only so that its tag can be
        // cleared.
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.prentView.setTag(null);
        this.tvExpressCompany.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the views show model values and get their text
        // watchers without any outside call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the mask to 0x20 instead of OR-ing it in. Every branch mask in
                // executeBindings contains 0x20, so a full invalidate runs all of them, including
                // the text-watcher install that only 0x20 triggers.
                mDirtyFlags = 0x20L;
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
            setViewModel((com.brirafen.admin.view.activity.function.warehouse.OrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.brirafen.admin.view.activity.function.warehouse.OrderViewModel ViewModel) {
        // The field is assigned before the dirty bit is set, so a rebind triggered by that bit
        // reads the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 marks a new view model; it reaches every branch, because every branch mask
            // includes 0x2.
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that its viewModel property changed, then queues the
        // rebind.
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the OrderInputState that executeBindings registered in slot 0; any
            // other slot is ignored.
            case 0 :
                return onChangeViewModelOrderEditTextInfo((com.brirafen.admin.view.activity.function.warehouse.OrderInputState) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOrderEditTextInfo(com.brirafen.admin.view.activity.function.warehouse.OrderInputState ViewModelOrderEditTextInfo, int fieldId) {
        // fieldId 0 signals that the whole object changed, so 0x1 refreshes all three texts. Ids
        // 22, 9 and 44 set 0x4, 0x8 and 0x10, which select only the express company (mask 0x27),
        // barcode (0x2b) or phone (0x33) branch. An unknown id returns false, and no rebind
        // follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 22) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 9) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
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
        // Takes the mask and resets it to zero under the lock, so a change that arrives while the
        // views are being updated sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelOrderEditTextInfoBarCode = null;
        com.brirafen.admin.db.bean.SettingBean viewModelSettingBean = null;
        int voffviewModelSettingBeanIsBatchUploadOrderOff4viewVISIBLEviewINVISIBLE = 0;
        com.brirafen.admin.view.activity.function.warehouse.OrderInputState viewModelOrderEditTextInfo = null;
        java.lang.String viewModelOrderEditTextInfoPhone = null;
        boolean viewModelSettingBeanIsBatchUploadOrder = false;
        java.lang.String viewModelOrderEditTextInfoExpressCompanyName = null;
        com.brirafen.admin.view.activity.function.warehouse.OrderViewModel viewModel = mViewModel;

        // 0x22 means either a new view model or a full invalidate. The setting bean is read only
        // then, so its flag is not re-read on a text-field change.
        if ((dirtyFlags & 0x22L) != 0) {

                if (viewModel != null) {
                    // read viewModel.settingBean
                    viewModelSettingBean = viewModel.getSettingBean();
                }


                if (viewModelSettingBean != null) {
                    // read viewModel.settingBean.isBatchUploadOrder()
                    viewModelSettingBeanIsBatchUploadOrder = viewModelSettingBean.isBatchUploadOrder();
                }
            if((dirtyFlags & 0x22L) != 0) {
                // If the model or its setting bean is null, the flag stays false and the button
                // becomes INVISIBLE. INVISIBLE keeps the button's space, whereas GONE would not.
                // Example: isBatchUploadOrder() true gives VISIBLE, and 0x80 is set in the local
                // copy; false gives INVISIBLE with 0x40.
                if(viewModelSettingBeanIsBatchUploadOrder) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read viewModel.settingBean.isBatchUploadOrder() ? View.VISIBLE : View.INVISIBLE
                voffviewModelSettingBeanIsBatchUploadOrderOff4viewVISIBLEviewINVISIBLE = ((viewModelSettingBeanIsBatchUploadOrder) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // 0x3f covers bits 0x1 to 0x20, meaning any change that can affect the three texts.
        if ((dirtyFlags & 0x3fL) != 0) {



                if (viewModel != null) {
                    // read viewModel.orderEditTextInfo
                    viewModelOrderEditTextInfo = viewModel.getOrderEditTextInfo();
                }
            // This runs even when the value is null, so the previous OrderInputState stops being
            // observed when the model or its input state is replaced.
            updateRegistration(0, viewModelOrderEditTextInfo);


            // 0x33 is 0x1, 0x2, 0x10 and 0x20. Example: a phone notification (fieldId 44) sets
            // only 0x10, so the barcode and company getters are skipped.
            if ((dirtyFlags & 0x33L) != 0) {

                    if (viewModelOrderEditTextInfo != null) {
                        // read viewModel.orderEditTextInfo.phone
                        viewModelOrderEditTextInfoPhone = viewModelOrderEditTextInfo.getPhone();
                    }
            }
            if ((dirtyFlags & 0x2bL) != 0) {

                    if (viewModelOrderEditTextInfo != null) {
                        // read viewModel.orderEditTextInfo.barCode
                        viewModelOrderEditTextInfoBarCode = viewModelOrderEditTextInfo.getBarCode();
                    }
            }
            // 0x27 combines the express company bit 0x4 with the shared object, model and
            // full-invalidate bits.
            if ((dirtyFlags & 0x27L) != 0) {

                    if (viewModelOrderEditTextInfo != null) {
                        // read viewModel.orderEditTextInfo.expressCompanyName
                        viewModelOrderEditTextInfoExpressCompanyName = viewModelOrderEditTextInfo.getExpressCompanyName();
                    }
            }
        }
        if ((dirtyFlags & 0x22L) != 0) {

            this.btnBatchUpload.setVisibility(voffviewModelSettingBeanIsBatchUploadOrderOff4viewVISIBLEviewINVISIBLE);
        }
        if ((dirtyFlags & 0x2bL) != 0) {

            // The library's setText adapter leaves the view alone when the text is unchanged, so
            // text that was just written back by the listener does not cause another edit or a
            // cursor jump.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etExpressNumber, viewModelOrderEditTextInfoBarCode);
        }
        // The watchers are installed only on a full invalidate, which happens at construction. A
        // later setViewModel does not stack extra watchers, because the listeners read mViewModel
        // when they fire.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etExpressNumber, null, null, null, etExpressNumberandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.etPhone, null, null, null, etPhoneandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvExpressCompany, null, null, null, tvExpressCompanyandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x33L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etPhone, viewModelOrderEditTextInfoPhone);
        }
        if ((dirtyFlags & 0x27L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvExpressCompany, viewModelOrderEditTextInfoExpressCompanyName);
        }
    }

    /**
     * Starts with every bit set, so the binding reports pending work until the constructor's
     * invalidateAll replaces the mask with 0x20.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
