/*
 * Finds the seven named views of the door-binding layout once in the inflated tree and hands them
 * to the parent's fields. The constructor clears the root tag, registers the binding on the root
 * and marks it dirty. The requested rebind then runs executeBindings, which only clears the flag
 * since no data feeds these views.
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

public class FragmentBindDoorBindingImpl extends FragmentBindDoorBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * sViewsWithIds 是子布局列表中的资源 ID 的稀疏排序映射
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 7 follow layout order, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_deviceCode, 1);
        sViewsWithIds.put(R.id.tv_devicestate, 2);
        sViewsWithIds.put(R.id.ll_deviceName, 3);
        sViewsWithIds.put(R.id.tv_deviceName, 4);
        sViewsWithIds.put(R.id.ll_opentime, 5);
        sViewsWithIds.put(R.id.tv_opentime, 6);
        sViewsWithIds.put(R.id.btn_bind, 7);
    }

    private final LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public FragmentBindDoorBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Array size 8 is the root plus the seven IDs, so the button's slot 7 is the highest
        // index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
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
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so a field change never asks for a rebind.
        return false;
    }

    private FragmentBindDoorBindingImpl(DataBindingComponent bindingComponent, View root,
                                        Object[] bindings) {
        // Reordered into name order. For example, btnBind comes first from slot 7, and tvOpentime
        // comes last from slot 6.
        super(bindingComponent, root, 0, (Button) bindings[7], (LinearLayout) bindings[3], (LinearLayout) bindings[5], (TextView) bindings[1], (TextView) bindings[4], (TextView) bindings[2], (TextView) bindings[6]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        // Kept last so the rebind it requests sees a fully built instance.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // After this, hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
