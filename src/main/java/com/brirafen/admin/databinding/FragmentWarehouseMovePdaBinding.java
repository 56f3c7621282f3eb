/*
 * Exposes the views of the fragment_warehouse_move_pda layout as final fields, together with a
 * WarehouseMoveModel slot. Static factories either inflate that layout or wrap an existing root.
 * Every inflate overload ends in ViewDataBinding.inflateInternal, and each bind overload in
 * ViewDataBinding.bind, using the pda layout id; the binding component then builds the concrete
 * subclass, which passes every view to the constructor. Compared with
 * FragmentWarehouseMoveBinding, it adds emptyLayout and the prentView CoordinatorLayout, drops
 * view3 and constraintLayout, and types headerView as a LinearLayout.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.brirafen.admin.view.activity.function.warehouse.move.WarehouseMoveModel;
import com.brirafen.admin.widget.ClearEditTextView;

/**
 * 快递移位
 */
public abstract class FragmentWarehouseMovePdaBinding extends ViewDataBinding {
  public final TextView btnBatchUpload;

  public final LinearLayout container;

  /**
   * Typed only as View, so callers can show, hide or measure it but get no widget-specific
   * methods.
   */
  public final View emptyLayout;

  public final ClearEditTextView etExpressNumber;

  public final ClearEditTextView etPhone;

  public final ClearEditTextView etShelfNumber;

  public final LinearLayout headerView;

  public final ImageView ivPhone;

  public final ImageView ivPrinter;

  public final ImageView ivPull;

  public final CoordinatorLayout prentView;

  public final RecyclerView recyclerView;

  public final RelativeLayout rlShelfNumber;

  public final TextView tvExpressCompany;

  public final TextView tvPhone;

  public final TextView tvShelfNumber;

  public final TextView tvShelfNumberType;

  /**
   * Null until a subclass setViewModel stores a model, so getViewModel may return null before
   * then.
   */
  protected WarehouseMoveModel mViewModel;

  /**
   * Receives views already found by the subclass; _localFieldCount tells the base class how many
   * observable objects the subclass may register.
   */
  protected FragmentWarehouseMovePdaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnBatchUpload, LinearLayout container, View emptyLayout,
      ClearEditTextView etExpressNumber, ClearEditTextView etPhone,
      ClearEditTextView etShelfNumber, LinearLayout headerView, ImageView ivPhone,
      ImageView ivPrinter, ImageView ivPull, CoordinatorLayout prentView, RecyclerView recyclerView,
      RelativeLayout rlShelfNumber, TextView tvExpressCompany, TextView tvPhone,
      TextView tvShelfNumber, TextView tvShelfNumberType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBatchUpload = btnBatchUpload;
    this.container = container;
    this.emptyLayout = emptyLayout;
    this.etExpressNumber = etExpressNumber;
    this.etPhone = etPhone;
    this.etShelfNumber = etShelfNumber;
    this.headerView = headerView;
    this.ivPhone = ivPhone;
    this.ivPrinter = ivPrinter;
    this.ivPull = ivPull;
    this.prentView = prentView;
    this.recyclerView = recyclerView;
    this.rlShelfNumber = rlShelfNumber;
    this.tvExpressCompany = tvExpressCompany;
    this.tvPhone = tvPhone;
    this.tvShelfNumber = tvShelfNumber;
    this.tvShelfNumberType = tvShelfNumberType;
  }

  /**
   * Abstract: the subclass decides how a new model is stored and when views are updated from it.
   */
  public abstract void setViewModel(WarehouseMoveModel viewModel);

  public WarehouseMoveModel getViewModel() {
    return mViewModel;
  }

  /**
   * Goes through the component overload with a null parent and attachToRoot false, so the new root
   * is detached and gets no parent layout params.
   */
  public static FragmentWarehouseMovePdaBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated layout is added to root; otherwise root only supplies
   * layout params.
   */
  public static FragmentWarehouseMovePdaBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overloads take an explicit binding component in place of DataBindingUtil's default
   * one.
   */
  @Deprecated
  public static FragmentWarehouseMovePdaBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentWarehouseMovePdaBinding>inflateInternal(inflater, R.layout.fragment_warehouse_move_pda, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentWarehouseMovePdaBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentWarehouseMovePdaBinding>inflateInternal(inflater, R.layout.fragment_warehouse_move_pda, null, false, component);
  }

  /**
   * Wraps an existing view instead of inflating one; the view is expected to be the root of
   * fragment_warehouse_move_pda.
   */
  public static FragmentWarehouseMovePdaBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWarehouseMovePdaBinding bind(View view, Object component) {
    return (FragmentWarehouseMovePdaBinding)bind(component, view, R.layout.fragment_warehouse_move_pda);
  }
}
