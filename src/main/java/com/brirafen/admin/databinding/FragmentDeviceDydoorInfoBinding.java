/*
 * Exposes the eight views of the fragment_device_dydoor_info layout as final fields set once in
 * the constructor: a button, a row container and six text views. The static inflate helpers create
 * the layout through ViewDataBinding and the default component, while bind attaches to a view
 * already inflated from that layout. All three cast the generic binding returned by the library to
 * this type.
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

public abstract class FragmentDeviceDydoorInfoBinding extends ViewDataBinding {
  public final Button btnOpendoor;

  public final LinearLayout llDeviceName;

  public final TextView tvDeviceCode;

  public final TextView tvDeviceName;

  public final TextView tvDeviceopendate;

  public final TextView tvDevicestate;

  public final TextView tvDoortype;

  public final TextView tvUnbind;

  /**
   * The views arrive already found and cast by the subclass. This constructor only stores them, so
   * their order must match the declared parameters.
   */
  protected FragmentDeviceDydoorInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnOpendoor, LinearLayout llDeviceName, TextView tvDeviceCode, TextView tvDeviceName, TextView tvDeviceopendate, TextView tvDevicestate, TextView tvDoortype, TextView tvUnbind) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOpendoor = btnOpendoor;
    this.llDeviceName = llDeviceName;
    this.tvDeviceCode = tvDeviceCode;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceopendate = tvDeviceopendate;
    this.tvDevicestate = tvDevicestate;
    this.tvDoortype = tvDoortype;
    this.tvUnbind = tvUnbind;
  }

  public static FragmentDeviceDydoorInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // inflateInternal inflates this layout id and returns the binding the library creates for it.
    return (FragmentDeviceDydoorInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_device_dydoor_info, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentDeviceDydoorInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentDeviceDydoorInfoBinding bind(View view) {
    return (FragmentDeviceDydoorInfoBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_device_dydoor_info);
  }
}
