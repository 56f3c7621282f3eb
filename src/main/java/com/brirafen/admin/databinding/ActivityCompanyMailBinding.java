/*
 * Holds final references to three views of the activity_company_mail layout: a TextView, a
 * SmartRefreshLayout and a RecyclerView. inflate builds the tree from that layout resource, and
 * bind wraps one that exists. Both go through ViewDataBinding, which creates the concrete
 * subclass, and the component-free overloads forward DataBindingUtil's default component.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityCompanyMailBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvTopContent;

  /**
   * The order is recyclerView, refreshLayout, tvTopContent; the subclass passes them from slots 3,
   * 2 and 1 to fit this order.
   */
  protected ActivityCompanyMailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, TextView tvTopContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvTopContent = tvTopContent;
  }

  @NonNull
  public static ActivityCompanyMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated tree is added to root or only sized by its params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCompanyMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCompanyMailBinding>inflateInternal(inflater, R.layout.activity_company_mail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCompanyMailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCompanyMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the tree is returned detached.
    return ViewDataBinding.<ActivityCompanyMailBinding>inflateInternal(inflater, R.layout.activity_company_mail, null, false, component);
  }

  public static ActivityCompanyMailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCompanyMailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to build; the cast fails if the view
    // came from another layout.
    return (ActivityCompanyMailBinding)ViewDataBinding.bind(component, view, R.layout.activity_company_mail);
  }
}
