/*
 * Holds final references to thirty-one views of the activity_company_mail_detail layout. These are
 * twenty TextViews, four ImageViews, four LinearLayouts, one ConstraintLayout, one EditText and
 * one Button. The inflate overloads build this tree from the layout resource, and the bind
 * overloads wrap a tree that already exists. Both route through ViewDataBinding, which picks the
 * concrete subclass for the layout id. That subclass must look up each view and pass it to the
 * protected constructor in the declared order. The overloads without a component argument supply
 * DataBindingUtil's default component to the deprecated ones.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;

public abstract class ActivityCompanyMailDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText etWeight;

  @NonNull
  public final ImageView ivAddWeight;

  @NonNull
  public final ImageView ivItemTypeArrow;

  @NonNull
  public final ImageView ivPriceArrow;

  @NonNull
  public final ImageView ivReduceWeight;

  @NonNull
  public final LinearLayout llExpressNo;

  @NonNull
  public final LinearLayout llItemType;

  /**
   * Unlike the other fields starting with ll, this one is typed ConstraintLayout, so the view
   * passed for it must be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout llOptionWeight;

  @NonNull
  public final LinearLayout llTotalPrice;

  @NonNull
  public final LinearLayout llTotalPriceItem;

  @NonNull
  public final TextView tvDiscountPrice;

  @NonNull
  public final TextView tvExpressCompany;

  @NonNull
  public final TextView tvExpressNo;

  @NonNull
  public final TextView tvItemNumber;

  @NonNull
  public final TextView tvItemType;

  @NonNull
  public final TextView tvPackagePrice;

  @NonNull
  public final TextView tvPostPrice;

  @NonNull
  public final TextView tvReceiveAddress;

  @NonNull
  public final TextView tvReceiveLabel;

  @NonNull
  public final TextView tvReceiveName;

  @NonNull
  public final TextView tvReceivePhone;

  @NonNull
  public final TextView tvSendAddress;

  @NonNull
  public final TextView tvSendLabel;

  @NonNull
  public final TextView tvSendName;

  @NonNull
  public final TextView tvSendPhone;

  @NonNull
  public final TextView tvSupportPrice;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvTotalPriceTip;

  @NonNull
  public final TextView tvWeight;

  /**
   * Takes thirty-one views positionally, in the same order as the fields are declared. Several
   * neighbours share a type, for example the twenty TextViews in a row, so swapped arguments would
   * compile and silently bind the wrong view. super must run first, and each final field is
   * assigned exactly once.
   */
  protected ActivityCompanyMailDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnOk, EditText etWeight, ImageView ivAddWeight,
      ImageView ivItemTypeArrow, ImageView ivPriceArrow, ImageView ivReduceWeight,
      LinearLayout llExpressNo, LinearLayout llItemType,
      ConstraintLayout llOptionWeight, LinearLayout llTotalPrice, LinearLayout llTotalPriceItem,
      TextView tvDiscountPrice, TextView tvExpressCompany, TextView tvExpressNo,
      TextView tvItemNumber, TextView tvItemType, TextView tvPackagePrice, TextView tvPostPrice,
      TextView tvReceiveAddress, TextView tvReceiveLabel, TextView tvReceiveName,
      TextView tvReceivePhone, TextView tvSendAddress, TextView tvSendLabel, TextView tvSendName,
      TextView tvSendPhone, TextView tvSupportPrice, TextView tvTotalPrice,
      TextView tvTotalPriceTip, TextView tvWeight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.etWeight = etWeight;
    this.ivAddWeight = ivAddWeight;
    this.ivItemTypeArrow = ivItemTypeArrow;
    this.ivPriceArrow = ivPriceArrow;
    this.ivReduceWeight = ivReduceWeight;
    this.llExpressNo = llExpressNo;
    this.llItemType = llItemType;
    this.llOptionWeight = llOptionWeight;
    this.llTotalPrice = llTotalPrice;
    this.llTotalPriceItem = llTotalPriceItem;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvExpressCompany = tvExpressCompany;
    this.tvExpressNo = tvExpressNo;
    this.tvItemNumber = tvItemNumber;
    this.tvItemType = tvItemType;
    this.tvPackagePrice = tvPackagePrice;
    this.tvPostPrice = tvPostPrice;
    this.tvReceiveAddress = tvReceiveAddress;
    this.tvReceiveLabel = tvReceiveLabel;
    this.tvReceiveName = tvReceiveName;
    this.tvReceivePhone = tvReceivePhone;
    this.tvSendAddress = tvSendAddress;
    this.tvSendLabel = tvSendLabel;
    this.tvSendName = tvSendName;
    this.tvSendPhone = tvSendPhone;
    this.tvSupportPrice = tvSupportPrice;
    this.tvTotalPrice = tvTotalPrice;
    this.tvTotalPriceTip = tvTotalPriceTip;
    this.tvWeight = tvWeight;
  }

  @NonNull
  public static ActivityCompanyMailDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the default component. root, when present, provides layout params, and attachToRoot
    // decides whether the tree is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCompanyMailDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The fixed layout id ties every binding made here to activity_company_mail_detail.
    return ViewDataBinding.<ActivityCompanyMailDetailBinding>inflateInternal(inflater, R.layout.activity_company_mail_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCompanyMailDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the result is a detached tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityCompanyMailDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns the inflated root itself rather than a parent.
    return ViewDataBinding.<ActivityCompanyMailDetailBinding>inflateInternal(inflater, R.layout.activity_company_mail_detail, null, false, component);
  }

  public static ActivityCompanyMailDetailBinding bind(@NonNull View view) {
    // Uses the default component to wrap a view that already exists.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCompanyMailDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if ViewDataBinding maps this view's layout id to a subclass of this
    // binding.
    return (ActivityCompanyMailDetailBinding)ViewDataBinding.bind(component, view, R.layout.activity_company_mail_detail);
  }
}
