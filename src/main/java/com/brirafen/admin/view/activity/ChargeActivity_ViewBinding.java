/*
 * Binds fourteen required views of the recharge layout into ChargeActivity's fields by id, casting
 * each one to its declared widget type. unbind clears those fields again. No listeners are
 * attached here, because ChargeActivity registers its own click handlers in initViews. The fields
 * hold views only between this constructor and unbind.
 */
package com.brirafen.admin.view.activity;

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
     * Non-null from construction until unbind; null means the bindings were already released.
     */
    private ChargeActivity target;

    @UiThread
    public ChargeActivity_ViewBinding(ChargeActivity target, View source) {
        // The superclass binds its views first, then these fields are filled.
        super(target, source);

        this.target = target;

        // Each lookup throws with a message naming the field if the id is missing or has another
        // type, instead of leaving a null field.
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
        target.chargeMoneySix = Utils.findRequiredViewAsType(source, R.id.charge_money_six, "field 'chargeMoneySix'", EditText.class);
        target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
        target.chargeBalance = Utils.findRequiredViewAsType(source, R.id.charge_balance, "field 'chargeBalance'", CheckBox.class);
        target.rlBalance = Utils.findRequiredViewAsType(source, R.id.rl_balance, "field 'rlBalance'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        ChargeActivity target = this.target;
        // A second unbind throws, since the first call nulls the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are nulled so the activity no longer references its views; the superclass is
        // released last, reversing the constructor's order.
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
        target.tvBalance = null;
        target.chargeBalance = null;
        target.rlBalance = null;

        super.unbind();
    }
}
