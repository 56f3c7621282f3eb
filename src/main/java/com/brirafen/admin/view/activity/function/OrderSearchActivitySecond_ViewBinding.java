/*
 * Binds OrderSearchActivitySecond's fields to its layout, including a FrameLayout looked up by
 * fl_layout, after the base binding has run. Clicks on the back, search, input, scan and clear
 * views all go to the target's onViewClicked through debouncing listeners, and those views are
 * held in private fields until unbind. unbind nulls the target's fields, detaches the five
 * listeners and then lets the base class unbind. Calling it twice throws.
 */
package com.brirafen.admin.view.activity.function;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;

public class OrderSearchActivitySecond_ViewBinding extends BaseManyActivity_ViewBinding {
    /**
     * Nulled in unbind; a null value here means the bindings were already cleared.
     */
    private OrderSearchActivitySecond target;

    /**
     * Each of these five views got a click listener in the constructor and is kept here so unbind
     * can remove it.
     */
    private View viewBackSearch;
    private View viewScan;
    private View viewSearchInput;
    private View viewSearch;
    private View viewClear;

    /**
     * super runs first, so the base class binds its own views before this class binds its own. A
     * required id missing from source makes findRequiredView throw here.
     */
    public OrderSearchActivitySecond_ViewBinding(final OrderSearchActivitySecond target, View source) {
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back_search, "field 'iv_back_search' and method 'onViewClicked'");
        target.iv_back_search = Utils.castView(view, R.id.iv_back_search, "field 'iv_back_search'", ImageView.class);
        viewBackSearch = view;
        // Each listener passes on the clicked view itself, so onViewClicked tells the five apart
        // by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onViewClicked'");
        target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
        viewSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.order_search_et, "field 'order_search_et' and method 'onViewClicked'");
        target.order_search_et = Utils.castView(view, R.id.order_search_et, "field 'order_search_et'", EditText.class);
        viewSearchInput = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_scan, "field 'iv_scan' and method 'onViewClicked'");
        target.iv_scan = Utils.castView(view, R.id.iv_scan, "field 'iv_scan'", ImageView.class);
        viewScan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.order_search_his = Utils.findRequiredViewAsType(source, R.id.order_search_his, "field 'order_search_his'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.order_search_clear, "field 'order_search_clear' and method 'onViewClicked'");
        target.order_search_clear = Utils.castView(view, R.id.order_search_clear, "field 'order_search_clear'", Button.class);
        viewClear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rl_search_list = Utils.findRequiredViewAsType(source, R.id.rl_search_list, "field 'rl_search_list'", LinearLayout.class);
        target.order_search_foot = Utils.findRequiredViewAsType(source, R.id.order_search_foot, "field 'order_search_foot'", RelativeLayout.class);
        // The quoted text is used only in the exception message when fl_layout is missing or is
        // not a FrameLayout.
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.fl_layout, "field 'frameLayout'", FrameLayout.class);

    }

    /**
     * The target is detached before anything else, so a second call fails at the null check, and
     * super.unbind runs last.
     */
    @Override
    public void unbind() {
        OrderSearchActivitySecond target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_back_search = null;
        target.tv_search = null;
        target.order_search_et = null;
        target.iv_scan = null;
        target.order_search_his = null;
        target.order_search_clear = null;
        target.rl_search_list = null;
        target.order_search_foot = null;
        // frameLayout never had a listener, so it is only nulled, not detached.
        target.frameLayout=null;

        // Removing the listeners keeps these views from calling back into an activity whose fields
        // were just cleared.
        viewBackSearch.setOnClickListener(null);
        viewBackSearch = null;
        viewSearch.setOnClickListener(null);
        viewSearch = null;
        viewSearchInput.setOnClickListener(null);
        viewSearchInput = null;
        viewScan.setOnClickListener(null);
        viewScan = null;
        viewClear.setOnClickListener(null);
        viewClear = null;
        super.unbind();
    }
}
