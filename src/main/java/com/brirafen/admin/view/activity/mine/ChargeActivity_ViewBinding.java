/*
 * Looks up twelve views of ChargeActivity's layout by id and stores each in a field of the
 * activity, after the base binding has run; unbind clears them all and then the base bindings. No
 * click handlers are attached here, so unbinding needs only the target reference.
 */
package com.brirafen.admin.view.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;

public class ChargeActivity_ViewBinding extends BaseManyActivity_ViewBinding {
  private ChargeActivity target;

  public ChargeActivity_ViewBinding(ChargeActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing from source or the view is not of the given class;
    // the quoted string names the field in that error message.
    target.chargeZfb = Utils.findRequiredViewAsType(source, R.id.charge_zfb, "field 'chargeZfb'", CheckBox.class);
    target.chargeWx = Utils.findRequiredViewAsType(source, R.id.charge_wx, "field 'chargeWx'", CheckBox.class);
    target.chargeEnter = Utils.findRequiredViewAsType(source, R.id.charge_enter, "field 'chargeEnter'", Button.class);
    target.chargeUser = Utils.findRequiredViewAsType(source, R.id.charge_user, "field 'chargeUser'", TextView.class);
    target.chargeRecycler = Utils.findRequiredViewAsType(source, R.id.charge_recycler, "field 'chargeRecycler'", RecyclerView.class);
    target.chargeMoneyOne = Utils.findRequiredViewAsType(source, R.id.charge_money_one, "field 'chargeMoneyOne'", TextView.class);
    target.chargeMoneyTwo = Utils.findRequiredViewAsType(source, R.id.charge_money_two, "field 'chargeMoneyTwo'", TextView.class);
    target.chargeMoneyThree = Utils.findRequiredViewAsType(source, R.id.charge_money_three, "field 'chargeMoneyThree'", TextView.class);
    target.chargeMoneyFour = Utils.findRequiredViewAsType(source, R.id.charge_money_four, "field 'chargeMoneyFour'", TextView.class);
    target.chargeMoneyFive = Utils.findRequiredViewAsType(source, R.id.charge_money_five, "field 'chargeMoneyFive'", TextView.class);
    // The sixth amount is bound as an EditText, unlike the five TextViews above, so the activity's
    // field must have a compatible type.
    target.chargeMoneySix = Utils.findRequiredViewAsType(source, R.id.charge_money_six, "field 'chargeMoneySix'", EditText.class);
    target.llMain = Utils.findRequiredViewAsType(source, R.id.ll_main, "field 'llMain'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ChargeActivity target = this.target;
    // A second unbind call throws here instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chargeZfb = null;
    target.chargeWx = null;
    target.chargeEnter = null;
    target.chargeUser = null;
    target.chargeRecycler = null;
    target.chargeMoneyOne = null;
    target.chargeMoneyTwo = null;
    target.chargeMoneyThree = null;
    target.chargeMoneyFour = null;
    target.chargeMoneyFive = null;
    target.chargeMoneySix = null;
    target.llMain = null;

    // Base bindings are released last, after this class's own fields.
    super.unbind();
  }
}
