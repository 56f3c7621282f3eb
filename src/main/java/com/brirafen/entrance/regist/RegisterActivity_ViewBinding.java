/*
 * Binds RegisterActivity's annotated fields to views in its layout. Clicks on the get-code button,
 * the Next button and the carrier name all go to the activity's one onClick, which tells them
 * apart by view id. Each lookup is required, so a missing id fails while the binding is built.
 * unbind clears the fields, detaches the three listeners and then lets the parent unbind.
 */
package com.brirafen.entrance.regist;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseTitleActivity_ViewBinding;

public class RegisterActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
  private RegisterActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners after the target's
   * fields are nulled.
   */
  private View viewGetCode;

  private View viewBtnNext;

  private View viewExpressCompanyName;

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.register_phone, "field 'et_phone'", EditText.class);
    target.tvVerifyCode = Utils.findRequiredViewAsType(source, R.id.tv_verify_code, "field 'tvVerifyCode'", TextView.class);
    // Looked up as a plain View first, so the same reference can be cast into the field and kept
    // for listener removal.
    view = Utils.findRequiredView(source, R.id.get_code, "field 'getCode' and method 'onClick'");
    target.getCode = Utils.castView(view, R.id.get_code, "field 'getCode'", Button.class);
    viewGetCode = view;
    // Each listener passes the tapped view to onClick, and the debouncing wrapper drops quick
    // repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.registerCode = Utils.findRequiredViewAsType(source, R.id.register_code, "field 'registerCode'", EditText.class);
    target.registerPasswordOne = Utils.findRequiredViewAsType(source, R.id.register_password_one, "field 'registerPasswordOne'", EditText.class);
    target.registerPasswordTwo = Utils.findRequiredViewAsType(source, R.id.register_password_two, "field 'registerPasswordTwo'", EditText.class);
    target.registerMa = Utils.findRequiredViewAsType(source, R.id.register_ma, "field 'registerMa'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The carrier name text is the click target that opens the carrier picker.
    view = Utils.findRequiredView(source, R.id.register_express_company_name, "field 'registerExpressCompanyName' and method 'onClick'");
    target.registerExpressCompanyName = Utils.castView(view, R.id.register_express_company_name, "field 'registerExpressCompanyName'", TextView.class);
    viewExpressCompanyName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The row around the carrier name gets no listener; initData only changes its visibility.
    target.registerExpressCompany = Utils.findRequiredViewAsType(source, R.id.register_express_company, "field 'registerExpressCompany'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // Throws on a second call, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_phone = null;
    target.tvVerifyCode = null;
    target.getCode = null;
    target.registerCode = null;
    target.registerPasswordOne = null;
    target.registerPasswordTwo = null;
    target.registerMa = null;
    target.btnNext = null;
    target.registerExpressCompanyName = null;
    target.registerExpressCompany = null;

    // Removing the listeners stops these views from holding a path back to the activity.
    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewExpressCompanyName.setOnClickListener(null);
    viewExpressCompanyName = null;

    // Parent bindings are released last.
    super.unbind();
  }
}
