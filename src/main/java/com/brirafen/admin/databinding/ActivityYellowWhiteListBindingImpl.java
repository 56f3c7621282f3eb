/*
 * Concrete binding for activity_yellow_white_list. One pass over the inflated tree fills five
 * slots: the root LinearLayout in slot 0 and four views with ids in slots 1 to 4. The constructor
 * hands four of them to the parent and keeps the root as mboundView0. With no variables or
 * expressions, rebinding is only a dirty flag, set by invalidateAll, tested by hasPendingBindings
 * and cleared by executeBindings under the instance lock.
 */
package com.brirafen.admin.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;

public class ActivityYellowWhiteListBindingImpl extends ActivityYellowWhiteListBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.et_search, 1);
        sViewsWithIds.put(R.id.stl, 2);
        sViewsWithIds.put(R.id.vp, 3);
        sViewsWithIds.put(R.id.tv_edit, 4);
    }
    private final android.widget.LinearLayout mboundView0;

    public ActivityYellowWhiteListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityYellowWhiteListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in parameter order, not id order: tv_edit sits in slot 4 but is passed
        // third, before the ViewPager in slot 3.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[1]
            , (com.flyco.tablayout.SlidingTabLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps the 64-bit flag from being written in halves, since a plain long field is
        // not atomic across threads.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
