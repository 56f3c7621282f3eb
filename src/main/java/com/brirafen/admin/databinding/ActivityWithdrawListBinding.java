/*
 * Exposes an ImageView, a SmartRefreshLayout and a RecyclerView from activity_withdraw_list as
 * final fields and provides static factories that inflate that layout or attach to an existing
 * instance of it. The short factories pass DataBindingUtil's default component to the deprecated
 * ones. Those call ViewDataBinding's bind or inflateInternal with R.layout.activity_withdraw_list
 * and cast the result.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityWithdrawListBinding extends ViewDataBinding {
  public final ImageView ivEmpty;

  public final SmartRefreshLayout lvRefresh;

  public final RecyclerView rvList;

  protected ActivityWithdrawListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivEmpty, SmartRefreshLayout lvRefresh, RecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEmpty = ivEmpty;
    this.lvRefresh = lvRefresh;
    this.rvList = rvList;
  }

  /**
   * The view must be the root of an inflated activity_withdraw_list layout, since the lookup is
   * keyed by that layout id.
   */
  public static ActivityWithdrawListBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityWithdrawListBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWithdrawListBinding bind(View view, Object component) {
    return (ActivityWithdrawListBinding)bind(component, view, R.layout.activity_withdraw_list);
  }

  @Deprecated
  public static ActivityWithdrawListBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (ActivityWithdrawListBinding)inflateInternal(inflater, R.layout.activity_withdraw_list, root, attachToRoot, component);
  }

  /**
   * Inflates detached with no parent, so the root's layout_ attributes are not applied and the
   * caller attaches the view itself.
   */
  public static ActivityWithdrawListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWithdrawListBinding inflate(LayoutInflater inflater, Object component) {
    return (ActivityWithdrawListBinding)inflateInternal(inflater, R.layout.activity_withdraw_list, null, false, component);
  }
}
