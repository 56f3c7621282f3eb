/*
 * Declares the typed view references of the device-info details layout and the static ways to
 * obtain a binding for it. The inflate overloads inflate the layout resource through the data
 * binding library with the default component. bind wraps a view already inflated from that same
 * layout. Subclasses supply the view instances through the protected constructor.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;

public abstract class ActivityDeviceInfoDetailsBinding extends ViewDataBinding {
  public final LinearLayout llDeviceName;

  public final TextView tvDeviceCode;

  public final TextView tvDeviceModel;

  public final TextView tvDeviceName;

  public final TextView tvUnbind;

  protected ActivityDeviceInfoDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llDeviceName, TextView tvDeviceCode, TextView tvDeviceModel, TextView tvDeviceName, TextView tvUnbind) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llDeviceName = llDeviceName;
    this.tvDeviceCode = tvDeviceCode;
    this.tvDeviceModel = tvDeviceModel;
    this.tvDeviceName = tvDeviceName;
    this.tvUnbind = tvUnbind;
  }

  /**
   * When attachToRoot is true the inflated layout is added to root. The result is cast to this
   * type, so the layout resource has to be the one tied to this class.
   */
  public static ActivityDeviceInfoDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return (ActivityDeviceInfoDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_device_info_details, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityDeviceInfoDetailsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityDeviceInfoDetailsBinding bind(View view) {
    return (ActivityDeviceInfoDetailsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_device_info_details);
  }
}
