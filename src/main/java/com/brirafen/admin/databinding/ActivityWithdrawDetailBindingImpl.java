/*
 * Concrete binding for activity_withdraw_detail: its constructor walks the inflated tree once,
 * puts each view that has an id in a fixed slot, and passes the slots to the abstract parent in
 * that parent's field order. There are no bound variables or expressions, so the rebind cycle
 * reduces to a dirty flag. invalidateAll sets it and asks the library for a rebind,
 * hasPendingBindings reads it, and executeBindings clears it. Each of the three methods touches
 * the flag only under the instance lock.
 */
package com.brirafen.admin.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;

public class ActivityWithdrawDetailBindingImpl extends ActivityWithdrawDetailBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array mapBindings returns; slot 0 is kept for the
        // layout root, so the ids use slots 1 to 14.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_back, 1);
        sViewsWithIds.put(R.id.tv_withdrawAmount, 2);
        sViewsWithIds.put(R.id.tv_typeName, 3);
        sViewsWithIds.put(R.id.tv_status, 4);
        sViewsWithIds.put(R.id.tv_arrivalAmountLabel, 5);
        sViewsWithIds.put(R.id.tv_arrivalAmount, 6);
        sViewsWithIds.put(R.id.tv_serviceChargeLabel, 7);
        sViewsWithIds.put(R.id.tv_serviceCharge, 8);
        sViewsWithIds.put(R.id.tv_withdrawTypeLabel, 9);
        sViewsWithIds.put(R.id.tv_withdrawType, 10);
        sViewsWithIds.put(R.id.tv_createTimeLabel, 11);
        sViewsWithIds.put(R.id.tv_createTime, 12);
        sViewsWithIds.put(R.id.tv_applyOrderNoLabel, 13);
        sViewsWithIds.put(R.id.tv_applyOrderNo, 14);
    }
    private final android.widget.LinearLayout mboundView0;

    public ActivityWithdrawDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 15 is the array size: the root plus the 14 ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityWithdrawDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the parent's parameters; for example tv_applyOrderNo was
        // put in slot 14, so bindings[14] is passed first as tvApplyOrderNo.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the all-ones dirty value is replaced by 1 and a
        // first binding pass is scheduled rather than run at once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The lock keeps the 64-bit flag from being written in halves, since a plain long
                // field is not atomic across threads.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
