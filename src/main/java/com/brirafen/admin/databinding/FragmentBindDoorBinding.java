/*
 * Gives typed access to the views of the fragment_bind_door layout: a bind button, the device
 * code, state and name texts, the device-name row, and an open-time row with its text. The views
 * are set once through the constructor. The static inflate and bind overloads fill in the default
 * component when none is given and end in inflateInternal or the library's bind with this layout's
 * ID.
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

public abstract class FragmentBindDoorBinding extends ViewDataBinding {
  /**
   * Bind button; callers attach its click handling through this field.
   */
  public final Button btnBind;

  public final LinearLayout llDeviceName;

  /**
   * Open-time row container, separate from tvOpentime, so the whole row can be handled apart from
   * its text.
   */
  public final LinearLayout llOpentime;

  public final TextView tvDeviceCode;

  public final TextView tvDeviceName;

  public final TextView tvDevicestate;

  public final TextView tvOpentime;

  /**
   * Seven views, taken in name order; the subclass must pass its slots in this order.
   */
  protected FragmentBindDoorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnBind, LinearLayout llDeviceName, LinearLayout llOpentime, TextView tvDeviceCode,
      TextView tvDeviceName, TextView tvDevicestate, TextView tvOpentime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBind = btnBind;
    this.llDeviceName = llDeviceName;
    this.llOpentime = llOpentime;
    this.tvDeviceCode = tvDeviceCode;
    this.tvDeviceName = tvDeviceName;
    this.tvDevicestate = tvDevicestate;
    this.tvOpentime = tvOpentime;
  }

  /**
   * Inflates with no parent and without attaching.
   */
  public static FragmentBindDoorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBindDoorBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With a null root, attachToRoot is ignored, as with LayoutInflater.
    return (FragmentBindDoorBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bind_door, root, attachToRoot, component);
  }

  public static FragmentBindDoorBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Four-argument form using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBindDoorBinding inflate(LayoutInflater inflater,
      Object component) {
    return (FragmentBindDoorBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bind_door, null, false, component);
  }

  /**
   * Wraps a view that has already been inflated from this layout.
   */
  public static FragmentBindDoorBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBindDoorBinding bind(View view, Object component) {
    return (FragmentBindDoorBinding)bind(component, view, R.layout.fragment_bind_door);
  }
}
