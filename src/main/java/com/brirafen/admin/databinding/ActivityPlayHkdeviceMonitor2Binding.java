/*
 * Binds the activity_play_hkdevice_monitor2 layout, which exposes a single SurfaceView, and offers
 * static factories that inflate the layout or bind a view already inflated from it. Overloads
 * without a component add DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * ones, which pass the layout id to ViewDataBinding.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;

public abstract class ActivityPlayHkdeviceMonitor2Binding extends ViewDataBinding {
  /**
   * A SurfaceView, so drawing into it goes through its SurfaceHolder rather than normal view
   * drawing.
   */
  @NonNull
  public final SurfaceView tvPlaycontainer;

  /**
   * The subclass passes the located SurfaceView; _localFieldCount is the number of observable
   * fields ViewDataBinding watches.
   */
  protected ActivityPlayHkdeviceMonitor2Binding(Object _bindingComponent, View _root,
      int _localFieldCount, SurfaceView tvPlaycontainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPlaycontainer = tvPlaycontainer;
  }

  @NonNull
  public static ActivityPlayHkdeviceMonitor2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false; the caller attaches the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlayHkdeviceMonitor2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPlayHkdeviceMonitor2Binding>inflateInternal(inflater, R.layout.activity_play_hkdevice_monitor2, null, false, component);
  }

  @NonNull
  public static ActivityPlayHkdeviceMonitor2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout params; the view is added to root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlayHkdeviceMonitor2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPlayHkdeviceMonitor2Binding>inflateInternal(inflater, R.layout.activity_play_hkdevice_monitor2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPlayHkdeviceMonitor2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlayHkdeviceMonitor2Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from activity_play_hkdevice_monitor2.
    return (ActivityPlayHkdeviceMonitor2Binding)bind(component, view, R.layout.activity_play_hkdevice_monitor2);
  }
}
