/*
 * Binds the template editor's tag flow view, span-capable edit text, length counter and button to
 * the activity. Debounced button taps go to OnClickLinsenter. The button view is also kept here so
 * unbind can remove its listener. unbind then nulls the four fields and throws if it runs a second
 * time.
 */
package com.brirafen.admin.view.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;
import com.brirafen.admin.widget.FlowView;
import com.brirafen.admin.widget.textwatch.SpannalEdittext;

public class MessageModelAddActivity_ViewBinding extends BaseManyActivity_ViewBinding {
    private MessageModelAddActivity target;

    private View buttonView;

    public MessageModelAddActivity_ViewBinding(final MessageModelAddActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.flowview = Utils.findRequiredViewAsType(source, R.id.message_model_add_flowview, "field 'flowview'", FlowView.class);
        target.edittext = Utils.findRequiredViewAsType(source, R.id.message_model_add_edittext, "field 'edittext'", SpannalEdittext.class);
        target.tv_limit = Utils.findRequiredViewAsType(source, R.id.message_model_add_limit, "field 'tv_limit'", TextView.class);
        // The button needs both a field and a listener, so it is found once and cast. The
        // description names both uses in the error raised if the id is missing from the layout.
        view = Utils.findRequiredView(source, R.id.message_model_add_button, "field 'button' and method 'OnClickLinsenter'");
        target.button = Utils.castView(view, R.id.message_model_add_button, "field 'button'", Button.class);
        buttonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClickLinsenter(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MessageModelAddActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind fail at the check above.
        this.target = null;

        target.flowview = null;
        target.edittext = null;
        target.tv_limit = null;
        target.button = null;

        // Removing the listener drops the anonymous callback that holds the activity.
        buttonView.setOnClickListener(null);
        buttonView = null;
        
        super.unbind();
    }
}
