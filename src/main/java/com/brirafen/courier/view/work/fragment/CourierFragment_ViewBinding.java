/*
 * Binds CourierFragment's fourteen view fields to the layout by id and attaches debouncing click
 * listeners to eight of them. Each listener forwards to the fragment's onClick. The constructor
 * performs every lookup and fails on a missing view or a wrong type. unbind, allowed once, nulls
 * the fields and detaches the listeners it attached.
 */
package com.brirafen.courier.view.work.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirafen.admin.R;

public class CourierFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and null afterwards, which marks the bindings as
   * cleared.
   */
  private CourierFragment target;

  /**
   * Each of these fields keeps a clicked view so that unbind can remove the listener attached to
   * it.
   */
  private View ll_collectView;

  private View ivMessageView;

  private View llExpressEntryView;

  private View llParcelCabinetsView;

  private View llManualPackageView;

  private View llRepeatSendMessageView;

  private View rlSearchView;

  private View iv_function_scanView;

  @UiThread
  public CourierFragment_ViewBinding(final CourierFragment target, View source) {
    this.target = target;

    View view;
    // The field named ll_leasehold receives the ll_intelligent_cabinets view and gets no listener
    // here; its clicks come from the fragment's initData.
    target.ll_leasehold = Utils.findRequiredViewAsType(source, R.id.ll_intelligent_cabinets, "field 'll_leasehold'", LinearLayout.class);
    // The lookup and the cast are separate steps because the untyped view is needed both for the
    // listener and for unbind.
    view = Utils.findRequiredView(source, R.id.ll_leasehold, "field 'll_collect' and method 'onClick'");
    target.ll_collect = Utils.castView(view, R.id.ll_leasehold, "field 'll_collect'", LinearLayout.class);
    ll_collectView = view;
    // The debouncing wrapper calls doClick, which passes the view to onClick, and onClick then
    // branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These five fields are plain lookups. ll_data_center and iv_help get their click listeners
    // from the fragment instead.
    target.ll_data_center = Utils.findRequiredViewAsType(source, R.id.ll_data_center, "field 'll_data_center'", LinearLayout.class);
    target.iv_help = Utils.findRequiredViewAsType(source, R.id.iv_help, "field 'iv_help'", ImageView.class);
    // The RecyclerView id maps to the banner1 field used for the header carousel.
    target.banner1 = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'banner1'", RecyclerView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_message, "field 'ivMessage' and method 'onClick'");
    target.ivMessage = Utils.castView(view, R.id.iv_message, "field 'ivMessage'", ImageView.class);
    ivMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_express_entry, "field 'llExpressEntry' and method 'onClick'");
    target.llExpressEntry = Utils.castView(view, R.id.ll_express_entry, "field 'llExpressEntry'", LinearLayout.class);
    llExpressEntryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_parcel_cabinets, "field 'llParcelCabinets' and method 'onClick'");
    target.llParcelCabinets = Utils.castView(view, R.id.ll_parcel_cabinets, "field 'llParcelCabinets'", LinearLayout.class);
    llParcelCabinetsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_manual_package, "field 'llManualPackage' and method 'onClick'");
    target.llManualPackage = Utils.castView(view, R.id.ll_manual_package, "field 'llManualPackage'", LinearLayout.class);
    llManualPackageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_repeat_send_message, "field 'llRepeatSendMessage' and method 'onClick'");
    target.llRepeatSendMessage = Utils.castView(view, R.id.ll_repeat_send_message, "field 'llRepeatSendMessage'", LinearLayout.class);
    llRepeatSendMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_search, "field 'rlSearch' and method 'onClick'");
    target.rlSearch = Utils.castView(view, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    rlSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // This is the last of the eight clickable views, and the eight ids match the fragment's
    // @OnClick list.
    view = Utils.findRequiredView(source, R.id.iv_function_scan, "field 'iv_function_scan' and method 'onClick'");
    target.iv_function_scan = Utils.castView(view, R.id.iv_function_scan, "field 'iv_function_scan'", ImageView.class);
    iv_function_scanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CourierFragment target = this.target;
    // Calling unbind twice throws, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets guards such as banner1 == null in initBanner skip work when a
    // response arrives late.
    target.ll_leasehold = null;
    target.ll_collect = null;
    target.ll_data_center = null;
    target.iv_help = null;
    target.banner1 = null;
    target.tvName = null;
    target.tvCompany = null;
    target.ivMessage = null;
    target.llExpressEntry = null;
    target.llParcelCabinets = null;
    target.llManualPackage = null;
    target.llRepeatSendMessage = null;
    target.rlSearch = null;
    target.iv_function_scan = null;

    // Removing the listeners drops their references to the fragment. Each stored view is then
    // released.
    ll_collectView.setOnClickListener(null);
    ll_collectView = null;
    ivMessageView.setOnClickListener(null);
    ivMessageView = null;
    llExpressEntryView.setOnClickListener(null);
    llExpressEntryView = null;
    llParcelCabinetsView.setOnClickListener(null);
    llParcelCabinetsView = null;
    llManualPackageView.setOnClickListener(null);
    llManualPackageView = null;
    llRepeatSendMessageView.setOnClickListener(null);
    llRepeatSendMessageView = null;
    rlSearchView.setOnClickListener(null);
    rlSearchView = null;
    iv_function_scanView.setOnClickListener(null);
    iv_function_scanView = null;
  }
}
