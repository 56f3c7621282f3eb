/*
 * Holds typed references to the two RecyclerViews and the SmartRefreshLayout of the
 * activity_deliver_fee_setlement_setting layout. Its inflate overloads create the tree, and bind
 * wraps an existing one. Both delegate to the data binding library with its default component,
 * which builds a subclass that passes the three views through the protected constructor.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityDeliverFeeSetlementSettingBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  /**
   * The second list, with id recyclerView1.
   */
  public final RecyclerView recyclerView1;

  public final SmartRefreshLayout refreshLayout;

  /**
   * The two RecyclerView parameters share a type, so their order decides which list ends up in
   * recyclerView and which in recyclerView1.
   */
  protected ActivityDeliverFeeSetlementSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, RecyclerView recyclerView1, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.recyclerView1 = recyclerView1;
    this.refreshLayout = refreshLayout;
  }

  public static ActivityDeliverFeeSetlementSettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Inflates the layout resource and casts the library's result to this type.
    return (ActivityDeliverFeeSetlementSettingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_deliver_fee_setlement_setting, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityDeliverFeeSetlementSettingBinding inflate(LayoutInflater inflater) {
    // The null parent and false flag return a tree that is not attached.
    return inflate(inflater, null, false);
  }

  public static ActivityDeliverFeeSetlementSettingBinding bind(View view) {
    // Expects the root of an inflated activity_deliver_fee_setlement_setting layout.
    return (ActivityDeliverFeeSetlementSettingBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_deliver_fee_setlement_setting);
  }
}
