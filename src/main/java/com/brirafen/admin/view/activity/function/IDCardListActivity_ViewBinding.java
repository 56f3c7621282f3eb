/*
 * Connects the views of an inflated IDCardListActivity layout to the activity's fields and sends
 * clicks on the add row and the search icon to the activity's onClick. unbind reverses every step.
 * The base class binds its own views first, in super, and is unbound last.
 */
package com.brirafen.admin.view.activity.function;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IDCardListActivity_ViewBinding extends BaseManyActivity_ViewBinding {
    /**
     * Own reference to the activity. It is non-null from construction until unbind, and null marks
     * the binding as cleared.
     */
    private IDCardListActivity target4;
    /**
     * Clickable views are kept here so unbind can detach their listeners after the activity fields
     * are cleared.
     */
    private View llAddAddressView;
    private View ivSearchView;

    public IDCardListActivity_ViewBinding(final IDCardListActivity target, View source) {
        super(target, source);
        target4 = target;

        View view;
        // The lookup throws IllegalStateException naming the field if the id is absent, and
        // castView does the same on a wrong type, so a layout change fails here rather than later.
        view = Utils.findRequiredView(source, R.id.ll_add_id_card, "field 'llAddAddress' and method 'onClick'");
        target.llAddAddress = Utils.castView(view, R.id.ll_add_id_card, "field 'llAddAddress'", LinearLayout.class);
        llAddAddressView = view;
        // Debounced listener: a rapid second tap is ignored, and the clicked view is passed on so
        // onClick can branch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rvAddressList = Utils.findRequiredViewAsType(source, R.id.rv_address_list, "field 'rvAddressList'", RecyclerView.class);
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onClick'");
        target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
        ivSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.slRefresh = Utils.findRequiredViewAsType(source, R.id.sl_refresh, "field 'slRefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        IDCardListActivity target = target4;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target4 = null;
            target.llAddAddress = null;
            target.rvAddressList = null;
            target.tvSearch = null;
            target.ivSearch = null;
            target.slRefresh = null;
            llAddAddressView.setOnClickListener(null);
            llAddAddressView = null;
            ivSearchView.setOnClickListener(null);
            ivSearchView = null;
            super.unbind();
        }
    }
}
