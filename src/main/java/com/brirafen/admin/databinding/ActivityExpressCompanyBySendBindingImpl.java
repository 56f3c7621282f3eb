/*
 * Fills ActivityExpressCompanyBySendBinding from an inflated tree, using a four-slot id map in
 * which the refresh container is the root. The layout has no variables, so the binding cycle only
 * sets and clears mDirtyFlags. invalidateAll requests a rebind, and executeBindings marks the
 * binding clean.
 */
package com.brirafen.admin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityExpressCompanyBySendBindingImpl extends ActivityExpressCompanyBySendBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Three ids take slots 1 to 3 and the root takes slot 0, which gives the count of 4 passed
        // to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.express_company_me_bottom, 1);
        sViewsWithIds.put(R.id.express_company_me_add_tv, 2);
        sViewsWithIds.put(R.id.express_company_me_recy, 3);
    }

    /**
     * Starts with every bit set so the binding counts as pending before its first pass.
     */
    private long mDirtyFlags = -1L;

    public ActivityExpressCompanyBySendBindingImpl(final DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ActivityExpressCompanyBySendBindingImpl(final DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root, passed as refreshLayout. Slot 1 is the bottom LinearLayout, 2 the
        // add TextView and 3 the RecyclerView.
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (LinearLayout) bindings[1]
                , (RecyclerView) bindings[3]
                , (SmartRefreshLayout) bindings[0]
        );
        // Clears the root's tag after mapping; setRootTag then records this binding on the root.
        this.refreshLayout.setTag(null);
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
        // No variables exist in this layout, so any id is reported as set and nothing is kept.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions need evaluating, so a pass only marks the binding clean.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
