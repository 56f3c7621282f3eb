/*
 * Gives typed access to the package search list layout: a RecyclerView, a SmartRefreshLayout,
 * three LinearLayouts, an ImageView, a TextView and a button. No variables are declared, so the
 * class holds only view references and factories. The three-argument inflate and one-argument bind
 * are the non-deprecated entry points. They forward with DataBindingUtil's default component to
 * ViewDataBinding, which inflates or binds R.layout.fragment_package_search_list and returns the
 * concrete subclass for that layout.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentPackageSearchListBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSearchOtherStation;

  @NonNull
  public final ImageView ivAll;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llCheckAll;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvOneKeyOut;

  /**
   * Views arrive in parameter order from a subclass. Swapping two of the same type, such as the
   * three LinearLayouts, would still compile but would put the wrong view in a field.
   */
  protected FragmentPackageSearchListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnSearchOtherStation, ImageView ivAll, LinearLayout llBottom,
      LinearLayout llCheckAll, LinearLayout llNoData, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout, TextView tvOneKeyOut) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSearchOtherStation = btnSearchOtherStation;
    this.ivAll = ivAll;
    this.llBottom = llBottom;
    this.llCheckAll = llCheckAll;
    this.llNoData = llNoData;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvOneKeyOut = tvOneKeyOut;
  }

  @NonNull
  public static FragmentPackageSearchListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPackageSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPackageSearchListBinding>inflateInternal(inflater, R.layout.fragment_package_search_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPackageSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot true, the inflated hierarchy is added to root; the
    // binding is returned either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPackageSearchListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPackageSearchListBinding>inflateInternal(inflater, R.layout.fragment_package_search_list, null, false, component);
  }

  @NonNull
  public static FragmentPackageSearchListBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPackageSearchListBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentPackageSearchListBinding)bind(component, view, R.layout.fragment_package_search_list);
  }
}
