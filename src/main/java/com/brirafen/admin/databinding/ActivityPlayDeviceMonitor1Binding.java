/*
 * Exposes typed fields for the twelve views of activity_play_device_monitor1, among them a
 * PlayWindow, a SeekBar, a ProgressView and the play-pause and fullscreen controls. It also offers
 * static factories that inflate that layout or wrap a view already inflated from it. The shorter
 * overloads supply DataBindingUtil.getDefaultComponent() and forward to the deprecated ones, which
 * pass the layout id to ViewDataBinding. The concrete subclass supplies the views through the
 * protected constructor, and they stay fixed for the life of the binding.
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

import com.android.dahua.dhplaycomponent.windowcomponent.window.PlayWindow;
import com.brirafen.admin.R;
import com.brirafen.admin.widget.ProgressView;

public abstract class ActivityPlayDeviceMonitor1Binding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frLiveWindow;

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
   * Typed as PlayWindow from the imported play component package, so callers use its methods
   * without a cast.
   */
  @NonNull
  public final PlayWindow playWindow;

  /**
   * A ProgressView from the app's own widget package, not an android.widget progress class.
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
   * The subclass passes the mapped views in exactly this order; reordering the parameters needs
   * the same change in the subclass. _localFieldCount tells ViewDataBinding how many observable
   * fields are watched.
   */
  protected ActivityPlayDeviceMonitor1Binding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout frLiveWindow, ImageView ivChangeScreen, ImageView ivFullBack,
      ImageView ivPalyPause, LinearLayout llFullscreen, LinearLayout llPalyPause,
      PlayWindow playWindow, ProgressView progressBar, RelativeLayout rlFullSetting, SeekBar seekBar,
      TextView tvFullOut, TextView tvOperationTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frLiveWindow = frLiveWindow;
    this.ivChangeScreen = ivChangeScreen;
    this.ivFullBack = ivFullBack;
    this.ivPalyPause = ivPalyPause;
    this.llFullscreen = llFullscreen;
    this.llPalyPause = llPalyPause;
    this.playWindow = playWindow;
    this.progressBar = progressBar;
    this.rlFullSetting = rlFullSetting;
    this.seekBar = seekBar;
    this.tvFullOut = tvFullOut;
    this.tvOperationTime = tvOperationTime;
  }

  @NonNull
  public static ActivityPlayDeviceMonitor1Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and attachToRoot false, so the caller attaches the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlayDeviceMonitor1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout id lets ViewDataBinding construct the binding class registered for
    // activity_play_device_monitor1.
    return ViewDataBinding.<ActivityPlayDeviceMonitor1Binding>inflateInternal(inflater, R.layout.activity_play_device_monitor1, null, false, component);
  }

  @NonNull
  public static ActivityPlayDeviceMonitor1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root gives the top view its layout params; LayoutInflater adds the view to root only if
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlayDeviceMonitor1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPlayDeviceMonitor1Binding>inflateInternal(inflater, R.layout.activity_play_device_monitor1, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPlayDeviceMonitor1Binding bind(@NonNull View view) {
    // Wraps a view inflated earlier from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlayDeviceMonitor1Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the view was inflated from activity_play_device_monitor1.
    return (ActivityPlayDeviceMonitor1Binding)bind(component, view, R.layout.activity_play_device_monitor1);
  }
}
