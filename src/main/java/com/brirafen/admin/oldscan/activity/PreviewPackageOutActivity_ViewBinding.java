/*
 * Connects PreviewPackageOutActivity to its layout. The constructor finds each view by id in
 * source, stores it in the activity's fields, and routes clicks on six views to the activity's
 * onClick. It keeps the target and those six views so that unbind can later null the activity's
 * view fields and detach the listeners. The constructor must run before the activity uses any
 * bound field, and unbind may run only once.
 */
package com.brirafen.admin.oldscan.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirafen.admin.R;

public class PreviewPackageOutActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private PreviewPackageOutActivity target;

  /**
   * These clickable views are kept only so unbind can remove their listeners.
   */
  private View viewAudio;

  private View viewRight;

  private View viewReasonChoose;

  private View viewAllCheckOut;

  private View viewStartUp;

  private View viewBack;

  /**
   * findRequiredView and findRequiredViewAsType throw when an id is absent from source, so a
   * missing or mistyped view fails here rather than later; the string names the field in that
   * error.
   */
  public PreviewPackageOutActivity_ViewBinding(final PreviewPackageOutActivity target, View source) {
    this.target = target;

    View view;
    target.tvExpressName = Utils.findRequiredViewAsType(source, R.id.tv_express_name, "field 'tvExpressName'", TextView.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
    // Each clickable view is found, cast, kept in its own field and given a listener, in that
    // order.
    view = Utils.findRequiredView(source, R.id.ll_reason_choose, "field 'llChooseReason' and method 'onClick'");
    target.llChooseReason = Utils.castView(view, R.id.ll_reason_choose, "field 'llChooseReason'", LinearLayout.class);
    viewReasonChoose = view;
    // DebouncingOnClickListener collapses rapid repeated clicks across these views, so a double
    // tap on start_up submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etExpressNumber = Utils.findRequiredViewAsType(source, R.id.et_express_number, "field 'etExpressNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_all_check_out, "field 'allCheck' and method 'onClick'");
    target.allCheck = Utils.castView(view, R.id.ll_all_check_out, "field 'allCheck'", LinearLayout.class);
    viewAllCheckOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_audio, "field 'ivAudio' and method 'onClick'");
    target.ivAudio = Utils.castView(view, R.id.iv_audio, "field 'ivAudio'", ImageView.class);
    viewAudio = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without click handling are found and cast in one step.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_scan_type, "field 'tvType'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'checkBox'", ImageView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_out, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'ivRight' and method 'onClick'");
    target.ivRight = Utils.castView(view, R.id.iv_right, "field 'ivRight'", ImageView.class);
    viewRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tv_select_count = Utils.findRequiredViewAsType(source, R.id.tv_select_count, "field 'tv_select_count'", TextView.class);
    view = Utils.findRequiredView(source, R.id.start_up, "field 'start_up' and method 'onClick'");
    target.start_up = Utils.castView(view, R.id.start_up, "field 'start_up'", TextView.class);
    viewStartUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Throws IllegalStateException on a second call.
   */
  @Override
  public void unbind() {
    PreviewPackageOutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so any later call fails at the check above.
    this.target = null;

    target.tvExpressName = null;
    target.etPhoneNumber = null;
    target.llChooseReason = null;
    target.etExpressNumber = null;
    target.allCheck = null;
    target.ivAudio = null;
    target.tvType = null;
    target.tvTitle = null;
    target.checkBox = null;
    target.rv = null;
    target.ivRight = null;
    target.ivBack = null;
    target.tv_select_count = null;
    target.start_up = null;

    // Removing each listener drops the view's reference to the activity through its click handler.
    viewReasonChoose.setOnClickListener(null);
    viewReasonChoose = null;
    viewAllCheckOut.setOnClickListener(null);
    viewAllCheckOut = null;
    viewAudio.setOnClickListener(null);
    viewAudio = null;
    viewRight.setOnClickListener(null);
    viewRight = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewStartUp.setOnClickListener(null);
    viewStartUp = null;
  }
}
