/*
 * Locates the refresh layout and the list in the inflated fragment tree once, then passes them to
 * the parent's fields. The constructor clears the root tag, registers the binding on the root and
 * marks it dirty. The next rebind calls executeBindings, which only resets the flag since no data
 * drives these views.
 */
package com.brirafen.admin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentAgreeDeliveryBindingImpl extends FragmentAgreeDeliveryBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * sViewsWithIds 是子布局列表中的资源 ID 的稀疏排序映射
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root, so the refresh layout gets 1 and the nested list gets 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public FragmentAgreeDeliveryBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Array size 3 covers the root plus the two mapped IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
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
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and stores nothing.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields there is nothing to observe, so no change ever triggers a rebind.
        return false;
    }

    private FragmentAgreeDeliveryBindingImpl(DataBindingComponent bindingComponent, View root,
                                             Object[] bindings) {
        // The parent takes the list first, so slot 2 is passed before slot 1.
        super(bindingComponent, root, 0, (RecyclerView) bindings[2], (SmartRefreshLayout) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        // Called last so the rebind it schedules sees every field already set.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
