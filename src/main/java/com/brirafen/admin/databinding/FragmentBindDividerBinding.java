/*
 * Gives typed access to the views of the fragment_bind_divider layout: a bind button, the device
 * code, state and name texts, a device-name row, and three option rows (pull, push, desk), each
 * with a value text. The views arrive ready-made through the constructor. The static overloads
 * pick the default component when none is given and route to inflateInternal or the library's bind
 * with this layout's ID, casting the result to this type.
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

public abstract class FragmentBindDividerBinding extends ViewDataBinding {
  /**
   * Button at the bottom of the layout; callers attach its click handling through this field.
   */
  public final Button btnBind;

  /**
   * Row containers are kept apart from their texts, so callers can reach both a whole row, for
   * example to make it clickable, and the text it shows.
   */
  public final LinearLayout llDeviceName;

  public final LinearLayout llOptionDesk;

  public final LinearLayout llOptionPull;

  public final LinearLayout llOptionPush;

  public final TextView tvDeviceCode;

  public final TextView tvDeviceName;

  public final TextView tvDevicestate;

  public final TextView tvOptionDesk;

  public final TextView tvOptionPull;

  public final TextView tvOptionPush;

  /**
   * Parameters come in name order, not layout order, and the subclass must pass its slots to
   * match; all fields are final and set only here.
   */
  protected FragmentBindDividerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnBind, LinearLayout llDeviceName, LinearLayout llOptionDesk,
      LinearLayout llOptionPull, LinearLayout llOptionPush, TextView tvDeviceCode,
      TextView tvDeviceName, TextView tvDevicestate, TextView tvOptionDesk, TextView tvOptionPull,
      TextView tvOptionPush) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBind = btnBind;
    this.llDeviceName = llDeviceName;
    this.llOptionDesk = llOptionDesk;
    this.llOptionPull = llOptionPull;
    this.llOptionPush = llOptionPush;
    this.tvDeviceCode = tvDeviceCode;
    this.tvDeviceName = tvDeviceName;
    this.tvDevicestate = tvDevicestate;
    this.tvOptionDesk = tvOptionDesk;
    this.tvOptionPull = tvOptionPull;
    this.tvOptionPush = tvOptionPush;
  }

  /**
   * Inflates without a parent and without attaching, through the component overload.
   */
  public static FragmentBindDividerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBindDividerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // When root is null, attachToRoot is ignored, as with LayoutInflater.
    return (FragmentBindDividerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bind_divider, root, attachToRoot, component);
  }

  public static FragmentBindDividerBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, but with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBindDividerBinding inflate(LayoutInflater inflater,
      Object component) {
    return (FragmentBindDividerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bind_divider, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout.
   */
  public static FragmentBindDividerBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBindDividerBinding bind(View view, Object component) {
    return (FragmentBindDividerBinding)bind(component, view, R.layout.fragment_bind_divider);
  }
}
