/*
 * Binds the seven views of the phone password-reset screen into the activity's fields, then
 * connects the get-code and reset buttons to the activity's OnClick(View). The two clickable views
 * are also kept here so unbind can detach their listeners after nulling the fields, before the
 * base binding is cleared.
 */
package com.brirafen.admin.view.activity;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;

public class ResetPswWithPhoneActivity_ViewBinding extends BaseManyActivity_ViewBinding {
    private ResetPswWithPhoneActivity target;
    /**
     * Held only so unbind can remove the listeners after the activity's button fields are nulled.
     */
    private View viewGetCode;
    private View viewResetPassword;

    @UiThread
    public ResetPswWithPhoneActivity_ViewBinding(ResetPswWithPhoneActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.resetPswPhone = Utils.findRequiredViewAsType(source, R.id.reset_psw_phone, "field 'resetPswPhone'", EditText.class);
        target.tvVerifyCode = Utils.findRequiredViewAsType(source, R.id.tv_verify_code, "field 'tvVerifyCode'", TextView.class);
        target.resetPswCode = Utils.findRequiredViewAsType(source, R.id.reset_psw_code, "field 'resetPswCode'", EditText.class);
        // Throws if the id is missing; the description names both the field and the OnClick method
        // that this view serves.
        view = Utils.findRequiredView(source, R.id.get_code, "field 'getCode' and method 'OnClick'");
        target.getCode = Utils.castView(view, R.id.get_code, "field 'getCode'", Button.class);
        viewGetCode = view;
        // Both button listeners call the same OnClick with capital O, which tells the buttons
        // apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.resetPswPasswordOne = Utils.findRequiredViewAsType(source, R.id.reset_psw_password_one, "field 'resetPswPasswordOne'", EditText.class);
        target.resetPswPasswordTwo = Utils.findRequiredViewAsType(source, R.id.reset_psw_password_two, "field 'resetPswPasswordTwo'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_reset_password, "field 'btnResetPassword' and method 'OnClick'");
        target.btnResetPassword = Utils.castView(view, R.id.btn_reset_password, "field 'btnResetPassword'", Button.class);
        viewResetPassword = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });

    }

    @Override
    public void unbind() {
        ResetPswWithPhoneActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // With target cleared first, a second unbind throws at the null check instead of touching
        // null views.
        this.target = null;

        target.resetPswPhone = null;
        target.tvVerifyCode = null;
        target.resetPswCode = null;
        target.getCode = null;
        target.resetPswPasswordOne = null;
        target.resetPswPasswordTwo = null;
        target.btnResetPassword = null;

        // Listeners are removed before the references are dropped, and super.unbind runs last.
        viewGetCode.setOnClickListener(null);
        viewGetCode = null;
        viewResetPassword.setOnClickListener(null);
        viewResetPassword = null;

        super.unbind();

    }
}
