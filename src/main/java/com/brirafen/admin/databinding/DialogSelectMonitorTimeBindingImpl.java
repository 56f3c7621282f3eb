/*
 * Holds direct references to the views of one dialog layout, a list and three text views, found
 * once in the inflated tree and handed to the parent binding's public fields. The constructor maps
 * the views into a slot array, clears the root tag, registers itself on the root and marks itself
 * dirty. The next rebind runs executeBindings, which only clears that flag, since nothing is bound
 * to data.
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

public class DialogSelectMonitorTimeBindingImpl extends DialogSelectMonitorTimeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * sViewsWithIds 是子布局列表中的资源 ID 的稀疏排序映射
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view ID to its slot in the array that mapBindings fills; slot 0 is the root,
        // so four IDs need an array of 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvExpressOnStation, 1);
        sViewsWithIds.put(R.id.tvExpressIn, 2);
        sViewsWithIds.put(R.id.tvExpressOut, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }

    private final LinearLayout mboundView0;

    /**
     * All bits are set until the constructor calls invalidateAll, so hasPendingBindings reports
     * true from the start.
     */
    private long mDirtyFlags = -1L;

    public DialogSelectMonitorTimeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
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
        // Returns true for any id and value and stores nothing, so setting a variable changes no
        // view.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private DialogSelectMonitorTimeBindingImpl(DataBindingComponent bindingComponent, View root,
                                               Object[] bindings) {
        // Views go in the parent's parameter order, not slot order: the list from slot 4, then the
        // text views from slots 2, 1 and 3.
        super(bindingComponent, root, 0, (RecyclerView) bindings[4], (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[3]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
