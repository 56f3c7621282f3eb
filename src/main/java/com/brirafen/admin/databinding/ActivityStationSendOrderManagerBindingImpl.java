/*
 * Finds the five views of the station send-order manager layout and passes them to its binding
 * parent. It maps ids to slots with a static table and tags the root so the binding can be found
 * from it. One dirty bit, guarded by this object's monitor, tracks whether a rebind is pending;
 * since nothing is bound, a rebind only clears the bit.
 */
package com.brirafen.admin.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;

public class ActivityStationSendOrderManagerBindingImpl extends ActivityStationSendOrderManagerBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slot 0 belongs to the root, so the ids start at 1. The numbers must stay unique and
        // agree with the casts in the private constructor.
        sViewsWithIds.put(R.id.et_content, 1);
        sViewsWithIds.put(R.id.iv_scan, 2);
        sViewsWithIds.put(R.id.tv_search, 3);
        sViewsWithIds.put(R.id.stl_tab, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
    }

    private final LinearLayout rootLayout;
    /**
     * Every bit is set at start, so a binding counts as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1;

    public ActivityStationSendOrderManagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityStationSendOrderManagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order differs from slot order; stlTab's slot 4 is passed before tvSearch's
        // slot 3. Each cast must match the layout's view type.
        super(bindingComponent, root, 0
                , (android.widget.EditText) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (com.flyco.tablayout.SlidingTabLayout) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (androidx.viewpager.widget.ViewPager) bindings[5]
        );
        // The root must be a LinearLayout, or this cast fails.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the one bit in use under the monitor, then schedules executeBindings through
            // requestRebind.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag, so hasPendingBindings turns false after each rebind.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
