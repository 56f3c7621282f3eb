/*
 * Binds the create-huohao layout, whose root is a LinearLayout, to the abstract
 * ActivityCreateHuohaoBinding by handing six id-mapped views to its constructor. The static id
 * table tells mapBindings which array slot each view fills, and slot 0 holds the root. No
 * variables are bound, so the dirty flag only marks and clears: the constructor's invalidateAll
 * sets it and requests a rebind, and executeBindings resets it.
 */
package com.brirafen.admin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;
import com.brirafen.admin.widget.InLimitEditText;

public class ActivityCreateHuohaoBindingImpl extends ActivityCreateHuohaoBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 6 index the array that mapBindings returns, with slot 0 kept for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_type_choose, 1);
        sViewsWithIds.put(R.id.tv_paper_choose, 2);
        sViewsWithIds.put(R.id.et_input, 3);
        sViewsWithIds.put(R.id.tv_choose_input, 4);
        sViewsWithIds.put(R.id.tv_index, 5);
        sViewsWithIds.put(R.id.btn_add_view, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityCreateHuohaoBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 7 is the highest slot plus one, so adding an id to the table means raising this
        // count too.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityCreateHuohaoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks a slot by number in the superclass's parameter order, not slot order;
        // for example the Button comes from slot 6. A mismatched slot fails with
        // ClassCastException when the binding is built.
        super(bindingComponent, root, 0
            , (Button) bindings[6]
            , (InLimitEditText) bindings[3]
            , (RelativeLayout) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The binding is recorded on the root only after the root's own tag has been cleared.
        setRootTag(root);
        // This runs last, so every view field is assigned before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is ever used, since there are no variables or fields to track
                // separately.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is reported as set and nothing is stored.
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
            // No views need updating here; clearing the flag ends the pending state that
            // hasPendingBindings reports.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
