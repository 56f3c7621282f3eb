/*
 * Concrete binding for activity_add_dh_device_desc: the constructor takes three views from the
 * inflated tree by slot, passes the two buttons to the superclass, keeps the root LinearLayout,
 * and schedules a rebind. As there are no expressions, executeBindings does no view work and only
 * clears mDirtyFlags, while hasPendingBindings reports whether that clear is still pending.
 */
package com.brirafen.admin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;

public class ActivityAddDhDeviceDescBindingImpl extends ActivityAddDhDeviceDescBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots for views found by id: btnAuthorize 1, btnAdd 2; slot 0 is read as the root layout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.btnAuthorize, 1);
        sViewsWithIds.put(R.id.btnAdd, 2);
    }
    // views
    private final LinearLayout mboundView0;

    public ActivityAddDhDeviceDescBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 is the bindings array size, for slots 0 through 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityAddDhDeviceDescBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass parameters, not the slots: btnAdd is taken
        // from slot 2 before btnAuthorize from slot 1.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // After its tag is cleared, the root is linked back to this binding through setRootTag.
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
            // The flags are cleared while holding the same lock that invalidateAll and
            // hasPendingBindings use, so a concurrent invalidate is either cleared here or left
            // pending.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
