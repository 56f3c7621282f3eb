/*
 * Holds the balance, date-time, amount and type-name text views of the item_transaction_new
 * layout. Its static methods inflate that layout, or bind an existing root of it, through the
 * default DataBindingComponent; a subclass performs the view lookup.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;

public abstract class ItemTransactionNewBinding extends ViewDataBinding {
  public final TextView tvBalance;

  public final TextView tvDatetime;

  public final TextView tvMoney;

  public final TextView tvTypeName;

  protected ItemTransactionNewBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvBalance, TextView tvDatetime, TextView tvMoney, TextView tvTypeName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBalance = tvBalance;
    this.tvDatetime = tvDatetime;
    this.tvMoney = tvMoney;
    this.tvTypeName = tvTypeName;
  }

  public static ItemTransactionNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters and the caller adds the
    // view itself.
    return (ItemTransactionNewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_transaction_new, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemTransactionNewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemTransactionNewBinding bind(View view) {
    // The view should be the root of an inflated item_transaction_new layout.
    return (ItemTransactionNewBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_transaction_new);
  }
}
