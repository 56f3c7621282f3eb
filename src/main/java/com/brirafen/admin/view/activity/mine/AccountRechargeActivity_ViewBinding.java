/*
 * Binds the recharge screen's amount and total labels, code field and two buttons into the target
 * activity, after the base screen's bindings, and routes clicks on both buttons to its OnClick.
 * The two clickable views are kept so unbind can clear their listeners before handing off to the
 * base binding.
 */
package com.brirafen.admin.view.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;

public class AccountRechargeActivity_ViewBinding extends BaseManyActivity_ViewBinding {
  private AccountRechargeActivity target;

  private View viewEnter;

  private View viewMessage;

  public AccountRechargeActivity_ViewBinding(final AccountRechargeActivity target, View source) {
    // The base binding runs first, so the shared base views are bound before this screen's own
    // views.
    super(target, source);

    this.target = target;

    View view;
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // The send-code button is both a field and a click target, so it is found as a View and then
    // cast to Button.
    view = Utils.findRequiredView(source, R.id.btn_message, "field 'btnMessage' and method 'OnClick'");
    target.btnMessage = Utils.castView(view, R.id.btn_message, "field 'btnMessage'", Button.class);
    viewMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_enter, "field 'btnEnter' and method 'OnClick'");
    target.btnEnter = Utils.castView(view, R.id.btn_enter, "field 'btnEnter'", Button.class);
    viewEnter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AccountRechargeActivity target = this.target;
    // A cleared target means unbind already ran; a second call throws instead of touching the
    // nulled listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.etCode = null;
    target.btnMessage = null;
    target.tvTotalMoney = null;
    target.btnEnter = null;

    viewMessage.setOnClickListener(null);
    viewMessage = null;
    viewEnter.setOnClickListener(null);
    viewEnter = null;

    // The base views are released last, after this screen's fields and listeners.
    super.unbind();
  }
}
