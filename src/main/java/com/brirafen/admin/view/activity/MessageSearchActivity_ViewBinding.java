/*
 * Binds the message search screen's views into the activity's fields and sends their clicks to its
 * handler. The constructor looks up each view by id, casts it to the field's type and keeps the
 * six clickable ones. Each of those gets a DebouncingOnClickListener that passes the click to
 * onViewClicked. unbind clears every field and listener, then calls the parent's unbind.
 */
package com.brirafen.admin.view.activity;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseTitleActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageSearchActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
    private MessageSearchActivity target;

    /**
     * These clickable views are kept only so unbind can detach their listeners; the activity
     * fields are nulled before that happens.
     */
    private View searchView;
    private View scanView;
    private View backView;
    private View clearView;
    private View sendAgainView;
    private View allCheckView;

    @UiThread
    public MessageSearchActivity_ViewBinding(final MessageSearchActivity target, View source) {
        // The parent binds its own views first; target is kept for unbind.
        super(target, source);
        this.target = target;

        View view;
        // findRequiredView fails if the id is absent, and the description text names the field and
        // method in that error.
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'orderSearchSearch' and method 'onViewClicked'");
        target.orderSearchSearch = Utils.castView(view, R.id.tv_search, "field 'orderSearchSearch'", TextView.class);
        searchView = view;
        // The debouncing listener drops clicks that come too close together, so a double tap runs
        // onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Views with no click handler are found and cast in one step and need no kept reference.
        target.orderSearchEt = Utils.findRequiredViewAsType(source, R.id.order_search_et, "field 'orderSearchEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onViewClicked'");
        target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
        scanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back_search_message, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back_search_message, "field 'ivBack'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.orderSearchHis = Utils.findRequiredViewAsType(source, R.id.order_search_his, "field 'orderSearchHis'", RecyclerView.class);
        // The divider lines are bound as plain View, so no cast is needed.
        target.orderSearchLine1 = Utils.findRequiredView(source, R.id.order_search_line1, "field 'orderSearchLine1'");
        target.orderSearchMore = Utils.findRequiredViewAsType(source, R.id.order_search_more, "field 'orderSearchMore'", Button.class);
        target.orderSearchLine2 = Utils.findRequiredView(source, R.id.order_search_line2, "field 'orderSearchLine2'");
        view = Utils.findRequiredView(source, R.id.order_search_clear, "field 'orderSearchClear' and method 'onViewClicked'");
        target.orderSearchClear = Utils.castView(view, R.id.order_search_clear, "field 'orderSearchClear'", Button.class);
        clearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.orderSearchFoot = Utils.findRequiredViewAsType(source, R.id.order_search_foot, "field 'orderSearchFoot'", RelativeLayout.class);
        target.orderSearchRecy = Utils.findRequiredViewAsType(source, R.id.order_search_recy, "field 'orderSearchRecy'", RecyclerView.class);
        // The select-state icon, count label and refresh layout are display-only here; their
        // changes come from the activity's own code.
        target.ivSelectState = Utils.findRequiredViewAsType(source,R.id.iv_select_state,"field 'ivSelectState'",ImageView.class);
        target.tvSelectCount = Utils.findRequiredViewAsType(source,R.id.tv_select_count,"field 'tvSelectCount'",TextView.class);
        view = Utils.findRequiredView(source,R.id.btn_send_again,"field 'btnSendAgain' and method 'onViewClicked'");
        target.btnSendAgain = Utils.castView(view,R.id.btn_send_again,"field 'btnSendAgain'",Button.class);
        sendAgainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source,R.id.ll_all_check,"field 'llAllCheck' and method 'onViewClicked'");
        target.llAllCheck = Utils.castView(view,R.id.ll_all_check,"field 'llAllCheck'",LinearLayout.class);
        allCheckView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.rl_seach = Utils.findRequiredViewAsType(source, R.id.rl_search_list, "field 'rl_seach'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Reads the target into a local first so the field can be cleared before the views are
        // released.
        MessageSearchActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.orderSearchSearch = null;
        target.orderSearchEt = null;
        target.ivScan = null;
        target.ivBack = null;
        target.orderSearchHis = null;
        target.orderSearchLine1 = null;
        target.orderSearchMore = null;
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

        // Removing the listeners stops a late click from reaching an activity whose fields are now
        // null.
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

        // The parent unbind runs last, after this class has released its own views.
        super.unbind();
    }
}
