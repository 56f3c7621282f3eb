/*
 * Binds the message screen's views to fields of a CourierMessageActivity and routes taps on six of
 * them to its OnClick method. The constructor finds each view by id in the given root, casts it
 * and stores it on the activity, and keeps its own reference to every clickable view. unbind
 * undoes this: it clears the activity's fields, detaches each click listener and then lets the
 * base binding clean up. A binding can be unbound only once.
 */
package com.brirafen.courier.view.work.activity;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CourierMessageActivity_ViewBinding extends BaseManyActivity_ViewBinding {
  /**
   * Set in the constructor and cleared at the start of unbind, which is how a second unbind call
   * is detected.
   */
  private CourierMessageActivity target;

  /**
   * Kept only so unbind can detach the click listeners after the activity's own fields have
   * already been nulled.
   */
  private View llSelectStateView;
  private View tvStartTimeView;
  private View tvEndTimeView;
  private View btnSearchView;
  private View btnSendAgainView;
  private View llAllCheckView;

  @UiThread
  public CourierMessageActivity_ViewBinding(CourierMessageActivity target, View source) {
    // The base binding runs first, so the shared views are bound before this class adds the
    // screen-specific ones.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type; the quoted text names the field in that error message.
    target.tvSelectType = Utils.findRequiredViewAsType(source, R.id.tv_select_type, "field 'tvSelectType'", TextView.class);
    target.ivXia1 = Utils.findRequiredViewAsType(source, R.id.iv_xia1, "field 'ivXia1'", ImageView.class);
    // Clickable views are found untyped first, so the same View object can be cast into the field,
    // remembered for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.ll_select_state, "field 'llSelectState' and method 'OnClick'");
    target.llSelectState = Utils.castView(view, R.id.ll_select_state, "field 'llSelectState'", RelativeLayout.class);
    llSelectStateView = view;
    // DebouncingOnClickListener ignores a repeat tap that arrives before the previous tap has
    // finished being handled on the main thread, then passes the tapped View on to OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    target.tvDistribute = Utils.findRequiredViewAsType(source, R.id.tv_distribute, "field 'tvDistribute'", TextView.class);
    target.rlSelectDistribute = Utils.findRequiredViewAsType(source, R.id.rl_select_distribute, "field 'rlSelectDistribute'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'OnClick'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    tvStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'OnClick'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    tvEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'OnClick'");
    target.btnSearch = Utils.castView(view, R.id.btn_search, "field 'btnSearch'", Button.class);
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Views with no click handling need no separate reference, since unbind only has to null the
    // activity's field.
    target.messageStateRecy = Utils.findRequiredViewAsType(source, R.id.message_state_recy, "field 'messageStateRecy'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sml_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.ivSelectState = Utils.findRequiredViewAsType(source, R.id.iv_select_state, "field 'ivSelectState'", ImageView.class);
    target.tvSelectCount = Utils.findRequiredViewAsType(source, R.id.tv_select_count, "field 'tvSelectCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_send_again, "field 'btnSendAgain' and method 'OnClick'");
    target.btnSendAgain = Utils.castView(view, R.id.btn_send_again, "field 'btnSendAgain'", Button.class);
    btnSendAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_all_check, "field 'llAllCheck' and method 'OnClick'");
    target.llAllCheck = Utils.castView(view, R.id.ll_all_check, "field 'llAllCheck'", LinearLayout.class);
    llAllCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CourierMessageActivity target = this.target;
    // A second unbind throws instead of repeating the cleanup on already cleared references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields read as null, so activity code that runs after unbind
    // must not touch them.
    target.tvSelectType = null;
    target.ivXia1 = null;
    target.llSelectState = null;
    target.textView3 = null;
    target.tvDistribute = null;
    target.rlSelectDistribute = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.btnSearch = null;
    target.messageStateRecy = null;
    target.smartRefreshLayout = null;
    target.ivSelectState = null;
    target.tvSelectCount = null;
    target.btnSendAgain = null;
    target.llAllCheck = null;

    // Each anonymous listener captured the activity from the constructor, so removing them stops
    // the views from holding on to it.
    llSelectStateView.setOnClickListener(null);
    llSelectStateView = null;
    tvStartTimeView.setOnClickListener(null);
    tvStartTimeView = null;
    tvEndTimeView.setOnClickListener(null);
    tvEndTimeView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
    btnSendAgainView.setOnClickListener(null);
    btnSendAgainView = null;
    llAllCheckView.setOnClickListener(null);
    llAllCheckView = null;

    // The base class is cleaned up last, the reverse of the constructor, where it was bound first.
    super.unbind();
  }
}
