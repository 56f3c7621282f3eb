/*
 * Abstract view binding for the settings_activity layout that exposes the FrameLayout settings and
 * static bind and inflate entry points. The short overloads fetch DataBindingUtil's default
 * component and forward to deprecated overloads. Those pass R.layout.settings_activity to
 * ViewDataBinding's bind or inflateInternal and cast the result. The concrete subclass finds the
 * FrameLayout by id and hands it to the protected constructor, so the field is filled once and
 * never reassigned.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;

public abstract class SettingsActivityBinding extends ViewDataBinding {
  /**
   * Found by R.id.settings in the inflated tree and declared non-null, so the layout must contain
   * a view with that id.
   */
  @NonNull
  public final FrameLayout settings;

  protected SettingsActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout settings) {
    super(_bindingComponent, _root, _localFieldCount);
    this.settings = settings;
  }

  @NonNull
  public static SettingsActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   */
  @Deprecated
  @NonNull
  public static SettingsActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view instead of inflating one, and the view must come from
    // settings_activity for the cast to hold.
    return (SettingsActivityBinding)bind(component, view, R.layout.settings_activity);
  }

  /**
   * @deprecated
   */
  @Deprecated
  @NonNull
  public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root, which must then be non-null.
    return (SettingsActivityBinding)inflateInternal(inflater, R.layout.settings_activity, root, attachToRoot, component);
  }

  @NonNull
  public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   */
  @Deprecated
  @NonNull
  public static SettingsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the root unattached, with no layout params
    // from a parent.
    return (SettingsActivityBinding)inflateInternal(inflater, R.layout.settings_activity, null, false, component);
  }
}
