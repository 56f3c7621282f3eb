/*
 * Connects the reset-password-by-phone screen to its layout. The constructor looks up each view in
 * source by id, stores it in the matching field of target, and routes taps on the get-code and
 * reset buttons to target.OnClick. unbind reverses this by clearing those fields and detaching
 * both listeners, and it may run only once per binding.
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

public class ResetPswWithPhoneActivity_ViewBinding extends BaseManyActivity_ViewBinding {
    /**
     * Non-null from construction until unbind, which also uses it to detect that the bindings were
     * already cleared.
     */
    private ResetPswWithPhoneActivity target;

    /**
     * Both clickable views are kept here so unbind can still remove their listeners after it has
     * nulled the target fields.
     */
    private View getCodeView;
    private View btnResetPasswordView;

    public ResetPswWithPhoneActivity_ViewBinding(final ResetPswWithPhoneActivity target, View source) {
        // The base binding runs first, so its own views are bound before this screen's fields.
        super(target, source);

        this.target = target;

        target.resetPswPhone = Utils.findRequiredViewAsType(source, R.id.reset_psw_phone, "field 'resetPswPhone'", EditText.class);
        target.tvVerifyCode = Utils.findRequiredViewAsType(source, R.id.tv_verify_code, "field 'tvVerifyCode'", TextView.class);
        target.resetPswCode = Utils.findRequiredViewAsType(source, R.id.reset_psw_code, "field 'resetPswCode'", EditText.class);
        // The view is looked up as a plain View once so the same reference serves the Button field
        // and the listener; a missing id fails here.
        getCodeView = Utils.findRequiredView(source, R.id.get_code, "field 'getCode' and method 'OnClick'");
        target.getCode = Utils.castView(getCodeView, R.id.get_code, "field 'getCode'", Button.class);
        // Both buttons share one handler on target, which has to tell them apart by view id.
        getCodeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.resetPswPasswordOne = Utils.findRequiredViewAsType(source, R.id.reset_psw_password_one, "field 'resetPswPasswordOne'", EditText.class);
        target.resetPswPasswordTwo = Utils.findRequiredViewAsType(source, R.id.reset_psw_password_two, "field 'resetPswPasswordTwo'", EditText.class);
        btnResetPasswordView = Utils.findRequiredView(source, R.id.btn_reset_password, "field 'btnResetPassword' and method 'OnClick'");
        target.btnResetPassword = Utils.castView(btnResetPasswordView, R.id.btn_reset_password, "field 'btnResetPassword'", Button.class);
        btnResetPasswordView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ResetPswWithPhoneActivity target = this.target;
        // A second unbind throws instead of reaching views that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.resetPswPhone = null;
        target.tvVerifyCode = null;
        target.resetPswCode = null;
        target.getCode = null;
        target.resetPswPasswordOne = null;
        target.resetPswPasswordTwo = null;
        target.btnResetPassword = null;

        getCodeView.setOnClickListener(null);
        getCodeView = null;
        btnResetPasswordView.setOnClickListener(null);
        btnResetPasswordView = null;

        // The base class releases its fields last, after this screen's own references are gone.
        super.unbind();
    }
}
