/*
 * Declares the binding type for the camera play-window layout, which exposes its PlayWindow view
 * and offers static inflate and bind helpers. Every helper resolves to
 * R.layout.includ_camera_info_play_window. The overloads without a component fill in
 * DataBindingUtil's default component and delegate to the deprecated forms that take a component.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.android.dahua.dhplaycomponent.windowcomponent.window.PlayWindow;
import com.brirafen.admin.R;

/**
 * The class is abstract: the concrete subclass locates the views and runs the binding pass, and
 * the constructor receives the already-found PlayWindow.
 */
public abstract class IncludCameraInfoPlayWindowBinding extends ViewDataBinding {
  @NonNull
  public final PlayWindow playWindow;

  protected IncludCameraInfoPlayWindowBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PlayWindow playWindow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playWindow = playWindow;
  }

  @NonNull
  public static IncludCameraInfoPlayWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater semantics: when it is true, the inflated view is added
    // to root as a child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludCameraInfoPlayWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludCameraInfoPlayWindowBinding>inflateInternal(inflater, R.layout.includ_camera_info_play_window, root, attachToRoot, component);
  }

  @NonNull
  public static IncludCameraInfoPlayWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludCameraInfoPlayWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return ViewDataBinding.<IncludCameraInfoPlayWindowBinding>inflateInternal(inflater, R.layout.includ_camera_info_play_window, null, false, component);
  }

  public static IncludCameraInfoPlayWindowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludCameraInfoPlayWindowBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that was already inflated from this layout instead of inflating a new one.
    return (IncludCameraInfoPlayWindowBinding)bind(component, view, R.layout.includ_camera_info_play_window);
  }
}
