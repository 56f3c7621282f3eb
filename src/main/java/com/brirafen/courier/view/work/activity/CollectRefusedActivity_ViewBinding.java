/*
 * Binds CollectRefusedActivity's reason box and two radio buttons to their fields, and sends
 * clicks on both radios and on the confirm button to onClick through debouncing listeners. The
 * three clickable views are kept so unbind can detach their listeners after nulling the fields.
 * unbind can run only once, because a second call finds target already null and throws.
 */
package com.brirafen.courier.view.work.activity;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;

public class CollectRefusedActivity_ViewBinding extends BaseManyActivity_ViewBinding {
    private CollectRefusedActivity target;

    private View viewRbOne;
    private View viewRbTwo;
    private View viewBtnConfirm;

    @UiThread
    public CollectRefusedActivity_ViewBinding(final CollectRefusedActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        // Each radio is looked up once, then used both as a typed field and as a click target.
        view = Utils.findRequiredView(source, R.id.rb_one, "field 'rbOne' and method 'onClick'");
        target.rbOne = Utils.castView(view, R.id.rb_one, "field 'rbOne'", RadioButton.class);
        viewRbOne = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_two, "field 'rbTwo' and method 'onClick'");
        target.rbTwo = Utils.castView(view, R.id.rb_two, "field 'rbTwo'", RadioButton.class);
        viewRbTwo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The confirm button has no field, so it is looked up only to attach its click listener.
        view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onClick'");
        viewBtnConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        CollectRefusedActivity target = this.target;
        // The local copy lets the fields be nulled after this.target is cleared, and the null
        // check makes a second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etContent = null;
        target.rbOne = null;
        target.rbTwo = null;

        // Removing the listeners drops the anonymous listeners, which hold a reference to the
        // activity.
        viewRbOne.setOnClickListener(null);
        viewRbOne = null;
        viewRbTwo.setOnClickListener(null);
        viewRbTwo = null;
        viewBtnConfirm.setOnClickListener(null);
        viewBtnConfirm = null;

        super.unbind();
    }
}
