/*
 * Holds the views of a layout with a device-code row, a state text, name, door_vector and opentime
 * rows and a bind button, with no data variables to push into them. The public constructor has
 * mapBindings walk the root into a ten-slot array. Slot 0 is the root LinearLayout and slots 1 to
 * 9 come from sViewsWithIds. The private constructor hands those slots to the superclass. The
 * dirty flag only tracks whether a pass is pending, and executeBindings just clears it.
 */
package com.brirafen.admin.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;

public class FragmentBindDygateBindingImpl extends FragmentBindDygateBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. The numbers must match the indices the
     * private constructor casts, so bindings[9] is the Button found under R.id.btn_bind.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_deviceCode, 1);
        sViewsWithIds.put(R.id.tv_devicestate, 2);
        sViewsWithIds.put(R.id.ll_deviceName, 3);
        sViewsWithIds.put(R.id.tv_deviceName, 4);
        sViewsWithIds.put(R.id.ll_door_vector, 5);
        sViewsWithIds.put(R.id.tv_door_vector, 6);
        sViewsWithIds.put(R.id.ll_opentime, 7);
        sViewsWithIds.put(R.id.tv_opentime, 8);
        sViewsWithIds.put(R.id.btn_bind, 9);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public FragmentBindDygateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 10 is one root slot plus the nine id slots, so it must cover the highest index
        // read, 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentBindDygateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag is cleared, then setRootTag attaches this binding to root, and
        // invalidateAll queues the first pass.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value marks a pass as pending. This layout uses the single bit 0x1.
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
        synchronized(this) {
            // Only clears the pending flag. No view is touched, so the views keep their inflated
            // state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
