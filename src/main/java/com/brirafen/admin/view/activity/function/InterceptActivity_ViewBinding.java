/*
 * Attaches InterceptActivity's views to its fields and forwards clicks on three of them, the add
 * row and the scan and search icons, to one onClick that receives the tapped view. The base
 * binding runs first, in super. unbind clears this class's fields and listeners and then calls the
 * base unbind.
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

public final class InterceptActivity_ViewBinding extends BaseManyActivity_ViewBinding {
    /**
     * Non-null between construction and unbind; its null check is what makes a second unbind
     * throw.
     */
    private InterceptActivity target5;
    private View llAddView;
    private View ivScanView;
    private View ivSearchView;

    public InterceptActivity_ViewBinding(final InterceptActivity target, View source) {
        super(target, source);
        target5 = target;

        View view;
        // Views that get a click listener are first fetched untyped, kept in a field for unbind,
        // then cast. A missing id or a wrong type throws IllegalStateException with the field
        // name.
        view = Utils.findRequiredView(source, R.id.ll_add_express, "field 'llAdd' and method 'onClick'");
        target.llAdd = Utils.castView(view, R.id.ll_add_express, "field 'llAdd'", LinearLayout.class);
        llAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Display-only views are looked up and type-checked in one call and need no listener.
        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.search = Utils.findRequiredViewAsType(source, R.id.et_search_black, "field 'search'", EditText.class);
        target.slRefresh = Utils.findRequiredViewAsType(source, R.id.sl_refresh, "field 'slRefresh'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_scan_ex, "field 'ivScan' and method 'onClick'");
        target.ivScan = Utils.castView(view, R.id.iv_scan_ex, "field 'ivScan'", ImageView.class);
        ivScanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onClick'");
        target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
        ivSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        InterceptActivity target = target5;
        // A second unbind finds null and throws instead of clearing twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            target5 = null;
            target.llAdd = null;
            target.recycler = null;
            target.search = null;
            target.slRefresh = null;
            target.ivScan = null;
            target.ivSearch = null;
            // Listeners are removed so the retained views no longer call into the activity.
            llAddView.setOnClickListener(null);
            llAddView = null;
            ivScanView.setOnClickListener(null);
            ivScanView = null;
            ivSearchView.setOnClickListener(null);
            ivSearchView = null;
            super.unbind();
        }
    }
}
