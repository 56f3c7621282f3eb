/*
 * Implements the waybill search binding over a ConstraintLayout root. A static table assigns the
 * eight id-tagged views to slots 1 to 8. The constructor has mapBindings fill a nine-slot array,
 * casts each slot into the superclass parameter it belongs to, records itself on the root view and
 * requests a first pass. With no variables or observables, a pass only clears the one dirty flag
 * that invalidateAll sets.
 */
package com.brirafen.admin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityWaybillSearchAllNewtorkBindingImpl extends ActivityWaybillSearchAllNewtorkBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * For example, R.id.refreshLayoutNumberOutWarehouse is given slot 5, and the constructor later
     * reads bindings[5] as the SmartRefreshLayout.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.relativeLayout, 1);
        sViewsWithIds.put(R.id.etExpressNumber, 2);
        sViewsWithIds.put(R.id.ivSearch, 3);
        sViewsWithIds.put(R.id.btnQuery, 4);
        sViewsWithIds.put(R.id.refreshLayoutNumberOutWarehouse, 5);
        sViewsWithIds.put(R.id.recyclerViewShelfNumberOutWarehouse, 6);
        sViewsWithIds.put(R.id.llSearchEmpty, 7);
        sViewsWithIds.put(R.id.imageView, 8);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts all ones and becomes 1 once the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ActivityWaybillSearchAllNewtorkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root in slot 0 plus the eight ids mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityWaybillSearchAllNewtorkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes btnQuery first, so slot 4 comes first even though relativeLayout
        // owns slot 1.
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
                , (EditText) bindings[2]
                , (ImageView) bindings[8]
                , (ImageView) bindings[3]
                , (LinearLayout) bindings[7]
                , (RecyclerView) bindings[6]
                , (SmartRefreshLayout) bindings[5]
                , (RelativeLayout) bindings[1]
        );
        // Slot 0 is the root. The cast requires this layout's root to be a ConstraintLayout.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root after clearing its tag, so later lookups on that view
        // find this instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps updates to the flag consistent with reads in hasPendingBindings and
        // executeBindings.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist to store, and every id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag. No view is written, because nothing is bound.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
