/*
 * Fills the Bluetooth binding from an inflated tree whose root is a NestedScrollView. mapBindings
 * collects six slots: slot 0 is the root and slots 1 to 5 are located through sViewsWithIds. The
 * private constructor casts them into the superclass fields in that class's parameter order, which
 * differs from the slot order. Nothing is bound to data, so a pass only clears the pending flag.
 */
package com.brirafen.admin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;

public class FragmentBluetoothBindingImpl extends FragmentBluetoothBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers here must agree with the casts below. For example,
     * R.id.recycler_view_no_pair_device goes to slot 5, which the constructor passes as the first
     * RecyclerView argument, recyclerViewNoPairDevice.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_pair_title, 1);
        sViewsWithIds.put(R.id.recycler_view_pair_device, 2);
        sViewsWithIds.put(R.id.tv_no_pair_title, 3);
        sViewsWithIds.put(R.id.tv_no_pair_refresh, 4);
        sViewsWithIds.put(R.id.recycler_view_no_pair_device, 5);
    }
    // views
    private final androidx.core.widget.NestedScrollView mboundView0;

    public FragmentBluetoothBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 covers the root at slot 0 plus the five id slots numbered 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentBluetoothBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first pass right after the views are stored and the root is tagged.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // executeBindings reads no variables, so the id and value are ignored and the call returns
        // true for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag, leaving every view as inflated.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
