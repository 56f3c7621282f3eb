/*
 * Exposes typed references to the device divider info layout's refresh layout and tag list,
 * together with static factories that inflate or bind that layout. The overloads without a
 * component pass the default DataBindingComponent on to the deprecated overloads that take one.
 * Those overloads hand the layout resource to ViewDataBinding, which builds the matching subclass.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentDeviceDividerInfoBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvTags;

  protected FragmentDeviceDividerInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refreshLayout, RecyclerView rvTags) {
    // _localFieldCount sizes the base class's table of observed objects. The subclass shown passes
    // 0 because this layout observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rvTags = rvTags;
  }

  @NonNull
  public static FragmentDeviceDividerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceDividerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true, the inflated root is added to parent. Otherwise parent only
    // supplies layout parameters.
    return ViewDataBinding.<FragmentDeviceDividerInfoBinding>inflateInternal(inflater, R.layout.fragment_device_divider_info, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentDeviceDividerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceDividerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root to a view
    // hierarchy itself.
    return ViewDataBinding.<FragmentDeviceDividerInfoBinding>inflateInternal(inflater, R.layout.fragment_device_divider_info, null, false, component);
  }

  public static FragmentDeviceDividerInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeviceDividerInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is the root of fragment_device_divider_info.
    return (FragmentDeviceDividerInfoBinding)bind(component, view, R.layout.fragment_device_divider_info);
  }
}
