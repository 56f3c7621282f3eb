/*
 * Declares the item_charge_moneyv2 binding: an EditText and a name TextView, plus a
 * ChargeMoneyBeanV2 variable whose setter the subclass implements. Instances come from inflate,
 * which creates the view tree, or from bind, which wraps an existing one.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.charge.ChargeMoneyBeanV2;

public abstract class ItemChargeMoneyv2Binding extends ViewDataBinding {
  public final EditText etValue;

  public final TextView tvName;

  @Bindable
  protected ChargeMoneyBeanV2 mBean;

  protected ItemChargeMoneyv2Binding(Object _bindingComponent, View _root, int _localFieldCount, EditText etValue, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etValue = etValue;
    this.tvName = tvName;
  }

  public abstract void setBean(ChargeMoneyBeanV2 bean);

  public ChargeMoneyBeanV2 getBean() {
    return mBean;
  }

  public static ItemChargeMoneyv2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; attachToRoot decides whether the inflated row is added
    // to root.
    return (ItemChargeMoneyv2Binding) ViewDataBinding.inflateInternal(inflater, R.layout.item_charge_moneyv2, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemChargeMoneyv2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemChargeMoneyv2Binding bind(View view) {
    return (ItemChargeMoneyv2Binding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_charge_moneyv2);
  }
}
