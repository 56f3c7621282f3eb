/*
 * Binds BindZFBActivity's three inputs and its code button to its fields, and sends taps on the
 * code button and the bind button to the activity's OnClick, which picks the action by view id.
 * The bind button has no field on the activity, so its View is kept only in enterView for unbind.
 * unbind nulls the fields, removes both listeners, then calls the base unbind.
 */
package com.brirafen.admin.view.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;

public class BindZFBActivity_ViewBinding extends BaseManyActivity_ViewBinding {
    private BindZFBActivity target;

    private View messageView;
    private View enterView;

    public BindZFBActivity_ViewBinding(final BindZFBActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etAli = Utils.findRequiredViewAsType(source, R.id.et_ali, "field 'etAli'", EditText.class);
        target.etMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'etMessage'", EditText.class);

        // The code button is looked up once and cast to Button, and the countdown later disables
        // and relabels this same instance.
        view = Utils.findRequiredView(source, R.id.btn_message, "field 'btnMessage' and method 'OnClick'");
        target.btnMessage = Utils.castView(view, R.id.btn_message, "field 'btnMessage'", Button.class);
        messageView = view;
        // Debouncing ignores a tap that arrives before the previous one is dispatched, on top of
        // the disabled state the countdown sets.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.bind_enter, "method 'OnClick'");
        enterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        BindZFBActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etName = null;
        target.etAli = null;
        target.etMessage = null;
        target.btnMessage = null;

        messageView.setOnClickListener(null);
        messageView = null;
        enterView.setOnClickListener(null);
        enterView = null;

        super.unbind();
    }
}
