/*
 * Holds typed references to the six views of the activity_device_details layout: a name row, a
 * list and four text views. The inflate overloads create a new tree from the layout resource, and
 * bind wraps an existing one. Both use the data binding library's default component, which selects
 * a subclass that passes the views to the protected constructor once.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;

public abstract class ActivityDeviceDetailsBinding extends ViewDataBinding {
  /**
   * The LinearLayout with id llDeviceName, kept separate from the tvDeviceName text view.
   */
  public final LinearLayout llDeviceName;

  public final RecyclerView recyclerView;

  public final TextView tvDeviceCode;

  public final TextView tvDeviceName;

  public final TextView tvDeviceStatus;

  /**
   * The TextView with id tvUnbind.
   */
  public final TextView tvUnbind;

  /**
   * The four TextView parameters share a type, so their order alone decides which view each field
   * receives.
   */
  protected ActivityDeviceDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llDeviceName, RecyclerView recyclerView, TextView tvDeviceCode, TextView tvDeviceName, TextView tvDeviceStatus, TextView tvUnbind) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llDeviceName = llDeviceName;
    this.recyclerView = recyclerView;
    this.tvDeviceCode = tvDeviceCode;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceStatus = tvDeviceStatus;
    this.tvUnbind = tvUnbind;
  }

  public static ActivityDeviceDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Inflates R.layout.activity_device_details and casts the result to this type.
    return (ActivityDeviceDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_device_details, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityDeviceDetailsBinding inflate(LayoutInflater inflater) {
    // With a null parent and no attachment, the caller places the returned root.
    return inflate(inflater, null, false);
  }

  public static ActivityDeviceDetailsBinding bind(View view) {
    // Expects the root of an inflated activity_device_details layout.
    return (ActivityDeviceDetailsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_device_details);
  }
}
