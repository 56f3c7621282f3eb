/*
 * Fills ActivityExpressCompanyManageBinding with a tab strip, a pager and an edit TextView mapped
 * from the inflated tree. The root LinearLayout is held privately because the parent exposes no
 * field for it. Without variables, the binding cycle only moves mDirtyFlags between 1 and 0.
 */
package com.brirafen.admin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.brirafen.admin.R;
import com.flyco.tablayout.SlidingTabLayout;

public class ActivityExpressCompanyManageBindingImpl extends ActivityExpressCompanyManageBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The slots follow id order, not constructor order: stl is 1, vp 2 and tv_edit 3. Slot 0
        // is the root, so 4 slots are mapped.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.stl, 1);
        sViewsWithIds.put(R.id.vp, 2);
        sViewsWithIds.put(R.id.tv_edit, 3);
    }

    /**
     * Starts at -1 so hasPendingBindings reports true before the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    private final LinearLayout mboundView0;

    public ActivityExpressCompanyManageBindingImpl(final DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityExpressCompanyManageBindingImpl(final DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indices are read out of order on purpose: the parent takes stl, tvEdit, vp, which
        // come from slots 1, 3 and 2.
        super(bindingComponent, root, 0
                , (SlidingTabLayout) bindings[1]
                , (TextView) bindings[3]
                , (ViewPager) bindings[2]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag once mapping is done, before this binding is recorded on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // No variables are declared, so any id is accepted and ignored.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing to evaluate; clearing the flag is the whole pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
