/*
 * Gives typed access to five views of the camera-info details layout: two LinearLayouts and three
 * TextViews named for a device code, name and status. inflate builds the layout and binding
 * together through the default component. bind attaches to a tree already inflated from
 * activity_camera_info_details. The fields are final and set once in the constructor, so a binding
 * keeps pointing at the views it was built with.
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

public abstract class ActivityCameraInfoDetailsBinding extends ViewDataBinding {
  public final LinearLayout llContent;

  public final LinearLayout llDeviceName;

  public final TextView tvDeviceCode;

  public final TextView tvDeviceName;

  public final TextView tvDeviceStatus;

  /**
   * Parameter order must match the subclass call: two LinearLayouts followed by three TextViews.
   */
  protected ActivityCameraInfoDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llContent, LinearLayout llDeviceName, TextView tvDeviceCode, TextView tvDeviceName, TextView tvDeviceStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llContent = llContent;
    this.llDeviceName = llDeviceName;
    this.tvDeviceCode = tvDeviceCode;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceStatus = tvDeviceStatus;
  }

  public static ActivityCameraInfoDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return (ActivityCameraInfoDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_camera_info_details, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityCameraInfoDetailsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The cast assumes the view was inflated from activity_camera_info_details.
   */
  public static ActivityCameraInfoDetailsBinding bind(View view) {
    return (ActivityCameraInfoDetailsBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_camera_info_details);
  }
}
