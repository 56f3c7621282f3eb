/*
 * Holds final references to the eight views of the activity_data_days layout: a select button plus
 * text views for a date and for count and money figures. The static factories either inflate that
 * layout or bind an existing view to it. The overloads that take no component fetch
 * DataBindingUtil's default component and forward to the deprecated overloads. Those overloads
 * call ViewDataBinding.inflateInternal or bind with R.layout.activity_data_days. A subclass such
 * as ActivityDataDaysBindingImpl supplies the views through the protected constructor.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;

public abstract class ActivityDataDaysBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSelect;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvHushCount;

  @NonNull
  public final TextView tvHushMoney;

  @NonNull
  public final TextView tvPostCount;

  @NonNull
  public final TextView tvPostMoney;

  @NonNull
  public final TextView tvSenderCount;

  @NonNull
  public final TextView tvSenderMoney;

  /**
   * The views are assigned once to final fields, so a binding keeps the same view objects for its
   * whole life.
   */
  protected ActivityDataDaysBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSelect, TextView tvData, TextView tvHushCount, TextView tvHushMoney,
      TextView tvPostCount, TextView tvPostMoney, TextView tvSenderCount, TextView tvSenderMoney) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSelect = btnSelect;
    this.tvData = tvData;
    this.tvHushCount = tvHushCount;
    this.tvHushMoney = tvHushMoney;
    this.tvPostCount = tvPostCount;
    this.tvPostMoney = tvPostMoney;
    this.tvSenderCount = tvSenderCount;
    this.tvSenderMoney = tvSenderMoney;
  }

  @NonNull
  public static ActivityDataDaysBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, so both one-argument forms end in the same
    // inflateInternal call.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDataDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root is not attached to anything, so the
    // caller must add it to a view hierarchy.
    return (ActivityDataDaysBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_data_days, null, false, component);
  }

  @NonNull
  public static ActivityDataDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the parent and attach choice unchanged, adding only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDataDaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on R.layout.activity_data_days resolving to a binding of this type.
    return (ActivityDataDaysBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_data_days, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDataDaysBinding bind(@NonNull View view) {
    // Uses the default component, like the one-argument inflate.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDataDaysBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an activity_data_days layout, because the layout id passed
    // here decides which binding the cast receives.
    return (ActivityDataDaysBinding)bind(component, view, R.layout.activity_data_days);
  }
}
