/*
 * Holds typed references to the views of the fragment_shelf layout and the ShelfViewModel bound to
 * it, and offers static factories that either inflate that layout or attach to a view already
 * inflated from it. Every inflate and bind overload ends in ViewDataBinding's inflateInternal or
 * bind with the fragment_shelf layout id, and the shorter overloads supply DataBindingUtil's
 * default component. A concrete subclass fills the view fields through the constructor and stores
 * the model in mViewModel when setViewModel is called, which getViewModel then returns.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.brirafen.admin.view.activity.function.warehouse.into.shelf.ShelfViewModel;
import com.brirafen.admin.widget.ClearEditTextView;

public abstract class FragmentShelfBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnBatchUpload;

  @NonNull
  public final LinearLayout container;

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

  @NonNull
  public final View view3;

  /**
   * Written by setViewModel in the concrete binding and null until then, so getViewModel returns
   * null right after inflation.
   */
  protected ShelfViewModel mViewModel;

  protected FragmentShelfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnBatchUpload, LinearLayout container, ClearEditTextView etExpressNumber,
      ClearEditTextView etPhone, ClearEditTextView etShelfNumber, LinearLayout headerView,
      ImageView ivPhone, ImageView ivPrinter, ImageView ivPull, RecyclerView recyclerView,
      RelativeLayout rlShelfNumber, TextView tvExpressCompany, TextView tvPhone,
      TextView tvShelfNumber, TextView tvShelfNumberType, View view3) {
    // _localFieldCount tells the base class how many observable objects this binding can watch at
    // once; each view argument is then kept in the field of the same name.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBatchUpload = btnBatchUpload;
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
   * Implementations store the model, mark it as changed and request a rebind, so the views pick it
   * up on the next binding pass.
   */
  public abstract void setViewModel(@Nullable ShelfViewModel viewModel);

  @Nullable
  public ShelfViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentShelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component installed through DataBindingUtil as the default; root and attachToRoot
    // behave as in LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_shelf and returns the binding created for that
    // layout, typed as this class.
    return ViewDataBinding.<FragmentShelfBinding>inflateInternal(inflater, R.layout.fragment_shelf, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShelfBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so layout params from a container are not
    // applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShelfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentShelfBinding>inflateInternal(inflater, R.layout.fragment_shelf, null, false, component);
  }

  public static FragmentShelfBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShelfBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from fragment_shelf, since the binding is looked up by that
    // layout id and then cast to this type.
    return (FragmentShelfBinding)bind(component, view, R.layout.fragment_shelf);
  }
}
