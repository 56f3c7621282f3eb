/*
 * Holds typed references to two text views of the activity_add_dh_device_desc layout, btnAdd and
 * btnAuthorize, and provides static factories that inflate that layout or bind an existing view to
 * get an instance. The overloads without a component take DataBindingUtil's default component and
 * forward to the deprecated overloads, which go through ViewDataBinding and cast the result. No
 * binding variables are declared.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;

public abstract class ActivityAddDhDeviceDescBinding extends ViewDataBinding {
  public final TextView btnAdd;

  public final TextView btnAuthorize;

  protected ActivityAddDhDeviceDescBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnAdd, TextView btnAuthorize) {
    // The superclass receives the component, root and observed-field count first; the two button
    // references are then fixed in final fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdd = btnAdd;
    this.btnAuthorize = btnAuthorize;
  }

  public static ActivityAddDhDeviceDescBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddDhDeviceDescBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast depends on R.layout.activity_add_dh_device_desc mapping to this binding type;
    // another layout id would throw ClassCastException.
    return (ActivityAddDhDeviceDescBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_dh_device_desc, root, attachToRoot, component);
  }

  public static ActivityAddDhDeviceDescBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddDhDeviceDescBinding inflate(LayoutInflater inflater,
      Object component) {
    // The root is inflated with no parent and left unattached, so the caller must add it to a view
    // hierarchy.
    return (ActivityAddDhDeviceDescBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_add_dh_device_desc, null, false, component);
  }

  public static ActivityAddDhDeviceDescBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddDhDeviceDescBinding bind(View view, Object component) {
    // view must be the root of an inflated activity_add_dh_device_desc hierarchy for the cast to
    // this type to hold.
    return (ActivityAddDhDeviceDescBinding)bind(component, view, R.layout.activity_add_dh_device_desc);
  }
}
