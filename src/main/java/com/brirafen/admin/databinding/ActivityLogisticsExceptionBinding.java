/*
 * Exposes the views of R.layout.activity_logistics_exception: a search text field with clear and
 * scan images, company and date selector frames with their arrows and labels, a search text, a
 * list inside a pull-to-refresh container, and a view stub. The stub is exposed through
 * ViewStubProxy rather than the raw ViewStub. Through the proxy, callers can reach whatever the
 * stub inflates, and its binding if that layout is a data-binding one. Instances come from inflate
 * or bind, which use the default binding component.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityLogisticsExceptionBinding extends ViewDataBinding {
  public final EditText etContent;

  public final FrameLayout flCompanySelect;

  public final FrameLayout flDateSelect;

  public final ImageView ivClear;

  public final ImageView ivDateArrow;

  public final ImageView ivExpressCompanyArrow;

  public final ImageView ivScan;

  public final RecyclerView recyclerView;

  public final SmartRefreshLayout refreshLayout;

  public final TextView tvDataSelect;

  public final TextView tvExpressCompany;

  public final TextView tvSearch;

  /**
   * Before inflation the proxy holds only the ViewStub; after inflation it holds the inflated
   * root, and getBinding is non-null only when that layout has a binding.
   */
  public final ViewStubProxy viewStub;

  protected ActivityLogisticsExceptionBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etContent, FrameLayout flCompanySelect, FrameLayout flDateSelect, ImageView ivClear, ImageView ivDateArrow, ImageView ivExpressCompanyArrow, ImageView ivScan, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, TextView tvDataSelect, TextView tvExpressCompany, TextView tvSearch, ViewStubProxy viewStub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.flCompanySelect = flCompanySelect;
    this.flDateSelect = flDateSelect;
    this.ivClear = ivClear;
    this.ivDateArrow = ivDateArrow;
    this.ivExpressCompanyArrow = ivExpressCompanyArrow;
    this.ivScan = ivScan;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvDataSelect = tvDataSelect;
    this.tvExpressCompany = tvExpressCompany;
    this.tvSearch = tvSearch;
    this.viewStub = viewStub;
  }

  public static ActivityLogisticsExceptionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return (ActivityLogisticsExceptionBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_logistics_exception, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityLogisticsExceptionBinding inflate(LayoutInflater inflater) {
    // No parent is passed, so the caller must attach the returned root.
    return inflate(inflater, null, false);
  }

  public static ActivityLogisticsExceptionBinding bind(View view) {
    return (ActivityLogisticsExceptionBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_logistics_exception);
  }
}
