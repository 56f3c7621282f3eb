/*
 * Wires OrderSearchActivityFirst's view fields to the views in its layout, after the base binding
 * has done its own work. Clicks on the back, search, input, scan and clear views are routed to the
 * activity's onViewClicked. Those five views are also kept in private fields, so unbind can remove
 * their listeners after the target's fields have been nulled. unbind may run only once; a second
 * call throws because target is already null.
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
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;
import com.flyco.tablayout.SlidingTabLayout;

public class OrderSearchActivityFirst_ViewBinding extends BaseManyActivity_ViewBinding {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private OrderSearchActivityFirst target;

    /**
     * Kept only so unbind can detach the click listener from each view.
     */
    private View viewBackSearch;
    private View viewSearch;
    private View viewSearchInput;
    private View viewScan;
    private View viewClear;

    /**
     * Butterknife's Utils.findRequiredView throws if an id is absent from source, and castView
     * throws if the view has another type. A layout change that drops or retypes one of these
     * views therefore fails here rather than later, at the point of use.
     */
    public OrderSearchActivityFirst_ViewBinding(final OrderSearchActivityFirst target, View source) {
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back_search, "field 'iv_back_search' and method 'onViewClicked'");
        target.iv_back_search = Utils.castView(view, R.id.iv_back_search, "field 'iv_back_search'", ImageView.class);
        viewBackSearch = view;
        // Butterknife's debouncing listener drops a click that arrives before the reset it posts
        // to the main thread has run. A fast double tap therefore reaches onViewClicked once.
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
        // Views that need no click handling are looked up and cast in a single call.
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
        target.stl = Utils.findRequiredViewAsType(source, R.id.stl, "field 'stl'", SlidingTabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
        target.order_search_foot = Utils.findRequiredViewAsType(source, R.id.order_search_foot, "field 'order_search_foot'", RelativeLayout.class);
    }

    /**
     * Clears the target's fields first, then the listeners, and calls the base unbind last, the
     * reverse of the constructor's order.
     */
    @Override
    public void unbind() {
        OrderSearchActivityFirst target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_back_search = null;
        target.tv_search = null;
        target.order_search_et = null;
        target.iv_scan = null;
        target.order_search_his = null;
        target.order_search_clear = null;
        target.rl_search_list = null;
        target.stl = null;
        target.vp = null;
        target.order_search_foot = null;

        // Detaching the listeners stops a later click from calling onViewClicked on an activity
        // whose view fields are now null.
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
