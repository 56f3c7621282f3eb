/*
 * Wires the main activity's views for ButterKnife. The constructor looks up each required view by
 * id, stores it in the activity's field, and gives the three tab buttons debounced listeners that
 * forward to onClick; unbind reverses all of it. The base binding is built first and cleared last.
 */
package com.brirafen.courier.view;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;

public class CourierMainActivity_ViewBinding extends BaseManyActivity_ViewBinding {
    /**
     * Kept so unbind can clear the activity's fields; null marks the bindings as already cleared.
     */
    private CourierMainActivity target;

    /**
     * The clicked views are held separately so their listeners can be removed on unbind.
     */
    private View expressView;
    private View loginView;
    private View mineView;

    @UiThread
    public CourierMainActivity_ViewBinding(final CourierMainActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", LinearLayout.class);
        target.fl_container = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'fl_container'", FrameLayout.class);
        // A required lookup fails at bind time if the layout lacks the id, and the message names
        // the field and method.
        view = Utils.findRequiredView(source, R.id.rb_express, "field 'rb_express' and method 'onClick'");
        target.rb_express = Utils.castView(view, R.id.rb_express, "field 'rb_express'", RadioButton.class);
        expressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_login, "field 'rb_login' and method 'onClick'");
        target.rb_login = Utils.castView(view, R.id.rb_login, "field 'rb_login'", RadioButton.class);
        loginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_mine, "field 'rb_mine' and method 'onClick'");
        target.rb_mine = Utils.castView(view, R.id.rb_mine, "field 'rb_mine'", RadioButton.class);
        mineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        CourierMainActivity target = this.target;
        // A second unbind throws, since the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.activityMain = null;
        target.fl_container = null;
        target.rb_express = null;
        target.rb_login = null;
        target.rb_mine = null;

        expressView.setOnClickListener(null);
        expressView = null;
        loginView.setOnClickListener(null);
        loginView = null;
        mineView.setOnClickListener(null);
        mineView = null;

        super.unbind();
    }
}
