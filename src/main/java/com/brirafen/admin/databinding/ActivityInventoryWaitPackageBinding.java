/*
 * Binds the views of R.layout.activity_inventory_wait_package to typed fields: an empty-state
 * frame, a check-all image and row, a list, its pull-to-refresh container and a text view. The
 * static inflate and bind methods go through the data-binding runtime with the default component.
 * The runtime then constructs the concrete subclass, whose constructor fills these final fields.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivityInventoryWaitPackageBinding extends ViewDataBinding {
  public final FrameLayout flEmpty;

  public final ImageView ivAll;

  public final LinearLayout llCheckAll;

  public final RecyclerView recyclerView;

  public final SmartRefreshLayout refreshLayout;

  public final TextView tvOneKeyOut;

  /**
   * Views arrive already found in the layout by the subclass, and _localFieldCount is how many
   * observable fields the base class must track.
   */
  protected ActivityInventoryWaitPackageBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flEmpty, ImageView ivAll, LinearLayout llCheckAll, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, TextView tvOneKeyOut) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flEmpty = flEmpty;
    this.ivAll = ivAll;
    this.llCheckAll = llCheckAll;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.tvOneKeyOut = tvOneKeyOut;
  }

  public static ActivityInventoryWaitPackageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return (ActivityInventoryWaitPackageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_inventory_wait_package, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and no attach, so the caller must add the returned root view to a
   * container itself.
   */
  public static ActivityInventoryWaitPackageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityInventoryWaitPackageBinding bind(View view) {
    return (ActivityInventoryWaitPackageBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_inventory_wait_package);
  }
}
