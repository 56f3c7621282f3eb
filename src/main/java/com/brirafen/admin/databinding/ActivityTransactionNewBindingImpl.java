/*
 * Concrete binding for R.layout.activity_transaction_new that resolves its ten views in a single
 * tree walk and passes them to ActivityTransactionNewBinding. sViewsWithIds maps each id to a
 * slot, mapBindings fills an 11-slot array, and the private constructor casts the slots into the
 * base fields. The binding keeps no variables or observables, so its only state is a dirty flag
 * showing whether the first empty pass is still pending.
 */
package com.brirafen.admin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;

public class ActivityTransactionNewBindingImpl extends ActivityTransactionNewBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is the root LinearLayout, so the ids take slots 1 to 10 and the array passed to
        // mapBindings has 11 entries.
        sViewsWithIds.put(R.id.activity_transaction_top, 1);
        sViewsWithIds.put(R.id.btn_transaction_type, 2);
        sViewsWithIds.put(R.id.btn_transaction_date, 3);
        sViewsWithIds.put(R.id.ll_amountstat, 4);
        sViewsWithIds.put(R.id.tv_transaction_datetime, 5);
        sViewsWithIds.put(R.id.tv_money_in, 6);
        sViewsWithIds.put(R.id.tv_money_out, 7);
        sViewsWithIds.put(R.id.srl_datas, 8);
        sViewsWithIds.put(R.id.rv_datas, 9);
        sViewsWithIds.put(R.id.tv_empty, 10);
    }
    /**
     * Starts as -1L, so hasPendingBindings reports true even before invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityTransactionNewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityTransactionNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's alphabetical order, not slot order: rvDatas
        // is slot 9 while srlDatas is slot 8, yet rvDatas comes first.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the data binding layout processor left on the root; setRootTag then
        // attaches this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings through the base class instead of running it inline, so the
        // flag stays 1 until that pass runs.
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
            // Reports any variable id as handled and stores nothing.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so resetting the flag under the lock ends the
            // pending state.
            mDirtyFlags = 0;
        }
    }
}
