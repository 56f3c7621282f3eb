/*
 * Holds the inventory shelf layout's views as final fields assigned once by the protected
 * constructor: the empty-state frame, two images, the toolbar row, the list and the title. The
 * static inflate overloads inflate the layout through the data binding library with the default
 * component, the single-argument form without a parent. bind wraps a view already inflated from
 * this layout.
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

public abstract class ActivityInventoryShelfBinding extends ViewDataBinding {
  public final FrameLayout frEmpty;

  public final ImageView icScan;

  public final ImageView ivBack;

  public final LinearLayout llToolbar;

  public final RecyclerView recyclerView;

  public final TextView tvTitle;

  /**
   * Argument order matches the field order, which the implementation follows when it passes its
   * cast slots.
   */
  protected ActivityInventoryShelfBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout frEmpty, ImageView icScan, ImageView ivBack, LinearLayout llToolbar, RecyclerView recyclerView, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frEmpty = frEmpty;
    this.icScan = icScan;
    this.ivBack = ivBack;
    this.llToolbar = llToolbar;
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
  }

  public static ActivityInventoryShelfBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return (ActivityInventoryShelfBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_inventory_shelf, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityInventoryShelfBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityInventoryShelfBinding bind(View view) {
    return (ActivityInventoryShelfBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_inventory_shelf);
  }
}
