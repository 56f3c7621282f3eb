/*
 * Binds the activity's fragment container and back icon from the source view. Back-icon taps go
 * through a debouncing listener to the activity's onClick. unbind may run only once: it clears
 * those references before the superclass unbinds its own.
 */
package com.brirafen.courier.view.message.activity;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;

public class MessageActivity_ViewBinding extends BaseManyActivity_ViewBinding {
    private MessageActivity target;

    @UiThread
    public MessageActivity_ViewBinding(MessageActivity target, View source) {
        super(target, source);

        this.target = target;

        // The string names the field, so a missing or mistyped view fails with a message pointing
        // at mainFragment.
        target.mainFragment = Utils.findRequiredViewAsType(source, R.id.main_fragment, "field 'mainFragment'", FrameLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_mback, "method 'onClick'");
        // The back view is kept so that unbind can detach its listener later.
        this.backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        MessageActivity target = this.target;

        // target is nulled by the first unbind, so a second call fails here rather than clearing
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mainFragment = null;

        backView.setOnClickListener(null);
        this.backView = null;
        super.unbind();
    }

    /**
     * Holds the back icon only between construction and unbind.
     */
    private View backView;
}
