/*
 * Binds SendOrderInfoActivity's text views, two buttons and two layouts to views in the inflated
 * layout, and sends both buttons' debounced clicks to the activity's OnClick method. The
 * constructor finds sixteen text views first, then the two buttons with their listeners, then the
 * receive-code text, its layout and the footer. unbind clears all twenty-one fields and both
 * listeners before deferring to the base binding. It may run only once.
 */
package com.brirafen.admin.view.activity.function;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;

public class SendOrderInfoActivity_ViewBinding extends BaseManyActivity_ViewBinding {

  /**
   * Null after unbind, which lets a repeated unbind be detected and rejected.
   */
  private SendOrderInfoActivity target;

  /**
   * Both button views are kept only so unbind can remove their listeners.
   */
  private View cancelView;

  private View enterView;

  public SendOrderInfoActivity_ViewBinding(final SendOrderInfoActivity target,
      View source) {
    // The base binding fills its own fields before this subclass binds anything.
    super(target, source);
    this.target = target;

    // One local variable is reused for both button lookups.
    View view;
    // Each of the sixteen text view lookups is required: if the layout lacks the id or it is not a
    // TextView, binding throws and the quoted field name appears in the error.
    target.tvSName = Utils
        .findRequiredViewAsType(source, R.id.sender_order_info_s_name, "field 'tvSName'",
            TextView.class);
    target.tvSPhone = Utils
        .findRequiredViewAsType(source, R.id.sender_order_info_s_phone, "field 'tvSPhone'",
            TextView.class);
    target.tvSAddress = Utils
        .findRequiredViewAsType(source, R.id.sender_order_info_s_address, "field 'tvSAddress'",
            TextView.class);
    target.tvSIdcard = Utils
        .findRequiredViewAsType(source, R.id.sender_order_info_s_idcard, "field 'tvSIdcard'",
            TextView.class);
    target.tvRName = Utils
        .findRequiredViewAsType(source, R.id.sender_order_info_r_name, "field 'tvRName'",
            TextView.class);
    target.tvRPhone = Utils
        .findRequiredViewAsType(source, R.id.sender_order_info_r_phone, "field 'tvRPhone'",
            TextView.class);
    target.tvRAddress = Utils
        .findRequiredViewAsType(source, R.id.sender_order_info_r_address, "field 'tvRAddress'",
            TextView.class);
    target.tvCompany = Utils
        .findRequiredViewAsType(source, R.id.sender_order_info_company, "field 'tvCompany'",
            TextView.class);
    target.tvMiandan = Utils
        .findRequiredViewAsType(source, R.id.sender_order_info_miandan, "field 'tvMiandan'",
            TextView.class);
    target.tvType = Utils
        .findRequiredViewAsType(source, R.id.sender_order_info_type, "field 'tvType'",
            TextView.class);
    target.tvWeight = Utils
        .findRequiredViewAsType(source, R.id.sender_order_info_weight, "field 'tvWeight'",
            TextView.class);
    target.tvJifee = Utils
        .findRequiredViewAsType(source, R.id.sender_order_info_jifee, "field 'tvJifee'",
            TextView.class);
    target.tvDiscountfee = Utils
        .findRequiredViewAsType(source, R.id.sender_order_info_discountfee, "field 'tvDiscountfee'",
            TextView.class);
    target.tvPickfee = Utils
        .findRequiredViewAsType(source, R.id.sender_order_info_pickfee, "field 'tvPickfee'",
            TextView.class);
    target.tvInsurancefee = Utils
        .findRequiredViewAsType(source, R.id.sender_order_info_insurancefee, "field 'tvInsurancefee'",
            TextView.class);
    target.tvPayfee = Utils
        .findRequiredViewAsType(source, R.id.sender_order_info_payfee, "field 'tvPayfee'",
            TextView.class);
    // The cancel button is both a field and a click target, so it is looked up once, cast, stored
    // and given a listener.
    view = Utils
        .findRequiredView(source, R.id.sender_order_info_cancel, "field 'btCancel' and method 'OnClick'");
    // castView checks the type, so a view with this id that is not a Button makes binding throw.
    target.btCancel = Utils.castView(view, R.id.sender_order_info_cancel, "field 'btCancel'",
        Button.class);
    cancelView = view;
    // The debouncing listener filters rapid repeat taps before forwarding the click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // The enter button follows the same pattern and calls the same OnClick method, passing the
    // clicked view.
    view = Utils
        .findRequiredView(source, R.id.sender_order_info_enter, "field 'btEnter' and method 'OnClick'");
    target.btEnter = Utils.castView(view, R.id.sender_order_info_enter, "field 'btEnter'",
        Button.class);
    enterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // The remaining views are bound after the buttons; the order matters only for which missing
    // view is reported first.
    target.tvReceiveCode = Utils
        .findRequiredViewAsType(source, R.id.tv_receive_code, "field 'tvReceiveCode'",
            TextView.class);
    target.llReceiveCode = Utils
        .findRequiredViewAsType(source, R.id.ll_receive_code, "field 'llReceiveCode'",
            LinearLayout.class);
    target.orderInfoFoot = Utils
        .findRequiredViewAsType(source, R.id.sender_order_info_foot, "field 'orderInfoFoot'",
            LinearLayout.class);
  }

  @Override
  public void unbind() {
    SendOrderInfoActivity target = this.target;
    // A second unbind call throws here before anything else is touched.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // The target is cleared before the fields so that any later call hits the check above.
    this.target = null;

    // All twenty-one fields set in the constructor are nulled so the activity no longer holds the
    // views.
    target.tvSName = null;
    target.tvSPhone = null;
    target.tvSAddress = null;
    target.tvSIdcard = null;
    target.tvRName = null;
    target.tvRPhone = null;
    target.tvRAddress = null;
    target.tvCompany = null;
    target.tvMiandan = null;
    target.tvType = null;
    target.tvWeight = null;
    target.tvJifee = null;
    target.tvDiscountfee = null;
    target.tvPickfee = null;
    target.tvInsurancefee = null;
    target.tvPayfee = null;
    target.btCancel = null;
    target.btEnter = null;
    target.tvReceiveCode = null;
    target.llReceiveCode = null;
    target.orderInfoFoot = null;

    // Each listener is detached before its reference is dropped, so the buttons stop pointing back
    // at the activity.
    cancelView.setOnClickListener(null);
    cancelView = null;
    enterView.setOnClickListener(null);
    enterView = null;

    // The base binding is cleared last, mirroring the constructor, where it was bound first.
    super.unbind();
  }
}
