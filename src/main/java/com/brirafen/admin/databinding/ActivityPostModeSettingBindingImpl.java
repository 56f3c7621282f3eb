/*
 * Builds ActivityPostModeSettingBinding from an inflated activity_post_mode_setting tree. It maps
 * nine view ids to slots 1 to 9, collects them with the root into a 10-slot array and passes them
 * to the parent constructor in field order. The root LinearLayout is kept here. There are no
 * variables to apply, so the binding lifecycle reduces to a dirty flag that is set at construction
 * and cleared by executeBindings.
 */
package com.brirafen.admin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;
import com.brirafen.admin.widget.ToggleButton;

public class ActivityPostModeSettingBindingImpl extends ActivityPostModeSettingBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private long mDirtyFlags = -1L;

    /**
     * Slot 0 is cast to LinearLayout, so the layout's root must be a LinearLayout or construction
     * throws ClassCastException.
     */
    private final LinearLayout mboundView0;

    static {
        // rlStationEnable gets slot 1 and rlDoorEnable slot 3, so the super call's first field,
        // rlDoorEnable, reads bindings[3].
        sViewsWithIds.put(R.id.rlStationEnable, 1);
        sViewsWithIds.put(R.id.tbStationEnable, 2);
        sViewsWithIds.put(R.id.rlDoorEnable, 3);
        sViewsWithIds.put(R.id.tbDoorEnable, 4);
        sViewsWithIds.put(R.id.selectTimeLayout, 5);
        sViewsWithIds.put(R.id.tvTop, 6);
        sViewsWithIds.put(R.id.tvStartTime, 7);
        sViewsWithIds.put(R.id.tvTag, 8);
        sViewsWithIds.put(R.id.tvEndTime, 9);
    }

    public ActivityPostModeSettingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 10 is the nine mapped views plus the root at index 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ActivityPostModeSettingBindingImpl(DataBindingComponent bindingComponent, View root,
                                               Object[] bindings) {
        super(bindingComponent, root, 0, (RelativeLayout)bindings[3], (RelativeLayout)bindings[1], (ConstraintLayout)bindings[5], (ToggleButton)bindings[4], (ToggleButton)bindings[2], (TextView)bindings[9], (TextView)bindings[7], (TextView)bindings[8], (TextView)bindings[6]);
        this.mboundView0 = (LinearLayout)bindings[0];
        // Clears the root's existing tag before setRootTag associates this binding with the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings is true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id and ignores the value, because this layout declares no
        // variables.
        return true;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag; no view is updated, because nothing is bound by expression.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
