/*
 * Holds typed references to the list and the refresh layout of the activity_device_center layout,
 * plus a ViewStubProxy around a view stub. The proxy stands in for the stub until it is inflated.
 * Inflate and bind both use the data binding library's default component, and the resulting
 * subclass supplies the three objects through the protected constructor.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityDeviceCenterBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final SmartRefreshLayout refreshLayout;

  /**
   * A ViewStubProxy rather than a ViewStub, so callers reach the stub, and later its inflated
   * content and binding, through the proxy.
   */
  public final ViewStubProxy viewStub;

  /**
   * Receives the proxy that the subclass has already built; it is stored once because the field is
   * final.
   */
  protected ActivityDeviceCenterBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, ViewStubProxy viewStub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.viewStub = viewStub;
  }

  public static ActivityDeviceCenterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Inflates activity_device_center and casts the library's result.
    return (ActivityDeviceCenterBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_device_center, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityDeviceCenterBinding inflate(LayoutInflater inflater) {
    // No parent, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  public static ActivityDeviceCenterBinding bind(View view) {
    // Expects the root of an inflated activity_device_center layout.
    return (ActivityDeviceCenterBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_device_center);
  }
}
