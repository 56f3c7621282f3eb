/*
 * Connects the views of the message state screen to fields of MessageStateActivity and routes
 * clicks on seven of them to its OnClick method. The constructor looks each view up by id in the
 * source view and casts it to the field's declared type. For each clickable view it also keeps the
 * raw View in a private field, so the listener can be removed later. unbind works only once: it
 * clears the activity's fields, detaches the listeners and then hands over to the base binding.
 * Both the constructor and unbind defer to BaseManyActivity_ViewBinding for the base class views.
 */
package com.brirafen.admin.view.activity;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageStateActivity_ViewBinding extends BaseManyActivity_ViewBinding {
    /**
     * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
     */
    private MessageStateActivity target;

    /**
     * Clickable views kept only so unbind can clear their listeners after the activity's own
     * fields have already been nulled.
     */
    private View btnSendAgainView;
    private View btnSearchView;
    private View llSelectStateView;
    private View rlSelectDistributeView;
    private View tvEndTimeView;
    private View llAllCheckView;
    private View tvStartTimeView;

    @UiThread
    public MessageStateActivity_ViewBinding(MessageStateActivity target, View source) {
        // Base class bindings are done first, so the base views are in place before this screen's
        // fields are filled.
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws an IllegalStateException carrying the description string if the
        // id is absent from source, so a layout missing any of these views fails here rather than
        // through a later null field.
        view = Utils.findRequiredView(source, R.id.ll_select_state, "field 'll_select_state' and method 'OnClick'");
        // castView fails if the found view is not a RelativeLayout; for example, a layout that
        // declares ll_select_state as a LinearLayout would throw here.
        target.ll_select_state = Utils.castView(view, R.id.ll_select_state, "field 'll_select_state'", RelativeLayout.class);
        llSelectStateView = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled, so a quick double tap reaches OnClick once. Every clickable view calls the same
        // OnClick, which has to tell them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        // Display-only views are found and cast in one step and get no listener, so no raw View is
        // kept for them.
        target.tv_select_type = Utils.findRequiredViewAsType(source, R.id.tv_select_type, "field 'tv_select_type'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_select_distribute, "field 'rl_select_distribute' and method 'OnClick'");
        target.rl_select_distribute = Utils.castView(view, R.id.rl_select_distribute, "field 'rl_select_distribute'", RelativeLayout.class);
        rlSelectDistributeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.tv_distribute = Utils.findRequiredViewAsType(source, R.id.tv_distribute, "field 'tv_distribute'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tv_start_time' and method 'OnClick'");
        target.tv_start_time = Utils.castView(view, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
        tvStartTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tv_end_time' and method 'OnClick'");
        target.tv_end_time = Utils.castView(view, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
        tvEndTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_search, "field 'btn_search' and method 'OnClick'");
        target.btn_search = Utils.castView(view, R.id.btn_search, "field 'btn_search'", Button.class);
        btnSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        // The field name recyclerview differs from its id message_state_recy; the description
        // string names the field, so a failure message points at the Java side.
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.message_state_recy, "field 'recyclerview'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ll_all_check, "field 'll_all_check' and method 'OnClick'");
        target.ll_all_check = Utils.castView(view, R.id.ll_all_check, "field 'll_all_check'", RelativeLayout.class);
        llAllCheckView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.iv_select_state = Utils.findRequiredViewAsType(source, R.id.iv_select_state, "field 'iv_select_state'", ImageView.class);
        target.tv_select_count = Utils.findRequiredViewAsType(source, R.id.tv_select_count, "field 'tv_select_count'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_send_again, "field 'btn_send_again' and method 'OnClick'");
        target.btn_send_again = Utils.castView(view, R.id.btn_send_again, "field 'btn_send_again'", Button.class);
        btnSendAgainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sml_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MessageStateActivity target = this.target;
        // Reading the field into a local and then clearing it lets the first unbind take effect
        // and turns any later call into an exception instead of a second release.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From here on, any activity code that reads these fields gets null, so it must check
        // before use.
        target.ll_select_state = null;
        target.tv_select_type = null;
        target.rl_select_distribute = null;
        target.tv_distribute = null;
        target.tv_start_time = null;
        target.tv_end_time = null;
        target.btn_search = null;
        target.recyclerview = null;
        target.ll_all_check = null;
        target.iv_select_state = null;
        target.tv_select_count = null;
        target.btn_send_again = null;
        target.smartRefreshLayout = null;


        // Each listener is an anonymous class that holds target, so clearing it stops the views
        // from keeping the activity reachable through the listener.
        llSelectStateView.setOnClickListener(null);
        llSelectStateView = null;
        rlSelectDistributeView.setOnClickListener(null);
        rlSelectDistributeView = null;
        tvStartTimeView.setOnClickListener(null);
        tvStartTimeView = null;
        tvEndTimeView.setOnClickListener(null);
        tvEndTimeView = null;
        btnSearchView.setOnClickListener(null);
        btnSearchView = null;
        llAllCheckView.setOnClickListener(null);
        llAllCheckView = null;
        btnSendAgainView.setOnClickListener(null);
        btnSendAgainView = null;

        // The base binding is released last, after this screen's own fields and listeners.
        super.unbind();
    }
}
