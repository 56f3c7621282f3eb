/*
 * Binds the transaction-history screen. Seven view fields are looked up in the source view and
 * stored into the activity. The type label and the date control get debouncing listeners that both
 * call OnClickLins, which branches on the view id. unbind nulls the fields, detaches both
 * listeners and then runs the superclass unbind; calling it a second time throws.
 */
package com.brirafen.courier.view.mine.activity;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TransactionActivity_ViewBinding extends BaseManyActivity_ViewBinding {
  private TransactionActivity target;

  /**
   * Held so unbind can detach the listeners: typeView is the same view as tv_type, while dateView
   * has no activity field at all.
   */
  private View typeView;

  private View dateView;

  @UiThread
  public TransactionActivity_ViewBinding(final TransactionActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.activity_transaction_top, "field 'rl_top'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.activity_transaction_recy, "field 'recyclerView'", RecyclerView.class);
    target.tv_datetime = Utils.findRequiredViewAsType(source, R.id.activity_transaction_datetime, "field 'tv_datetime'", TextView.class);
    // The type label is both a field and a click target, so it is found once as a View and then
    // cast to TextView.
    view = Utils.findRequiredView(source, R.id.activity_transaction_type, "field 'tv_type' and method 'OnClickLins'");
    target.tv_type = Utils.castView(view, R.id.activity_transaction_type, "field 'tv_type'", TextView.class);
    typeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClickLins(v);
      }
    });
    target.tv_in = Utils.findRequiredViewAsType(source, R.id.activity_transaction_in, "field 'tv_in'", TextView.class);
    target.tv_out = Utils.findRequiredViewAsType(source, R.id.activity_transaction_out, "field 'tv_out'", TextView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.activity_transaction_refresh, "field 'refresh'", SmartRefreshLayout.class);
    // The date control is bound only for its click, so it stays a plain View with no cast, and its
    // failure message names just the method.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rl_top = null;
    target.recyclerView = null;
    target.tv_datetime = null;
    target.tv_type = null;
    target.tv_in = null;
    target.tv_out = null;
    target.refresh = null;

    // The listeners are removed through these saved references because the activity's type-label
    // field is already null by this point, and the date control never had a field.
    typeView.setOnClickListener(null);
    typeView = null;
    dateView.setOnClickListener(null);
    dateView = null;

    super.unbind();
  }
}
