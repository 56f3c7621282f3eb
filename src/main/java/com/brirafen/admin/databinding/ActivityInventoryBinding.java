/*
 * Abstract binding for the inventory layout, with no view fields or variables. It only provides
 * the two inflate overloads, the short one inflating without a parent, and bind for a view that
 * already holds this layout, all using the default binding component.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;

public abstract class ActivityInventoryBinding extends ViewDataBinding {
  protected ActivityInventoryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static ActivityInventoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return (ActivityInventoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_inventory, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityInventoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityInventoryBinding bind(View view) {
    return (ActivityInventoryBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_inventory);
  }
}
