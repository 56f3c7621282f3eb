package com.brirafen.admin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.bigkoo.pickerview.lib.WheelView;
import com.brirafen.admin.R;

/**
 * Finds the four wheel views of the time-select layout once and hands them to the parent's public
 * fields. After construction the binding is dirty until its first rebind, where executeBindings
 * just clears the flag because no data feeds these views.
 */
public class DialogTimeSelectBindingImpl extends DialogTimeSelectBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * sViewsWithIds 是子布局列表中的资源 ID 的稀疏排序映射
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots follow this table, not field names: hour1 is 1, minute1 is 2, hour2 is 3 and
        // minute2 is 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.wv_hour1, 1);
        sViewsWithIds.put(R.id.wv_minute1, 2);
        sViewsWithIds.put(R.id.wv_hour2, 3);
        sViewsWithIds.put(R.id.wv_minute2, 4);
    }

    private final LinearLayout mboundView0;

    /**
     * Starts with all bits set, so a pending-bindings check is true before the first rebind.
     */
    private long mDirtyFlags = -1L;

    public DialogTimeSelectBindingImpl(DataBindingComponent bindingComponent, View root) {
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
        // Accepts any variable without keeping it; no view depends on one.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private DialogTimeSelectBindingImpl(DataBindingComponent bindingComponent, View root,
                                        Object[] bindings) {
        // The parent expects hour1, hour2, minute1, minute2, so the slots passed are 1, 3, 2, 4;
        // swapping them would put an hour wheel into a minute field.
        super(bindingComponent, root, 0, (WheelView) bindings[1], (WheelView) bindings[3], (WheelView) bindings[2], (WheelView) bindings[4]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
        // Must run last, after the fields and the root tag are set, because it schedules a rebind
        // on this instance.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
