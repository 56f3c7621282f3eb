/*
 * Concrete binding for R.layout.activity_transaction: it finds the views by id in one pass and
 * passes them up to ActivityTransactionBinding's constructor. sViewsWithIds assigns each view id a
 * slot, mapBindings fills an array by those slots, and the private constructor casts each slot to
 * its field type. The binding keeps no variables or observables, so the dirty flag only records
 * whether the initial, empty binding pass has run.
 */
package com.brirafen.admin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;

public class ActivityTransactionBindingImpl extends ActivityTransactionBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots start at 1 because slot 0 is reserved for the root LinearLayout. The highest slot,
        // 8, plus one gives the array size 9 used in the constructor.
        sViewsWithIds.put(R.id.activity_transaction_top, 1);
        sViewsWithIds.put(R.id.activity_transaction_type, 2);
        sViewsWithIds.put(R.id.activity_transaction_date, 3);
        sViewsWithIds.put(R.id.activity_transaction_datetime, 4);
        sViewsWithIds.put(R.id.activity_transaction_in, 5);
        sViewsWithIds.put(R.id.activity_transaction_out, 6);
        sViewsWithIds.put(R.id.activity_transaction_refresh, 7);
        sViewsWithIds.put(R.id.activity_transaction_recy, 8);
    }
    /**
     * -1L has every bit set, so the binding reads as pending from construction. invalidateAll
     * narrows it to 1 and executeBindings clears it to 0.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityTransactionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityTransactionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the base constructor, not slot order: slot 3 is the date
        // ImageView, slot 8 the RecyclerView and slot 7 the refresh layout.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root, so a later lookup of the binding from the same view
        // returns this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Both -1L and 1L count as pending; only executeBindings resets the flag to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Accepts every variable id without storing anything, since this binding keeps no
            // variables.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag under the same lock as invalidateAll is the whole pass, because
            // there are no expressions to write to views.
            mDirtyFlags = 0;
        }
    }
}
