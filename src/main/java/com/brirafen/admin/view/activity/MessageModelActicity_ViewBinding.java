/*
 * Binds MessageModelActicity's two clickable rows and its type label to the activity's fields once
 * the base bindings exist, and clears them in unbind before the base bindings are released. No
 * click listeners are attached here; the activity sets its own in initViews.
 */
package com.brirafen.admin.view.activity;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;

/**
 * 消息模板设置
 */

public class MessageModelActicity_ViewBinding extends BaseManyActivity_ViewBinding {
    private MessageModelActicity target;

    @UiThread
    public MessageModelActicity_ViewBinding(MessageModelActicity target,
                                            View source) {
        super(target, source);
        this.target = target;

        // A missing id or a wrong view type fails here, at bind time, instead of later when the
        // field is used.
        target.messageModelMethod = Utils.findRequiredViewAsType(source,
                R.id.message_model_method, "field 'messageModelMethod'",
                RelativeLayout.class);
        target.messageModelModel = Utils.findRequiredViewAsType(source,
                R.id.message_model_model, "field 'messageModelModel'",
                RelativeLayout.class);
        target.messageModelType = Utils.findRequiredViewAsType(source,
                R.id.message_model_type, "field 'messageModelType'",
                TextView.class);
    }

    @Override
    public void unbind() {
        MessageModelActicity target = this.target;
        // Guards against a second unbind once the target has already been cleared.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.messageModelMethod = null;
        target.messageModelModel = null;
        target.messageModelType = null;

        super.unbind();
    }
}
