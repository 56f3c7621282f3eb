/*
 * Looks up the fragment's views by id, stores them in its fields, and routes clicks on the resend
 * button and the select-all row to its onClick; unbind reverses all of this. Each lookup throws if
 * the layout lacks the id, and the error message names the field.
 */
package com.brirafen.admin.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CastRecordFragment_ViewBinding implements Unbinder {

  private CastRecordFragment target;
  /**
   * Kept so that unbind can detach the click listeners after the fragment's fields are nulled.
   */
  private View btnSendAgainView;
  private View llAllCheckView;

  public CastRecordFragment_ViewBinding(CastRecordFragment target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'recyclerView'",
        RecyclerView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count_cast, "field 'tvCount'",
        TextView.class);
    target.iv_select_state = Utils.findRequiredViewAsType(source, R.id.iv_select_state,
        "field 'iv_select_state'", ImageView.class);
    target.tv_select_count = Utils.findRequiredViewAsType(source, R.id.tv_select_count,
        "field 'tv_select_count'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.btn_send_again,
        "field 'btn_send_again' and method 'onClick'");
    target.btn_send_again = Utils.castView(view, R.id.btn_send_again, "field 'btn_send_again'",
        Button.class);
    btnSendAgainView = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sml,
        "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // The select-all row has no field and only its click is bound. onClick tells the two views
    // apart by id.
    view = Utils.findRequiredView(source, R.id.ll_all_check, "method 'onClick'");
    llAllCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CastRecordFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvCount = null;
    target.iv_select_state = null;
    target.tv_select_count = null;
    target.btn_send_again = null;
    target.smartRefreshLayout = null;

    btnSendAgainView.setOnClickListener(null);
    btnSendAgainView = null;
    llAllCheckView.setOnClickListener(null);
    llAllCheckView = null;
  }
}
