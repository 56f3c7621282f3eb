/*
 * Keeps the RecyclerView and the SmartRefreshLayout of the activity_multi_package layout as final
 * fields, each set once in the constructor. Static inflate and bind helpers go through
 * ViewDataBinding with the default DataBindingComponent.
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

public abstract class ActivityMultiPackageBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final SmartRefreshLayout refreshLayout;

  protected ActivityMultiPackageBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  /**
   * With attachToRoot true, the inflated root is added to root; with false, root only supplies
   * layout params.
   */
  public static ActivityMultiPackageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return (ActivityMultiPackageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_multi_package, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMultiPackageBinding inflate(LayoutInflater inflater) {
    // Passes a null parent and false, which gives a detached root view.
    return inflate(inflater, null, false);
  }

  public static ActivityMultiPackageBinding bind(View view) {
    return (ActivityMultiPackageBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_multi_package);
  }
}
