/*
 * Binds an OrderViewModel to the PDA variant of the robot fragment in both directions, covering
 * phone, express number, express company and the batch-upload button. setViewModel and property
 * changes on the observed OrderInputState set bits in mDirtyFlags and request a rebind;
 * executeBindings takes and clears the bits and refreshes only the views whose values they cover.
 * Three InverseBindingListeners copy edited text back into the OrderInputState. Unlike the non-PDA
 * binding, no order number is shown and only the button's visibility follows the batch-upload
 * setting.
 */
package com.brirafen.admin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.SettingBean;
import com.brirafen.admin.view.activity.function.warehouse.OrderInputState;
import com.brirafen.admin.view.activity.function.warehouse.OrderViewModel;
import com.brirafen.admin.widget.ClearEditTextView;

public class FragmentRobotPdaBindingImpl extends FragmentRobotPdaBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Null because mapBindings is given no included layouts to resolve here.
        sIncludes = null;
        // Slots 6 to 15 are found by view id; slots 0 to 5 are the views the layout tags for
        // binding, slot 0 being the root CoordinatorLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.emptyLayout, 6);
        sViewsWithIds.put(R.id.headerView, 7);
        sViewsWithIds.put(R.id.tvPhone, 8);
        sViewsWithIds.put(R.id.ivPhone, 9);
        sViewsWithIds.put(R.id.tvDeliverAddressHint, 10);
        sViewsWithIds.put(R.id.rlDeliverAddress, 11);
        sViewsWithIds.put(R.id.tvDeliverAddress, 12);
        sViewsWithIds.put(R.id.container, 13);
        sViewsWithIds.put(R.id.ivPull, 14);
        sViewsWithIds.put(R.id.recyclerView, 15);
    }

    // views
    @NonNull
    private final RelativeLayout mboundView5;

    /**
     * mapBindings fills a 16-slot array in one walk of the tree; the private constructor casts the
     * slots into the typed fields.
     */
    public FragmentRobotPdaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private FragmentRobotPdaBindingImpl(DataBindingComponent bindingComponent, View root,
                                        Object[] bindings) {
        // One observable slot, number 0, is reserved for the OrderInputState; the view arguments
        // follow the parent constructor's order, with slot 0 passed as prentView.
        super(bindingComponent, root, 1
                , (TextView) bindings[4]
                , (LinearLayout) bindings[13]
                , (View) bindings[6]
                , (ClearEditTextView) bindings[2]
                , (ClearEditTextView) bindings[3]
                , (LinearLayout) bindings[7]
                , (ImageView) bindings[9]
                , (ImageView) bindings[14]
                , (CoordinatorLayout) bindings[0]
                , (RecyclerView) bindings[15]
                , (RelativeLayout) bindings[11]
                , (TextView) bindings[12]
                , (TextView) bindings[10]
                , (TextView) bindings[1]
                , (TextView) bindings[8]
        );
        // Clears the binding tags used to locate the bound views; mboundView5 is held only so its
        // tag can be cleared, and setRootTag stores this binding on the root.
        this.btnBatchUpload.setTag(null);
        this.etExpressNumber.setTag(null);
        this.etPhone.setTag(null);
        this.mboundView5 = (RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.prentView.setTag(null);
        this.tvExpressCompany.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with the single full-refresh bit, which every mask
        // in executeBindings includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is the full-refresh bit here: it is in every mask (0x3f, 0x33, 0x2b, 0x27,
            // 0x22) and alone installs the text watchers.
            mDirtyFlags = 0x20L;
        }
        // Schedules executeBindings instead of running it now, so repeated invalidations merge
        // into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, read under the writers' lock, means a pass is still pending.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 69 is accepted; other ids return false, and a value of the wrong type
        // fails at the cast.
        if (69 == variableId) {
            setViewModel((OrderViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable OrderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 is in every mask, so a new or null view model refreshes every bound value;
            // null leaves empty texts and a hidden button.
            mDirtyFlags |= 0x2L;
        }
        // Tells property-change callbacks on this binding that variable 69 changed.
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so other local field ids report no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelOrderEditTextInfo((OrderInputState) object, fieldId);
        }
        return false;
    }

    /**
     * Maps a property id to a dirty bit and returns true when a rebind is needed: 0 sets 0x1,
     * found in all three text masks; 22 sets 0x4 (company), 9 sets 0x8 (bar code), 44 sets 0x10
     * (phone). Any other id, 20 included, returns false and changes nothing.
     */
    private boolean onChangeViewModelOrderEditTextInfo(OrderInputState ViewModelOrderEditTextInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 22) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 9) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 44) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Values default to null, false or 0, so a missing view model or state object clears the
        // texts and hides the button instead of throwing.
        long dirtyFlags = 0;
        String viewModelOrderEditTextInfoConsigneeOmobile = null;
        String viewModelOrderEditTextInfoBarCode = null;
        String viewModelOrderEditTextInfoExpressCompanyName = null;
        OrderViewModel viewModel = mViewModel;
        int viewModelSettingBeanBatchUploadOrderBtnBatchUploadAndroidxDatabindingViewDataBindingSafeUnboxViewModelSettingBeanBatchUploadOrderInt = 0;
        boolean viewModelSettingBeanBatchUploadOrder = false;
        OrderInputState viewModelOrderEditTextInfo = null;
        SettingBean viewModelSettingBean = null;

        synchronized (this) {
            // Snapshot-and-clear under the lock keeps bits raised during this pass for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x3f covers all six tracked bits, so any pending change reads the state object first.
        if ((dirtyFlags & 0x3fL) != 0) {

            if (viewModel != null) {
                // read viewModel.orderEditTextInfo
                viewModelOrderEditTextInfo = viewModel.getOrderEditTextInfo();
            }
            // Re-registering slot 0 each pass follows the view model to its current state object;
            // null drops the old registration.
            updateRegistration(0, viewModelOrderEditTextInfo);

            // 0x33 is 0x20 | 0x10 | 0x2 | 0x1, so the phone is reread only on a full refresh, new
            // view model, whole-state change or phone change.
            if ((dirtyFlags & 0x33L) != 0) {

                if (viewModelOrderEditTextInfo != null) {
                    // read viewModel.orderEditTextInfo.phone
                    viewModelOrderEditTextInfoConsigneeOmobile = viewModelOrderEditTextInfo.getPhone();
                }
            }
            // 0x2b is 0x20 | 0x8 | 0x2 | 0x1, tying the bar code to bit 0x8.
            if ((dirtyFlags & 0x2bL) != 0) {

                if (viewModelOrderEditTextInfo != null) {
                    // read viewModel.orderEditTextInfo.barCode
                    viewModelOrderEditTextInfoBarCode = viewModelOrderEditTextInfo.getBarCode();
                }
            }
            // 0x27 is 0x20 | 0x4 | 0x2 | 0x1, tying the company name to bit 0x4.
            if ((dirtyFlags & 0x27L) != 0) {

                if (viewModelOrderEditTextInfo != null) {
                    // read viewModel.orderEditTextInfo.expressCompanyName
                    viewModelOrderEditTextInfoExpressCompanyName = viewModelOrderEditTextInfo.getExpressCompanyName();
                }
            }
            // Settings are reread only on a full refresh or a new view model, since the
            // SettingBean itself is not observed.
            if ((dirtyFlags & 0x22L) != 0) {

                if (viewModel != null) {
                    // read viewModel.settingBean
                    viewModelSettingBean = viewModel.getSettingBean();
                }


                if (viewModelSettingBean != null) {
                    // read viewModel.settingBean.batchUploadOrder
                    viewModelSettingBeanBatchUploadOrder = viewModelSettingBean.isBatchUploadOrder();
                }
                if ((dirtyFlags & 0x22L) != 0) {
                    if (viewModelSettingBeanBatchUploadOrder) {
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }


                // read viewModel.settingBean.batchUploadOrder ? View.VISIBLE : View.INVISIBLE
                viewModelSettingBeanBatchUploadOrderBtnBatchUploadAndroidxDatabindingViewDataBindingSafeUnboxViewModelSettingBeanBatchUploadOrderInt = (viewModelSettingBeanBatchUploadOrder) ? (0) : (View.INVISIBLE);
            }
        }
        // batchUploadOrder true gives 0 (VISIBLE); false or a missing view model or SettingBean
        // gives INVISIBLE, which keeps the button's space.
        if ((dirtyFlags & 0x22L) != 0) {

            this.btnBatchUpload.setVisibility(viewModelSettingBeanBatchUploadOrderBtnBatchUploadAndroidxDatabindingViewDataBindingSafeUnboxViewModelSettingBeanBatchUploadOrderInt);
        }
        if ((dirtyFlags & 0x2bL) != 0) {

            // Null from a missing view model or state object is passed to the view unchanged.
            TextViewBindingAdapter.setText(this.etExpressNumber, viewModelOrderEditTextInfoBarCode);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Installed only on a full-refresh pass; the listeners read mViewModel when they fire,
            // so they follow later setViewModel calls without being reinstalled.
            TextViewBindingAdapter.setTextWatcher(this.etExpressNumber, null, null, null, etExpressNumberandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etPhone, null, null, null, etPhoneandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.tvExpressCompany, null, null, null, tvExpressCompanyandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x33L) != 0) {

            TextViewBindingAdapter.setText(this.etPhone, viewModelOrderEditTextInfoConsigneeOmobile);
        }
        if ((dirtyFlags & 0x27L) != 0) {

            TextViewBindingAdapter.setText(this.tvExpressCompany, viewModelOrderEditTextInfoExpressCompanyName);
        }
    }
    // Listener Stub Implementations

    private InverseBindingListener etExpressNumberandroidTextAttrChanged = new InverseBindingListener() {
        // Copies the express-number text into the state object's bar code after each edit.
        @Override
        public void onChange() {
            // localize variables for thread safety
            // text = etExpressNumber.getText()
            String text = TextViewBindingAdapter.getTextString(etExpressNumber);
            // viewModel
            OrderViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getOrderEditTextInfo()
            OrderInputState viewModelOrderEditTextInfo = null;
            // viewModel.getOrderEditTextInfo() != null
            boolean viewModelOrderEditTextInfoJavaLangObjectNull = false;

            // The edit is dropped when there is no view model or no state object.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelOrderEditTextInfo = viewModel.getOrderEditTextInfo();

                viewModelOrderEditTextInfoJavaLangObjectNull = (viewModelOrderEditTextInfo) != (null);
                if (viewModelOrderEditTextInfoJavaLangObjectNull) {

                    // If the state object notifies this change, bit 0x8 is set and the next pass
                    // writes the same text back.
                    viewModelOrderEditTextInfo.setBarCode(text);
                }
            }
        }
    };
    /**
     * Same path for the phone field, writing through setPhone, which bit 0x10 reflects back.
     */
    private InverseBindingListener etPhoneandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // localize variables for thread safety
            // text = etPhone.getText()
            String text = TextViewBindingAdapter.getTextString(etPhone);
            // viewModel
            OrderViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getOrderEditTextInfo()
            OrderInputState viewModelOrderEditTextInfo = null;
            // viewModel.getOrderEditTextInfo() != null
            boolean viewModelOrderEditTextInfoJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelOrderEditTextInfo = viewModel.getOrderEditTextInfo();

                viewModelOrderEditTextInfoJavaLangObjectNull = (viewModelOrderEditTextInfo) != (null);
                if (viewModelOrderEditTextInfoJavaLangObjectNull) {

                    viewModelOrderEditTextInfo.setPhone(text);
                }
            }
        }
    };
    /**
     * Same path for the express-company view, writing through setExpressCompanyName, which bit 0x4
     * reflects back.
     */
    private InverseBindingListener tvExpressCompanyandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // localize variables for thread safety
            // text = tvExpressCompany.getText()
            String text = TextViewBindingAdapter.getTextString(tvExpressCompany);
            // viewModel
            OrderViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getOrderEditTextInfo()
            OrderInputState viewModelOrderEditTextInfo = null;
            // viewModel.getOrderEditTextInfo() != null
            boolean viewModelOrderEditTextInfoJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelOrderEditTextInfo = viewModel.getOrderEditTextInfo();

                viewModelOrderEditTextInfoJavaLangObjectNull = (viewModelOrderEditTextInfo) != (null);
                if (viewModelOrderEditTextInfoJavaLangObjectNull) {

                    viewModelOrderEditTextInfo.setExpressCompanyName(text);
                }
            }
        }
    };
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
