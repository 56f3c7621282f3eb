/*
 * Typed handle on R.layout.fragment_delivery_pda that exposes its views as final fields and holds
 * one bindable OrderViewModel. The views include a CoordinatorLayout named prentView and an
 * emptyLayout view. Each inflate overload ends in ViewDataBinding.inflateInternal with that layout
 * id, and each bind overload ends in the base class bind. DataBindingUtil.getDefaultComponent() is
 * used when no component is passed. The field set overlaps FragmentDeliveryBinding's, but both
 * extend ViewDataBinding directly, so code typed against one cannot receive the other.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.brirafen.admin.view.activity.function.warehouse.OrderViewModel;
import com.brirafen.admin.widget.ClearEditTextView;

public abstract class FragmentDeliveryPdaBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnBatchUpload;

  @NonNull
  public final LinearLayout container;

  /**
   * Typed as a plain View, so callers get only View methods without a cast.
   */
  @NonNull
  public final View emptyLayout;

  @NonNull
  public final ClearEditTextView etExpressNumber;

  @NonNull
  public final ClearEditTextView etPhone;

  @NonNull
  public final LinearLayout headerView;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ImageView ivPull;

  @NonNull
  public final CoordinatorLayout prentView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvExpressCompany;

  @NonNull
  public final TextView tvPhone;

  /**
   * Starts null and is returned by getViewModel until a setViewModel implementation assigns it.
   */
  @Bindable
  protected OrderViewModel mViewModel;

  /**
   * Subclasses must pass the twelve views in this alphabetical order. Swapping two views of the
   * same type, such as etExpressNumber and etPhone, would still compile.
   */
  protected FragmentDeliveryPdaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnBatchUpload, LinearLayout container, View emptyLayout,
      ClearEditTextView etExpressNumber, ClearEditTextView etPhone, LinearLayout headerView,
      ImageView ivPhone, ImageView ivPull, CoordinatorLayout prentView, RecyclerView recyclerView,
      TextView tvExpressCompany, TextView tvPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBatchUpload = btnBatchUpload;
    this.container = container;
    this.emptyLayout = emptyLayout;
    this.etExpressNumber = etExpressNumber;
    this.etPhone = etPhone;
    this.headerView = headerView;
    this.ivPhone = ivPhone;
    this.ivPull = ivPull;
    this.prentView = prentView;
    this.recyclerView = recyclerView;
    this.tvExpressCompany = tvExpressCompany;
    this.tvPhone = tvPhone;
  }

  @NonNull
  public static FragmentDeliveryPdaBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDeliveryPdaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDeliveryPdaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and false attach, so the caller must place the returned root
    // view.
    return ViewDataBinding.<FragmentDeliveryPdaBinding>inflateInternal(inflater, R.layout.fragment_delivery_pda, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentDeliveryPdaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDeliveryPdaBinding>inflateInternal(inflater, R.layout.fragment_delivery_pda, root, attachToRoot, component);
  }

  public static FragmentDeliveryPdaBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_delivery_pda, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeliveryPdaBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from fragment_delivery_pda.
    return (FragmentDeliveryPdaBinding)bind(component, view, R.layout.fragment_delivery_pda);
  }

  @Nullable
  public OrderViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The implementing subclass decides how storing a model marks the views for refresh.
   */
  public abstract void setViewModel(@Nullable OrderViewModel viewModel);
}
