/*
 * Exposes typed fields for four views of the activity_add_dh_device layout, an add button, a
 * RecyclerView and two text views, along with static factories that create an instance by
 * inflating that layout or binding an inflated view. The factories without a component use
 * DataBindingUtil's default component and forward to the deprecated overloads, which call
 * ViewDataBinding and cast the result. No binding variables are declared, so an instance only
 * carries view references.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;

public abstract class ActivityAddDhDeviceBinding extends ViewDataBinding {
  public final TextView btnAdd;

  public final RecyclerView recyclerView;

  public final TextView tvDesc;

  public final TextView tvDeviceName;

  protected ActivityAddDhDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAdd, RecyclerView recyclerView, TextView tvDesc, TextView tvDeviceName) {
    // The superclass is set up with the component, root and observed-field count before the final
    // view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.recyclerView = recyclerView;
    this.tvDesc = tvDesc;
    this.tvDeviceName = tvDeviceName;
  }

  public static ActivityAddDhDeviceBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddDhDeviceBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return (ActivityAddDhDeviceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_dh_device, root, attachToRoot, component);
  }

  public static ActivityAddDhDeviceBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddDhDeviceBinding inflate(LayoutInflater inflater,
      Object component) {
    // A null parent with attachToRoot false returns an unattached root that the caller must place
    // in a container.
    return (ActivityAddDhDeviceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_dh_device, null, false, component);
  }

  public static ActivityAddDhDeviceBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddDhDeviceBinding bind(View view, Object component) {
    // Expects view to be the root of an inflated activity_add_dh_device hierarchy; the result is
    // cast to this type.
    return (ActivityAddDhDeviceBinding)bind(component, view, R.layout.activity_add_dh_device);
  }
}
