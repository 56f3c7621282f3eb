/*
 * Connects views in the activity's layout to fields on MessageSearchActivity and routes six
 * clickable views to its single onViewClicked handler. The constructor runs the base binding
 * first, then finds each view by resource id, casts it to the field's type and stores it on the
 * target, keeping each clickable view in a field of this class. unbind reverses this: it clears
 * the target's fields, detaches the click listeners and then lets the base class release its own
 * bindings. unbind may run only once per binding.
 */
package com.brirafen.admin.view.activity.function;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageSearchActivity_ViewBinding extends BaseManyActivity_ViewBinding {
    /**
     * Set until unbind runs; null afterwards marks the binding as already released.
     */
    private MessageSearchActivity target;

    /**
     * These clickable views are kept only so unbind can remove the listeners attached in the
     * constructor, after the target's own fields have been cleared.
     */
    private View searchView;
    private View scanView;
    private View backView;
    private View clearView;
    private View sendAgainView;
    private View allCheckView;

    /**
     * source is the root searched for every id, and each lookup is required, so a layout lacking
     * any of these ids makes construction throw instead of leaving a null field on the target.
     */
    public MessageSearchActivity_ViewBinding(final MessageSearchActivity target, View source) {
        // The base bindings run first, so the fields shared with the base activity are set before
        // the ones below.
        super(target, source);

        this.target = target;

        View view;
        // The quoted text is used only in the exception message when the id is absent or the view
        // has the wrong type.
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'orderSearchSearch' and method 'onViewClicked'");
        target.orderSearchSearch = Utils.castView(view, R.id.tv_search, "field 'orderSearchSearch'", TextView.class);
        searchView = view;
        // All six listeners call the same onViewClicked, so the activity must tell the sources
        // apart by the id of v. The debouncing listener ignores a further click that arrives
        // before the main thread has processed the current one.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.orderSearchEt = Utils.findRequiredViewAsType(source, R.id.order_search_et, "field 'orderSearchEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onViewClicked'");
        target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
        scanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_back_search_message, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back_search_message, "field 'ivBack'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.orderSearchHis = Utils.findRequiredViewAsType(source, R.id.order_search_his, "field 'orderSearchHis'", RecyclerView.class);
        // Bound as a plain View, so no type check is made on it.
        target.orderSearchLine2 = Utils.findRequiredView(source, R.id.order_search_line2, "field 'orderSearchLine2'");
        view = Utils.findRequiredView(source, R.id.order_search_clear, "field 'orderSearchClear' and method 'onViewClicked'");
        target.orderSearchClear = Utils.castView(view, R.id.order_search_clear, "field 'orderSearchClear'", Button.class);
        clearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.orderSearchFoot = Utils.findRequiredViewAsType(source, R.id.order_search_foot, "field 'orderSearchFoot'", RelativeLayout.class);
        target.orderSearchRecy = Utils.findRequiredViewAsType(source, R.id.order_search_recy, "field 'orderSearchRecy'", RecyclerView.class);
        target.ivSelectState = Utils.findRequiredViewAsType(source, R.id.iv_select_state, "field 'ivSelectState'", ImageView.class);
        target.tvSelectCount = Utils.findRequiredViewAsType(source, R.id.tv_select_count, "field 'tvSelectCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_send_again, "field 'btnSendAgain' and method 'onViewClicked'");
        target.btnSendAgain = Utils.castView(view, R.id.btn_send_again, "field 'btnSendAgain'", Button.class);
        sendAgainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_all_check, "field 'llAllCheck' and method 'onViewClicked'");
        target.llAllCheck = Utils.castView(view, R.id.ll_all_check, "field 'llAllCheck'", LinearLayout.class);
        allCheckView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // The ids rl_refresh and rl_search_list map to differently named fields, so renaming
        // either id in the layout means updating these lookups.
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.rl_seach = Utils.findRequiredViewAsType(source, R.id.rl_search_list, "field 'rl_seach'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // The local copy lets the fields be cleared after this.target has already been set to
        // null.
        MessageSearchActivity target = this.target;
        // A second call throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.orderSearchSearch = null;
        target.orderSearchEt = null;
        target.ivScan = null;
        target.ivBack = null;
        target.orderSearchHis = null;
        target.orderSearchLine2 = null;
        target.orderSearchClear = null;
        target.orderSearchFoot = null;
        target.orderSearchRecy = null;

        target.ivSelectState = null;
        target.tvSelectCount = null;
        target.btnSendAgain = null;
        target.llAllCheck = null;

        target.smartRefreshLayout = null;
        target.rl_seach = null;

        // Each anonymous listener holds the target, so removing it lets the activity be collected
        // even if a view outlives it.
        searchView.setOnClickListener(null);
        searchView = null;

        scanView.setOnClickListener(null);
        scanView = null;

        backView.setOnClickListener(null);
        backView = null;

        clearView.setOnClickListener(null);
        clearView = null;
        sendAgainView.setOnClickListener(null);
        sendAgainView = null;
        allCheckView.setOnClickListener(null);
        allCheckView = null;

        // The base class is released last, reversing the order of the constructor.
        super.unbind();
    }
}
