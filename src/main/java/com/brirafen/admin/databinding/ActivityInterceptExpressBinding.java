/*
 * Exposes the views of the intercept-express screen as final fields: two selector frames with
 * their arrows, a list inside a refresh layout, an empty-state text, a company text and a view
 * stub. The stub is held through a ViewStubProxy, which can also hold a binding for the stub's
 * content once it is inflated. The static inflate overloads and bind obtain an instance for this
 * layout through the data binding library with the default component.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityInterceptExpressBinding extends ViewDataBinding {
  public final FrameLayout flCompanySelect;

  public final FrameLayout flDateSelect;

  public final ImageView ivDateArrow;

  public final ImageView ivExpressCompanyArrow;

  public final RecyclerView recyclerView;

  public final SmartRefreshLayout refreshLayout;

  public final TextView tvDataSelect;

  public final TextView tvEmpty;

  public final TextView tvExpressCompany;

  public final ViewStubProxy viewStub;

  /**
   * Takes the ten views in field order; the implementation has already wrapped the stub in its
   * proxy before this call.
   */
  protected ActivityInterceptExpressBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flCompanySelect, FrameLayout flDateSelect, ImageView ivDateArrow, ImageView ivExpressCompanyArrow, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, TextView tvDataSelect, TextView tvEmpty, TextView tvExpressCompany, ViewStubProxy viewStub) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flCompanySelect = flCompanySelect;
    this.flDateSelect = flDateSelect;
    this.ivDateArrow = ivDateArrow;
    this.ivExpressCompanyArrow = ivExpressCompanyArrow;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvDataSelect = tvDataSelect;
    this.tvEmpty = tvEmpty;
    this.tvExpressCompany = tvExpressCompany;
    this.viewStub = viewStub;
  }

  public static ActivityInterceptExpressBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return (ActivityInterceptExpressBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_intercept_express, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, so the caller places the root view itself.
   */
  public static ActivityInterceptExpressBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityInterceptExpressBinding bind(View view) {
    return (ActivityInterceptExpressBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_intercept_express);
  }
}
