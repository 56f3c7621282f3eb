/*
 * Maps the older divider info layout into its seventeen typed fields and keeps a reference to the
 * root LinearLayout. No variables or observed fields are declared, so setVariable and
 * onFieldChange store nothing. executeBindings only clears the dirty mask, and hasPendingBindings
 * is true only between construction or invalidateAll and the next bind.
 */
package com.brirafen.admin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;

public class FragmentDeviceDividerInfoOldBindingImpl extends FragmentDeviceDividerInfoOldBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Seventeen IDs take slots 1 to 17 and the root takes slot 0, which gives the array size
        // of 18. For example, tv_id sits in slot 14 and rv_tags in slot 17.
        sViewsWithIds.put(R.id.ll_deviceName, 1);
        sViewsWithIds.put(R.id.tv_deviceName, 2);
        sViewsWithIds.put(R.id.tv_devicestate, 3);
        sViewsWithIds.put(R.id.tv_deviceCode, 4);
        sViewsWithIds.put(R.id.ll_pulllight, 5);
        sViewsWithIds.put(R.id.tv_pick_status, 6);
        sViewsWithIds.put(R.id.ll_pushlight, 7);
        sViewsWithIds.put(R.id.tv_delliver_status, 8);
        sViewsWithIds.put(R.id.tv_tagcount, 9);
        sViewsWithIds.put(R.id.ll_option_desk, 10);
        sViewsWithIds.put(R.id.tv_option_desk, 11);
        sViewsWithIds.put(R.id.tv_unbind, 12);
        sViewsWithIds.put(R.id.refresh_layout, 13);
        sViewsWithIds.put(R.id.tv_id, 14);
        sViewsWithIds.put(R.id.tv_electricquantity, 15);
        sViewsWithIds.put(R.id.tv_shelf_no, 16);
        sViewsWithIds.put(R.id.rv_tags, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentDeviceDividerInfoOldBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentDeviceDividerInfoOldBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must use the slot given to that ID above. Example: llOptionDesk comes from
        // slot 10 (ll_option_desk), while tvOptionDesk comes from slot 11.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's binding tag; the root is not exposed as a public field.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single pending bit.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for every id, although the binding holds no variable.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting the mask is the whole bind, since no view takes a value from a model.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with all bits set until invalidateAll in the constructor sets 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
