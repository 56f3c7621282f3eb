/*
 * Concrete binding for activity_print_huohao. sViewsWithIds assigns the seven view ids slots 1 to
 * 7, mapBindings gathers them into an 8-slot array with the root LinearLayout at 0, and the
 * private constructor casts each slot into the parent's fields. There are no variables, so
 * executeBindings only clears mDirtyFlags, which construction set through invalidateAll.
 */
package com.brirafen.admin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;

public class ActivityPrintHuohaoBindingImpl extends ActivityPrintHuohaoBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private long mDirtyFlags = -1L;

    private final LinearLayout mboundView0;

    static {
        // The layout ids are snake_case while the fields are camelCase, so only this table and the
        // casts below link rv_print to rvPrint and the other ids to their fields.
        sViewsWithIds.put(R.id.rv_print, 1);
        sViewsWithIds.put(R.id.ll_have_next, 2);
        sViewsWithIds.put(R.id.tv_last_index, 3);
        sViewsWithIds.put(R.id.tv_count, 4);
        sViewsWithIds.put(R.id.tv_next_index, 5);
        sViewsWithIds.put(R.id.btn_clear, 6);
        sViewsWithIds.put(R.id.btn_create_link, 7);
    }

    public ActivityPrintHuohaoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 8 slots: the seven mapped views plus the root at index 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityPrintHuohaoBindingImpl(DataBindingComponent bindingComponent, View root,
                                           Object[] bindings) {
        // For example, btn_clear has slot 6 and becomes btnClear, the first field argument. A cast
        // throws ClassCastException if its slot holds a view of another type.
        super(bindingComponent, root, 0, (Button)bindings[6], (Button)bindings[7], (RelativeLayout)bindings[2], (RecyclerView)bindings[1], (TextView)bindings[4], (TextView)bindings[3], (TextView)bindings[5]);
        // Slot 0 must be a LinearLayout root for this cast.
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, because 0 local fields were passed to super, so every change
        // reports not handled.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id is accepted and its value ignored, because the layout has no variables.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
