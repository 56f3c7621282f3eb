/*
 * Binds PrintHuoHaoActivity's two buttons, list, count text and container by id, and routes clicks
 * on four views (create link, clear, last index, next index) to the single onClick method. unbind
 * nulls the five fields and removes the four listeners, throwing if called twice.
 */
package com.brirafen.admin.view.activity.function;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;

public final class PrintHuoHaoActivity_ViewBinding extends BaseManyActivity_ViewBinding {
    private PrintHuoHaoActivity target;

    /**
     * Clickable views are held only so unbind can detach their listeners.
     */
    private View viewBtnCreateLink;
    private View viewBtnClear;
    private View viewTvNextIndex;
    private View viewTvLastIndex;

    public PrintHuoHaoActivity_ViewBinding(PrintHuoHaoActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws when the id is missing; castView then checks the view is a
        // Button.
        view = Utils.findRequiredView(source, R.id.btn_create_link, "field 'btnCreateLink' and method 'onClick'");
        target.btnCreateLink = Utils.castView(view, R.id.btn_create_link, "field 'btnCreateLink'", Button.class);
        viewBtnCreateLink = view;
        // Each debounced listener captures target and passes the clicked view on, which is how
        // onClick tells the four views apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_clear, "field 'btnClear' and method 'onClick'");
        target.btnClear = Utils.castView(view, R.id.btn_clear, "field 'btnClear'", Button.class);
        viewBtnClear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.llHaveNext = Utils.findRequiredViewAsType(source, R.id.ll_have_next, "field 'llHaveNext'", RelativeLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_print, "field 'mRecyclerView'", RecyclerView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        // tv_last_index and tv_next_index have no field in the activity; they are looked up only
        // to attach the click listener.
        view = Utils.findRequiredView(source, R.id.tv_last_index, "method 'onClick'");
        viewTvLastIndex = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_next_index, "method 'onClick'");
        viewTvNextIndex = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        PrintHuoHaoActivity target = this.target;
        // A second unbind throws rather than nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnCreateLink = null;
        target.btnClear = null;
        target.llHaveNext = null;
        target.mRecyclerView = null;
        target.tvCount = null;

        // Listeners are removed after the fields are nulled, using the stored views because the
        // activity fields no longer hold them.
        viewBtnCreateLink.setOnClickListener(null);
        viewBtnCreateLink = null;
        viewBtnClear.setOnClickListener(null);
        viewBtnClear = null;
        viewTvLastIndex.setOnClickListener(null);
        viewTvLastIndex = null;
        viewTvNextIndex.setOnClickListener(null);
        viewTvNextIndex = null;

        super.unbind();
    }
}
