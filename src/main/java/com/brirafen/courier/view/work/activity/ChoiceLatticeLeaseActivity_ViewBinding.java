/*
 * Routes taps on both arrow buttons to ChoiceLatticeLeaseActivity.onClick through debouncing
 * listeners, and keeps each view so unbind can detach its listener. There are no field bindings,
 * so unbind only checks target, clears the listeners and defers to the superclass; a second call
 * throws.
 */
package com.brirafen.courier.view.work.activity;

import androidx.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;

public class ChoiceLatticeLeaseActivity_ViewBinding extends BaseManyActivity_ViewBinding {
    private ChoiceLatticeLeaseActivity target;

    private View viewIvLeftOne;
    private View viewIvRightTwo;

    @UiThread
    public ChoiceLatticeLeaseActivity_ViewBinding(final ChoiceLatticeLeaseActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Butter Knife throws if the arrow id is not in the layout; the quoted text names the
        // method in that error.
        view = Utils.findRequiredView(source, R.id.iv_left_one, "method 'onClick'");
        viewIvLeftOne = view;
        // Butter Knife's debouncing listener ignores a second click that arrives before the first
        // one has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_right_two, "method 'onClick'");
        viewIvRightTwo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // No local copy of target is needed, since no fields on the activity are cleared here.
        target = null;


        // Removing the listener drops the anonymous listener, which holds a reference to the
        // activity.
        viewIvLeftOne.setOnClickListener(null);
        viewIvLeftOne = null;
        viewIvRightTwo.setOnClickListener(null);
        viewIvRightTwo = null;

        super.unbind();
    }
}
