/*
 * Exposes the views of the activity_single_box_deliver_by_pda layout as non-null public final
 * fields and carries one SingleDeliveryViewModel variable for the layout's bindings. A concrete
 * subclass supplies every view to the protected constructor and implements setViewModel.
 * getViewModel only reads the protected mViewModel field, so it returns null until that field is
 * written. The static inflate and bind overloads all end in ViewDataBinding.inflateInternal or
 * bind with R.layout.activity_single_box_deliver_by_pda, and those without a component argument
 * use DataBindingUtil.getDefaultComponent().
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;
import com.brirafen.admin.view.activity.function.warehouse.into.deliverybox.singlebox.phone.SingleDeliveryViewModel;

public abstract class ActivitySingleBoxDeliverByPdaBinding extends ViewDataBinding {
  /**
   * Each view field below is assigned exactly once in the constructor and is final, so holders may
   * keep references to them for the binding's lifetime.
   */
  @NonNull
  public final TextView btnCancelDelivery;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final TextView btnInputEnter;

  @NonNull
  public final TextView btnOpenFinish;

  @NonNull
  public final Button btnPhoneEdit;

  @NonNull
  public final TextView btnStartScan;

  @NonNull
  public final EditText etExpressNumber;

  @NonNull
  public final EditText etOutputPhone;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final CardView llBig;

  @NonNull
  public final LinearLayout llInputPage;

  @NonNull
  public final CardView llMid;

  @NonNull
  public final ConstraintLayout llSelectTip;

  @NonNull
  public final CardView llSmall;

  @NonNull
  public final CardView llSuperBig;

  @NonNull
  public final CardView llSuperSmall;

  @NonNull
  public final LinearLayout llWaitPage;

  @NonNull
  public final TextView tvBig;

  @NonNull
  public final TextView tvBigNumber;

  @NonNull
  public final TextView tvCancleMerge;

  @NonNull
  public final TextView tvDeskTips;

  @NonNull
  public final TextView tvExpressCompany;

  @NonNull
  public final TextView tvInputInfo;

  @NonNull
  public final TextView tvMerge;

  @NonNull
  public final TextView tvMergeBox;

  @NonNull
  public final TextView tvMid;

  @NonNull
  public final TextView tvMidNumber;

  @NonNull
  public final TextView tvOutputCompany;

  @NonNull
  public final TextView tvOutputNumber;

  @NonNull
  public final TextView tvOutputPhoneTitle;

  @NonNull
  public final TextView tvPackageInfo;

  @NonNull
  public final TextView tvSelectBoxTitle;

  @NonNull
  public final TextView tvSmall;

  @NonNull
  public final TextView tvSmallNumber;

  @NonNull
  public final TextView tvSuperBig;

  @NonNull
  public final TextView tvSuperBigNumber;

  @NonNull
  public final TextView tvSuperSmall;

  @NonNull
  public final TextView tvSuperSmallNumber;

  /**
   * Null until set; it is protected so a subclass's setViewModel can store the value that
   * getViewModel hands back.
   */
  protected SingleDeliveryViewModel mViewModel;

  /**
   * Arguments are assigned by position, so the subclass must pass the views in exactly this order.
   * Many of them share the type TextView, so a swap would still compile and silently wire the
   * wrong view to a field.
   */
  protected ActivitySingleBoxDeliverByPdaBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnCancelDelivery, Button btnConfirm, TextView btnInputEnter,
      TextView btnOpenFinish, Button btnPhoneEdit, TextView btnStartScan,
      EditText etExpressNumber, EditText etOutputPhone, EditText etPhone, ImageView ivPhone,
      CardView llBig, LinearLayout llInputPage, CardView llMid, ConstraintLayout llSelectTip,
      CardView llSmall, CardView llSuperBig, CardView llSuperSmall, LinearLayout llWaitPage,
      TextView tvBig, TextView tvBigNumber, TextView tvCancleMerge, TextView tvDeskTips,
      TextView tvExpressCompany, TextView tvInputInfo, TextView tvMerge, TextView tvMergeBox,
      TextView tvMid, TextView tvMidNumber, TextView tvOutputCompany, TextView tvOutputNumber,
      TextView tvOutputPhoneTitle, TextView tvPackageInfo, TextView tvSelectBoxTitle,
      TextView tvSmall, TextView tvSmallNumber, TextView tvSuperBig, TextView tvSuperBigNumber,
      TextView tvSuperSmall, TextView tvSuperSmallNumber) {
    // _localFieldCount sizes the base class's table of observed fields, so it must equal the
    // number of fields the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancelDelivery = btnCancelDelivery;
    this.btnConfirm = btnConfirm;
    this.btnInputEnter = btnInputEnter;
    this.btnOpenFinish = btnOpenFinish;
    this.btnPhoneEdit = btnPhoneEdit;
    this.btnStartScan = btnStartScan;
    this.etExpressNumber = etExpressNumber;
    this.etOutputPhone = etOutputPhone;
    this.etPhone = etPhone;
    this.ivPhone = ivPhone;
    this.llBig = llBig;
    this.llInputPage = llInputPage;
    this.llMid = llMid;
    this.llSelectTip = llSelectTip;
    this.llSmall = llSmall;
    this.llSuperBig = llSuperBig;
    this.llSuperSmall = llSuperSmall;
    this.llWaitPage = llWaitPage;
    this.tvBig = tvBig;
    this.tvBigNumber = tvBigNumber;
    this.tvCancleMerge = tvCancleMerge;
    this.tvDeskTips = tvDeskTips;
    this.tvExpressCompany = tvExpressCompany;
    this.tvInputInfo = tvInputInfo;
    this.tvMerge = tvMerge;
    this.tvMergeBox = tvMergeBox;
    this.tvMid = tvMid;
    this.tvMidNumber = tvMidNumber;
    this.tvOutputCompany = tvOutputCompany;
    this.tvOutputNumber = tvOutputNumber;
    this.tvOutputPhoneTitle = tvOutputPhoneTitle;
    this.tvPackageInfo = tvPackageInfo;
    this.tvSelectBoxTitle = tvSelectBoxTitle;
    this.tvSmall = tvSmall;
    this.tvSmallNumber = tvSmallNumber;
    this.tvSuperBig = tvSuperBig;
    this.tvSuperBigNumber = tvSuperBigNumber;
    this.tvSuperSmall = tvSuperSmall;
    this.tvSuperSmallNumber = tvSuperSmallNumber;
  }

  /**
   * Implemented by the concrete subclass; the annotation allows null, and getViewModel reflects
   * whatever that implementation stores in mViewModel.
   */
  public abstract void setViewModel(@Nullable SingleDeliveryViewModel viewModel);

  @Nullable
  public SingleDeliveryViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySingleBoxDeliverByPdaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot true the inflated view is added to root as its
    // child.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySingleBoxDeliverByPdaBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent through the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySingleBoxDeliverByPdaBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // This deprecated component-taking form is reached by every inflate call that passes a parent.
    // The layout id is fixed, so it always builds this layout's binding.
    return ViewDataBinding.<ActivitySingleBoxDeliverByPdaBinding>inflateInternal(inflater, R.layout.activity_single_box_deliver_by_pda, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySingleBoxDeliverByPdaBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent and false mean the view is created detached, with no parent layout params
    // applied.
    return ViewDataBinding.<ActivitySingleBoxDeliverByPdaBinding>inflateInternal(inflater, R.layout.activity_single_box_deliver_by_pda, null, false, component);
  }

  @NonNull
  public static ActivitySingleBoxDeliverByPdaBinding bind(@NonNull View view) {
    // Binds an already-inflated view of this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySingleBoxDeliverByPdaBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the base result; the fixed layout id ties the lookup to this class, so the view is
    // expected to be the root of this layout.
    return (ActivitySingleBoxDeliverByPdaBinding)bind(component, view, R.layout.activity_single_box_deliver_by_pda);
  }
}
