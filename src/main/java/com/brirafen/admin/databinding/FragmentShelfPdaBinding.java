/*
 * Holds typed references to the views of the fragment_shelf_pda layout and its ShelfViewModel,
 * with static factories that inflate that layout or bind to a view already inflated from it. It
 * has the same shape as the fragment_shelf binding, but adds emptyLayout and the CoordinatorLayout
 * prentView and has no view3 field. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with the fragment_shelf_pda layout id, the shorter ones
 * using DataBindingUtil's default component; a subclass supplies the views through the constructor
 * and sets mViewModel in setViewModel.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.brirafen.admin.view.activity.function.warehouse.into.shelf.ShelfViewModel;
import com.brirafen.admin.widget.ClearEditTextView;

public abstract class FragmentShelfPdaBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnBatchUpload;

  @NonNull
  public final LinearLayout container;

  /**
   * Typed as plain View, so only View methods such as setVisibility are available without a cast.
   */
  @NonNull
  public final View emptyLayout;

  @NonNull
  public final ClearEditTextView etExpressNumber;

  @NonNull
  public final ClearEditTextView etPhone;

  @NonNull
  public final ClearEditTextView etShelfNumber;

  @NonNull
  public final LinearLayout headerView;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ImageView ivPrinter;

  @NonNull
  public final ImageView ivPull;

  /**
   * Exposed as a public field, so callers reach this CoordinatorLayout without looking it up by
   * id.
   */
  @NonNull
  public final CoordinatorLayout prentView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlShelfNumber;

  @NonNull
  public final TextView tvExpressCompany;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvShelfNumber;

  @NonNull
  public final TextView tvShelfNumberType;

  /**
   * Null until the subclass's setViewModel stores a model; getViewModel returns it as stored.
   */
  protected ShelfViewModel mViewModel;

  protected FragmentShelfPdaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnBatchUpload, LinearLayout container, View emptyLayout,
      ClearEditTextView etExpressNumber, ClearEditTextView etPhone, ClearEditTextView etShelfNumber,
      LinearLayout headerView, ImageView ivPhone, ImageView ivPrinter, ImageView ivPull,
      CoordinatorLayout prentView, RecyclerView recyclerView, RelativeLayout rlShelfNumber,
      TextView tvExpressCompany, TextView tvPhone, TextView tvShelfNumber,
      TextView tvShelfNumberType) {
    // _localFieldCount sizes the base class's table of watched observables; the views are then
    // kept in the fields of the same names.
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
   * Implementations store the model and request a rebind, so the views pick it up on the next
   * binding pass.
   */
  public abstract void setViewModel(@Nullable ShelfViewModel viewModel);

  @Nullable
  public ShelfViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentShelfPdaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component installed through DataBindingUtil as the default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShelfPdaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_shelf_pda; root and attachToRoot behave as in
    // LayoutInflater.inflate.
    return ViewDataBinding.<FragmentShelfPdaBinding>inflateInternal(inflater, R.layout.fragment_shelf_pda, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShelfPdaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShelfPdaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so layout params from a container are not
    // applied.
    return ViewDataBinding.<FragmentShelfPdaBinding>inflateInternal(inflater, R.layout.fragment_shelf_pda, null, false, component);
  }

  public static FragmentShelfPdaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShelfPdaBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from fragment_shelf_pda, since the binding is looked up by
    // that layout id and cast to this type.
    return (FragmentShelfPdaBinding)bind(component, view, R.layout.fragment_shelf_pda);
  }
}
