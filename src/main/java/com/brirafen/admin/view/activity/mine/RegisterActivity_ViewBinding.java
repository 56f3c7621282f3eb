/*
 * Binds RegisterActivity's ten view fields to the layout and routes clicks on get_code, btn_next
 * and register_express_company_name to the activity's onClick. The three clickable views are also
 * kept in fields of their own, so unbind can detach their listeners after it clears the activity's
 * fields. Each listener is a DebouncingOnClickListener, which drops extra clicks that arrive
 * before the first one has been handled.
 */
package com.brirafen.admin.view.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;

public class RegisterActivity_ViewBinding extends BaseManyActivity_ViewBinding {
    private RegisterActivity target;

    /**
     * Kept only so that unbind can remove the listener; the activity's matching field is cleared
     * separately.
     */
    private View viewGetCode;
    private View viewBtnNext;
    private View viewExpressCompanyName;

    public RegisterActivity_ViewBinding(RegisterActivity target, View source) {
        // Base bindings are made first.
        super(target, source);

        this.target = target;

        View view;
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.register_phone, "field 'et_phone'", EditText.class);
        target.tvVerifyCode = Utils.findRequiredViewAsType(source, R.id.tv_verify_code, "field 'tvVerifyCode'", TextView.class);
        // Found as a plain View first, because the same object is both cast into the field and
        // given the listener; the description names both uses for the error a missing ID would
        // raise.
        view = Utils.findRequiredView(source, R.id.get_code, "field 'getCode' and method 'onClick'");
        target.getCode = Utils.castView(view, R.id.get_code, "field 'getCode'", Button.class);
        viewGetCode = view;
        // Forwards to the activity's single onClick, which switches on the view ID; the debouncing
        // ignores further clicks until the main thread has run its re-enable step, so a quick
        // double tap calls onClick once.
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
        view = Utils.findRequiredView(source, R.id.register_express_company_name, "field 'registerExpressCompanyName' and method 'onClick'");
        target.registerExpressCompanyName = Utils.castView(view, R.id.register_express_company_name, "field 'registerExpressCompanyName'", TextView.class);
        viewExpressCompanyName = view;
        // Tapping the company name opens the company picker through the same onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.registerExpressCompany = Utils.findRequiredViewAsType(source, R.id.register_express_company, "field 'registerExpressCompany'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        RegisterActivity target = this.target;
        // A second unbind is an error, since the first one set target to null.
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

        // Listeners are removed after the fields are cleared; the saved views still point at the
        // layout, so detaching works even though the activity's fields are now null.
        viewGetCode.setOnClickListener(null);
        viewGetCode = null;
        viewBtnNext.setOnClickListener(null);
        viewBtnNext = null;
        viewExpressCompanyName.setOnClickListener(null);
        viewExpressCompanyName = null;

        // Base unbind runs last, after this screen's own bindings are cleared.
        super.unbind();
    }
}
