/*
 * Butter Knife binding for the express company detail screen. It looks up the six required views
 * by id and casts each one into the matching activity field. The confirm button's click is routed
 * to OnViewClick. unbind clears those fields and the click listener, then lets the base binding
 * release its own views.
 */
package com.brirafen.admin.view.activity;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;

public class ExpressCompanyDetailActivity_ViewBinding extends BaseManyActivity_ViewBinding {
    private ExpressCompanyDetailActivity target;

    private View btnConfirmView;

    @UiThread
    public ExpressCompanyDetailActivity_ViewBinding(final ExpressCompanyDetailActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.rvExLists = Utils.findRequiredViewAsType(source, R.id.rv_ex_lists, "field 'rvExLists'", RecyclerView.class);
        target.tvMark = Utils.findRequiredViewAsType(source, R.id.tv_mark, "field 'tvMark'", TextView.class);
        target.etPaijianPrice = Utils.findRequiredViewAsType(source, R.id.et_paijian_price, "field 'etPaijianPrice'", EditText.class);
        // The raw view is kept in btnConfirmView so that unbind can remove its listener after the
        // field has been cleared.
        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'OnViewClick'");
        target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
        btnConfirmView = view;
        // The debouncing listener ignores rapid repeat taps, so one tap does not start two
        // submits.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnViewClick(v);
            }
        });
        target.rlPrice = Utils.findRequiredViewAsType(source, R.id.rl_price, "field 'rlPrice'", RelativeLayout.class);
        target.rvPrices = Utils.findRequiredViewAsType(source, R.id.rv_prices, "field 'rvPrices'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ExpressCompanyDetailActivity target = this.target;
        // Unbinding a second time throws, because target was set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvExLists = null;
        target.tvMark = null;
        target.etPaijianPrice = null;
        target.btnConfirm = null;
        target.rlPrice = null;
        target.rvPrices = null;

        btnConfirmView.setOnClickListener(null);
        btnConfirmView = null;

        super.unbind();
    }
}
