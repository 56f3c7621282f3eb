/*
 * Binds the message-state screen's layout views to the fields of a MessageStateActivity and routes
 * clicks on eight of them to the activity's single OnClick method. The constructor first lets the
 * base binding attach the parent's views, then looks up each id in source, checks its widget type
 * and stores it on the activity. unbind reverses this in a fixed order: it clears the activity's
 * fields, detaches the eight click listeners through its own saved references, and then hands off
 * to the base class.
 */
package com.brirafen.admin.view.activity.function;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MessageStateActivity_ViewBinding extends BaseManyActivity_ViewBinding {

  /**
   * Set by the constructor and nulled by unbind; a null here means the binding is already
   * released, which is how a second unbind is detected.
   */
  private MessageStateActivity target;

  /**
   * This and the seven fields below keep the clickable views apart from the activity's fields, so
   * unbind can still detach their listeners after those fields are nulled.
   */
  private View viewSelectState;

  private View viewSelectDistribute;

  private View viewStartTime;

  private View viewEndTime;

  private View viewAllCheck;

  private View viewSendAgain;

  private View viewSearch;

  private View viewScan;

  public MessageStateActivity_ViewBinding(final MessageStateActivity target, View source) {
    // The base binding runs first, so if one of the parent's views is missing, it throws before
    // any field below is assigned.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws instead of returning null when the id is absent from source; the
    // description string only feeds that error message.
    view = Utils.findRequiredView(source, R.id.ll_select_state, "field 'll_select_state' and method 'OnClick'");
    // castView checks the widget class, so binding fails here if the layout declares
    // ll_select_state as anything other than a RelativeLayout.
    target.ll_select_state = Utils.castView(view, R.id.ll_select_state, "field 'll_select_state'", RelativeLayout.class);
    viewSelectState = view;
    // The debouncing listener drops a click that arrives before the previous one has finished
    // dispatching, so a quick double tap reaches OnClick once; all eight views share OnClick,
    // which must tell them apart by v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // Views without a click handler go through findRequiredViewAsType, which looks up the view and
    // checks its type in one step and keeps no local reference.
    target.tv_select_type = Utils.findRequiredViewAsType(source, R.id.tv_select_type, "field 'tv_select_type'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_select_distribute, "field 'rl_select_distribute' and method 'OnClick'");
    target.rl_select_distribute = Utils.castView(view, R.id.rl_select_distribute, "field 'rl_select_distribute'", RelativeLayout.class);
    viewSelectDistribute = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.tv_distribute = Utils.findRequiredViewAsType(source, R.id.tv_distribute, "field 'tv_distribute'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tv_start_time' and method 'OnClick'");
    target.tv_start_time = Utils.castView(view, R.id.tv_start_time, "field 'tv_start_time'", TextView.class);
    viewStartTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tv_end_time' and method 'OnClick'");
    target.tv_end_time = Utils.castView(view, R.id.tv_end_time, "field 'tv_end_time'", TextView.class);
    viewEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.btn_search = Utils.findRequiredViewAsType(source, R.id.btn_search, "field 'btn_search'", Button.class);
    // The field and id names differ here (recyclerview from message_state_recy), so a change to
    // either name must be made on its own side.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.message_state_recy, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_all_check, "field 'll_all_check' and method 'OnClick'");
    target.ll_all_check = Utils.castView(view, R.id.ll_all_check, "field 'll_all_check'", RelativeLayout.class);
    viewAllCheck = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.iv_select_state = Utils.findRequiredViewAsType(source, R.id.iv_select_state, "field 'iv_select_state'", ImageView.class);
    target.tv_select_count = Utils.findRequiredViewAsType(source, R.id.tv_select_count, "field 'tv_select_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_send_again, "field 'btn_send_again' and method 'OnClick'");
    target.btn_send_again = Utils.castView(view, R.id.btn_send_again, "field 'btn_send_again'", Button.class);
    viewSendAgain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sml_refresh, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // ivSearch is bound from iv_search; the string names the field and method only for error text.
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'OnClick'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    viewSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.etMessage = Utils.findRequiredViewAsType(source, R.id.et_message_search, "field 'etMessage'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_function_scan, "field 'ivScan' and method 'OnClick'");
    target.ivScan = Utils.castView(view, R.id.iv_function_scan, "field 'ivScan'", ImageView.class);
    viewScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MessageStateActivity target = this.target;
    // A second unbind fails loudly instead of silently touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any cleanup, so a repeated call hits the check above.
    this.target = null;

    // After this the activity no longer holds the view tree; activity code that reads these fields
    // later gets null.
    target.ll_select_state = null;
    target.tv_select_type = null;
    target.rl_select_distribute = null;
    target.tv_distribute = null;
    target.tv_start_time = null;
    target.tv_end_time = null;
    target.btn_search = null;
    target.recyclerview = null;
    target.ll_all_check = null;
    target.iv_select_state = null;
    target.tv_select_count = null;
    target.btn_send_again = null;
    target.smartRefreshLayout = null;
    target.ivSearch = null;
    target.etMessage = null;
    target.ivScan = null;

    // Uses the binding's saved references, since the activity fields are already null; removing
    // the listeners drops the anonymous classes that capture the activity.
    viewSelectState.setOnClickListener(null);
    viewSelectState = null;
    viewSelectDistribute.setOnClickListener(null);
    viewSelectDistribute = null;
    viewStartTime.setOnClickListener(null);
    viewStartTime = null;
    viewEndTime.setOnClickListener(null);
    viewEndTime = null;
    viewAllCheck.setOnClickListener(null);
    viewAllCheck = null;
    viewSendAgain.setOnClickListener(null);
    viewSendAgain = null;
    viewSearch.setOnClickListener(null);
    viewSearch = null;
    viewScan.setOnClickListener(null);
    viewScan = null;

    // The base cleanup comes last, the reverse of the constructor, where the base binds first.
    super.unbind();
  }
}
