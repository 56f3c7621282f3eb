/*
 * Binds the activity's seven annotated views by id from the inflated source and attaches
 * debouncing click listeners to the select-box button and the lease text, both calling the
 * activity's OnClick. unbind clears those fields and detaches the listeners; a second call throws
 * because the target is already null.
 */
package com.brirafen.courier.view.work.activity;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;

public class SmartBoxInfoActivity_ViewBinding extends BaseManyActivity_ViewBinding {
    /**
     * Held until unbind, which uses its null value to detect a repeated unbind.
     */
    private SmartBoxInfoActivity target;
    /**
     * The clickable views are kept separately so unbind can remove their listeners after the
     * activity's fields are nulled.
     */
    private View btnSelectBoxView;
    private View tvLeaseView;

    @UiThread
    public SmartBoxInfoActivity_ViewBinding(final SmartBoxInfoActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        // findRequiredView throws with the quoted description if the id is missing from the
        // layout, so every listed view must exist.
        view = Utils.findRequiredView(source, R.id.btn_select_box, "field 'btnSelectBox' and method 'OnClick'");
        target.btnSelectBox = Utils.castView(view, R.id.btn_select_box, "field 'btnSelectBox'", Button.class);
        btnSelectBoxView = view;
        // The debouncing listener drops further clicks until its reset runs on the main thread, so
        // a quick double tap calls OnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.recyclerBox = Utils.findRequiredViewAsType(source, R.id.recycler_box, "field 'recyclerBox'", RecyclerView.class);
        target.recyclerTime = Utils.findRequiredViewAsType(source, R.id.recycler_time, "field 'recyclerTime'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_lease, "field 'tvLease' and method 'OnClick'");
        target.tvLease = Utils.castView(view, R.id.tv_lease, "field 'tvLease'", TextView.class);
        tvLeaseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    }

    @Override
    public void unbind() {
        SmartBoxInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvName = null;
        target.tvAddress = null;
        target.btnSelectBox = null;
        target.recyclerBox = null;
        target.recyclerTime = null;
        target.tvLease = null;
        target.tvMoney = null;

        // Listeners are cleared before the view references are dropped so the views no longer hold
        // the activity.
        btnSelectBoxView.setOnClickListener(null);
        this.btnSelectBoxView = null;
        tvLeaseView.setOnClickListener(null);
        this.tvLeaseView = null;

        super.unbind();
    }
}
