/*
 * Declares the item_divider_tag binding: four TextViews held as final fields and an Integer
 * position variable whose setter the subclass implements. inflate creates a fresh view tree from
 * the layout, while bind wraps a tree that is already inflated.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;

public abstract class ItemDividerTagBinding extends ViewDataBinding {
  public final TextView tvCheck;

  public final TextView tvElectricquantity;

  public final TextView tvId;

  public final TextView tvShelfNo;

  @Bindable
  protected Integer mPosition;

  /**
   * Each view argument is stored in the field of the same name, so callers must pass the views in
   * parameter order.
   */
  protected ItemDividerTagBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvCheck, TextView tvElectricquantity, TextView tvId, TextView tvShelfNo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCheck = tvCheck;
    this.tvElectricquantity = tvElectricquantity;
    this.tvId = tvId;
    this.tvShelfNo = tvShelfNo;
  }

  public abstract void setPosition(Integer position);

  public Integer getPosition() {
    return mPosition;
  }

  public static ItemDividerTagBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return (ItemDividerTagBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_divider_tag, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemDividerTagBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemDividerTagBinding bind(View view) {
    return (ItemDividerTagBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_divider_tag);
  }
}
