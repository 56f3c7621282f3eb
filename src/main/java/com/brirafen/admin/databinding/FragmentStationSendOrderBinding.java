/*
 * Declares the binding for the station send order layout, exposing its empty-state FrameLayout,
 * RecyclerView and SmartRefreshLayout as public final fields. The non-deprecated inflate and bind
 * methods add DataBindingUtil's default component and forward to the overloads that take a
 * component. Those overloads pass R.layout.fragment_station_send_order to ViewDataBinding, which
 * picks the concrete binding for that layout.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentStationSendOrderBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout empty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Stores the three views the concrete subclass picks from its mapped array; _localFieldCount is
   * the number of observed objects.
   */
  protected FragmentStationSendOrderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout empty, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.empty = empty;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Inflates with the default component; a non-null root supplies layout parameters, and
   * attachToRoot decides whether the view is added to it.
   */
  @NonNull
  public static FragmentStationSendOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static FragmentStationSendOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view that was already inflated from fragment_station_send_order.
   */
  @NonNull
  public static FragmentStationSendOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentStationSendOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here selects the concrete binding, so it must name this class's layout.
    return ViewDataBinding.<FragmentStationSendOrderBinding>inflateInternal(inflater, R.layout.fragment_station_send_order, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentStationSendOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentStationSendOrderBinding>inflateInternal(inflater, R.layout.fragment_station_send_order, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentStationSendOrderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on this layout id mapping to a FragmentStationSendOrderBinding subclass.
    return (FragmentStationSendOrderBinding)bind(component, view, R.layout.fragment_station_send_order);
  }
}
