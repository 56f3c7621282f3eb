/*
 * Binds the station manage layout, whose root is a LinearLayout. Seven id-bearing views take slots
 * 1 to 7 of the mapped array, and the constructor casts them into superclass fields and keeps slot
 * 0 as the root. The binding carries no variables, so its only state is a dirty flag, guarded by
 * the instance lock: invalidateAll sets it, executeBindings clears it, and hasPendingBindings
 * reads it.
 */
package com.brirafen.admin.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;

public class ActivityStationManageBindingImpl extends ActivityStationManageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These slot numbers are the indexes the constructor reads; for example, rl_print_setting
        // is 5 and arrives as the rlPrintSetting argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.station_manage_info, 1);
        sViewsWithIds.put(R.id.station_manage_address, 2);
        sViewsWithIds.put(R.id.station_manage_company, 3);
        sViewsWithIds.put(R.id.station_manage_company_post, 4);
        sViewsWithIds.put(R.id.rl_print_setting, 5);
        sViewsWithIds.put(R.id.rl_shelf_setting, 6);
        sViewsWithIds.put(R.id.rl_deliver_fee_setting, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // all bits set: everything is dirty until the first executeBindings
    private long mDirtyFlags = -1L;

    public ActivityStationManageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size is 8: the root plus seven numbered views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityStationManageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass parameters, not slots: rlDeliverFeeSetting, the first view
        // argument, comes from slot 7, and stationManageInfo, the last, from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            );
        // The root must be a LinearLayout, or this cast throws while the binding is being built.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because nothing is bound; any nonzero value means a pass is
                // pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The read is made under the lock shared with the writers of mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId without keeping the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist (the count is 0), so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flags ends the pass; no view property is written.
            mDirtyFlags = 0;
        }
    }
}
