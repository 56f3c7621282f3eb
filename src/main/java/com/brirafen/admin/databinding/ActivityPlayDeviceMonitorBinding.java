/*
 * Gives typed access to the twelve views of activity_play_device_monitor, including two
 * FrameLayouts for the live window and its content, a SeekBar, a ProgressView and the play-pause
 * and fullscreen controls. Static factories either inflate the layout or bind a view already
 * inflated from it. The overloads without a component supply DataBindingUtil.getDefaultComponent()
 * and forward to the deprecated ones, which pass the layout id to ViewDataBinding. The concrete
 * subclass fills every field once through the protected constructor.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;
import com.brirafen.admin.widget.ProgressView;

public abstract class ActivityPlayDeviceMonitorBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frLiveWindow;

  /**
   * A plain FrameLayout, so any video view has to be added into it by other code.
   */
  @NonNull
  public final FrameLayout frLiveWindowContent;

  @NonNull
  public final ImageView ivChangeScreen;

  @NonNull
  public final ImageView ivFullBack;

  @NonNull
  public final ImageView ivPalyPause;

  @NonNull
  public final LinearLayout llFullscreen;

  @NonNull
  public final LinearLayout llPalyPause;

  /**
   * A ProgressView from the app's widget package rather than an android.widget progress class.
   */
  @NonNull
  public final ProgressView progressBar;

  @NonNull
  public final RelativeLayout rlFullSetting;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final TextView tvFullOut;

  @NonNull
  public final TextView tvOperationTime;

  /**
   * The subclass passes its mapped views in this exact parameter order, so both sides must change
   * together. _localFieldCount is the number of observable fields ViewDataBinding watches.
   */
  protected ActivityPlayDeviceMonitorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frLiveWindow, FrameLayout frLiveWindowContent,
      ImageView ivChangeScreen, ImageView ivFullBack, ImageView ivPalyPause,
      LinearLayout llFullscreen, LinearLayout llPalyPause, ProgressView progressBar,
      RelativeLayout rlFullSetting, SeekBar seekBar, TextView tvFullOut, TextView tvOperationTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frLiveWindow = frLiveWindow;
    this.frLiveWindowContent = frLiveWindowContent;
    this.ivChangeScreen = ivChangeScreen;
    this.ivFullBack = ivFullBack;
    this.ivPalyPause = ivPalyPause;
    this.llFullscreen = llFullscreen;
    this.llPalyPause = llPalyPause;
    this.progressBar = progressBar;
    this.rlFullSetting = rlFullSetting;
    this.seekBar = seekBar;
    this.tvFullOut = tvFullOut;
    this.tvOperationTime = tvOperationTime;
  }

  @NonNull
  public static ActivityPlayDeviceMonitorBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and attachToRoot false, so the caller attaches the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlayDeviceMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // ViewDataBinding uses the layout id to create the binding class that matches
    // activity_play_device_monitor.
    return ViewDataBinding.<ActivityPlayDeviceMonitorBinding>inflateInternal(inflater, R.layout.activity_play_device_monitor, null, false, component);
  }

  @NonNull
  public static ActivityPlayDeviceMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params for the top view; the view is added to root only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlayDeviceMonitorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPlayDeviceMonitorBinding>inflateInternal(inflater, R.layout.activity_play_device_monitor, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPlayDeviceMonitorBinding bind(@NonNull View view) {
    // For a view inflated earlier from this layout; the default component is supplied here.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlayDeviceMonitorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from activity_play_device_monitor.
    return (ActivityPlayDeviceMonitorBinding)bind(component, view, R.layout.activity_play_device_monitor);
  }
}
