/*
 * Declares the binding for activity_appoint_order_list, which exposes six of the layout's views as
 * final fields. The static inflate and bind methods use the default binding component and cast the
 * result to this type. ActivityAppointOrderListBindingImpl supplies the views through the
 * protected constructor.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityAppointOrderListBinding extends ViewDataBinding {
  public final ImageView ivAll;

  public final LinearLayout llCheckAll;

  public final LinearLayout llNoData;

  public final RecyclerView recyclerView;

  public final SmartRefreshLayout refreshLayout;

  public final TextView tvOneKeyOut;

  /**
   * The parameters arrive in the fixed order the Impl's casts use.
   */
  protected ActivityAppointOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivAll, LinearLayout llCheckAll, LinearLayout llNoData, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, TextView tvOneKeyOut) {
    // _localFieldCount is the number of observed fields; the Impl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAll = ivAll;
    this.llCheckAll = llCheckAll;
    this.llNoData = llNoData;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvOneKeyOut = tvOneKeyOut;
  }

  public static ActivityAppointOrderListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated layout is added to root.
    return (ActivityAppointOrderListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_appoint_order_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityAppointOrderListBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and does not attach; the layout params of the root view are then not
    // applied.
    return inflate(inflater, null, false);
  }

  public static ActivityAppointOrderListBinding bind(View view) {
    // For a view already inflated from this layout, rather than inflating a new one.
    return (ActivityAppointOrderListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_appoint_order_list);
  }
}
