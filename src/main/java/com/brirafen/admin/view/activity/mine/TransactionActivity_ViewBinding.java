/*
 * Binds the transaction screen's layout into target: a header layout, the list and its refresh
 * container, and text views for the date, type and in/out values. The type text and a separate
 * date view both route taps to target.OnClickLins through debouncing listeners. Those two views
 * are kept here so unbind can detach them after clearing target's fields.
 */
package com.brirafen.admin.view.activity.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TransactionActivity_ViewBinding extends BaseManyActivity_ViewBinding {
    private TransactionActivity target;

    private View tvTypeView;
    /**
     * Tap-only view with no field on target; this reference is all unbind has to remove its
     * listener.
     */
    private View dateView;

    public TransactionActivity_ViewBinding(final TransactionActivity target, View source) {
        // The base binding runs before this screen's lookups.
        super(target, source);

        this.target = target;

        View view;
        target.rl_top = Utils.findRequiredViewAsType(source, R.id.activity_transaction_top, "field 'rl_top'", RelativeLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_transaction_recy, "field 'recyclerView'", RecyclerView.class);
        target.tv_datetime = Utils.findRequiredViewAsType(source, R.id.activity_transaction_datetime, "field 'tv_datetime'", TextView.class);
        // The type text is both a displayed field and a tap target, so it is looked up once and
        // then cast for the field.
        view = Utils.findRequiredView(source, R.id.activity_transaction_type, "field 'tv_type' and method 'OnClickLins'");
        target.tv_type = Utils.castView(view, R.id.activity_transaction_type, "field 'tv_type'", TextView.class);
        tvTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClickLins(v);
            }
        });
        target.tv_in = Utils.findRequiredViewAsType(source, R.id.activity_transaction_in, "field 'tv_in'", TextView.class);
        target.tv_out = Utils.findRequiredViewAsType(source, R.id.activity_transaction_out, "field 'tv_out'", TextView.class);
        target.refresh = Utils.findRequiredViewAsType(source, R.id.activity_transaction_refresh, "field 'refresh'", SmartRefreshLayout.class);
        // Shares OnClickLins with the type view, so the handler must tell the two apart by id.
        view = Utils.findRequiredView(source, R.id.activity_transaction_date, "method 'OnClickLins'");
        dateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClickLins(v);
            }
        });
    }

    @Override
    public void unbind() {
        TransactionActivity target = this.target;
        // Unbinding twice throws instead of reaching views that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rl_top = null;
        target.recyclerView = null;
        target.tv_datetime = null;
        target.tv_type = null;
        target.tv_in = null;
        target.tv_out = null;
        target.refresh = null;

        // Both listeners are removed so the views stop holding handlers that reference target.
        tvTypeView.setOnClickListener(null);
        tvTypeView = null;
        dateView.setOnClickListener(null);
        dateView = null;

        super.unbind();
    }
}
