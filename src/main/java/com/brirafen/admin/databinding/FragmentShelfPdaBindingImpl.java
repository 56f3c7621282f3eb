/*
 * Binds a ShelfViewModel to the shelf intake form in both directions. Four InverseBindingListener
 * fields copy text typed into the express number, phone, shelf and express company views back into
 * the view model's OrderInputState. executeBindings pushes that state, the shelf bar mode and the
 * batch-upload setting out to the views. setViewModel, invalidateAll and onFieldChange only set
 * bits in mDirtyFlags and request a rebind; executeBindings later takes and clears those bits
 * under the object lock and refreshes only the views whose bits are set. The OrderInputState is
 * observed as local field 0, re-registered on each bind, so its property changes arrive through
 * onFieldChange.
 */
package com.brirafen.admin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.brirafen.admin.R;
import com.brirafen.admin.view.activity.function.warehouse.OrderInputState;

/**
 * Concrete binding for FragmentShelfPdaBinding: the superclass receives the view references, and
 * this class keeps the one extra bound view, the four change listeners and the dirty-bit
 * bookkeeping.
 */
public class FragmentShelfPdaBindingImpl extends FragmentShelfPdaBinding {

    /**
     * There are no included layouts, so mapBindings has none to resolve and hasPendingBindings
     * needs to check only this object's own flags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array that mapBindings fills. The views listed here take slots
     * 9 to 17, while slots 0 to 8 are the views whose tags the constructor resets.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.emptyLayout, 9);
        sViewsWithIds.put(R.id.headerView, 10);
        sViewsWithIds.put(R.id.tvPhone, 11);
        sViewsWithIds.put(R.id.ivPhone, 12);
        sViewsWithIds.put(R.id.tvShelfNumber, 13);
        sViewsWithIds.put(R.id.ivPrinter, 14);
        sViewsWithIds.put(R.id.container, 15);
        sViewsWithIds.put(R.id.ivPull, 16);
        sViewsWithIds.put(R.id.recyclerView, 17);
    }

    // views
    @NonNull
    private final RelativeLayout mboundView8;
    /**
     * Runs when etExpressNumber's text changes; it reads the current text as a String and stores
     * it as the bar code of the view model's OrderInputState.
     */
    private InverseBindingListener etExpressNumberandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // push the edited express number back into the order input state
            String expressNumberJavaLangObjectNull = TextViewBindingAdapter.getTextString(etExpressNumber);

