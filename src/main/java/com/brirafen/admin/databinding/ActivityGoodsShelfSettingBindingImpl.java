/*
 * Links the activity_goods_shelf_setting views to the fields of ActivityGoodsShelfSettingBinding.
 * A 7-slot array is filled in one tree walk and unpacked into the superclass. With no variables,
 * the rebind cycle only sets and clears one dirty flag.
 */
package com.brirafen.admin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;
import com.brirafen.admin.widget.ToggleButton;

public class ActivityGoodsShelfSettingBindingImpl extends ActivityGoodsShelfSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is the root LinearLayout, so the IDs take slots 1 to 6. rl_bind_dividertags in
        // slot 6 becomes the rlBindDividertags field.
        sViewsWithIds.put(R.id.rlAutoSetting, 1);
        sViewsWithIds.put(R.id.tvExpressNumber, 2);
        sViewsWithIds.put(R.id.tgbSetting, 3);
        sViewsWithIds.put(R.id.rlGoodsShelfBind, 4);
        sViewsWithIds.put(R.id.rlGoodsShelfStatus, 5);
        sViewsWithIds.put(R.id.rl_bind_dividertags, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityGoodsShelfSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 entries hold the six IDs plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityGoodsShelfSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order: bindings[1] (rlAutoSetting) first and
        // bindings[2] (tvExpressNumber) last. Slot 3 must really be the app's ToggleButton, or the
        // cast fails.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[1]
            , (RelativeLayout) bindings[6]
            , (RelativeLayout) bindings[4]
            , (RelativeLayout) bindings[5]
            , (ToggleButton) bindings[3]
            , (TextView) bindings[2]
            );
        // The root's plain tag is cleared before setRootTag ties it to this binding.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs once all fields are set, so the first requested rebind sees them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions exist, so the pass only marks the binding clean.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
