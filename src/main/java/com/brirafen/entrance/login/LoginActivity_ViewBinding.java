/*
 * Binds LoginActivity's fields to views in the layout through ButterKnife's Utils, and wires four
 * clickable views to onViewClicked through DebouncingOnClickListener. Each clicked view is kept so
 * unbind can detach its listener. unbind may run once: it nulls target first, clears every bound
 * field and listener, then releases the BaseManyActivity binding.
 */
package com.brirafen.entrance.login;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;

public class LoginActivity_ViewBinding extends BaseManyActivity_ViewBinding {
    private LoginActivity target;

    /**
     * These references exist so unbind can remove click listeners; rl_reset_password has no
     * activity field, so rlResetPasswordView is its only reference.
     */
    private View tvRegisterView;
    private View tvLoginView;
    private View rlResetPasswordView;
    private View rlRememberView;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        super(target, source);
        this.target = target;

        target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
        View view;
        // findRequiredView throws if the id is missing, and the message names the field and
        // method. castView checks the type separately, so one lookup serves both the field and the
        // listener.
        view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
        target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
        tvRegisterView = view;
        // Debouncing suppresses rapid repeat clicks, so a quick double tap reaches onViewClicked
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
        target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
        tvLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.rl_choose_remember,"field 'rl_remember' and method 'onViewClicked'");
        target.rl_remember=Utils.castView(view,R.id.rl_choose_remember,"field 'rl_remember'",RelativeLayout.class);
        rlRememberView=view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.iv_remember= Utils.findRequiredViewAsType(source,R.id.iv_remember,"field 'iv_remember'",ImageView.class);
        target.iv_icon_logo=Utils.findRequiredViewAsType(source,R.id.iv_icon_logo,"field 'iv_icon_logo'",ImageView.class);
        // Only a listener is attached here; no activity field receives this view.
        view = Utils.findRequiredView(source, R.id.rl_reset_password, "method 'onViewClicked'");
        rlResetPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // A second unbind throws because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCompanyName = null;
        target.tvRegister = null;
        target.tvLogin = null;
        target.editText = null;
        target.etPassword = null;
        target.rl_remember=null;
        target.iv_remember=null;
        target.iv_icon_logo=null;
        // Listeners are detached so these views stop calling back into the released activity.
        tvRegisterView.setOnClickListener(null);
        tvRegisterView = null;
        tvLoginView.setOnClickListener(null);
        tvLoginView = null;
        rlRememberView.setOnClickListener(null);
        rlRememberView=null;
        rlResetPasswordView.setOnClickListener(null);
        rlResetPasswordView = null;

        // The base binding is released last, after this class's own fields.
        super.unbind();
    }
}
