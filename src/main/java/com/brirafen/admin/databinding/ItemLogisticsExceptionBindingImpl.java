/*
 * Binds one logistics-exception row: setViewModel stores a LogisticExceptionOrder, sets dirty bit
 * 0x1 and requests a rebind, and executeBindings then reads seven getters from the order and
 * writes them into the row. The express company id goes to BindingAdapters.loadExpressLogo for
 * ivCompanyLogo, and company name, bill code, in time, logistic status, out mobile and position
 * become the texts of six TextViews. invalidateAll sets bit 0x2, so a new order or a full
 * invalidation triggers the same complete pass; no field of the order is observed, so changes
 * inside an order show only after one of these calls.
 */
package com.brirafen.admin.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.LogisticExceptionOrder;

public class ItemLogisticsExceptionBindingImpl extends ItemLogisticsExceptionBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the four label views are mapped by id here; slots 1 to 7 are the bound views whose tags
     * the constructor clears, and slot 0 is the root, giving 12 slots in all.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_phoneNumberLabel, 8);
        sViewsWithIds.put(R.id.tv_expressNoLabel, 9);
        sViewsWithIds.put(R.id.tv_pickupCodeLabel, 10);
        sViewsWithIds.put(R.id.tv_inTimeLabel, 11);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;

    public ItemLogisticsExceptionBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ItemLogisticsExceptionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            );
        // Only the root and the seven views that receive data have their tags cleared; the label
        // views are left as inflated.
        this.ivCompanyLogo.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCompanyName.setTag(null);
        this.tvExpressNo.setTag(null);
        this.tvInTime.setTag(null);
        this.tvMsgStatus.setTag(null);
        this.tvPhoneNumber.setTag(null);
        this.tvPickupCode.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x2; if no order is set before the first pass
        // runs, every bound text is set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Accepts only variable id 69, casting the value to LogisticExceptionOrder; other ids
        // return false and change nothing.
        if (69 == variableId) {
            setViewModel((LogisticExceptionOrder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(LogisticExceptionOrder ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(69);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot taken under the lock decides this pass; an order set while it runs sets
            // its bit again and is bound on the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String billCodeViewModelGetBillCode = null;
        com.brirafen.admin.db.bean.LogisticExceptionOrder ViewModel = mViewModel;
        java.lang.String viewModelInTime = null;
        java.lang.String viewModelOutMobile = null;
        java.lang.String viewModelExpressCompanyName = null;
        java.lang.String viewModelLogisticStatus = null;
        java.lang.String viewModelExpressCompanyId = null;
        java.lang.String viewModelPosition = null;

        // Bits 0x1 (new order) and 0x2 (invalidateAll) both fall in the 0x3 mask; with neither
        // set, no getter is called and no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null order every local stays null, so the six texts are set to null and
                // loadExpressLogo receives a null id.
                if (ViewModel != null) {
                    // read ViewModel.billCode
                    billCodeViewModelGetBillCode = ViewModel.getBillCode();
                    // read ViewModel.inTime
                    viewModelInTime = ViewModel.getInTime();
                    // read ViewModel.outMobile
                    viewModelOutMobile = ViewModel.getOutMobile();
                    // read ViewModel.expressCompanyName
                    viewModelExpressCompanyName = ViewModel.getExpressCompanyName();
                    // read ViewModel.logisticStatus
                    viewModelLogisticStatus = ViewModel.getLogisticStatus();
                    // read ViewModel.expressCompanyId
                    viewModelExpressCompanyId = ViewModel.getExpressCompanyId();
                    // read ViewModel.Position
                    viewModelPosition = ViewModel.getPosition();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The logo is chosen from the express company id rather than from the company name
            // shown beside it.
            com.brirafen.admin.utils.BindingAdapters.loadExpressLogo(this.ivCompanyLogo, viewModelExpressCompanyId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCompanyName, viewModelExpressCompanyName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvExpressNo, billCodeViewModelGetBillCode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvInTime, viewModelInTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMsgStatus, viewModelLogisticStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhoneNumber, viewModelOutMobile);
            // The order's Position value, a String, fills the pickup-code text view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPickupCode, viewModelPosition);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
