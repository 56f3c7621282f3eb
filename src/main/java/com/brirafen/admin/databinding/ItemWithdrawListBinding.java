/*
 * Holds the money, status, time and title text views of the item_withdraw_list layout. It creates
 * instances by inflating that layout, or binding an already inflated root, through the default
 * DataBindingComponent.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;

public abstract class ItemWithdrawListBinding extends ViewDataBinding {
  public final TextView tvMoney;

  public final TextView tvStatus;

  public final TextView tvTime;

  public final TextView tvTitle;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observable fields to watch; the
   * subclass passes 0.
   */
  protected ItemWithdrawListBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvMoney, TextView tvStatus, TextView tvTime, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMoney = tvMoney;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  public static ItemWithdrawListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return (ItemWithdrawListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_withdraw_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemWithdrawListBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent, so the root element's layout parameters are dropped.
    return inflate(inflater, null, false);
  }

  public static ItemWithdrawListBinding bind(View view) {
    return (ItemWithdrawListBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_withdraw_list);
  }
}
