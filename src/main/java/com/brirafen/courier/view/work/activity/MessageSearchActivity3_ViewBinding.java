/*
 * Finds each view the activity declares in the layout and assigns it to the matching field,
 * failing with a descriptive message if a view is absent or of the wrong type. Five views (search,
 * cancel, clear, send again and select-all) get debouncing click listeners that all call the
 * activity's onViewClicked. The base binding runs first. References to the clickable views are
 * kept so unbind can detach their listeners. unbind nulls every field, can run only once, and
 * calls the base unbind last.
 */
package com.brirafen.courier.view.work.activity;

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
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageSearchActivity3_ViewBinding extends BaseManyActivity_ViewBinding {
    /**
     * Held until unbind. Null means the bindings are already cleared.
     */
    private MessageSearchActivity3 target;

    /**
     * These view references exist only so unbind can remove their click listeners.
     */
    private View orderSearchSearchView;
    private View orderSearchClearView;
    private View llAllCheckView;
    private View orderSearchCancelView;
    private View btnSendAgainView;

    @UiThread
    public MessageSearchActivity3_ViewBinding(final MessageSearchActivity3 target, View source) {
        // The base binding runs with the same target and source before these fields are set.
        super(target, source);

        this.target = target;

        View view;
        // Throws if the id is not in source. The text names the field and method for the error
        // message.
        view = Utils.findRequiredView(source, R.id.order_search_search, "field 'orderSearchSearch' and method 'onViewClicked'");
        // castView checks that the view is an ImageView before assigning it.
        target.orderSearchSearch = Utils.castView(view, R.id.order_search_search, "field 'orderSearchSearch'", ImageView.class);
        orderSearchSearchView = view;
        // The debouncing listener drops a click that arrives too soon after another, then forwards
        // the view to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Views without a click handler are looked up and cast in one call.
        target.orderSearchEt = Utils.findRequiredViewAsType(source, R.id.order_search_et, "field 'orderSearchEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.order_search_cancel, "field 'orderSearchCancel' and method 'onViewClicked'");
        target.orderSearchCancel = Utils.castView(view, R.id.order_search_cancel, "field 'orderSearchCancel'", ImageView.class);
        orderSearchCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.ivScan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'ivScan'", ImageView.class);
        target.orderSearchHis = Utils.findRequiredViewAsType(source, R.id.order_search_his, "field 'orderSearchHis'", RecyclerView.class);
        // Plain View fields need no cast, so findRequiredView alone is used.
        target.orderSearchLine1 = Utils.findRequiredView(source, R.id.order_search_line1, "field 'orderSearchLine1'");
        target.orderSearchMore = Utils.findRequiredViewAsType(source, R.id.order_search_more, "field 'orderSearchMore'", Button.class);
        target.orderSearchLine2 = Utils.findRequiredView(source, R.id.order_search_line2, "field 'orderSearchLine2'");
        view = Utils.findRequiredView(source, R.id.order_search_clear, "field 'orderSearchClear' and method 'onViewClicked'");
        target.orderSearchClear = Utils.castView(view, R.id.order_search_clear, "field 'orderSearchClear'", Button.class);
        orderSearchClearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.orderSearchFoot = Utils.findRequiredViewAsType(source, R.id.order_search_foot, "field 'orderSearchFoot'", RelativeLayout.class);
        target.orderSearchRecy = Utils.findRequiredViewAsType(source, R.id.order_search_recy, "field 'orderSearchRecy'", RecyclerView.class);
        target.ivSelectState = Utils.findRequiredViewAsType(source, R.id.iv_select_state, "field 'ivSelectState'", ImageView.class);
        target.tvSelectCount = Utils.findRequiredViewAsType(source, R.id.tv_select_count, "field 'tvSelectCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_send_again, "field 'btnSendAgain' and method 'onViewClicked'");
        target.btnSendAgain = Utils.castView(view, R.id.btn_send_again, "field 'btnSendAgain'", Button.class);
        btnSendAgainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_all_check, "field 'llAllCheck' and method 'onViewClicked'");
        target.llAllCheck = Utils.castView(view, R.id.ll_all_check, "field 'llAllCheck'", LinearLayout.class);
        llAllCheckView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The refresh layout is bound last. initView uses it, so it must be set before that runs.
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.rl_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MessageSearchActivity3 target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point the activity must not touch any bound view.
        target.orderSearchSearch = null;
        target.orderSearchEt = null;
        target.orderSearchCancel = null;
        target.ivScan = null;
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

        // Each listener holds the target, so removing it stops the views from keeping the activity
        // reachable.
        orderSearchSearchView.setOnClickListener(null);
        orderSearchSearchView = null;
        orderSearchCancelView.setOnClickListener(null);
        orderSearchCancelView = null;
        orderSearchClearView.setOnClickListener(null);
        orderSearchClearView = null;
        btnSendAgainView.setOnClickListener(null);
        btnSendAgainView = null;
        llAllCheckView.setOnClickListener(null);
        llAllCheckView = null;

        // The base bindings are cleared after this class's own.
        super.unbind();
    }
}
