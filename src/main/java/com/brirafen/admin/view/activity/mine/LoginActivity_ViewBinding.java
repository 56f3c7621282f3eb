/*
 * Connects the login screen's company name, register and login texts, two input fields, remember
 * row and its icon, and the logo to the activity's fields. Taps on register, login, remember and
 * reset-password all go to a single onViewClicked handler, which receives the tapped view to tell
 * them apart. The four clickable views are held here because unbind needs them to remove the
 * listeners. unbind nulls the activity fields, detaches the listeners and then lets the base
 * binding clean up. It throws if it runs twice.
 */
package com.brirafen.admin.view.activity.mine;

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

    private View registerView;
    private View loginView;
    private View rememberView;
    private View resetPasswordView;

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
        // A view that needs both a field and a listener is found once with findRequiredView and
        // then cast. The description string names both uses in the error raised when the id is
        // missing from the layout.
        view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onViewClicked'");
        target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
        registerView = view;
        // Each listener is debounced, so a second tap that arrives right after the first one is
        // ignored.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onViewClicked'");
        target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
        loginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.editText = Utils.findRequiredViewAsType(source, R.id.editText, "field 'editText'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        // The remember row is stored as a RelativeLayout. castView fails with an exception if the
        // layout holds a view of another type at this id.
        view = Utils.findRequiredView(source, R.id.rl_choose_remember, "field 'rl_remember' and method 'onViewClicked'");
        target.rl_remember = Utils.castView(view, R.id.rl_choose_remember, "field 'rl_remember'", RelativeLayout.class);
        rememberView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.iv_remember = Utils.findRequiredViewAsType(source, R.id.iv_remember, "field 'iv_remember'", ImageView.class);
        target.iv_icon_logo = Utils.findRequiredViewAsType(source, R.id.iv_icon_logo, "field 'iv_icon_logo'", ImageView.class);
        // Only a click listener is bound for reset-password; no field on the activity receives
        // this view.
        view = Utils.findRequiredView(source, R.id.rl_reset_password, "method 'onViewClicked'");
        resetPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields so that a repeated unbind stops at the check above.
        this.target = null;

        target.tvCompanyName = null;
        target.tvRegister = null;
        target.tvLogin = null;
        target.editText = null;
        target.etPassword = null;
        target.rl_remember = null;
        target.iv_remember = null;
        target.iv_icon_logo = null;

        // Removing each listener drops the anonymous callbacks, which hold a reference to the
        // activity.
        registerView.setOnClickListener(null);
        registerView = null;
        loginView.setOnClickListener(null);
        loginView = null;
        rememberView.setOnClickListener(null);
        rememberView = null;
        resetPasswordView.setOnClickListener(null);
        resetPasswordView = null;
        
        super.unbind();
    }
}
