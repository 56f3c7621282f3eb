/*
 * Holds typed references to every view with an id in the activity_single_box_deliver_by_phone
 * layout, plus the SingleDeliveryViewModel bound to it, so callers reach views through fields
 * instead of lookups. The static inflate and bind factories build an instance from a
 * LayoutInflater or from an existing root view through the ViewDataBinding helpers. The overloads
 * without a component argument fetch DataBindingUtil.getDefaultComponent() and hand it to the
 * deprecated overloads, so every path ends in inflateInternal or bind with the same layout id.
 * View fields are final and set once in the constructor; the view model is reached through
 * setViewModel and getViewModel.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;
import com.brirafen.admin.view.activity.function.warehouse.into.deliverybox.singlebox.phone.SingleDeliveryViewModel;
import com.brirafen.admin.widget.ClearEditTextView;
import com.brirafen.ocr.DyOcrView;
import com.brirafen.ocr.ViewFinderView;

/**
 * Abstract because setViewModel has no body here, so an instance can only come from a concrete
 * subclass that implements it.
 */
public abstract class ActivitySingleBoxDeliverByPhoneBinding extends ViewDataBinding {
  public final TextView btnCancelDelivery;

  public final Button btnConfirm;

  public final Button btnOpenFinish;

  public final Button btnPhoneEdit;

  public final DyOcrView dyOcrView;

  public final ClearEditTextView etExpressNumber;

  public final EditText etOutputPhone;

  public final ClearEditTextView etPhone;

  public final ViewFinderView finderView;

  public final ViewFinderView finderView2;

  public final ImageView ivPhone;

  public final CardView llBig;

  public final LinearLayout llBox;

  public final ConstraintLayout llInputPage;

  public final LinearLayout llMainInputPackage;

  public final CardView llMid;

  public final ConstraintLayout llSelectTip;

  public final CardView llSmall;

  public final CardView llSuperBig;

  public final CardView llSuperSmall;

  public final LinearLayout llWaitPage;

  public final TextView tvBig;

  public final TextView tvBigNumber;

  public final TextView tvCancleMerge;

  public final TextView tvDeskTips;

  public final TextView tvExpressCompany;

  public final TextView tvMerge;

  public final TextView tvMergeBox;

  public final TextView tvMid;

  public final TextView tvMidNumber;

  public final TextView tvOutputCompany;

  public final TextView tvOutputNumber;

  public final TextView tvOutputPhoneTitle;

  public final TextView tvPackageInfo;

  public final TextView tvSelectBoxTitle;

  public final TextView tvSmall;

  public final TextView tvSmallNumber;

  public final TextView tvSuperBig;

  public final TextView tvSuperBigNumber;

  public final TextView tvSuperSmall;

  public final TextView tvSuperSmallNumber;

  public final TextView tvTipsContent;

  @Bindable
  protected SingleDeliveryViewModel mViewModel;

  /**
   * Arguments must arrive in this exact order, since each one is stored unchanged in the field of
   * the same name. _localFieldCount is the number of observable fields this binding tracks, and it
   * is passed on to ViewDataBinding untouched.
   */
  protected ActivitySingleBoxDeliverByPhoneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnCancelDelivery, Button btnConfirm, Button btnOpenFinish,
      Button btnPhoneEdit, DyOcrView dyOcrView, ClearEditTextView etExpressNumber,
      EditText etOutputPhone, ClearEditTextView etPhone, ViewFinderView finderView,
      ViewFinderView finderView2, ImageView ivPhone, CardView llBig, LinearLayout llBox,
      ConstraintLayout llInputPage, LinearLayout llMainInputPackage, CardView llMid,
      ConstraintLayout llSelectTip, CardView llSmall, CardView llSuperBig, CardView llSuperSmall,
      LinearLayout llWaitPage, TextView tvBig, TextView tvBigNumber, TextView tvCancleMerge,
      TextView tvDeskTips, TextView tvExpressCompany, TextView tvMerge, TextView tvMergeBox,
      TextView tvMid, TextView tvMidNumber, TextView tvOutputCompany, TextView tvOutputNumber,
      TextView tvOutputPhoneTitle, TextView tvPackageInfo, TextView tvSelectBoxTitle,
      TextView tvSmall, TextView tvSmallNumber, TextView tvSuperBig, TextView tvSuperBigNumber,
      TextView tvSuperSmall, TextView tvSuperSmallNumber, TextView tvTipsContent) {
    // Java requires the superclass constructor to run before any field is assigned, so the base
    // binding state exists before the views are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancelDelivery = btnCancelDelivery;
    this.btnConfirm = btnConfirm;
    this.btnOpenFinish = btnOpenFinish;
    this.btnPhoneEdit = btnPhoneEdit;
    this.dyOcrView = dyOcrView;
    this.etExpressNumber = etExpressNumber;
    this.etOutputPhone = etOutputPhone;
    this.etPhone = etPhone;
    this.finderView = finderView;
    this.finderView2 = finderView2;
    this.ivPhone = ivPhone;
    this.llBig = llBig;
    this.llBox = llBox;
    this.llInputPage = llInputPage;
    this.llMainInputPackage = llMainInputPackage;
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
    this.tvTipsContent = tvTipsContent;
  }

  /**
   * With attachToRoot true and a non-null root, the inflated hierarchy is added to root. With
   * attachToRoot false, root only supplies layout parameters.
   */
  @NonNull
  @Deprecated
  public static ActivitySingleBoxDeliverByPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySingleBoxDeliverByPhoneBinding>inflateInternal(inflater, R.layout.activity_single_box_deliver_by_phone, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySingleBoxDeliverByPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false means the new view is not attached to any parent, and no
    // parent layout parameters are applied to it.
    return ViewDataBinding.<ActivitySingleBoxDeliverByPhoneBinding>inflateInternal(inflater, R.layout.activity_single_box_deliver_by_phone, null, false, component);
  }

  /**
   * The view passed in must be the root of a hierarchy inflated from this layout, because the
   * overload it calls binds against this layout id.
   */
  public static ActivitySingleBoxDeliverByPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySingleBoxDeliverByPhoneBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind returns a general ViewDataBinding. The cast is sound only because the layout
    // id given here maps to this binding type.
    return (ActivitySingleBoxDeliverByPhoneBinding)bind(component, view, R.layout.activity_single_box_deliver_by_phone);
  }

  @NonNull
  public static ActivitySingleBoxDeliverByPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument inflate with the default component, which is whatever was last
    // set through DataBindingUtil.setDefaultComponent, or null if nothing was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySingleBoxDeliverByPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument inflate, which uses a null root and no attachment, so the
    // caller must add the returned root view to a parent itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Each subclass decides how the view model is stored and which bound views refresh when it
   * changes.
   */
  public abstract void setViewModel(@Nullable SingleDeliveryViewModel viewModel);

  @Nullable
  public SingleDeliveryViewModel getViewModel() {
    return mViewModel;
  }
}
