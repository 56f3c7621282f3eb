/*
 * Binds MessageModelAddActivity's flow view, editor, limit label and button to its fields, and
 * sends button clicks to OnClickLinsenter through a debouncing listener. The button view is also
 * kept privately, so unbind can remove that listener after the activity's fields are nulled. The
 * base bindings are released last.
 */
package com.brirafen.admin.view.activity;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;
import com.brirafen.admin.widget.FlowView;
import com.brirafen.admin.widget.SpannalEdittext;

/**
 * 短信模板新增与编辑
 */

public class MessageModelAddActivity_ViewBinding extends BaseManyActivity_ViewBinding {
    /**
     * Nulled in unbind; a null value marks the binding as already cleared.
     */
    private MessageModelAddActivity target;

    /**
     * Kept only so unbind can remove the button's click listener.
     */
    private View addButtonView;

    @UiThread
    public MessageModelAddActivity_ViewBinding(MessageModelAddActivity target,
                                               View source) {
        super(target, source);
        this.target = target;

        target.flowview = Utils.findRequiredViewAsType(source,
                R.id.message_model_add_flowview, "field 'flowview'",
                FlowView.class);
        target.edittext = Utils.findRequiredViewAsType(source,
                R.id.message_model_add_edittext, "field 'edittext'",
                SpannalEdittext.class);
        target.tv_limit = Utils.findRequiredViewAsType(source,
                R.id.message_model_add_limit, "field 'tv_limit'",
                TextView.class);
        // One lookup serves both the field and the click binding, which is why the description
        // string names both.
        View view = Utils.findRequiredView(source,
                R.id.message_model_add_button,
                "field 'button' and method 'OnClickLinsenter'");

        target.button = Utils.castView(view, R.id.message_model_add_button,
                "field 'button'", Button.class);

        addButtonView = view;
        // Debouncing keeps a fast double tap from opening two confirm dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClickLinsenter(v);
            }
        });
    }

    @Override
    public void unbind() {
        MessageModelAddActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flowview = null;
        target.edittext = null;
        target.tv_limit = null;
        target.button = null;

        // Uses the kept view because target.button was cleared just above.
        addButtonView.setOnClickListener(null);
        addButtonView = null;

        super.unbind();
    }
}
