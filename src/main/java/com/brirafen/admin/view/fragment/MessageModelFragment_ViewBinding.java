/*
 * Binds MessageModelFragment's list, add row, add button, empty-state view and refresh layout from
 * the inflated layout. On unbind it nulls those fields again. Each lookup goes through
 * ButterKnife's Utils, which throws if the id is absent or the view has the wrong type. Because
 * initView uses these fields right away, this binding must finish before initView runs.
 */
package com.brirafen.admin.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageModelFragment_ViewBinding implements Unbinder {
  private MessageModelFragment target;

  public MessageModelFragment_ViewBinding(MessageModelFragment target, View source) {
    this.target = target;

    target.messageModelRecy = Utils.findRequiredViewAsType(source, R.id.message_model_recy, "field 'messageModelRecy'", RecyclerView.class);
    target.rlAddMessage = Utils.findRequiredViewAsType(source, R.id.rl_add_message, "field 'rlAddMessage'", RelativeLayout.class);
    target.btnAddMessage = Utils.findRequiredViewAsType(source, R.id.btn_add_message, "field 'btnAddMessage'", Button.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MessageModelFragment target = this.target;
    // target is nulled before the fields are cleared, so a repeated unbind throws here rather than
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageModelRecy = null;
    target.rlAddMessage = null;
    target.btnAddMessage = null;
    target.llNoData = null;
    target.refreshLayout = null;
  }
}
