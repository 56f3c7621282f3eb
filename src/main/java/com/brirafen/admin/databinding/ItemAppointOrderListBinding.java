/*
 * Declares the binding for one row of the appointment order list. It holds the views for company
 * logo, company name, express number, message status, phone and pickup code, plus the
 * AppointOrderBean shown in the row. Callers set the bean through setViewModel, which the concrete
 * binding implements, and read it back through getViewModel. Every static inflate and bind helper
 * resolves to R.layout.item_appoint_order_list, and the overloads without a component use
 * DataBindingUtil's default component.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.expressout.AppointOrderBean;

public abstract class ItemAppointOrderListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCompanyLogo;

  @NonNull
  public final TextView tvCompanyName;

  @NonNull
  public final TextView tvExpressNo;

  @NonNull
  public final TextView tvMsgStatus;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvPickupCode;

  /**
   * Assigned by setViewModel in the concrete binding, and null until a bean is set.
   */
  protected AppointOrderBean mViewModel;

  /**
   * Receives the six views already located and cast by the concrete binding, and stores them in
   * the public final fields.
   */
  protected ItemAppointOrderListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivCompanyLogo, TextView tvCompanyName, TextView tvExpressNo, TextView tvMsgStatus,
      TextView tvPhoneNumber, TextView tvPickupCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCompanyLogo = ivCompanyLogo;
    this.tvCompanyName = tvCompanyName;
    this.tvExpressNo = tvExpressNo;
    this.tvMsgStatus = tvMsgStatus;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvPickupCode = tvPickupCode;
  }

  /**
   * Implementations store the bean and schedule a rebind that refreshes the row's views.
   */
  public abstract void setViewModel(@Nullable AppointOrderBean viewModel);

  @Nullable
  public AppointOrderBean getViewModel() {
    // Returns the last bean passed to setViewModel, or null if no bean has been set.
    return mViewModel;
  }

  @NonNull
  public static ItemAppointOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAppointOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAppointOrderListBinding>inflateInternal(inflater, R.layout.item_appoint_order_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemAppointOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAppointOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no parent layout params are applied and the caller must attach
    // the returned row view.
    return ViewDataBinding.<ItemAppointOrderListBinding>inflateInternal(inflater, R.layout.item_appoint_order_list, null, false, component);
  }

  public static ItemAppointOrderListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAppointOrderListBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing row view instead of inflating a new one.
    return (ItemAppointOrderListBinding)bind(component, view, R.layout.item_appoint_order_list);
  }
}
