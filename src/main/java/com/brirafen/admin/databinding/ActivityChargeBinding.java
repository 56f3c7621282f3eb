/*
 * Holds the thirteen views of the charge layout: the Button chargeEnter, five TextViews and one
 * EditText for money amounts, a RecyclerView, the TextView chargeUser, two CheckBoxes, a
 * LinearLayout and a RelativeLayout. Instances come from inflate or from bind, both routed through
 * the default component. Nothing here reads or writes the views; the fields are handed to callers
 * to wire up.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;

public abstract class ActivityChargeBinding extends ViewDataBinding {
  public final Button chargeEnter;

  public final TextView chargeMoneyFive;

  public final TextView chargeMoneyFour;

  public final TextView chargeMoneyOne;

  /**
   * chargeMoneySix is an EditText while the other five amounts are TextViews, so it is the only
   * amount the user can type into.
   */
  public final EditText chargeMoneySix;

  public final TextView chargeMoneyThree;

  public final TextView chargeMoneyTwo;

  public final RecyclerView chargeRecycler;

  public final TextView chargeUser;

  /**
   * chargeWx and chargeZfb are separate CheckBoxes; nothing in this binding makes them mutually
   * exclusive.
   */
  public final CheckBox chargeWx;

  public final CheckBox chargeZfb;

  public final LinearLayout llMain;

  public final RelativeLayout rlAliPay;

  /**
   * Thirteen views in alphabetical field order. The implementation's casts of bindings[1] through
   * bindings[13] must line up with this list.
   */
  protected ActivityChargeBinding(Object _bindingComponent, View _root, int _localFieldCount, Button chargeEnter, TextView chargeMoneyFive, TextView chargeMoneyFour, TextView chargeMoneyOne, EditText chargeMoneySix, TextView chargeMoneyThree, TextView chargeMoneyTwo, RecyclerView chargeRecycler, TextView chargeUser, CheckBox chargeWx, CheckBox chargeZfb, LinearLayout llMain, RelativeLayout rlAliPay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chargeEnter = chargeEnter;
    this.chargeMoneyFive = chargeMoneyFive;
    this.chargeMoneyFour = chargeMoneyFour;
    this.chargeMoneyOne = chargeMoneyOne;
    this.chargeMoneySix = chargeMoneySix;
    this.chargeMoneyThree = chargeMoneyThree;
    this.chargeMoneyTwo = chargeMoneyTwo;
    this.chargeRecycler = chargeRecycler;
    this.chargeUser = chargeUser;
    this.chargeWx = chargeWx;
    this.chargeZfb = chargeZfb;
    this.llMain = llMain;
    this.rlAliPay = rlAliPay;
  }

  public static ActivityChargeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return (ActivityChargeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_charge, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityChargeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityChargeBinding bind(View view) {
    return (ActivityChargeBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_charge);
  }
}
