/*
 * Fills one appointment-order row from an AppointOrderBean. Setting the bean marks bit 0x1 and
 * requests a rebind, and executeBindings then reads every displayed getter and writes all row
 * views at once. The bean is read through plain getters with no observable registration, so edits
 * to it show only after setViewModel or invalidateAll is called again. A null bean blanks the
 * texts, passes null to the logo loader, hides the selection mark and clears the selected state.
 */
package com.brirafen.admin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.brirafen.admin.db.bean.expressout.AppointOrderBean;
import com.brirafen.admin.utils.BindingAdapters;

public class ItemAppointOrderListBindingImpl extends ItemAppointOrderListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No id map is needed: all nine views in the bindings array, with the root at slot 0, are
        // found through their binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    private final android.view.View mboundView8;
    public ItemAppointOrderListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemAppointOrderListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means the bean is not observed, so onFieldChange never has work
        // to do.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.ivCompanyLogo.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.view.View) bindings[8];
        this.mboundView8.setTag(null);
        this.tvCompanyName.setTag(null);
        this.tvExpressNo.setTag(null);
        this.tvMsgStatus.setTag(null);
        this.tvPhoneNumber.setTag(null);
        this.tvPickupCode.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks invalidateAll. Together with setViewModel's bit 0x1, it forms the 0x3
                // mask that gates the whole pass.
                mDirtyFlags = 0x2L;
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
        // 69 is the only accepted variable id and matches the id that setViewModel reports. Any
        // other id returns false.
        if (69 == variableId) {
            setViewModel((com.brirafen.admin.db.bean.expressout.AppointOrderBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AppointOrderBean ViewModel) {
        // Any call, including one with null or the same instance, sets the single bean bit and so
        // triggers a full refresh of the row.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These are the defaults used when the bean is null: null strings, false for isSelected,
        // and 0 for the visibility until it is computed below.
        boolean viewModelIsSelected = false;
        java.lang.String viewModelExpressLogo = null;
        java.lang.String viewModelBillCode = null;
        java.lang.String viewModelOutMobile = null;
        com.brirafen.admin.db.bean.expressout.AppointOrderBean viewModel = mViewModel;
        java.lang.String viewModelCellCode = null;
        int viewModelIsSelectedViewVISIBLEViewGONE = 0;
        java.lang.String viewModelMsgStatusCn = null;
        java.lang.String viewModelExpressName = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // Every getter is read together because one bit covers the whole bean. With a null
                // bean, each local keeps its default.
                if (viewModel != null) {
                    // read viewModel.expressLogo
                    viewModelExpressLogo = viewModel.getExpressLogo();
                    // read viewModel.billCode
                    viewModelBillCode = viewModel.getBillCode();
                    // read viewModel.outMobile
                    viewModelOutMobile = viewModel.getOutMobile();
                    // read viewModel.cellCode
                    viewModelCellCode = viewModel.getCellCode();
                    // read viewModel.isSelected
                    viewModelIsSelected = viewModel.isSelected();
                    // read viewModel.msgStatusCn
                    viewModelMsgStatusCn = viewModel.getMsgStatusCn();
                    // read viewModel.expressName
                    viewModelExpressName = viewModel.getExpressName();
                }
                if ((dirtyFlags & 0x3L) != 0) {
                        if(viewModelIsSelected) {
                                dirtyFlags |= 0x8L;
                        }
                        else {
                                dirtyFlags |= 0x4L;
                        }
                }


                // read viewModel.isSelected ? View.VISIBLE : View.GONE
                viewModelIsSelectedViewVISIBLEViewGONE = ((viewModelIsSelected) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Worked case: isSelected true gives View.VISIBLE for mboundView7 and true for setSelected
        // on mboundView8. False gives View.GONE and false, and a null bean behaves as false.
        if ((dirtyFlags & 0x3L) != 0) {

            // Texts go through TextViewBindingAdapter.setText, which leaves a view alone when its
            // text is unchanged. The logo string is handed unchanged to the app's
            // BindingAdapters.loadImage.
            BindingAdapters.loadImage(this.ivCompanyLogo, viewModelExpressLogo);
            this.mboundView7.setVisibility(viewModelIsSelectedViewVISIBLEViewGONE);
            BindingAdapters.setSelected(this.mboundView8, viewModelIsSelected);
            TextViewBindingAdapter.setText(this.tvCompanyName, viewModelExpressName);
            TextViewBindingAdapter.setText(this.tvExpressNo, viewModelBillCode);
            TextViewBindingAdapter.setText(this.tvMsgStatus, viewModelMsgStatusCn);
            TextViewBindingAdapter.setText(this.tvPhoneNumber, viewModelOutMobile);
            TextViewBindingAdapter.setText(this.tvPickupCode, viewModelCellCode);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidateAll
        flag 2 (0x4L): viewModel.isSelected ? View.VISIBLE : View.GONE
        flag 3 (0x8L): viewModel.isSelected ? View.VISIBLE : View.GONE
    flag mapping end*/
}
