/*
 * Typed handle on R.layout.fragment_delivery that exposes its views as final fields and carries
 * one bindable OrderViewModel. The inflate and bind overloads all resolve to
 * ViewDataBinding.inflateInternal or the base class bind with that layout id. They use
 * DataBindingUtil.getDefaultComponent() where the caller gives no component. getViewModel returns
 * the stored model. Storing a model and scheduling the views to refresh is left to the abstract
 * setViewModel, implemented in FragmentDeliveryBindingImpl.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.brirafen.admin.view.activity.function.warehouse.OrderViewModel;
import com.brirafen.admin.widget.ClearEditTextView;

public abstract class FragmentDeliveryBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnBatchUpload;

  @NonNull
  public final LinearLayout container;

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
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvExpressCompany;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final View view3;

  /**
   * Starts null and is read during each binding pass. In FragmentDeliveryBindingImpl a null model
   * leaves the three bound texts null and the batch-upload views INVISIBLE.
   */
  @Bindable
  protected OrderViewModel mViewModel;

  /**
   * The eleven views must come in this parameter order. The subclass fills them from its bindings
   * array, where the slot order differs.
   */
  protected FragmentDeliveryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnBatchUpload, LinearLayout container, ClearEditTextView etExpressNumber,
      ClearEditTextView etPhone, LinearLayout headerView, ImageView ivPhone, ImageView ivPull,
      RecyclerView recyclerView, TextView tvExpressCompany, TextView tvPhone, View view3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBatchUpload = btnBatchUpload;
    this.container = container;
    this.etExpressNumber = etExpressNumber;
    this.etPhone = etPhone;
    this.headerView = headerView;
    this.ivPhone = ivPhone;
    this.ivPull = ivPull;
    this.recyclerView = recyclerView;
    this.tvExpressCompany = tvExpressCompany;
    this.tvPhone = tvPhone;
    this.view3 = view3;
  }

  @NonNull
  public static FragmentDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller attaches the returned root itself.
    return ViewDataBinding.<FragmentDeliveryBinding>inflateInternal(inflater, R.layout.fragment_delivery, null, false, component);
  }

  @Deprecated
  @NonNull
  public static FragmentDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDeliveryBinding>inflateInternal(inflater, R.layout.fragment_delivery, root, attachToRoot, component);
  }

  public static FragmentDeliveryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeliveryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from fragment_delivery.
    return (FragmentDeliveryBinding)bind(component, view, R.layout.fragment_delivery);
  }

  @Nullable
  public OrderViewModel getViewModel() {
    // Returns whatever was last stored in mViewModel, or null before any assignment.
    return mViewModel;
  }

  /**
   * FragmentDeliveryBindingImpl stores the model, sets dirty bit 0x2, notifies property id 69 and
   * requests a rebind.
   */
  public abstract void setViewModel(@Nullable OrderViewModel viewModel);
}
