/*
 * Abstract binding for the second device-info details layout, which exposes no view fields and no
 * variables. It only offers the inflate overloads, the short one passing a null parent and no
 * attachment, and bind for a view already inflated from this layout. Each of these uses the
 * default binding component.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;

public abstract class ActivityDeviceInfoDetailsV2Binding extends ViewDataBinding {
  protected ActivityDeviceInfoDetailsV2Binding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static ActivityDeviceInfoDetailsV2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return (ActivityDeviceInfoDetailsV2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_device_info_details_v2, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityDeviceInfoDetailsV2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityDeviceInfoDetailsV2Binding bind(View view) {
    return (ActivityDeviceInfoDetailsV2Binding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_device_info_details_v2);
  }
}
