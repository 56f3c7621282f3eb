/*
 * Keeps the fragment_shelf views in step with a ShelfViewModel in both directions: model values
 * flow into the views in executeBindings, and text from four fields flows back through inverse
 * listeners into the model's orderEditTextInfo. Pending changes are kept as bits in mDirtyFlags,
 * set by setViewModel, invalidateAll and notifications from the observed orderEditTextInfo. Each
 * rebind copies and clears those bits under the object lock, then updates only the views whose
 * bits are set. The constructor locates the views, clears their tags and calls invalidateAll, so
 * the first pass binds everything and attaches the text watchers once.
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
import com.brirafen.admin.view.activity.function.warehouse.OrderViewModel;
import com.brirafen.admin.view.activity.function.warehouse.OrderInputState;
import com.brirafen.admin.view.activity.function.warehouse.into.shelf.ShelfViewModel;
import com.brirafen.admin.widget.ClearEditTextView;

public class FragmentShelfBindingImpl extends FragmentShelfBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids of views without binding expressions to slots 9 to 16 of the bindings array;
        // slots 0 to 8 hold the root and the bound views, which mapBindings finds through their
        // tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 9);
        sViewsWithIds.put(R.id.headerView, 10);
        sViewsWithIds.put(R.id.view3, 11);
        sViewsWithIds.put(R.id.tvPhone, 12);
        sViewsWithIds.put(R.id.ivPhone, 13);
        sViewsWithIds.put(R.id.tvShelfNumber, 14);
        sViewsWithIds.put(R.id.ivPrinter, 15);
        sViewsWithIds.put(R.id.recyclerView, 16);
    }
    /**
     * Root CoordinatorLayout from slot 0, kept here because the base class has no field for it.
     */
    @NonNull
    private final CoordinatorLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener etExpressNumberandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.orderEditTextInfo.barCode
            //         is viewModel.orderEditTextInfo.setBarCode(((java.lang.String) callbackArg_0))
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etExpressNumber);
            // viewModel.orderEditTextInfo != null
            boolean viewModelOrderEditTextInfoJavaLangObjectNull = false;
            // viewModel
            com.brirafen.admin.view.activity.function.warehouse.OrderViewModel viewModel = mViewModel;
            // viewModel.orderEditTextInfo
            com.brirafen.admin.view.activity.function.warehouse.OrderInputState viewModelOrderEditTextInfo = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelOrderEditTextInfo = viewModel.getOrderEditTextInfo();

                viewModelOrderEditTextInfoJavaLangObjectNull = (viewModelOrderEditTextInfo) != (null);
                if (viewModelOrderEditTextInfoJavaLangObjectNull) {




                    viewModelOrderEditTextInfo.setBarCode(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Same null-guarded write-back as above, for etPhone into orderEditTextInfo's phone.
     */
    private InverseBindingListener etPhoneandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.orderEditTextInfo.phone
            //         is viewModel.orderEditTextInfo.setPhone(((java.lang.String) callbackArg_0))
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etPhone);
            // viewModel.orderEditTextInfo != null
            boolean viewModelOrderEditTextInfoJavaLangObjectNull = false;
            // viewModel
            com.brirafen.admin.view.activity.function.warehouse.OrderViewModel viewModel = mViewModel;
            // viewModel.orderEditTextInfo
            com.brirafen.admin.view.activity.function.warehouse.OrderInputState viewModelOrderEditTextInfo = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelOrderEditTextInfo = viewModel.getOrderEditTextInfo();

                viewModelOrderEditTextInfoJavaLangObjectNull = (viewModelOrderEditTextInfo) != (null);
                if (viewModelOrderEditTextInfoJavaLangObjectNull) {




                    viewModelOrderEditTextInfo.setPhone(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Same null-guarded write-back, for etShelfNumber into orderEditTextInfo's shelf.
     */
    private InverseBindingListener etShelfNumberandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.orderEditTextInfo.shelf
            //         is viewModel.orderEditTextInfo.setShelf(((java.lang.String) callbackArg_0))
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etShelfNumber);
            // viewModel.orderEditTextInfo != null
            boolean viewModelOrderEditTextInfoJavaLangObjectNull = false;
            // viewModel
            com.brirafen.admin.view.activity.function.warehouse.OrderViewModel viewModel = mViewModel;
            // viewModel.orderEditTextInfo
            com.brirafen.admin.view.activity.function.warehouse.OrderInputState viewModelOrderEditTextInfo = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelOrderEditTextInfo = viewModel.getOrderEditTextInfo();

                viewModelOrderEditTextInfoJavaLangObjectNull = (viewModelOrderEditTextInfo) != (null);
                if (viewModelOrderEditTextInfoJavaLangObjectNull) {




                    viewModelOrderEditTextInfo.setShelf(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * tvExpressCompany is a plain TextView, so this fires when its text is set from code,
     * including by executeBindings below, and then writes that text back as expressCompanyName.
     */
    private InverseBindingListener tvExpressCompanyandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.orderEditTextInfo.expressCompanyName
            //         is viewModel.orderEditTextInfo.setExpressCompanyName(((java.lang.String) callbackArg_0))
            String callbackArg_0 = TextViewBindingAdapter.getTextString(tvExpressCompany);
            // viewModel.orderEditTextInfo != null
            boolean viewModelOrderEditTextInfoJavaLangObjectNull = false;
            // viewModel
            com.brirafen.admin.view.activity.function.warehouse.OrderViewModel viewModel = mViewModel;
            // viewModel.orderEditTextInfo
            com.brirafen.admin.view.activity.function.warehouse.OrderInputState viewModelOrderEditTextInfo = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelOrderEditTextInfo = viewModel.getOrderEditTextInfo();

                viewModelOrderEditTextInfoJavaLangObjectNull = (viewModelOrderEditTextInfo) != (null);
                if (viewModelOrderEditTextInfoJavaLangObjectNull) {




                    viewModelOrderEditTextInfo.setExpressCompanyName(((java.lang.String) callbackArg_0));
                }
            }
        }
    };
    /**
     * Change bits: 0x1 orderEditTextInfo as a whole, 0x2 view model set, 0x4 expressCompanyName,
     * 0x8 barCode, 0x10 phone, 0x20 shelf, 0x40 everything. Starts at -1, all bits set, until the
     * constructor's invalidateAll replaces it with 0x40.
     */
    private long mDirtyFlags = -1L;

    public FragmentShelfBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the size of the bindings array, one slot for each view index 0 to 16; sIncludes is
        // null because the layout includes no other layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentShelfBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots, with slot 0 used for orderEditTextInfo. The
        // array indices must line up with the superclass constructor's parameter order, e.g. slot
        // 2 is btnBatchUpload and slot 1 is ivPull.
        super(bindingComponent, root, 1
            , (TextView) bindings[2]
            , (LinearLayout) bindings[9]
            , (ClearEditTextView) bindings[4]
            , (ClearEditTextView) bindings[5]
            , (ClearEditTextView) bindings[7]
            , (LinearLayout) bindings[10]
            , (ImageView) bindings[13]
            , (ImageView) bindings[15]
            , (ImageView) bindings[1]
            , (RecyclerView) bindings[16]
            , (RelativeLayout) bindings[6]
            , (TextView) bindings[3]
            , (TextView) bindings[12]
            , (TextView) bindings[14]
            , (TextView) bindings[8]
            , (View) bindings[11]
            );
        // Removes the tags by which mapBindings located these bound views.
        this.btnBatchUpload.setTag(null);
        this.etExpressNumber.setTag(null);
        this.etPhone.setTag(null);
        this.etShelfNumber.setTag(null);
        this.ivPull.setTag(null);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlShelfNumber.setTag(null);
        this.tvExpressCompany.setTag(null);
        this.tvShelfNumberType.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Sets 0x40 and schedules the first executeBindings, which also attaches the text
        // watchers.
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than OR-ing, because 0x40 is part of every mask tested in
                // executeBindings, so earlier bits would add nothing.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Handles notifications from the orderEditTextInfo in slot 0: maps the notified field id to
     * its change bit and returns true so a rebind is requested, or false for ids not shown here,
     * which cause no rebind. E.g. fieldId 44 sets 0x10, which of the text masks only 0x53 tests,
     * so only etPhone is refreshed.
     */
    private boolean onChangeViewModelOrderEditTextInfo(com.brirafen.admin.view.activity.function.warehouse.OrderInputState ViewModelOrderEditTextInfo, int fieldId) {
        // whole object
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
        // shelf
        else if (fieldId == 51) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOrderEditTextInfo((com.brirafen.admin.view.activity.function.warehouse.OrderInputState) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // viewModel variable
        if (69 == variableId) {
            setViewModel((ShelfViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ShelfViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells listeners on this binding that the viewModel variable changed.
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    /**
     * Applies pending changes: a value is read and a view is written only when the copied bits
     * overlap that view's mask, so unrelated views keep their state. Worked case: a phone
     * notification leaves 0x10; 0x10 & 0x7f is nonzero, 0x10 & 0x42 is zero, so visibility is
     * skipped, and of 0x53, 0x4b, 0x47 and 0x63 only 0x53 matches, so only etPhone gets new text.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means changes arriving during this pass set fresh
        // bits and trigger another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShelfViewModel viewModel = mViewModel;
        int viewModelSettingBeanIsBatchUploadOrderVisibility = 0;
        boolean viewModelShelfBarModeNot = false;
        java.lang.String viewModelOrderEditTextInfoShelf = null;
        int viewModelShelfBarModeVisibility = 0;
        java.lang.String viewModelOrderEditTextInfoPhone = null;
        boolean viewModelShelfBarMode = false;
        java.lang.String viewModelOrderEditTextInfoBarCode = null;
        java.lang.String viewModelOrderEditTextInfoExpressCompanyName = null;

        // 0x7f covers every change bit, so with none of them set nothing is read.
        if ((dirtyFlags & 0x7fL) != 0) {
            // Visibility and enabled states depend only on the view model, so they are recomputed
            // for 0x2 or 0x40 and not for field notifications.
            if ((dirtyFlags & 0x42L) != 0) {
                SettingBean viewModelSettingBean = null;
                // With a null view model, shelfBarMode stays false and settingBean stays null.
                if (viewModel != null) {
                    // read ViewModel.shelfBarMode
                    viewModelShelfBarMode = viewModel.isShelfBarMode();
                    // read ViewModel.settingBean
                    viewModelSettingBean = viewModel.getSettingBean();
                }
                if((dirtyFlags & 0x42L) != 0) {
                    if(viewModelShelfBarMode) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                // read ViewModel.shelfBarMode ? View.GONE : View.VISIBLE
                viewModelShelfBarModeVisibility = ((viewModelShelfBarMode) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read !ViewModel.shelfBarMode
                viewModelShelfBarModeNot = !viewModelShelfBarMode;

                // A missing settingBean counts as batch upload off, which makes btnBatchUpload and
                // ivPull INVISIBLE, keeping their space, rather than GONE.
                boolean viewModelSettingBeanIsBatchUploadOrder = false;
                if (viewModelSettingBean != null) {
                    // read ViewModel.settingBean.isBatchUploadOrder()
                    viewModelSettingBeanIsBatchUploadOrder = viewModelSettingBean.isBatchUploadOrder();
                }
                if((dirtyFlags & 0x42L) != 0) {
                    if(viewModelSettingBeanIsBatchUploadOrder) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                // read ViewModel.settingBean.isBatchUploadOrder() ? View.VISIBLE : View.INVISIBLE
                viewModelSettingBeanIsBatchUploadOrderVisibility = ((viewModelSettingBeanIsBatchUploadOrder) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }


            // Read on every pass that has any bit set, because updateRegistration must see the
            // current object.
            OrderInputState viewModelOrderEditTextInfo = null;
            if (viewModel != null) {
                // read ViewModel.orderEditTextInfo
                viewModelOrderEditTextInfo = viewModel.getOrderEditTextInfo();
            }
            // Moves the slot-0 listener onto the current orderEditTextInfo and off a replaced one;
            // with null, slot 0 is left unobserved.
            updateRegistration(0, viewModelOrderEditTextInfo);

            // Each text is read only when its own field bit, the whole-object bit, the view-model
            // bit or 0x40 is set; otherwise the local stays null and the matching setText below is
            // skipped by the same mask.
            if ((dirtyFlags & 0x53L) != 0 && viewModelOrderEditTextInfo != null) {
                // read ViewModel.orderEditTextInfo.phone
                viewModelOrderEditTextInfoPhone = viewModelOrderEditTextInfo.getPhone();
            }
            if ((dirtyFlags & 0x4bL) != 0 && viewModelOrderEditTextInfo != null) {
                // read ViewModel.orderEditTextInfo.barCode
                viewModelOrderEditTextInfoBarCode = viewModelOrderEditTextInfo.getBarCode();
            }
            if ((dirtyFlags & 0x47L) != 0 && viewModelOrderEditTextInfo != null) {
                // read ViewModel.orderEditTextInfo.expressCompanyName
                viewModelOrderEditTextInfoExpressCompanyName = viewModelOrderEditTextInfo.getExpressCompanyName();
            }
            if ((dirtyFlags & 0x63L) != 0 && viewModelOrderEditTextInfo != null) {
                // read ViewModel.orderEditTextInfo.shelf
                viewModelOrderEditTextInfoShelf = viewModelOrderEditTextInfo.getShelf();
            }
        }

        // Example: shelfBarMode true gives etShelfNumber enabled, rlShelfNumber disabled and
        // tvShelfNumberType GONE; false gives the reverse, with tvShelfNumberType VISIBLE.
        if ((dirtyFlags & 0x42L) != 0) {
            this.btnBatchUpload.setVisibility(viewModelSettingBeanIsBatchUploadOrderVisibility);
            this.etShelfNumber.setEnabled(viewModelShelfBarMode);
            this.ivPull.setVisibility(viewModelSettingBeanIsBatchUploadOrderVisibility);
            this.rlShelfNumber.setEnabled(viewModelShelfBarModeNot);
            this.tvShelfNumberType.setVisibility(viewModelShelfBarModeVisibility);
        }
        if ((dirtyFlags & 0x4bL) != 0) {
            TextViewBindingAdapter.setText(this.etExpressNumber, viewModelOrderEditTextInfoBarCode);
        }
        // Runs only on 0x40, set by invalidateAll, so the watchers are installed on the first pass
        // and not added again on each rebind; each field gets only its inverse listener, with no
        // before, on or after callbacks.
        if ((dirtyFlags & 0x40L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.etExpressNumber, null, null, null, etExpressNumberandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etPhone, null, null, null, etPhoneandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etShelfNumber, null, null, null, etShelfNumberandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.tvExpressCompany, null, null, null, tvExpressCompanyandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x53L) != 0) {
            TextViewBindingAdapter.setText(this.etPhone, viewModelOrderEditTextInfoPhone);
        }
        if ((dirtyFlags & 0x63L) != 0) {
            TextViewBindingAdapter.setText(this.etShelfNumber, viewModelOrderEditTextInfoShelf);
        }
        // As a TextView with no typed input, tvExpressCompany writes back only when its text is
        // set from code, as here.
        if ((dirtyFlags & 0x47L) != 0) {
            TextViewBindingAdapter.setText(this.tvExpressCompany, viewModelOrderEditTextInfoExpressCompanyName);
        }
    }
}
