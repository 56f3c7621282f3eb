/*
 * Exposes the check box, icon and title views of the item_charge_way row as final fields. It
 * declares no data variables, so the views are filled directly through these fields. inflate
 * builds a new row, and bind wraps one already inflated.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;

public abstract class ItemChargeWayBinding extends ViewDataBinding {
  public final CheckBox cbPaywaycheck;

  public final ImageView ivPayway;

  public final TextView tvTitle;

  protected ItemChargeWayBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox cbPaywaycheck, ImageView ivPayway, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbPaywaycheck = cbPaywaycheck;
    this.ivPayway = ivPayway;
    this.tvTitle = tvTitle;
  }

  public static ItemChargeWayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false and a non-null root, the row gets layout parameters for root but is
    // left for the caller to add.
    return (ItemChargeWayBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_charge_way, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemChargeWayBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemChargeWayBinding bind(View view) {
    return (ItemChargeWayBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_charge_way);
  }
}
