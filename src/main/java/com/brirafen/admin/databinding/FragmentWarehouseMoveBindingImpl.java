/*
 * Keeps four text views and the model's OrderInputState in sync in both directions. Model to view:
 * setViewModel, or a property change on the observed OrderInputState, ORs a bit into mDirtyFlags
 * and requests a rebind. executeBindings then snapshots and clears the flags, moves its observer
 * to the current OrderInputState, and writes only the affected strings. View to model: text
 * watchers attached in the first binding pass call one InverseBindingListener per field, which
 * copies the view text back when both model and info are non-null. mDirtyFlags is the shared
 * state, and every method that touches it does so under the instance lock.
 */
package com.brirafen.admin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.brirafen.admin.view.activity.function.warehouse.OrderInputState;
import com.brirafen.admin.view.activity.function.warehouse.OrderViewModel;
import com.brirafen.admin.view.activity.function.warehouse.move.WarehouseMoveModel;

public class FragmentWarehouseMoveBindingImpl extends FragmentWarehouseMoveBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // view id -> index in the bindings array
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views found by id take binding-array slots 5 to 17. Slots 0 to 4 hold the root and the
        // four bound text views, which mapBindings finds by their layout tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.brirafen.admin.R.id.container, 5);
        sViewsWithIds.put(com.brirafen.admin.R.id.headerView, 6);
        sViewsWithIds.put(com.brirafen.admin.R.id.constraintLayout, 7);
        sViewsWithIds.put(com.brirafen.admin.R.id.ivPull, 8);
        sViewsWithIds.put(com.brirafen.admin.R.id.btnBatchUpload, 9);
        sViewsWithIds.put(com.brirafen.admin.R.id.view3, 10);
        sViewsWithIds.put(com.brirafen.admin.R.id.tvPhone, 11);
        sViewsWithIds.put(com.brirafen.admin.R.id.ivPhone, 12);
        sViewsWithIds.put(com.brirafen.admin.R.id.tvShelfNumber, 13);
        sViewsWithIds.put(com.brirafen.admin.R.id.ivPrinter, 14);
        sViewsWithIds.put(com.brirafen.admin.R.id.rlShelfNumber, 15);
        sViewsWithIds.put(com.brirafen.admin.R.id.tvShelfNumberType, 16);
        sViewsWithIds.put(com.brirafen.admin.R.id.recyclerView, 17);
    }

    // views
    private final CoordinatorLayout mboundView0;

    /**
     * Copies etExpressNumber's text into setBarCode after each change. mViewModel is read on every
     * call, so the listener follows whichever model is current, and when the model or its info is
     * null the text is simply not stored.
     */
    private InverseBindingListener etExpressNumberandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getOrderEditTextInfo().getBarCode()
            String barCode = TextViewBindingAdapter.getTextString(etExpressNumber);
            // Inverse of viewModel.getOrderEditTextInfo()
            OrderInputState orderEditTextInfo = null;
            // Inverse of viewModel
            OrderViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                orderEditTextInfo = viewModel.getOrderEditTextInfo();

                boolean orderEditTextInfoJavaLangObjectNull = false;
                orderEditTextInfoJavaLangObjectNull = (orderEditTextInfo) != (null);
                if (orderEditTextInfoJavaLangObjectNull) {




                    // If this setter raises a change on the observed object, onFieldChange sets
                    // the bar code bit and a rebind writes the same text back;
                    // TextViewBindingAdapter.setText leaves a view alone when its text is
                    // unchanged, which stops this from looping.
                    orderEditTextInfo.setBarCode(barCode);
                }
            }
        }
    };
    /**
     * Same write-back path as the bar code listener, from etPhone into setPhone.
     */
    private InverseBindingListener etPhoneandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getOrderEditTextInfo().getPhone()
            String phone = TextViewBindingAdapter.getTextString(etPhone);
            // Inverse of viewModel.getOrderEditTextInfo()
            OrderInputState orderEditTextInfo = null;
            // Inverse of viewModel
            OrderViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                orderEditTextInfo = viewModel.getOrderEditTextInfo();

                boolean orderEditTextInfoJavaLangObjectNull = false;
                orderEditTextInfoJavaLangObjectNull = (orderEditTextInfo) != (null);
                if (orderEditTextInfoJavaLangObjectNull) {




                    orderEditTextInfo.setPhone(phone);
                }
            }
        }
    };
    /**
     * Same write-back path, from etShelfNumber into setShelf.
     */
    private InverseBindingListener etShelfNumberandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getOrderEditTextInfo().getShelf()
            String shelf = TextViewBindingAdapter.getTextString(etShelfNumber);
            // Inverse of viewModel.getOrderEditTextInfo()
            OrderInputState orderEditTextInfo = null;
            // Inverse of viewModel
            OrderViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                orderEditTextInfo = viewModel.getOrderEditTextInfo();

                boolean orderEditTextInfoJavaLangObjectNull = false;
                orderEditTextInfoJavaLangObjectNull = (orderEditTextInfo) != (null);
                if (orderEditTextInfoJavaLangObjectNull) {




                    orderEditTextInfo.setShelf(shelf);
                }
            }
        }
    };
    /**
     * tvExpressCompany is declared as a plain TextView but gets the same watcher, so any text set
     * on it in code is copied into setExpressCompanyName. This includes the text this binding
     * writes itself.
     */
    private InverseBindingListener tvExpressCompanyandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.getOrderEditTextInfo().getExpressCompanyName()
            String expressCompanyName = TextViewBindingAdapter.getTextString(tvExpressCompany);
            // Inverse of viewModel.getOrderEditTextInfo()
            OrderInputState orderEditTextInfo = null;
            // Inverse of viewModel
            OrderViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                orderEditTextInfo = viewModel.getOrderEditTextInfo();

                boolean orderEditTextInfoJavaLangObjectNull = false;
                orderEditTextInfoJavaLangObjectNull = (orderEditTextInfo) != (null);
                if (orderEditTextInfoJavaLangObjectNull) {




                    orderEditTextInfo.setExpressCompanyName(expressCompanyName);
                }
            }
        }
    };
    // State
    /* flags: 0x1 orderEditTextInfo, 0x2 viewModel, 0x4 expressCompanyName, 0x8 barCode,
       0x10 phone, 0x20 shelf, 0x40 install text watchers */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root once and fills an 18-slot array. Slot 0 is the CoordinatorLayout
     * root.
     */
    public FragmentWarehouseMoveBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentWarehouseMoveBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count because only local id 0, the OrderInputState, is ever
        // registered. The casts fix which slot is which view; for example, slot 2 is
        // etExpressNumber and slot 1 is tvExpressCompany.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (com.brirafen.admin.widget.ClearEditTextView) bindings[2]
            , (com.brirafen.admin.widget.ClearEditTextView) bindings[3]
            , (com.brirafen.admin.widget.ClearEditTextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[10]
            );
        // These views are now mapped, so the binding tags they carried in the layout are removed.
        this.etExpressNumber.setTag(null);
        this.etPhone.setTag(null);
        this.etShelfNumber.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvExpressCompany.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // mDirtyFlags began at -1L with every bit set. invalidateAll narrows it to 0x40, which
        // every mask in executeBindings includes, so the first pass attaches the watchers and
        // fills all four texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x40 alone already satisfies the watcher branch
                // and all four text masks.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a pass is still pending; executeBindings clears the flags to
            // zero when it runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 69 is accepted; any other id returns false and changes nothing. A value
        // that is not a WarehouseMoveModel throws ClassCastException at the cast.
        if (69 == variableId) {
            setViewModel((WarehouseMoveModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(WarehouseMoveModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Sets 0x2, which appears in every text mask, so a new model causes all four strings
            // to be read again from its info.
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners on this binding for id 69, the same id that setVariable accepts.
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the only registered observable: the OrderInputState set in
        // executeBindings. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelOrderEditTextInfo((OrderInputState) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelOrderEditTextInfo(OrderInputState ViewModelOrderEditTextInfo, int fieldId) {
        // fieldId 0 means the whole object changed. It sets 0x1, which every text mask includes,
        // so all four fields refresh.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Each named property sets only its own bit. For example, fieldId 44 sets 0x10, which in
        // executeBindings matches only mask 0x53, so only etPhone is rewritten.
        if (fieldId == 22) {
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
        // Unlisted property ids return false, so no rebind is scheduled for them.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared together under the lock, so a change that arrives
        // during the pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.getOrderEditTextInfo().getBarCode()
        String viewModelGetOrderEditTextInfoBarCode = null;
        // viewModel.getOrderEditTextInfo()
        OrderInputState viewModelGetOrderEditTextInfo = null;
        // viewModel.getOrderEditTextInfo().getPhone()
        String viewModelGetOrderEditTextInfoPhone = null;
        // viewModel
        OrderViewModel viewModel = mViewModel;
        // viewModel.getOrderEditTextInfo().getExpressCompanyName()
        String viewModelGetOrderEditTextInfoExpressCompanyName = null;
        // viewModel.getOrderEditTextInfo().getShelf()
        String viewModelGetOrderEditTextInfoShelf = null;

        // 0x7f covers every flag bit; if none is set, the pass touches no view.
        if ((dirtyFlags & 0x7fL) != 0) {


            // read viewModel.getOrderEditTextInfo()
            viewModelGetOrderEditTextInfo = (viewModel != null) ? viewModel.getOrderEditTextInfo() : null;
            // Moves the local id 0 observer to whatever OrderInputState the model returns now and
            // drops the old one. With a null model or null info nothing is observed, and all four
            // strings stay null.
            updateRegistration(0, viewModelGetOrderEditTextInfo);


            // Each mask is the field's own bit plus 0x1 (whole info), 0x2 (model) and 0x40 (full
            // refresh). For example, 0x53 is 0x10 for phone plus those three bits.
            if ((dirtyFlags & 0x53L) != 0) {

                    if (viewModelGetOrderEditTextInfo != null) {
                        // read viewModel.getOrderEditTextInfo().getPhone()
                        viewModelGetOrderEditTextInfoPhone = viewModelGetOrderEditTextInfo.getPhone();
                    }
            }
            if ((dirtyFlags & 0x4bL) != 0) {

                    if (viewModelGetOrderEditTextInfo != null) {
                        // read viewModel.getOrderEditTextInfo().getBarCode()
                        viewModelGetOrderEditTextInfoBarCode = viewModelGetOrderEditTextInfo.getBarCode();
                    }
            }
            if ((dirtyFlags & 0x47L) != 0) {

                    if (viewModelGetOrderEditTextInfo != null) {
                        // read viewModel.getOrderEditTextInfo().getExpressCompanyName()
                        viewModelGetOrderEditTextInfoExpressCompanyName = viewModelGetOrderEditTextInfo.getExpressCompanyName();
                    }
            }
            if ((dirtyFlags & 0x63L) != 0) {

                    if (viewModelGetOrderEditTextInfo != null) {
                        // read viewModel.getOrderEditTextInfo().getShelf()
                        viewModelGetOrderEditTextInfoShelf = viewModelGetOrderEditTextInfo.getShelf();
                    }
            }
        }
        // When the model or info is null, these setText calls receive null strings, so the views
        // show empty text.
        if ((dirtyFlags & 0x4bL) != 0) {

            TextViewBindingAdapter.setText(this.etExpressNumber, viewModelGetOrderEditTextInfoBarCode);
        }
        // Watchers are attached only when 0x40 is set, which happens at construction and after
        // invalidateAll, not on ordinary model or property changes.
        if ((dirtyFlags & 0x40L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.etExpressNumber, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etExpressNumberandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etPhone, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etPhoneandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.etShelfNumber, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, etShelfNumberandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.tvExpressCompany, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, tvExpressCompanyandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x53L) != 0) {

            TextViewBindingAdapter.setText(this.etPhone, viewModelGetOrderEditTextInfoPhone);
        }
        if ((dirtyFlags & 0x63L) != 0) {

            TextViewBindingAdapter.setText(this.etShelfNumber, viewModelGetOrderEditTextInfoShelf);
        }
        // Each write runs only when its mask matches. A pass for a single property, such as dirty
        // 0x20 for shelf, therefore writes only etShelfNumber and leaves the other inputs
        // untouched.
        if ((dirtyFlags & 0x47L) != 0) {

            TextViewBindingAdapter.setText(this.tvExpressCompany, viewModelGetOrderEditTextInfoExpressCompanyName);
        }
    }
}
