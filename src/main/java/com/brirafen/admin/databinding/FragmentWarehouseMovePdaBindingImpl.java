/*
 * Keeps the text of four input views (etExpressNumber, etPhone, etShelfNumber, tvExpressCompany)
 * in two-way sync with the OrderInputState returned by the view model's getOrderEditTextInfo(). In
 * the model-to-view direction, setViewModel or a property change on that state sets bits in
 * mDirtyFlags and requests a rebind. executeBindings then snapshots and clears the bits, reads
 * only the getters whose bits are set, and pushes those values into the views. In the
 * view-to-model direction, the four InverseBindingListener fields are installed as text watchers
 * on an invalidateAll pass and copy each edited text back through the matching setter. All reads
 * and writes of the bits are guarded by synchronized(this), because setters, the field-change
 * callback and the binding pass can run at different times.
 */
package com.brirafen.admin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.brirafen.admin.R;
import com.brirafen.admin.view.activity.function.warehouse.OrderInputState;
import com.brirafen.admin.view.activity.function.warehouse.OrderViewModel;
import com.brirafen.admin.view.activity.function.warehouse.move.WarehouseMoveModel;

public class FragmentWarehouseMovePdaBindingImpl extends FragmentWarehouseMovePdaBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps the ids of views that carry no binding expression to their slots in the 18-entry
        // bindings array, slots 6 to 17. The views that do carry expressions fill slots 0 to 5 and
        // are found by mapBindings through their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.emptyLayout, 6);
        sViewsWithIds.put(R.id.headerView, 7);
        sViewsWithIds.put(R.id.tvPhone, 8);
        sViewsWithIds.put(R.id.ivPhone, 9);
        sViewsWithIds.put(R.id.tvShelfNumber, 10);
        sViewsWithIds.put(R.id.ivPrinter, 11);
        sViewsWithIds.put(R.id.rlShelfNumber, 12);
        sViewsWithIds.put(R.id.tvShelfNumberType, 13);
        sViewsWithIds.put(R.id.container, 14);
        sViewsWithIds.put(R.id.ivPull, 15);
        sViewsWithIds.put(R.id.btnBatchUpload, 16);
        sViewsWithIds.put(R.id.recyclerView, 17);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView5;
    // Inverse Binding Event Handlers
    private InverseBindingListener etExpressNumberandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.orderEditTextInfo.barCode
            //         is viewModel.getOrderEditTextInfo().setBarCode((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etExpressNumber);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            OrderViewModel viewModel = mViewModel;
            // viewModel.getOrderEditTextInfo()
            OrderInputState orderEditTextInfoGetOrderEditTextInfo = null;
            // viewModel.orderEditTextInfo != null
            boolean viewModelOrderEditTextInfoJavaLangObjectNull = false;


            // When the view model or its order input state is null, the edited text is dropped.
            // This means typing before setViewModel leaves no trace in any model.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {



                orderEditTextInfoGetOrderEditTextInfo = viewModel.getOrderEditTextInfo();

                viewModelOrderEditTextInfoJavaLangObjectNull = (orderEditTextInfoGetOrderEditTextInfo) != (null);
                if (viewModelOrderEditTextInfoJavaLangObjectNull) {




                    // If the state notifies on this setter, onChangeViewModelOrderEditTextInfo
                    // marks the barCode bit and the next pass writes the same text back to
                    // etExpressNumber. TextViewBindingAdapter.setText skips unchanged text, which
                    // keeps this echo from looping.
                    orderEditTextInfoGetOrderEditTextInfo.setBarCode(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Uses the same pattern as the barcode listener: it reads etPhone's current text and passes it
     * to setPhone, and drops the edit when the view model or its input state is null.
     */
    private InverseBindingListener etPhoneandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.orderEditTextInfo.phone
            //         is viewModel.getOrderEditTextInfo().setPhone((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etPhone);
            // localize variables for thread safety
            // viewModel.getOrderEditTextInfo()
            OrderInputState viewModelGetOrderEditTextInfo = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            OrderViewModel viewModel = mViewModel;
            // viewModel.orderEditTextInfo != null
            boolean viewModelOrderEditTextInfoJavaLangObjectNull = false;
            // viewModel.orderEditTextInfo
            OrderInputState viewModelOrderEditTextInfo = null;


            // The view model is read into a local once per callback, so a concurrent setViewModel
            // cannot swap it between the null check and the getter call.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelGetOrderEditTextInfo = viewModel.getOrderEditTextInfo();

                viewModelOrderEditTextInfoJavaLangObjectNull = (viewModelGetOrderEditTextInfo) != (null);
                if (viewModelOrderEditTextInfoJavaLangObjectNull) {


                    viewModelOrderEditTextInfo = viewModelGetOrderEditTextInfo;
                    viewModelOrderEditTextInfo.setPhone(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies etShelfNumber's text into setShelf. It skips both null levels in the same way, so
     * shelf edits made while no model is bound are lost.
     */
    private InverseBindingListener etShelfNumberandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.orderEditTextInfo.shelf
            //         is viewModel.getOrderEditTextInfo().setShelf((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etShelfNumber);
            // localize variables for thread safety
            // viewModel.getOrderEditTextInfo()
            OrderInputState viewModelGetOrderEditTextInfo = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            OrderViewModel viewModel = mViewModel;
            // viewModel.orderEditTextInfo != null
            boolean viewModelOrderEditTextInfoJavaLangObjectNull = false;
            // viewModel.orderEditTextInfo
            OrderInputState viewModelOrderEditTextInfo = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelGetOrderEditTextInfo = viewModel.getOrderEditTextInfo();

                viewModelOrderEditTextInfoJavaLangObjectNull = (viewModelGetOrderEditTextInfo) != (null);
                if (viewModelOrderEditTextInfoJavaLangObjectNull) {


                    viewModelOrderEditTextInfo = viewModelGetOrderEditTextInfo;
                    viewModelOrderEditTextInfo.setShelf(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Copies tvExpressCompany's text into setExpressCompanyName. A text view with a watcher still
     * reports programmatic setText calls, so text written by code elsewhere also reaches the
     * model.
     */
    private InverseBindingListener tvExpressCompanyandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.orderEditTextInfo.expressCompanyName
            //         is viewModel.getOrderEditTextInfo().setExpressCompanyName((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(tvExpressCompany);
            // localize variables for thread safety
            // viewModel.getOrderEditTextInfo()
            OrderInputState viewModelGetOrderEditTextInfo = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            OrderViewModel viewModel = mViewModel;
            // viewModel.orderEditTextInfo != null
            boolean viewModelOrderEditTextInfoJavaLangObjectNull = false;
            // viewModel.orderEditTextInfo
            OrderInputState viewModelOrderEditTextInfo = null;


            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelGetOrderEditTextInfo = viewModel.getOrderEditTextInfo();

                viewModelOrderEditTextInfoJavaLangObjectNull = (viewModelGetOrderEditTextInfo) != (null);
                if (viewModelOrderEditTextInfoJavaLangObjectNull) {


                    viewModelOrderEditTextInfo = viewModelGetOrderEditTextInfo;
                    viewModelOrderEditTextInfo.setExpressCompanyName(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * This is the public entry point. mapBindings walks root once and fills an 18-slot array of
     * views, indexed by tag number or by sViewsWithIds, and the private constructor then casts and
     * hands out those views.
     */
    public FragmentWarehouseMovePdaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentWarehouseMovePdaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 1 as the local field count gives one observable slot, id 0, which
        // executeBindings uses to watch the OrderInputState. Each cast must match the layout's
        // view type, or construction throws ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[14]
            , (android.view.View) bindings[6]
            , (com.brirafen.admin.widget.ClearEditTextView) bindings[2]
            , (com.brirafen.admin.widget.ClearEditTextView) bindings[3]
            , (com.brirafen.admin.widget.ClearEditTextView) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[15]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            );
        // Clears the binding tags that mapBindings used to find the bound views. setRootTag then
        // ties this binding to the root view so it can be looked up from that view later.
        this.etExpressNumber.setTag(null);
        this.etPhone.setTag(null);
        this.etShelfNumber.setTag(null);
        this.mboundView5 = (android.widget.RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.prentView.setTag(null);
        this.tvExpressCompany.setTag(null);
        setRootTag(root);
        // Sets only the invalidateAll bit and schedules the first pass. That pass both fills every
        // view and installs the four text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x40 is part of every mask that executeBindings
                // tests, so this bit alone forces a full refresh.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one set after a pass has already taken its
            // snapshot.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 69 is the only variable id this binding accepts, and it is the same id that setViewModel
        // reports through notifyPropertyChanged. Any other id returns false and leaves the binding
        // unchanged.
        if (69 == variableId) {
            setViewModel((com.brirafen.admin.view.activity.function.warehouse.move.WarehouseMoveModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable WarehouseMoveModel ViewModel) {
        // Stores the model in the base-class field that both executeBindings and the inverse
        // listeners read. It then sets bit 0x2, which appears in all four text masks, so every
        // field is re-read from the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the OrderInputState registered in executeBindings. No other slot
        // exists, so any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOrderEditTextInfo((com.brirafen.admin.view.activity.function.warehouse.OrderInputState) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOrderEditTextInfo(com.brirafen.admin.view.activity.function.warehouse.OrderInputState ViewModelOrderEditTextInfo, int fieldId) {
        // Translates a property id from the state into its dirty bit, following the flag mapping
        // below. Id 0 sets 0x1, the bit for the state object itself, which every text mask
        // includes. Id 22 sets 0x4 (expressCompanyName), 9 sets 0x8 (barCode), 44 sets 0x10
        // (phone) and 51 sets 0x20 (shelf). Any unknown id returns false and causes no rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 22: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 9: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
            case 44: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 51: {
                synchronized(this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the flags under the lock. A change that arrives mid-pass then sets
        // fresh bits and leads to another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.orderEditTextInfo.shelf
        java.lang.String viewModelOrderEditTextInfoShelf = null;
        // viewModel
        OrderViewModel viewModel = mViewModel;
        // viewModel.orderEditTextInfo.barCode
        java.lang.String viewModelOrderEditTextInfoBarCode = null;
        // viewModel.getOrderEditTextInfo()
        com.brirafen.admin.view.activity.function.warehouse.OrderInputState viewModelOrderEditTextInfo = null;
        // viewModel.orderEditTextInfo.phone
        java.lang.String viewModelOrderEditTextInfoPhone = null;
        // viewModel.orderEditTextInfo.expressCompanyName
        java.lang.String viewModelOrderEditTextInfoExpressCompanyName = null;

        // 0x7f covers all seven bits, so any pending change enters this block and re-reads the
        // state object.
        if ((dirtyFlags & 0x7fL) != 0) {



                if (viewModel != null) {
                    // read viewModel.getOrderEditTextInfo()
                    viewModelOrderEditTextInfo = viewModel.getOrderEditTextInfo();
                }
                // Re-registers local field 0 on the current state object on every pass, so
                // property changes from whichever instance the view model now returns reach
                // onFieldChange.
                updateRegistration(0, viewModelOrderEditTextInfo);


                // Each per-field mask is 0x40 | 0x2 | 0x1 plus one property bit. For example,
                // shelf uses 0x63 = 0x40 + 0x20 + 0x2 + 0x1. A phone-only change (0x10) fails this
                // test, so getShelf is not called and the shelf local stays null.
                if ((dirtyFlags & 0x63L) != 0) {

                        if (viewModelOrderEditTextInfo != null) {
                            // read viewModel.orderEditTextInfo.shelf
                            viewModelOrderEditTextInfoShelf = viewModelOrderEditTextInfo.getShelf();
                        }
                }
                // The barCode mask is 0x4b = 0x40 + 0x8 + 0x2 + 0x1, and phone below uses 0x53
                // with bit 0x10. Each mask reads only its own getter.
                if ((dirtyFlags & 0x4bL) != 0) {

                        if (viewModelOrderEditTextInfo != null) {
                            // read viewModel.orderEditTextInfo.barCode
                            viewModelOrderEditTextInfoBarCode = viewModelOrderEditTextInfo.getBarCode();
                        }
                }
                if ((dirtyFlags & 0x53L) != 0) {

                        if (viewModelOrderEditTextInfo != null) {
                            // read viewModel.orderEditTextInfo.phone
                            viewModelOrderEditTextInfoPhone = viewModelOrderEditTextInfo.getPhone();
                        }
                }
                if ((dirtyFlags & 0x47L) != 0) {

                        if (viewModelOrderEditTextInfo != null) {
                            // read viewModel.orderEditTextInfo.expressCompanyName
                            viewModelOrderEditTextInfoExpressCompanyName = viewModelOrderEditTextInfo.getExpressCompanyName();
                        }
                }
        }
        // Each view is written only when its own mask matches, so after a phone change only
        // etPhone is reset. A value left null by a null model or null state is pushed as null
        // text, which blanks the view.
        if ((dirtyFlags & 0x4bL) != 0) {

            TextViewBindingAdapter.setText(this.etExpressNumber, viewModelOrderEditTextInfoBarCode);
        }
        // The watchers are installed only on a pass that includes the invalidateAll bit, such as
        // the first pass after construction. An ordinary model or property change does not
        // reinstall them.
        if ((dirtyFlags & 0x40L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.etExpressNumber, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etExpressNumberandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etPhone, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etPhoneandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etShelfNumber, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etShelfNumberandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.tvExpressCompany, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, tvExpressCompanyandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x53L) != 0) {

            TextViewBindingAdapter.setText(this.etPhone, viewModelOrderEditTextInfoPhone);
        }
        if ((dirtyFlags & 0x63L) != 0) {

            TextViewBindingAdapter.setText(this.etShelfNumber, viewModelOrderEditTextInfoShelf);
        }
        // The express-company mask 0x47 adds bit 0x4 to the shared 0x43. A change to the whole
        // state object (0x1) therefore rewrites all four views.
        if ((dirtyFlags & 0x47L) != 0) {

            TextViewBindingAdapter.setText(this.tvExpressCompany, viewModelOrderEditTextInfoExpressCompanyName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.orderEditTextInfo
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): viewModel.orderEditTextInfo.expressCompanyName
        flag 3 (0x8L): viewModel.orderEditTextInfo.barCode
        flag 4 (0x10L): viewModel.orderEditTextInfo.phone
        flag 5 (0x20L): viewModel.orderEditTextInfo.shelf
        flag 6 (0x40L): invalidateAll
    flag mapping end*/
}
