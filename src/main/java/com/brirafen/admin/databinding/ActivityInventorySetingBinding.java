/*
 * Exposes the toggle button of the inventory settings layout as its only view field and gives the
 * inflate and bind entry points for that layout. Both inflate overloads go through the data
 * binding library with the default component; the one-argument form inflates with no parent and no
 * attachment. bind wraps a view already inflated from this layout.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;
import com.brirafen.admin.widget.ToggleButton;

public abstract class ActivityInventorySetingBinding extends ViewDataBinding {
  public final ToggleButton tbInventoryAuto;

  protected ActivityInventorySetingBinding(Object _bindingComponent, View _root, int _localFieldCount, ToggleButton tbInventoryAuto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tbInventoryAuto = tbInventoryAuto;
  }

  public static ActivityInventorySetingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return (ActivityInventorySetingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_inventory_seting, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityInventorySetingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityInventorySetingBinding bind(View view) {
    return (ActivityInventorySetingBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_inventory_seting);
  }
}
