/*
 * Wires SendManageActivity's four text views and its scan-order layout to the inflated layout. It
 * also attaches debounced click listeners to four areas, all forwarding to onViewClicked. The
 * constructor finds each view by id and throws if one is missing. unbind clears every field the
 * constructor set and removes all four listeners. It then defers to the base binding, and a second
 * call throws.
 */
package com.brirafen.admin.view.activity.function;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;

public class SendManageActivity_ViewBinding extends BaseManyActivity_ViewBinding {
  /**
   * Becomes null after unbind; the null check there rejects a repeated call.
   */
  private SendManageActivity target;

  /**
   * One View per clickable area is kept only so unbind can later detach its listener.
   */
  private View llScanOrderView;

  private View newSendView;

  private View stationSendView;

  private View inSendView;

  public SendManageActivity_ViewBinding(final SendManageActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each text view is required: a missing id or wrong type throws, naming the field in the
    // message.
    target.tvInSend = Utils.findRequiredViewAsType(source, R.id.tv_in_send, "field 'tvInSend'", TextView.class);
    target.tvTodaySend = Utils.findRequiredViewAsType(source, R.id.tv_today_send, "field 'tvTodaySend'", TextView.class);
    target.tvTodayMoney = Utils.findRequiredViewAsType(source, R.id.tv_today_money, "field 'tvTodayMoney'", TextView.class);
    target.tvTodayPrint = Utils.findRequiredViewAsType(source, R.id.tv_today_print, "field 'tvTodayPrint'", TextView.class);
    View view;
    // ll_scan_order is both a field on the activity and a click target, so it is cast and stored
    // as well as given a listener.
    view = Utils.findRequiredView(source, R.id.ll_scan_order, "field 'llScanOrder' and method 'onViewClicked'");
    target.llScanOrder = Utils.castView(view, R.id.ll_scan_order, "field 'llScanOrder'", LinearLayout.class);
    llScanOrderView = view;
    // All four listeners call the same onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The next three areas are click targets only, with no activity field to fill.
    view = Utils.findRequiredView(source, R.id.ll_new_send, "method 'onViewClicked'");
    newSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_station_send, "method 'onViewClicked'");
    stationSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_in_send, "method 'onViewClicked'");
    inSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SendManageActivity target = this.target;
    // A second unbind throws instead of clearing already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields releases its references to the views.
    target.tvInSend = null;
    target.tvTodaySend = null;
    target.tvTodayMoney = null;
    target.tvTodayPrint = null;
    target.llScanOrder = null;

    // Removing each listener breaks the view's link back to the activity through the anonymous
    // listener.
    llScanOrderView.setOnClickListener(null);
    llScanOrderView = null;
    newSendView.setOnClickListener(null);
    newSendView = null;
    stationSendView.setOnClickListener(null);
    stationSendView = null;
    inSendView.setOnClickListener(null);
    inSendView = null;

    // The base binding clears its own fields last, after this subclass is done.
    super.unbind();
  }
}
