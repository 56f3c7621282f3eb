/*
 * Exposes the four wheel pickers of the time-select dialog layout as public fields and gives
 * static ways to obtain them. Each overload that takes no component fills in the default component
 * and delegates. Every path ends in inflateInternal or the library's bind with this layout's
 * resource ID, and the result is cast to this type.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bigkoo.pickerview.lib.WheelView;
import com.brirafen.admin.R;

public abstract class DialogTimeSelectBinding extends ViewDataBinding {
  /**
   * Set once by the subclass constructor and never reassigned; callers reach the hour and minute
   * wheels only through these fields.
   */
  public final WheelView wvHour1;

  public final WheelView wvHour2;

  public final WheelView wvMinute1;

  public final WheelView wvMinute2;

  protected DialogTimeSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      WheelView wvHour1, WheelView wvHour2, WheelView wvMinute1, WheelView wvMinute2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.wvHour1 = wvHour1;
    this.wvHour2 = wvHour2;
    this.wvMinute1 = wvMinute1;
    this.wvMinute2 = wvMinute2;
  }

  /**
   * Inflates with no parent and without attaching, through the component overload.
   */
  public static DialogTimeSelectBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTimeSelectBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // As with LayoutInflater, attachToRoot has effect only when root is non-null.
    return (DialogTimeSelectBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_time_select, root, attachToRoot, component);
  }

  public static DialogTimeSelectBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTimeSelectBinding inflate(LayoutInflater inflater,
      Object component) {
    return (DialogTimeSelectBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_time_select, null, false, component);
  }

  /**
   * Wraps a view that has already been inflated; the view must come from this layout.
   */
  public static DialogTimeSelectBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogTimeSelectBinding bind(View view, Object component) {
    return (DialogTimeSelectBinding)bind(component, view, R.layout.dialog_time_select);
  }
}
