/*
 * Holds typed references to the views of the fragment_warehouse_move layout plus a
 * WarehouseMoveModel slot. It also offers static factories that either inflate that layout or wrap
 * a root that already exists. Every factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id, so the binding component picks the concrete subclass,
 * and that subclass passes each located view to the constructor. Callers get an instance from
 * inflate or bind, then give it a model through setViewModel.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.brirafen.admin.view.activity.function.warehouse.move.WarehouseMoveModel;
import com.brirafen.admin.widget.ClearEditTextView;

/**
 * Abstract because change tracking and the writing of model values into views live in the
 * subclass, here FragmentWarehouseMoveBindingImpl.
 */
public abstract class FragmentWarehouseMoveBinding extends ViewDataBinding {
  public final TextView btnBatchUpload;

  public final LinearLayout constraintLayout;

  public final LinearLayout container;

  public final ClearEditTextView etExpressNumber;

  public final ClearEditTextView etPhone;

  public final ClearEditTextView etShelfNumber;

  public final RelativeLayout headerView;

  public final ImageView ivPhone;

  public final ImageView ivPrinter;

  public final ImageView ivPull;

  public final RecyclerView recyclerView;

  public final RelativeLayout rlShelfNumber;

  public final TextView tvExpressCompany;

  public final TextView tvPhone;

  public final TextView tvShelfNumber;

  public final TextView tvShelfNumberType;

  public final View view3;

  /**
   * Null until a subclass setViewModel stores a model, so getViewModel can return null before
   * then.
   */
  protected WarehouseMoveModel mViewModel;

  /**
   * Receives views the subclass has already found. _localFieldCount tells the base class how many
   * observable objects the subclass may register.
   */
  protected FragmentWarehouseMoveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnBatchUpload, LinearLayout constraintLayout, LinearLayout container,
      ClearEditTextView etExpressNumber, ClearEditTextView etPhone, ClearEditTextView etShelfNumber,
      RelativeLayout headerView, ImageView ivPhone, ImageView ivPrinter, ImageView ivPull,
      RecyclerView recyclerView, RelativeLayout rlShelfNumber, TextView tvExpressCompany,
      TextView tvPhone, TextView tvShelfNumber, TextView tvShelfNumberType, View view3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBatchUpload = btnBatchUpload;
    this.constraintLayout = constraintLayout;
    this.container = container;
    this.etExpressNumber = etExpressNumber;
    this.etPhone = etPhone;
    this.etShelfNumber = etShelfNumber;
    this.headerView = headerView;
    this.ivPhone = ivPhone;
    this.ivPrinter = ivPrinter;
    this.ivPull = ivPull;
    this.recyclerView = recyclerView;
    this.rlShelfNumber = rlShelfNumber;
    this.tvExpressCompany = tvExpressCompany;
    this.tvPhone = tvPhone;
    this.tvShelfNumber = tvShelfNumber;
    this.tvShelfNumberType = tvShelfNumberType;
    this.view3 = view3;
  }

  /**
   * In FragmentWarehouseMoveBindingImpl this stores the model, marks it dirty and requests a
   * rebind, so the views change on the next binding pass rather than during this call.
   */
  public abstract void setViewModel(WarehouseMoveModel viewModel);

  public WarehouseMoveModel getViewModel() {
    return mViewModel;
  }

  /**
   * Goes through the component overload with a null parent and attachToRoot false, so the new root
   * is detached and gets no parent layout params.
   */
  public static FragmentWarehouseMoveBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated layout is added to root. With false, root is only used for
   * layout params.
   */
  public static FragmentWarehouseMoveBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overloads take an explicit binding component in place of DataBindingUtil's default
   * one.
   */
  @Deprecated
  public static FragmentWarehouseMoveBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentWarehouseMoveBinding>inflateInternal(inflater, R.layout.fragment_warehouse_move, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentWarehouseMoveBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<FragmentWarehouseMoveBinding>inflateInternal(inflater, R.layout.fragment_warehouse_move, null, false, component);
  }

  /**
   * Wraps an existing view instead of inflating; the view is expected to be the root of
   * fragment_warehouse_move.
   */
  public static FragmentWarehouseMoveBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWarehouseMoveBinding bind(View view, Object component) {
    return (FragmentWarehouseMoveBinding)bind(component, view, R.layout.fragment_warehouse_move);
  }
}
