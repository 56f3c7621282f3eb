/*
 * Binds the views of HuojiaNewActivity's layout to the activity's fields and sends clicks on six
 * of them to the activity's single onClick method. unbind undoes all of this. The constructor
 * calls super first so the base title bindings exist. It then looks up each view by id through
 * ButterKnife's Utils, which fails at bind time if a view is missing or has the wrong type, and
 * keeps a private reference to each clickable view. unbind may run only once. It nulls the target
 * fields, removes the click listeners from the kept views and finally hands off to the superclass.
 */
package com.brirafen.admin.view.activity;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseTitleActivity_ViewBinding;

/**
 * 货架-快递添加
 */

public class HuojiaNewActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
    /**
     * Kept so unbind can clear the activity's fields; unbind sets it to null, which also marks the
     * binding as already cleared.
     */
    private HuojiaNewActivity target;

    /**
     * Clickable views are kept here only so unbind can remove their listeners after the activity's
     * own fields have been nulled.
     */
    private View selectComNewView;
    private View startUpView;
    private View scanHuohaoView;
    private View scanView;
    private View listenView;
    private View insertView;

    @UiThread
    public HuojiaNewActivity_ViewBinding(HuojiaNewActivity target, View source) {
        super(target, source);
        this.target = target;

        View view;
        // The description string only feeds the error message if the id is absent; the view found
        // here is cast into the field and also kept for listener removal.
        view = Utils.findRequiredView(source, R.id.tv_select_com_new, "field 'tvSelectComNew' and method 'onClick'");
        target.tvSelectComNew = Utils.castView(view, R.id.tv_select_com_new, "field 'tvSelectComNew'", TextView.class);
        selectComNewView = view;
        // The debouncing listener ignores repeat clicks that arrive before the main thread
        // re-enables clicking, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All six clickable views share target.onClick, so the activity must tell them
                // apart by v.getId().
                target.onClick(v);
            }
        });
        // Display-only binding: no listener is attached to tvHuohao, so it needs no entry in the
        // kept views.
        target.tvHuohao = Utils.findRequiredViewAsType(source, R.id.tv_huohao, "field 'tvHuohao'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_scan_huohao, "field 'ivScanHuohao' and method 'onClick'");
        target.ivScanHuohao = Utils.castView(view, R.id.iv_scan_huohao, "field 'ivScanHuohao'", ImageView.class);
        scanHuohaoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.etExpressNo = Utils.findRequiredViewAsType(source, R.id.et_express_no, "field 'etExpressNo'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onClick'");
        target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
        scanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.etPhoneNo = Utils.findRequiredViewAsType(source, R.id.et_phone_no, "field 'etPhoneNo'", AppCompatAutoCompleteTextView.class);
        view = Utils.findRequiredView(source, R.id.iv_listen, "field 'ivListen' and method 'onClick'");
        target.ivListen = Utils.castView(view, R.id.iv_listen, "field 'ivListen'", ImageView.class);
        listenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_insert, "field 'btnInsert' and method 'onClick'");
        target.btnInsert = Utils.castView(view, R.id.btn_insert, "field 'btnInsert'", Button.class);
        insertView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.start_up, "field 'startUp' and method 'onClick'");
        target.startUp = Utils.castView(view, R.id.start_up, "field 'startUp'", Button.class);
        startUpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // The RecyclerView is bound last and gets no listener; unbind still clears it with the
        // other fields.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        HuojiaNewActivity target = this.target;
        // A second unbind fails fast instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSelectComNew = null;
        target.tvHuohao = null;
        target.ivScanHuohao = null;
        target.etExpressNo = null;
        target.ivScan = null;
        target.etPhoneNo = null;
        target.ivListen = null;
        target.btnInsert = null;
        target.startUp = null;
        target.rv = null;

        // Listeners are removed through the kept views because the matching target fields are
        // already null at this point.
        selectComNewView.setOnClickListener(null);
        selectComNewView = null;
        scanHuohaoView.setOnClickListener(null);
        scanHuohaoView = null;
        scanView.setOnClickListener(null);
        scanView = null;
        listenView.setOnClickListener(null);
        listenView = null;
        insertView.setOnClickListener(null);
        insertView = null;
        startUpView.setOnClickListener(null);
        startUpView = null;

        // The superclass is unbound last, so the base title bindings outlive this subclass's
        // bindings.
        super.unbind();
    }
}
