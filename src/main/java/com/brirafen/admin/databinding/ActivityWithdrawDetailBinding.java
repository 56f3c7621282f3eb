/*
 * Exposes the views of activity_withdraw_detail as public final fields and offers static factories
 * that inflate that layout or attach to a view already inflated from it. Each factory without a
 * component argument passes DataBindingUtil's default component to a deprecated overload. That
 * overload calls ViewDataBinding's bind or inflateInternal with R.layout.activity_withdraw_detail
 * and casts the result to this type. This class only keeps the views handed to its constructor;
 * finding them and running the rebind cycle belong to the concrete subclass.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;

public abstract class ActivityWithdrawDetailBinding extends ViewDataBinding {
  public final TextView tvApplyOrderNo;

  public final TextView tvApplyOrderNoLabel;

  public final TextView tvArrivalAmount;

  public final TextView tvArrivalAmountLabel;

  /**
   * The only field here typed ImageView; every other view field in this class is a TextView.
   */
  public final ImageView tvBack;

  public final TextView tvCreateTime;

  public final TextView tvCreateTimeLabel;

  public final TextView tvServiceCharge;

  public final TextView tvServiceChargeLabel;

  public final TextView tvStatus;

  public final TextView tvTypeName;

  public final TextView tvWithdrawAmount;

  public final TextView tvWithdrawType;

  public final TextView tvWithdrawTypeLabel;

  /**
   * Receives views already located in the inflated tree and keeps each one as given;
   * _localFieldCount tells ViewDataBinding how many observable fields it must track.
   */
  protected ActivityWithdrawDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvApplyOrderNo, TextView tvApplyOrderNoLabel, TextView tvArrivalAmount,
      TextView tvArrivalAmountLabel, ImageView tvBack, TextView tvCreateTime,
      TextView tvCreateTimeLabel, TextView tvServiceCharge, TextView tvServiceChargeLabel,
      TextView tvStatus, TextView tvTypeName, TextView tvWithdrawAmount, TextView tvWithdrawType,
      TextView tvWithdrawTypeLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvApplyOrderNo = tvApplyOrderNo;
    this.tvApplyOrderNoLabel = tvApplyOrderNoLabel;
    this.tvArrivalAmount = tvArrivalAmount;
    this.tvArrivalAmountLabel = tvArrivalAmountLabel;
    this.tvBack = tvBack;
    this.tvCreateTime = tvCreateTime;
    this.tvCreateTimeLabel = tvCreateTimeLabel;
    this.tvServiceCharge = tvServiceCharge;
    this.tvServiceChargeLabel = tvServiceChargeLabel;
    this.tvStatus = tvStatus;
    this.tvTypeName = tvTypeName;
    this.tvWithdrawAmount = tvWithdrawAmount;
    this.tvWithdrawType = tvWithdrawType;
    this.tvWithdrawTypeLabel = tvWithdrawTypeLabel;
  }

  /**
   * The view must be the root of an inflated activity_withdraw_detail layout, because the lookup
   * further down is keyed by that layout id.
   */
  public static ActivityWithdrawDetailBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityWithdrawDetailBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWithdrawDetailBinding bind(View view, Object component) {
    return (ActivityWithdrawDetailBinding)bind(component, view, R.layout.activity_withdraw_detail);
  }

  @Deprecated
  public static ActivityWithdrawDetailBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (ActivityWithdrawDetailBinding)inflateInternal(inflater, R.layout.activity_withdraw_detail, root, attachToRoot, component);
  }

  /**
   * With no parent and attachToRoot false, LayoutInflater ignores the layout_ attributes on the
   * layout's root, so a caller adding the view to a parent must supply layout params.
   */
  public static ActivityWithdrawDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWithdrawDetailBinding inflate(LayoutInflater inflater, Object component) {
    return (ActivityWithdrawDetailBinding)inflateInternal(inflater, R.layout.activity_withdraw_detail, null, false, component);
  }
}
