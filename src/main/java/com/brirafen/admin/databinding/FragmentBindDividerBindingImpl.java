/*
 * Finds the eleven named views of the divider-binding layout in one pass over the inflated tree
 * and gives them to the parent's fields. The constructor clears the root tag, registers the
 * binding on the root and marks it dirty. When the rebind it requests runs, executeBindings only
 * resets the flag, because nothing is bound to data.
 */
package com.brirafen.admin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;

public class FragmentBindDividerBindingImpl extends FragmentBindDividerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * sViewsWithIds 是子布局列表中的资源 ID 的稀疏排序映射
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots follow layout order from 1 to 11, with slot 0 left for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_deviceCode, 1);
        sViewsWithIds.put(R.id.tv_devicestate, 2);
        sViewsWithIds.put(R.id.ll_deviceName, 3);
        sViewsWithIds.put(R.id.tv_deviceName, 4);
        sViewsWithIds.put(R.id.ll_option_pull, 5);
        sViewsWithIds.put(R.id.tv_option_pull, 6);
        sViewsWithIds.put(R.id.ll_option_push, 7);
        sViewsWithIds.put(R.id.tv_option_push, 8);
        sViewsWithIds.put(R.id.ll_option_desk, 9);
        sViewsWithIds.put(R.id.tv_option_desk, 10);
        sViewsWithIds.put(R.id.btn_bind, 11);
    }

    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public FragmentBindDividerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Array size 12 covers the root plus the eleven IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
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
        // Accepts any variable and keeps nothing, so no view changes.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private FragmentBindDividerBindingImpl(DataBindingComponent bindingComponent, View root,
                                           Object[] bindings) {
        // Slots are reordered into the parent's name order. For example, btnBind takes slot 11,
        // the last ID in the table, and llOptionDesk takes slot 9, while the push row in between
        // takes slot 7.
        super(bindingComponent, root, 0, (Button) bindings[11], (LinearLayout) bindings[3], (LinearLayout) bindings[9], (LinearLayout) bindings[5], (LinearLayout) bindings[7], (TextView) bindings[1], (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[10], (TextView) bindings[6], (TextView) bindings[8]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        // Runs after every field and the root tag are set, since it schedules a rebind on this
        // instance.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is all a rebind does; after this, hasPendingBindings returns false
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
