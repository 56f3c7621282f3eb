/*
 * Exposes four views of the second charge layout: two TextViews, chargeEnter and chargeUser, and
 * two RecyclerViews, chargeRecycler and rvChargeways. Here chargeEnter is a TextView, whereas in
 * the first charge binding it is a Button. inflate builds the layout with its binding; bind wraps
 * a tree already inflated from activity_chargev2.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;

public abstract class ActivityChargev2Binding extends ViewDataBinding {
  public final TextView chargeEnter;

  public final RecyclerView chargeRecycler;

  public final TextView chargeUser;

  public final RecyclerView rvChargeways;

  /**
   * The parameter types alternate, so an argument moved to a neighbouring position fails to
   * compile instead of binding the wrong view.
   */
  protected ActivityChargev2Binding(Object _bindingComponent, View _root, int _localFieldCount, TextView chargeEnter, RecyclerView chargeRecycler, TextView chargeUser, RecyclerView rvChargeways) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chargeEnter = chargeEnter;
    this.chargeRecycler = chargeRecycler;
    this.chargeUser = chargeUser;
    this.rvChargeways = rvChargeways;
  }

  public static ActivityChargev2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return (ActivityChargev2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_chargev2, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityChargev2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityChargev2Binding bind(View view) {
    return (ActivityChargev2Binding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_chargev2);
  }
}
