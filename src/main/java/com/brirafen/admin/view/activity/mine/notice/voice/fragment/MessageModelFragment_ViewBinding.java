/*
 * Connects the five @BindView fields of MessageModelFragment to views in its layout, in the
 * ButterKnife binding style, and clears them again on unbind.
 */
package com.brirafen.admin.view.activity.mine.notice.voice.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageModelFragment_ViewBinding implements Unbinder {
    private MessageModelFragment target;

    public MessageModelFragment_ViewBinding(MessageModelFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
        // quoted field name goes into that error message.
        target.messageModelRecy = Utils.findRequiredViewAsType(source, R.id.message_model_recy, "field 'messageModelRecy'", RecyclerView.class);
        target.rlAddMessage = Utils.findRequiredViewAsType(source, R.id.rl_add_message, "field 'rlAddMessage'", LinearLayout.class);
        target.btnAddMessage = Utils.findRequiredViewAsType(source, R.id.btn_add_message, "field 'btnAddMessage'", Button.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MessageModelFragment target = this.target;
        // A second unbind call throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped before the fields are cleared, so any later call hits
        // the check above.
        this.target = null;

        target.messageModelRecy = null;
        target.rlAddMessage = null;
        target.btnAddMessage = null;
        target.llNoData = null;
        target.refreshLayout = null;
    }
}
