/*
 * Concrete binding for activity_add_dh_device: the constructor takes five views from the inflated
 * tree by slot, hands four to the superclass, keeps the root ConstraintLayout, and schedules one
 * rebind. With no variables or expressions, executeBindings only clears mDirtyFlags, so the dirty
 * cycle is just invalidateAll setting bit 0x1 and the next pass zeroing it.
 */
package com.brirafen.admin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;

public class ActivityAddDhDeviceBindingImpl extends ActivityAddDhDeviceBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots for views found by id: tvDesc 1, tvDeviceName 2, recyclerView 3, btnAdd 4; the
     * constructor reads slot 0 as the root layout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tvDesc, 1);
        sViewsWithIds.put(R.id.tvDeviceName, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.btnAdd, 4);
    }
    // views
    private final ConstraintLayout mboundView0;

    public ActivityAddDhDeviceBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 is the size of the bindings array, for slots 0 through 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityAddDhDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (RecyclerView) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        // The superclass parameter order differs from slot order: btnAdd comes from slot 4 and
        // tvDesc from slot 1.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // The root's tag is cleared after it has been located, and setRootTag links the root back
        // to this binding.
        this.mboundView0.setTag(null);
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
            // Zeroing under the lock makes hasPendingBindings return false until invalidateAll
            // runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
