/*
 * Gives typed access to the views of the fragment_bind_dygate layout: a bind button, the device
 * code, state and name texts, and three rows with their texts, for the device name, the door
 * vector and the open time. The views are assigned once in the constructor. Each static overload
 * without a component uses the default one and leads to inflateInternal or the library's bind with
 * this layout's ID, casting the result to this type.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;

public abstract class FragmentBindDygateBinding extends ViewDataBinding {
  /**
   * Bind button, reached by callers to attach click handling.
   */
  public final Button btnBind;

  public final LinearLayout llDeviceName;

  /**
   * Door-vector row container, kept apart from tvDoorVector so the whole row can be handled on its
   * own.
   */
  public final LinearLayout llDoorVector;

  public final LinearLayout llOpentime;

  public final TextView tvDeviceCode;

  public final TextView tvDeviceName;

  public final TextView tvDevicestate;

  public final TextView tvDoorVector;

  public final TextView tvOpentime;

  /**
   * Nine views in name order; a subclass must pass its mapped slots in exactly this order.
   */
  protected FragmentBindDygateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnBind, LinearLayout llDeviceName, LinearLayout llDoorVector, LinearLayout llOpentime,
      TextView tvDeviceCode, TextView tvDeviceName, TextView tvDevicestate, TextView tvDoorVector,
      TextView tvOpentime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBind = btnBind;
    this.llDeviceName = llDeviceName;
    this.llDoorVector = llDoorVector;
    this.llOpentime = llOpentime;
    this.tvDeviceCode = tvDeviceCode;
    this.tvDeviceName = tvDeviceName;
    this.tvDevicestate = tvDevicestate;
    this.tvDoorVector = tvDoorVector;
    this.tvOpentime = tvOpentime;
  }

  /**
   * Inflates without a parent and without attaching, through the component overload.
   */
  public static FragmentBindDygateBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBindDygateBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // As with LayoutInflater, attachToRoot matters only when root is non-null.
    return (FragmentBindDygateBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bind_dygate, root, attachToRoot, component);
  }

  public static FragmentBindDygateBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Four-argument form using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBindDygateBinding inflate(LayoutInflater inflater,
      Object component) {
    return (FragmentBindDygateBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bind_dygate, null, false, component);
  }

  /**
   * Wraps an already inflated view; it must come from this layout.
   */
  public static FragmentBindDygateBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBindDygateBinding bind(View view, Object component) {
    return (FragmentBindDygateBinding)bind(component, view, R.layout.fragment_bind_dygate);
  }
}
