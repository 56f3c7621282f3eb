/*
 * Gives typed access to the views of layout activity_play_hkdevice_monitor, including a
 * WindowGroup and a PlaybackControlView from the com.hikvision.open.app library. Callers get an
 * instance from the static inflate or bind methods. Each overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this one layout id and casts the
 * result to this type. The concrete subclass ActivityPlayHkdeviceMonitorBindingImpl fills the
 * public final fields once, through the protected constructor, so a field always refers to the
 * view of the tree that this binding was made for.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;
import com.hikvision.open.app.ui.playback.PlaybackControlView;
import com.hikvision.open.app.widget.window.WindowGroup;

public abstract class ActivityPlayHkdeviceMonitorBinding extends ViewDataBinding {
    public final NestedScrollView controlLayout;

    public final ImageView ivChangeScreen;

    public final ImageView ivFullBack;

    public final ImageView ivPalyPause;

    public final LinearLayout llFullscreen;

    public final LinearLayout llPalyPause;

    public final PlaybackControlView playbackControlView;

    public final RelativeLayout rlFullSetting;

    public final TextView tvFullOut;

    public final TextView tvOperationTime;

    public final TextView tvVideospeed;

    public final WindowGroup windowGroup;

    /**
     * Parameters are in alphabetical order of field name, not layout order, and the subclass's
     * super call must match them argument for argument. Swapping two parameters of the same type
     * still compiles but puts each view in the wrong field.
     */
    protected ActivityPlayHkdeviceMonitorBinding(Object _bindingComponent, View _root, int _localFieldCount,
            NestedScrollView controlLayout, ImageView ivChangeScreen, ImageView ivFullBack, ImageView ivPalyPause,
            LinearLayout llFullscreen, LinearLayout llPalyPause, PlaybackControlView playbackControlView,
            RelativeLayout rlFullSetting, TextView tvFullOut, TextView tvOperationTime, TextView tvVideospeed,
            WindowGroup windowGroup) {
        // _localFieldCount is the number of observable fields the base class tracks; the subclass
        // passes 0 because this layout declares none.
        super(_bindingComponent, _root, _localFieldCount);
        this.controlLayout = controlLayout;
        this.ivChangeScreen = ivChangeScreen;
        this.ivFullBack = ivFullBack;
        this.ivPalyPause = ivPalyPause;
        this.llFullscreen = llFullscreen;
        this.llPalyPause = llPalyPause;
        this.playbackControlView = playbackControlView;
        this.rlFullSetting = rlFullSetting;
        this.tvFullOut = tvFullOut;
        this.tvOperationTime = tvOperationTime;
        this.tvVideospeed = tvVideospeed;
        this.windowGroup = windowGroup;
    }

    /**
     * Supplies DataBindingUtil's default component. With attachToRoot false, root only lends
     * layout parameters and the returned tree is not added to it.
     */
    public static ActivityPlayHkdeviceMonitorBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPlayHkdeviceMonitorBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, Object bindingComponent) {
        // The cast holds only for the binding generated for this layout id, so the id here must
        // stay activity_play_hkdevice_monitor.
        return (ActivityPlayHkdeviceMonitorBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_play_hkdevice_monitor, root, attachToRoot, bindingComponent);
    }

    public static ActivityPlayHkdeviceMonitorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPlayHkdeviceMonitorBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Passes a null parent and false, so the returned root view is detached and the caller
        // must add it itself.
        return (ActivityPlayHkdeviceMonitorBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_play_hkdevice_monitor, null, false, bindingComponent);
    }

    public static ActivityPlayHkdeviceMonitorBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPlayHkdeviceMonitorBinding bind(View view, Object bindingComponent) {
        // Binds views that are already inflated instead of inflating; view must be the root of
        // this layout for the cast to succeed.
        return (ActivityPlayHkdeviceMonitorBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_play_hkdevice_monitor);
    }
}
