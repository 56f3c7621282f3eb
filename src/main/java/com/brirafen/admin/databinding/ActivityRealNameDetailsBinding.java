/*
 * Exposes the real-name details layout's ImageView and three TextViews as public final fields. It
 * has no variables or view model. The static inflate and bind factories hand
 * R.layout.activity_real_name_details to ViewDataBinding, which creates the concrete subclass. The
 * overloads without a component forward to the deprecated ones with
 * DataBindingUtil.getDefaultComponent().
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;

public abstract class ActivityRealNameDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView realnameHead;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvIDCard;

  @NonNull
  public final TextView tvRealName;

  /**
   * Only stores views that have already been found. The local field count comes from the subclass.
   */
  protected ActivityRealNameDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView realnameHead, TextView tvCopy, TextView tvIDCard, TextView tvRealName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.realnameHead = realnameHead;
    this.tvCopy = tvCopy;
    this.tvIDCard = tvIDCard;
    this.tvRealName = tvRealName;
  }

  @NonNull
  public static ActivityRealNameDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Default-component path. root may be null when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRealNameDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRealNameDetailsBinding>inflateInternal(inflater, R.layout.activity_real_name_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRealNameDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRealNameDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Unparented inflation, so the caller attaches getRoot() itself.
    return ViewDataBinding.<ActivityRealNameDetailsBinding>inflateInternal(inflater, R.layout.activity_real_name_details, null, false, component);
  }

  public static ActivityRealNameDetailsBinding bind(@NonNull View view) {
    // Wraps an existing view of this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRealNameDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a ViewDataBinding, hence the cast.
    return (ActivityRealNameDetailsBinding)bind(component, view, R.layout.activity_real_name_details);
  }
}
