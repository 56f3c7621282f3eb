/*
 * Concrete binding for activity_play_hkdevice_monitor. Its constructor collects the inflated tree
 * into a 13-slot array, passes slots 1 to 12 to the parent's fields and keeps slot 0, the root
 * ConstraintLayout, for itself. The layout has no variables or observable fields, so mDirtyFlags
 * only records whether a bindings pass is pending: construction marks it dirty, and
 * executeBindings clears it without changing any view.
 */
package com.brirafen.admin.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;
import com.hikvision.open.app.ui.playback.PlaybackControlView;
import com.hikvision.open.app.widget.window.WindowGroup;

public class ActivityPlayHkdeviceMonitorBindingImpl extends ActivityPlayHkdeviceMonitorBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the bindings array, leaving slot 0 for the root. For
     * example, R.id.windowGroup is stored at 1, so bindings[1] becomes the windowGroup field.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.windowGroup, 1);
        sViewsWithIds.put(R.id.rlFullSetting, 2);
        sViewsWithIds.put(R.id.ivFullBack, 3);
        sViewsWithIds.put(R.id.tvFullOut, 4);
        sViewsWithIds.put(R.id.ll_paly_pause, 5);
        sViewsWithIds.put(R.id.iv_paly_pause, 6);
        sViewsWithIds.put(R.id.tv_videospeed, 7);
        sViewsWithIds.put(R.id.ll_fullscreen, 8);
        sViewsWithIds.put(R.id.iv_change_screen, 9);
        sViewsWithIds.put(R.id.controlLayout, 10);
        sViewsWithIds.put(R.id.tvOperationTime, 11);
        sViewsWithIds.put(R.id.playbackControlView, 12);
    }

    private final ConstraintLayout mboundView0;

    /**
     * Starts as -1 (all bits set), so the binding counts as pending even before the constructor's
     * invalidateAll narrows it to 1.
     */
    private long mDirtyFlags = -1L;

    public ActivityPlayHkdeviceMonitorBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 13 is one more than the highest slot in sViewsWithIds, so the array holds the root plus
        // the twelve mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ActivityPlayHkdeviceMonitorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers jump because the arguments follow the parent's field order: bindings[10] is
        // controlLayout and bindings[9] is ivChangeScreen. Update this call and sViewsWithIds
        // together when the layout changes.
        super(bindingComponent, root, 0, (NestedScrollView)bindings[10], (ImageView)bindings[9], (ImageView)bindings[3], (ImageView)bindings[6], (LinearLayout)bindings[8], (LinearLayout)bindings[5], (PlaybackControlView)bindings[12], (RelativeLayout)bindings[2], (TextView)bindings[4], (TextView)bindings[11], (TextView)bindings[7], (WindowGroup)bindings[1]);
        this.mboundView0 = (ConstraintLayout)bindings[0];
        // Clears the tag the root view carried before setRootTag attaches this binding to the
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and calls requestRebind, which schedules the first executeBindings
        // pass.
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
        // The layout has no variables, so any id is accepted, the value is ignored and true is
        // returned.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
