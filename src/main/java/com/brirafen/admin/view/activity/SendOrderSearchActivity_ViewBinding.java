/*
 * Binds the SendOrderSearchActivity layout to its activity through Butter Knife. The constructor
 * looks up each required view by id, stores most of them in fields on the activity, and gives
 * eight of them a debounced click listener that forwards to the activity's OnClick. The views that
 * carry listeners are also kept here so unbind can later detach them. unbind must be called at
 * most once: it clears the activity's view fields, removes every listener, and then lets the base
 * binding release its own views.
 */
package com.brirafen.admin.view.activity;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseTitleActivity_ViewBinding;

public class SendOrderSearchActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
  /**
   * Set in the constructor and cleared at the start of unbind; a null value marks the binding as
   * already released.
   */
  private SendOrderSearchActivity target;

  /**
   * Each View field below holds a view only so unbind can remove its click listener; views bound
   * to the activity without a listener need no reference here.
   */
  private View orderSearchEtView;

  private View orderSearchMoreView;

  private View orderSearchClearView;

  private View ivScanView;

  private View orderSearchCancelView;

  private View btnSendAgainView;

  private View orderSearchSearchView;

  private View llAllCheckView;

  @UiThread
  public SendOrderSearchActivity_ViewBinding(final SendOrderSearchActivity target, View source) {
    // The base binding runs first so the shared title views are bound before this screen's views.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the description string
    // names the field and method in that error; the same view then serves as both the field and
    // the click source.
    view = Utils.findRequiredView(source, R.id.order_search_et, "field 'orderSearchEt' and method 'OnClick'");
    target.orderSearchEt = Utils.castView(view, R.id.order_search_et, "field 'orderSearchEt'", EditText.class);
    orderSearchEtView = view;
    // All eight listeners forward to the one target.OnClick with the clicked view, so that method
    // must tell the sources apart by the view it receives. The debouncing listener drops extra
    // clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // findRequiredViewAsType combines lookup and cast; no listener is attached, so no View field
    // is kept for it.
    target.orderSearchHis = Utils.findRequiredViewAsType(source, R.id.order_search_his, "field 'orderSearchHis'", RecyclerView.class);
    orderSearchMoreView = Utils.findRequiredView(source, R.id.order_search_more, "field 'orderSearchMore' and method 'OnClick'");
    target.orderSearchMore = Utils.castView(orderSearchMoreView, R.id.order_search_more, "field 'orderSearchMore'", Button.class);
    orderSearchMoreView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    orderSearchClearView = Utils.findRequiredView(source, R.id.order_search_clear, "field 'orderSearchClear' and method 'OnClick'");
    target.orderSearchClear = Utils.castView(orderSearchClearView, R.id.order_search_clear, "field 'orderSearchClear'", Button.class);
    orderSearchClearView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.orderSearchFoot = Utils.findRequiredViewAsType(source, R.id.order_search_foot, "field 'orderSearchFoot'", RelativeLayout.class);
    target.orderSearchRecy = Utils.findRequiredViewAsType(source, R.id.order_search_recy, "field 'orderSearchRecy'", RecyclerView.class);
    ivScanView = Utils.findRequiredView(source, R.id.iv_scan, "field 'iv_scan' and method 'OnClick'");
    target.iv_scan = Utils.castView(ivScanView, R.id.iv_scan, "field 'iv_scan'", ImageView.class);
    ivScanView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    orderSearchCancelView = Utils.findRequiredView(source, R.id.order_search_cancel, "field 'order_search_cancel' and method 'OnClick'");
    target.order_search_cancel = Utils.castView(orderSearchCancelView, R.id.order_search_cancel, "field 'order_search_cancel'", ImageView.class);
    orderSearchCancelView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.iv_select_state = Utils.findRequiredViewAsType(source, R.id.iv_select_state, "field 'iv_select_state'", ImageView.class);
    target.tv_select_count = Utils.findRequiredViewAsType(source, R.id.tv_select_count, "field 'tv_select_count'", TextView.class);
    btnSendAgainView = Utils.findRequiredView(source, R.id.btn_send_again, "field 'btn_send_again' and method 'OnClick'");
    target.btn_send_again = Utils.castView(btnSendAgainView, R.id.btn_send_again, "field 'btn_send_again'", Button.class);
    btnSendAgainView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // This view gets a click listener but no field on the activity, so only the local reference is
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.order_search_search, "method 'OnClick'");
    orderSearchSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // Like the search view above, this row is bound only for its click listener.
    view = Utils.findRequiredView(source, R.id.ll_all_check, "method 'OnClick'");
    llAllCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SendOrderSearchActivity target = this.target;
    // A second call fails here instead of touching the activity's fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before the other steps marks the binding as released.
    this.target = null;

    target.orderSearchEt = null;
    target.orderSearchHis = null;
    target.orderSearchMore = null;
    target.orderSearchClear = null;
    target.orderSearchFoot = null;
    target.orderSearchRecy = null;
    target.iv_scan = null;
    target.order_search_cancel = null;
    target.iv_select_state = null;
    target.tv_select_count = null;
    target.btn_send_again = null;

    // Removing each listener stops these views from keeping references to the anonymous listeners,
    // which in turn hold the activity.
    orderSearchEtView.setOnClickListener(null);
    orderSearchEtView = null;
    orderSearchMoreView.setOnClickListener(null);
    orderSearchMoreView = null;
    orderSearchClearView.setOnClickListener(null);
    orderSearchClearView = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;
    orderSearchCancelView.setOnClickListener(null);
    orderSearchCancelView = null;
    btnSendAgainView.setOnClickListener(null);
    btnSendAgainView = null;
    orderSearchSearchView.setOnClickListener(null);
    orderSearchSearchView = null;
    llAllCheckView.setOnClickListener(null);
    llAllCheckView = null;

    // The base class is released last, after this screen's own bindings are cleared.
    super.unbind();
  }
}
