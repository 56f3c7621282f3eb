/*
 * Binds the voice-template editing screen. The tag strip, the tag-aware editor, the length counter
 * and the confirm button are stored into target. Taps on the button and on the tips view both go
 * to target.OnClickLinsenter, which tells them apart by id. unbind clears the four fields,
 * detaches both listeners and throws if it is called again.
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

public class VoiceModelAddActivity_ViewBinding extends BaseManyActivity_ViewBinding {
    private VoiceModelAddActivity target;

    private View buttonView;
    /**
     * The tips view is tap-only with no target field; this reference lets unbind remove its
     * listener.
     */
    private View tipsView;

    public VoiceModelAddActivity_ViewBinding(final VoiceModelAddActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.flowview = Utils.findRequiredViewAsType(source, R.id.message_model_add_flowview, "field 'flowview'", FlowView.class);
        target.edittext = Utils.findRequiredViewAsType(source, R.id.message_model_add_edittext, "field 'edittext'", SpannalEdittext.class);
        target.tv_limit = Utils.findRequiredViewAsType(source, R.id.message_model_add_limit, "field 'tv_limit'", TextView.class);
        // Fails here if the layout lacks the button or if the view is not a Button.
        view = Utils.findRequiredView(source, R.id.message_model_add_button, "field 'button' and method 'OnClickLinsenter'");
        target.button = Utils.castView(view, R.id.message_model_add_button, "field 'button'", Button.class);
        buttonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClickLinsenter(v);
            }
        });
        // Only a tap handler is bound for this id, so unbind has no target field to clear for it.
        view = Utils.findRequiredView(source, R.id.tv_tips, "method 'OnClickLinsenter'");
        tipsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClickLinsenter(v);
            }
        });
    }

    @Override
    public void unbind() {
        VoiceModelAddActivity target = this.target;
        // A second unbind throws instead of reaching views that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flowview = null;
        target.edittext = null;
        target.tv_limit = null;
        target.button = null;

        // Removing the listeners drops the handlers that hold target.
        buttonView.setOnClickListener(null);
        buttonView = null;
        tipsView.setOnClickListener(null);
        tipsView = null;

        super.unbind();
    }
}
