/*
 * Exposes typed references to the views of the older device divider info layout: four LinearLayout
 * rows, a refresh layout, a tag RecyclerView and eleven TextViews. The inflate and bind factories
 * mirror those of the newer divider binding, but use the fragment_device_divider_info_old
 * resource. The overloads without a component supply the default DataBindingComponent, and the
 * deprecated overloads pass the resource to ViewDataBinding.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentDeviceDividerInfoOldBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llDeviceName;

  @NonNull
  public final LinearLayout llOptionDesk;

  @NonNull
  public final LinearLayout llPulllight;

  @NonNull
  public final LinearLayout llPushlight;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvTags;

  @NonNull
  public final TextView tvDelliverStatus;

  @NonNull
  public final TextView tvDeviceCode;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDevicestate;

  @NonNull
  public final TextView tvElectricquantity;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvOptionDesk;

  @NonNull
  public final TextView tvPickStatus;

  @NonNull
  public final TextView tvShelfNo;

  @NonNull
  public final TextView tvTagcount;

  @NonNull
  public final TextView tvUnbind;

  /**
   * The views arrive ordered by field name rather than by their place in the layout. The subclass
   * casts bindings entries by slot number to match this order, so adding a view means updating
   * both lists together.
   */
  protected FragmentDeviceDividerInfoOldBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llDeviceName, LinearLayout llOptionDesk,
      LinearLayout llPulllight, LinearLayout llPushlight, SmartRefreshLayout refreshLayout,
      RecyclerView rvTags, TextView tvDelliverStatus, TextView tvDeviceCode, TextView tvDeviceName,
      TextView tvDevicestate, TextView tvElectricquantity, TextView tvId, TextView tvOptionDesk,
      TextView tvPickStatus, TextView tvShelfNo, TextView tvTagcount, TextView tvUnbind) {
    // The local field count is passed through to the base class; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.llDeviceName = llDeviceName;
    this.llOptionDesk = llOptionDesk;
    this.llPulllight = llPulllight;
    this.llPushlight = llPushlight;
    this.refreshLayout = refreshLayout;
    this.rvTags = rvTags;
    this.tvDelliverStatus = tvDelliverStatus;
    this.tvDeviceCode = tvDeviceCode;
    this.tvDeviceName = tvDeviceName;
    this.tvDevicestate = tvDevicestate;
    this.tvElectricquantity = tvElectricquantity;
    this.tvId = tvId;
    this.tvOptionDesk = tvOptionDesk;
    this.tvPickStatus = tvPickStatus;
    this.tvShelfNo = tvShelfNo;
    this.tvTagcount = tvTagcount;
    this.tvUnbind = tvUnbind;
  }

  @NonNull
  public static FragmentDeviceDividerInfoOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceDividerInfoOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, parent only supplies layout parameters and the caller attaches
    // the root.
    return ViewDataBinding.<FragmentDeviceDividerInfoOldBinding>inflateInternal(inflater, R.layout.fragment_device_divider_info_old, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentDeviceDividerInfoOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceDividerInfoOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root gets no layout parameters from a container.
    return ViewDataBinding.<FragmentDeviceDividerInfoOldBinding>inflateInternal(inflater, R.layout.fragment_device_divider_info_old, null, false, component);
  }

  public static FragmentDeviceDividerInfoOldBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeviceDividerInfoOldBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is the root of the old divider layout.
    return (FragmentDeviceDividerInfoOldBinding)bind(component, view, R.layout.fragment_device_divider_info_old);
  }
}
