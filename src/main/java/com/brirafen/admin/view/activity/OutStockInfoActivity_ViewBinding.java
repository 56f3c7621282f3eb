/*
 * Connects OutStockInfoActivity's annotated fields and click handler to views found in the given
 * root view, and undoes that in unbind. The constructor fails if any view is missing or of the
 * wrong type, and routes button clicks to OnClick; unbind clears the fields and the listener and
 * may run only once.
 */
package com.brirafen.admin.view.activity;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OutStockInfoActivity_ViewBinding extends BaseManyActivity_ViewBinding {
    private OutStockInfoActivity target;

    /**
     * Kept so unbind can detach the click listener.
     */
    private View btnSignView;

    @UiThread
    public OutStockInfoActivity_ViewBinding(final OutStockInfoActivity target, View source) {
        super(target, source);

        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_sign, "field 'btnSign' and method 'OnClick'");
        target.btnSign = Utils.castView(view, R.id.btn_sign, "field 'btnSign'", Button.class);
        btnSignView = view;
        // The debouncing listener drops rapid repeat taps, so one tap calls OnClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.OnClick(clicked);
            }
        });
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        OutStockInfoActivity target = this.target;
        // A second unbind throws because the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.btnSign = null;
        target.refreshLayout = null;

        btnSignView.setOnClickListener(null);
        btnSignView = null;

        // The parent's bindings are released last, after this class clears its own fields.
        super.unbind();
    }
}
