/*
 * Holds typed references to the views of the fragment_robot layout, plus an OrderViewModel
 * variable for that layout. A caller gets an instance from inflate, which builds the view tree
 * from the layout, or from bind, which wraps a tree that is already inflated. A concrete subclass
 * supplies setViewModel and the update logic. The constructor only stores the views it is given,
 * so each field points at the view found for its slot and never changes afterwards.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.brirafen.admin.view.activity.function.warehouse.OrderViewModel;
import com.brirafen.admin.widget.ClearEditTextView;

public abstract class FragmentRobotBinding extends ViewDataBinding {
  public final TextView btnBatchUpload;

  public final LinearLayout container;

  public final ClearEditTextView etExpressNumber;

  public final ClearEditTextView etPhone;

  public final LinearLayout headerView;

  public final ImageView ivPhone;

  public final ImageView ivPull;

  public final RecyclerView recyclerView;

  public final RelativeLayout rlDeliverAddress;

  public final TextView tvDeliverAddress;

  public final TextView tvDeliverAddressHint;

  public final TextView tvExpressCompany;

  public final TextView tvPhone;

  public final View view3;

  /**
   * Current view model, returned by getViewModel; it stays null until a setter assigns it.
   */
  @Bindable
  protected OrderViewModel mViewModel;

  /**
   * The first three arguments go to ViewDataBinding. The view arguments must arrive in parameter
   * order, because each one is assigned to the field of the same name.
   */
  protected FragmentRobotBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView btnBatchUpload, LinearLayout container, ClearEditTextView etExpressNumber, ClearEditTextView etPhone, LinearLayout headerView, ImageView ivPhone, ImageView ivPull, RecyclerView recyclerView, RelativeLayout rlDeliverAddress, TextView tvDeliverAddress, TextView tvDeliverAddressHint, TextView tvExpressCompany, TextView tvPhone, View view3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBatchUpload = btnBatchUpload;
    this.container = container;
    this.etExpressNumber = etExpressNumber;
    this.etPhone = etPhone;
    this.headerView = headerView;
    this.ivPhone = ivPhone;
    this.ivPull = ivPull;
    this.recyclerView = recyclerView;
    this.rlDeliverAddress = rlDeliverAddress;
    this.tvDeliverAddress = tvDeliverAddress;
    this.tvDeliverAddressHint = tvDeliverAddressHint;
    this.tvExpressCompany = tvExpressCompany;
    this.tvPhone = tvPhone;
    this.view3 = view3;
  }

  public abstract void setViewModel(OrderViewModel viewModel);

  public OrderViewModel getViewModel() {
    return mViewModel;
  }

  public static FragmentRobotBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Inflates through the library's default binding component. With attachToRoot true the new
    // tree is added to root; otherwise root is only used by the inflater to build layout
    // parameters.
    return (FragmentRobotBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_robot, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentRobotBinding inflate(LayoutInflater inflater) {
    // Passes no parent, so the root view is neither attached nor given layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  public static FragmentRobotBinding bind(View view) {
    // Wraps an already inflated fragment_robot tree instead of inflating a new one.
    return (FragmentRobotBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_robot);
  }
}