            // With no view model, or when getOrderEditTextInfo returns null, the typed text is
            // dropped and stays only in the view; a later bind with bit 0x2 or 0x40 overwrites it
            // from the state.
            if ((mViewModel) != null) {
                OrderInputState orderInputState = mViewModel.getOrderEditTextInfo();
                boolean orderInputStateJavaLangObjectNull = (orderInputState) != null;

                if (orderInputStateJavaLangObjectNull) {


                    orderInputState.setBarCode(expressNumberJavaLangObjectNull);
                }
            }
        }
    };
    /**
     * Same pattern for etPhone, writing the text through setPhone under the same two null checks.
     */
    private InverseBindingListener etPhoneandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // push the edited phone back into the order input state
            String phoneJavaLangObjectNull = TextViewBindingAdapter.getTextString(etPhone);

            if ((mViewModel) != null) {
                OrderInputState orderInputState = mViewModel.getOrderEditTextInfo();
                boolean orderInputStateJavaLangObjectNull = (orderInputState) != null;

                if (orderInputStateJavaLangObjectNull) {


                    orderInputState.setPhone(phoneJavaLangObjectNull);
                }
            }
        }
    };
    /**
     * Same pattern for etShelfNumber, writing through setShelf; the view is enabled only in bar
     * mode (see executeBindings), so typed input reaches here only then.
     */
    private InverseBindingListener etShelfNumberandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // push the edited shelf number back into the order input state
            String shelfJavaLangObjectNull = TextViewBindingAdapter.getTextString(etShelfNumber);

            if ((mViewModel) != null) {
                OrderInputState orderInputState = mViewModel.getOrderEditTextInfo();
                boolean orderInputStateJavaLangObjectNull = (orderInputState) != null;

                if (orderInputStateJavaLangObjectNull) {


                    orderInputState.setShelf(shelfJavaLangObjectNull);
                }
            }
        }
    };
    /**
     * Same pattern for tvExpressCompany, a plain TextView, writing through setExpressCompanyName.
     */
    private InverseBindingListener tvExpressCompanyandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // push the edited express company name back into the order input state
            String expressCompanyNameJavaLangObjectNull = TextViewBindingAdapter.getTextString(tvExpressCompany);

            if ((mViewModel) != null) {
                OrderInputState orderInputState = mViewModel.getOrderEditTextInfo();
                boolean orderInputStateJavaLangObjectNull = (orderInputState) != null;

                if (orderInputStateJavaLangObjectNull) {


                    orderInputState.setExpressCompanyName(expressCompanyNameJavaLangObjectNull);
                }
            }
        }
    };
    /**
     * One bit per input: 0x1 is the whole OrderInputState (field id 0), 0x2 the viewModel
     * variable, 0x4 the express company name (field 22), 0x8 the bar code (field 9), 0x10 the
     * phone (field 44), 0x20 the shelf (field 51) and 0x40 a full rebind. It starts with every bit
     * set, but the constructor's invalidateAll replaces that with 0x40 before any bind.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentShelfPdaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and fills an 18-slot array; the private constructor
        // then reads fixed indexes from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentShelfPdaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, with slot 0 being the OrderInputState. The
        // casts feed superclass fields in parameter order, so each index here must match
        // sViewsWithIds or the slot the layout gives that view.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[15]
            , (android.view.View) bindings[9]
            , (com.brirafen.admin.widget.ClearEditTextView) bindings[2]
            , (com.brirafen.admin.widget.ClearEditTextView) bindings[3]
            , (com.brirafen.admin.widget.ClearEditTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            );
        // Slots 0 to 8 have their tags reset to null once mapped; mboundView8 is kept locally
        // because the superclass declares no field for it.
        this.btnBatchUpload.setTag(null);
        this.etExpressNumber.setTag(null);
        this.etPhone.setTag(null);
        this.etShelfNumber.setTag(null);
        this.mboundView8 = (android.widget.RelativeLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.prentView.setTag(null);
        this.rlShelfNumber.setTag(null);
        this.tvExpressCompany.setTag(null);
        this.tvShelfNumberType.setTag(null);
        // invalidateAll marks a full rebind and requests it, so the views get their first values
        // and text watchers on the next bind pass rather than inside the constructor.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: 0x40 is part of every mask executeBindings
                // tests, so this single bit refreshes every view and attaches the watchers.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work; no child bindings exist to be
            // asked as well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 69 is the id setViewModel reports through notifyPropertyChanged, so it selects the
        // viewModel variable. The cast throws for an object that is not a ShelfViewModel, and any
        // other id returns false and stores nothing.
        if (69 == variableId) {
            setViewModel((com.brirafen.admin.view.activity.function.warehouse.into.shelf.ShelfViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.brirafen.admin.view.activity.function.warehouse.into.shelf.ShelfViewModel viewModel) {
        // The field is set before bit 0x2 is raised so the next pass reads this model. 0x2 is in
        // every mask, so bar mode, the setting bean and all four texts are re-read.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that variable 69 changed, then schedules the rebind.
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed object; any other slot returns false, which asks for
        // no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOrderEditTextInfo((com.brirafen.admin.view.activity.function.warehouse.OrderInputState) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a property id of the observed OrderInputState into a dirty bit and returns true so a
     * rebind follows. For example, field id 44 sets 0x10, which only the phone mask 0x53 contains,
     * so only etPhone is rewritten.
     */
    private boolean onChangeViewModelOrderEditTextInfo(com.brirafen.admin.view.activity.function.warehouse.OrderInputState ViewModelOrderEditTextInfo, int fieldId) {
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
        else if (fieldId == 51) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // Property ids not listed leave every view as it is.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so a change that arrives while views
            // are being updated sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelOrderInputStatePhone = null;
        boolean viewModelOrderInputStateShelfStateBarMode = false;
        com.brirafen.admin.view.activity.function.warehouse.OrderInputState viewModelOrderInputState = null;
        int viewModelOrderInputStateShelfStateBarModeViewMVISAdminDatabindingAdapterProfileViewBooleanToVisibilityViewVISIBLEViewGONE = 0;
        int settingBeanBatchUploadOrderViewVISIBLEViewINVISIBLE = 0;
        java.lang.String viewModelOrderInputStateExpressNumber = null;
        boolean viewModelOrderInputStateShelfStateBarModeJavaLangObjectNull = false;
        com.brirafen.admin.view.activity.function.warehouse.into.shelf.ShelfViewModel viewModel = mViewModel;
        boolean settingBeanBatchUploadOrder = false;
        java.lang.String viewModelOrderInputStateExpressCompanyName = null;
        com.brirafen.admin.db.bean.SettingBean viewModelSettingBean = null;
        java.lang.String viewModelOrderInputStateShelf = null;

        // 0x7f covers all seven input bits; when none is set, nothing is read and no view is
        // touched.
        if ((dirtyFlags & 0x7fL) != 0) {


                // Bar mode and the setting bean depend only on the view model itself (0x2) or a
                // full rebind (0x40), not on OrderInputState changes.
                if ((dirtyFlags & 0x42L) != 0) {
                        if (viewModel != null) {
                            viewModelOrderInputStateShelfStateBarMode = viewModel.isShelfBarMode();
                            viewModelSettingBean = viewModel.getSettingBean();
                        }
                    if((dirtyFlags & 0x42L) != 0) {
                        if(viewModelOrderInputStateShelfStateBarMode) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                    // In bar mode tvShelfNumberType is hidden with GONE; otherwise it is VISIBLE.
                    viewModelOrderInputStateShelfStateBarModeViewMVISAdminDatabindingAdapterProfileViewBooleanToVisibilityViewVISIBLEViewGONE = ((viewModelOrderInputStateShelfStateBarMode) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    viewModelOrderInputStateShelfStateBarModeJavaLangObjectNull = !viewModelOrderInputStateShelfStateBarMode;

                        // With no view model or no setting bean the flag stays false, so
                        // btnBatchUpload becomes INVISIBLE, keeping its space, rather than GONE.
                        if (viewModelSettingBean != null) {
                            settingBeanBatchUploadOrder = viewModelSettingBean.isBatchUploadOrder();
                        }
                    if((dirtyFlags & 0x42L) != 0) {
                        if(settingBeanBatchUploadOrder) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                    settingBeanBatchUploadOrderViewVISIBLEViewINVISIBLE = ((settingBeanBatchUploadOrder) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                }


                        // Runs on every pass that has any bit set, so updateRegistration keeps
                        // local slot 0 pointed at the current OrderInputState and its later
                        // property changes reach onFieldChange; with no view model it receives
                        // null.
                        if (viewModel != null) {
                            viewModelOrderInputState = viewModel.getOrderEditTextInfo();
                        }
                    updateRegistration(0, viewModelOrderInputState);


                        // Each getter runs only when its own mask is hit, and each value stays
                        // null when there is no state object.
                        if ((dirtyFlags & 0x53L) != 0 && viewModelOrderInputState != null) {
                            viewModelOrderInputStatePhone = viewModelOrderInputState.getPhone();
                        }
                        if ((dirtyFlags & 0x4bL) != 0 && viewModelOrderInputState != null) {
                            viewModelOrderInputStateExpressNumber = viewModelOrderInputState.getBarCode();
                        }
                        if ((dirtyFlags & 0x47L) != 0 && viewModelOrderInputState != null) {
                            viewModelOrderInputStateExpressCompanyName = viewModelOrderInputState.getExpressCompanyName();
                        }
                        if ((dirtyFlags & 0x63L) != 0 && viewModelOrderInputState != null) {
                            viewModelOrderInputStateShelf = viewModelOrderInputState.getShelf();
                        }
        }
        if ((dirtyFlags & 0x42L) != 0) {

            this.btnBatchUpload.setVisibility(settingBeanBatchUploadOrderViewVISIBLEViewINVISIBLE);
            // etShelfNumber is enabled only in bar mode and rlShelfNumber only outside it, so
            // exactly one of the two takes input at a time.
            this.etShelfNumber.setEnabled(viewModelOrderInputStateShelfStateBarMode);
            this.rlShelfNumber.setEnabled(viewModelOrderInputStateShelfStateBarModeJavaLangObjectNull);
            this.tvShelfNumberType.setVisibility(viewModelOrderInputStateShelfStateBarModeViewMVISAdminDatabindingAdapterProfileViewBooleanToVisibilityViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x4bL) != 0) {

            TextViewBindingAdapter.setText(this.etExpressNumber, viewModelOrderInputStateExpressNumber);
        }
        // 0x40 is set only by invalidateAll, so any later invalidateAll call also reaches this
        // block.
        if ((dirtyFlags & 0x40L) != 0) {
            // attach the two-way text listeners once, on the initial bind

            TextViewBindingAdapter.setTextWatcher(this.etExpressNumber, null, null, null, etExpressNumberandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etPhone, null, null, null, etPhoneandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etShelfNumber, null, null, null, etShelfNumberandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.tvExpressCompany, null, null, null, tvExpressCompanyandroidTextAttrChanged);
        }
        // Each text view is written only when its own property bit or a model-wide bit (0x1, 0x2
        // or 0x40) is set.
        if ((dirtyFlags & 0x53L) != 0) {

            TextViewBindingAdapter.setText(this.etPhone, viewModelOrderInputStatePhone);
        }
        if ((dirtyFlags & 0x63L) != 0) {

            TextViewBindingAdapter.setText(this.etShelfNumber, viewModelOrderInputStateShelf);
        }
        if ((dirtyFlags & 0x47L) != 0) {

            TextViewBindingAdapter.setText(this.tvExpressCompany, viewModelOrderInputStateExpressCompanyName);
        }
    }
}
