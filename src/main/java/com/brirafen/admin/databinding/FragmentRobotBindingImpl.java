/*
 * Binds an OrderViewModel to the robot fragment's views in both directions. setViewModel and
 * changes reported by the observed OrderInputState set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits, reads only the values whose bits are set, and
 * writes them to the phone, express number, express company and delivery-address views and to the
 * batch-upload visibility. Three InverseBindingListeners copy text typed into the edit views back
 * into the OrderInputState. The constructor must end with invalidateAll so the first pass binds
 * everything and installs the text watchers.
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

public class FragmentRobotBindingImpl extends FragmentRobotBinding {

    /**
     * Null because mapBindings is given no included layouts to resolve for this view tree.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array. These eight views (slots 7 to 14) are
        // found by id, while slots 0 to 6 are the views the layout tags for binding.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 7);
        sViewsWithIds.put(R.id.headerView, 8);
        sViewsWithIds.put(R.id.view3, 9);
        sViewsWithIds.put(R.id.tvPhone, 10);
        sViewsWithIds.put(R.id.ivPhone, 11);
        sViewsWithIds.put(R.id.tvDeliverAddressHint, 12);
        sViewsWithIds.put(R.id.rlDeliverAddress, 13);
        sViewsWithIds.put(R.id.recyclerView, 14);
    }

    // views
    @NonNull
    private final CoordinatorLayout mboundView0;

    /**
     * mapBindings walks the root once and fills a 15-slot array; the private constructor then
     * casts each slot into its typed field.
     */
    public FragmentRobotBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private FragmentRobotBindingImpl(DataBindingComponent bindingComponent, View root,
                                     Object[] bindings) {
        // The local field count of 1 gives one observable slot, number 0, used for the
        // OrderInputState in executeBindings; the remaining arguments are view slots in the order
        // the parent constructor takes them.
        super(bindingComponent, root, 1
                , (TextView) bindings[2]
                , (LinearLayout) bindings[7]
                , (ClearEditTextView) bindings[4]
                , (ClearEditTextView) bindings[5]
                , (LinearLayout) bindings[8]
                , (ImageView) bindings[11]
                , (ImageView) bindings[1]
                , (RecyclerView) bindings[14]
                , (RelativeLayout) bindings[13]
                , (TextView) bindings[6]
                , (TextView) bindings[12]
                , (TextView) bindings[3]
                , (TextView) bindings[10]
                , (View) bindings[9]
        );
        // The bound views carried binding tags only so mapBindings could find them, so the tags
        // are cleared now that the fields hold the views; setRootTag then stores this binding on
        // the root view.
        this.btnBatchUpload.setTag(null);
        this.etExpressNumber.setTag(null);
        this.etPhone.setTag(null);
        this.ivPull.setTag(null);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDeliverAddress.setTag(null);
        this.tvExpressCompany.setTag(null);
        setRootTag(root);
        // The field initializer leaves mDirtyFlags all ones, but this replaces it with just 0x40,
        // which every mask in executeBindings includes, so the first pass still takes every
        // branch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is the full-refresh bit: it is part of each mask tested in executeBindings
            // (0x7f, 0x53, 0x4b, 0x47, 0x63, 0x42) and the only bit that installs the text
            // watchers, so any other pending bits can be overwritten.
            mDirtyFlags = 0x40L;
        }
        // requestRebind schedules executeBindings instead of running it inline, so several
        // invalidations before the next pass collapse into one.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the writers use; any set bit means executeBindings still has
        // work to do.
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
        // Only variable id 69 is accepted; any other id returns false without touching state, and
        // a value of the wrong type fails at the cast with a ClassCastException.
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
            // Bit 0x2 is in every mask, so a new view model rereads the state object, moves the
            // registration to it and refreshes every text and the visibility; setting null clears
            // all four texts and hides the batch-upload views.
            mDirtyFlags |= 0x2L;
        }
        // Tells property-change callbacks registered on this binding that variable 69 changed,
        // before the rebind runs.
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observable registered, so any other local field id reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelOrderEditTextInfo((OrderInputState) object, fieldId);
        }
        return false;
    }

    /**
     * Turns a property id from the state object into a dirty bit; returning true tells the caller
     * a rebind is needed. Id 0 sets 0x1, which is in all four text masks, so every text is reread;
     * 22 sets 0x4 (company), 9 sets 0x8 (bar code), 44 sets 0x10 (phone) and 20 sets 0x20 (order
     * number). Any other id sets nothing and returns false.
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
        } else if (fieldId == 20) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Runs the scheduled pass: every value starts at null, false or 0, so a missing view model
        // or state object ends up as empty texts and hidden batch-upload views rather than an
        // exception.
        long dirtyFlags = 0;
        String viewModelOrderEditTextInfoConsigneeOmobile = null;
        String viewModelOrderEditTextInfoExpressCompanyName = null;
        String viewModelOrderEditTextInfoOrderNumber = null;
        String viewModelOrderEditTextInfoBarCode = null;
        OrderViewModel viewModel = mViewModel;
        int viewModelSettingBeanBatchUploadOrderBtnBatchUploadAndroidxDatabindingViewDataBindingSafeUnboxViewModelSettingBeanBatchUploadOrderInt = 0;
        boolean viewModelSettingBeanBatchUploadOrder = false;
        OrderInputState viewModelOrderEditTextInfo = null;
        SettingBean viewModelSettingBean = null;

        synchronized (this) {
            // Taking and clearing the flags under the lock means a change that arrives while this
            // pass runs sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x7f covers all seven tracked bits, so the state object is read whenever anything at all
        // is pending.
        if ((dirtyFlags & 0x7fL) != 0) {

            if (viewModel != null) {
                // read viewModel.orderEditTextInfo
                viewModelOrderEditTextInfo = viewModel.getOrderEditTextInfo();
            }
            // Re-registering slot 0 on every pass moves listening to whatever state object the
            // view model now returns, and a null here drops the old registration.
            updateRegistration(0, viewModelOrderEditTextInfo);

            // 0x53 is 0x40 | 0x10 | 0x2 | 0x1: the phone is reread on a full refresh, a new view
            // model, a whole-state change or a phone change only.
            if ((dirtyFlags & 0x53L) != 0) {

                if (viewModelOrderEditTextInfo != null) {
                    // read viewModel.orderEditTextInfo.phone
                    viewModelOrderEditTextInfoConsigneeOmobile = viewModelOrderEditTextInfo.getPhone();
                }
            }
            // 0x4b is 0x40 | 0x8 | 0x2 | 0x1, so the bar code follows bit 0x8.
            if ((dirtyFlags & 0x4bL) != 0) {

                if (viewModelOrderEditTextInfo != null) {
                    // read viewModel.orderEditTextInfo.barCode
                    viewModelOrderEditTextInfoBarCode = viewModelOrderEditTextInfo.getBarCode();
                }
            }
            // 0x47 is 0x40 | 0x4 | 0x2 | 0x1, so the company name follows bit 0x4.
            if ((dirtyFlags & 0x47L) != 0) {

                if (viewModelOrderEditTextInfo != null) {
                    // read viewModel.orderEditTextInfo.expressCompanyName
                    viewModelOrderEditTextInfoExpressCompanyName = viewModelOrderEditTextInfo.getExpressCompanyName();
                }
            }
            // 0x63 is 0x40 | 0x20 | 0x2 | 0x1, so the order number follows bit 0x20.
            if ((dirtyFlags & 0x63L) != 0) {

                if (viewModelOrderEditTextInfo != null) {
                    // read viewModel.orderEditTextInfo.orderNumber
                    viewModelOrderEditTextInfoOrderNumber = viewModelOrderEditTextInfo.getOrderNumber();
                }
            }
            // Settings are read only on a full refresh or a new view model; nothing observes the
            // SettingBean itself, so a changed batchUploadOrder shows only after setViewModel or
            // invalidateAll.
            if ((dirtyFlags & 0x42L) != 0) {

                if (viewModel != null) {
                    // read viewModel.settingBean
                    viewModelSettingBean = viewModel.getSettingBean();
                }


                if (viewModelSettingBean != null) {
                    // read viewModel.settingBean.batchUploadOrder
                    viewModelSettingBeanBatchUploadOrder = viewModelSettingBean.isBatchUploadOrder();
                }
                if ((dirtyFlags & 0x42L) != 0) {
                    if (viewModelSettingBeanBatchUploadOrder) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }


                // read viewModel.settingBean.batchUploadOrder ? View.VISIBLE : View.INVISIBLE
                viewModelSettingBeanBatchUploadOrderBtnBatchUploadAndroidxDatabindingViewDataBindingSafeUnboxViewModelSettingBeanBatchUploadOrderInt = (viewModelSettingBeanBatchUploadOrder) ? (0) : (View.INVISIBLE);
            }
        }
        // Both views share one value: batchUploadOrder true gives 0 (VISIBLE), while false or a
        // missing view model or SettingBean gives INVISIBLE, which keeps the views' space in the
        // layout.
        if ((dirtyFlags & 0x42L) != 0) {

            this.btnBatchUpload.setVisibility(viewModelSettingBeanBatchUploadOrderBtnBatchUploadAndroidxDatabindingViewDataBindingSafeUnboxViewModelSettingBeanBatchUploadOrderInt);
            this.ivPull.setVisibility(viewModelSettingBeanBatchUploadOrderBtnBatchUploadAndroidxDatabindingViewDataBindingSafeUnboxViewModelSettingBeanBatchUploadOrderInt);
        }
        if ((dirtyFlags & 0x4bL) != 0) {

            // A null from a missing view model or state object is passed to the view unchanged.
            TextViewBindingAdapter.setText(this.etExpressNumber, viewModelOrderEditTextInfoBarCode);
        }
        if ((dirtyFlags & 0x40L) != 0) {

            // Installed only on a full-refresh pass, so setViewModel keeps the same listeners;
            // they read mViewModel each time they fire and so follow a newly set view model.
            TextViewBindingAdapter.setTextWatcher(this.etExpressNumber, null, null, null, etExpressNumberandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etPhone, null, null, null, etPhoneandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.tvExpressCompany, null, null, null, tvExpressCompanyandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x53L) != 0) {

            TextViewBindingAdapter.setText(this.etPhone, viewModelOrderEditTextInfoConsigneeOmobile);
        }
        if ((dirtyFlags & 0x63L) != 0) {

            // The delivery-address text view shows the order number from the state object.
            TextViewBindingAdapter.setText(this.tvDeliverAddress, viewModelOrderEditTextInfoOrderNumber);
        }
        if ((dirtyFlags & 0x47L) != 0) {

            TextViewBindingAdapter.setText(this.tvExpressCompany, viewModelOrderEditTextInfoExpressCompanyName);
        }
    }
    // Listener Stub Implementations

    private InverseBindingListener etExpressNumberandroidTextAttrChanged = new InverseBindingListener() {
        // Runs after the user edits the express-number field and copies its text into the state
        // object's bar code.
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

            // When there is no view model or no state object the typed text is dropped; nothing
            // else is updated.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelOrderEditTextInfo = viewModel.getOrderEditTextInfo();

                viewModelOrderEditTextInfoJavaLangObjectNull = (viewModelOrderEditTextInfo) != (null);
                if (viewModelOrderEditTextInfoJavaLangObjectNull) {

                    // If the state object notifies this change, onChangeViewModelOrderEditTextInfo
                    // marks bit 0x8 and the next pass writes the same text back to the field.
                    viewModelOrderEditTextInfo.setBarCode(text);
                }
            }
        }
    };
    /**
     * Same path for the phone field, writing through setPhone, which bit 0x10 then reflects back.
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
     * then reflects back.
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
