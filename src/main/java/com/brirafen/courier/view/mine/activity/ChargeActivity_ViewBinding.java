/*
 * Looks up each view the activity needs by its layout id, checks its type, and stores it in the
 * matching activity field. unbind later sets all of those fields back to null. The constructor
 * runs the base binding first and then this class's lookups. unbind clears this class's fields
 * before calling the base unbind. Calling unbind a second time throws, because the stored target
 * has already been cleared.
 */
package com.brirafen.courier.view.mine.activity;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;

public class ChargeActivity_ViewBinding extends BaseManyActivity_ViewBinding {
  /**
   * Holds the bound activity until unbind; null here means the bindings have already been cleared.
   */
  private ChargeActivity chargeActivity;

  @UiThread
  public ChargeActivity_ViewBinding(ChargeActivity target, View source) {
    super(target, source);

    this.chargeActivity = target;

    target.chargeZfb = Utils.findRequiredViewAsType(source, R.id.charge_zfb, "field 'chargeZfb'", CheckBox.class);
    target.chargeWx = Utils.findRequiredViewAsType(source, R.id.charge_wx, "field 'chargeWx'", CheckBox.class);
    target.chargeBalance = Utils.findRequiredViewAsType(source, R.id.charge_balance, "field 'chargeBalance'", CheckBox.class);
    target.chargeEnter = Utils.findRequiredViewAsType(source, R.id.charge_enter, "field 'chargeEnter'", Button.class);
    target.chargeUser = Utils.findRequiredViewAsType(source, R.id.charge_user, "field 'chargeUser'", TextView.class);
    target.chargeRecycler = Utils.findRequiredViewAsType(source, R.id.charge_recycler, "field 'chargeRecycler'", RecyclerView.class);
    target.chargeMoneyOne = Utils.findRequiredViewAsType(source, R.id.charge_money_one, "field 'chargeMoneyOne'", TextView.class);
    target.chargeMoneyTwo = Utils.findRequiredViewAsType(source, R.id.charge_money_two, "field 'chargeMoneyTwo'", TextView.class);
    target.chargeMoneyThree = Utils.findRequiredViewAsType(source, R.id.charge_money_three, "field 'chargeMoneyThree'", TextView.class);
    target.chargeMoneyFour = Utils.findRequiredViewAsType(source, R.id.charge_money_four, "field 'chargeMoneyFour'", TextView.class);
    target.chargeMoneyFive = Utils.findRequiredViewAsType(source, R.id.charge_money_five, "field 'chargeMoneyFive'", TextView.class);
    target.chargeMoneySix = Utils.findRequiredViewAsType(source, R.id.charge_money_six, "field 'chargeMoneySix'", EditText.class);
    target.rlBalance = Utils.findRequiredViewAsType(source, R.id.rl_balance, "field 'rlBalance'", RelativeLayout.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvTishi = Utils.findRequiredViewAsType(source, R.id.tv_tishi, "field 'tvTishi'", TextView.class);
  }

  @Override
  public void unbind() {
    ChargeActivity target = this.chargeActivity;
    // Guards against a second unbind, which would otherwise touch a target that has already been
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.chargeActivity = null;

    target.chargeZfb = null;
    target.chargeWx = null;
    target.chargeBalance = null;
    target.chargeEnter = null;
    target.chargeUser = null;
    target.chargeRecycler = null;
    target.chargeMoneyOne = null;
    target.chargeMoneyTwo = null;
    target.chargeMoneyThree = null;
    target.chargeMoneyFour = null;
    target.chargeMoneyFive = null;
    target.chargeMoneySix = null;
    target.rlBalance = null;
    target.tvBalance = null;
    target.tvTishi = null;

    super.unbind();
  }
}
