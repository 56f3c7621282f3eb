/*
 * Exposes typed references to the device door info layout: two buttons, two LinearLayout rows and
 * five TextViews, with static factories to inflate or bind fragment_device_door_info. The
 * overloads without a component use the default DataBindingComponent and delegate to the
 * deprecated overloads. Those pass the layout resource to ViewDataBinding, which builds the
 * binding and maps the views into this constructor.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;

public abstract class FragmentDeviceDoorInfoBinding extends ViewDataBinding {
  @NonNull
  public final Button btnDownloadcode;

  @NonNull
  public final Button btnOpendoor;

  @NonNull
  public final LinearLayout llDeviceName;

  @NonNull
  public final LinearLayout llDeviceopen;

  @NonNull
  public final TextView tvDeviceCode;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceopendate;

  @NonNull
  public final TextView tvDevicestate;

  @NonNull
  public final TextView tvUnbind;

  /**
   * Views arrive ordered by field name, and each is stored unchanged in its public final field.
   * The local field count goes to the base class.
   */
  protected FragmentDeviceDoorInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnDownloadcode, Button btnOpendoor, LinearLayout llDeviceName,
      LinearLayout llDeviceopen, TextView tvDeviceCode, TextView tvDeviceName,
      TextView tvDeviceopendate, TextView tvDevicestate, TextView tvUnbind) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDownloadcode = btnDownloadcode;
    this.btnOpendoor = btnOpendoor;
    this.llDeviceName = llDeviceName;
    this.llDeviceopen = llDeviceopen;
    this.tvDeviceCode = tvDeviceCode;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceopendate = tvDeviceopendate;
    this.tvDevicestate = tvDevicestate;
    this.tvUnbind = tvUnbind;
  }

  @NonNull
  public static FragmentDeviceDoorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceDoorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true, the root is added to parent; when it is false, parent only
    // supplies layout parameters.
    return ViewDataBinding.<FragmentDeviceDoorInfoBinding>inflateInternal(inflater, R.layout.fragment_device_door_info, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentDeviceDoorInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceDoorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving placement of the root to the caller.
    return ViewDataBinding.<FragmentDeviceDoorInfoBinding>inflateInternal(inflater, R.layout.fragment_device_door_info, null, false, component);
  }

  public static FragmentDeviceDoorInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeviceDoorInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of fragment_device_door_info.
    return (FragmentDeviceDoorInfoBinding)bind(component, view, R.layout.fragment_device_door_info);
  }
}
