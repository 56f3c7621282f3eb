/*
 * Binds the views of an EditMessageActivity layout into the activity's fields and sends clicks on
 * the cancel-save text and the send-again button to its onViewClicked method. The constructor runs
 * the superclass binding first, then looks up each view by id, which throws if a view is missing
 * or of the wrong type. It keeps both clickable views so unbind can detach their listeners, and
 * unbind may run only once.
 */
package com.brirafen.admin.view.activity.function;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;
import com.google.android.material.textfield.TextInputEditText;

public class EditMessageActivity_ViewBinding extends BaseManyActivity_ViewBinding {
  private EditMessageActivity target;

  /**
   * Kept only so unbind can remove the click listener it set.
   */
  private View cancelSaveView;

  private View sendAgainView;

  public EditMessageActivity_ViewBinding(final EditMessageActivity target, View source) {
    super(target, source);

    this.target = target;

    target.etSmsCompany = Utils.findRequiredViewAsType(source, R.id.et_sms_company, "field 'etSmsCompany'", TextInputEditText.class);
    target.etSmsNumber = Utils.findRequiredViewAsType(source, R.id.et_sms_number, "field 'etSmsNumber'", TextInputEditText.class);
    target.etDistributeWay = Utils.findRequiredViewAsType(source, R.id.et_distribute_way, "field 'etDistributeWay'", TextInputEditText.class);
    target.etQuhuoCode = Utils.findRequiredViewAsType(source, R.id.et_quhuo_code, "field 'etQuhuoCode'", TextInputEditText.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", TextInputEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.et_cancle_save, "field 'etCancleSave' and method 'onViewClicked'");
    target.etCancleSave = Utils.castView(view, R.id.et_cancle_save, "field 'etCancleSave'", TextView.class);
    cancelSaveView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap calls onViewClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send_again_2, "field 'btnSendAgain2' and method 'onViewClicked'");
    target.btnSendAgain2 = Utils.castView(view, R.id.btn_send_again_2, "field 'btnSendAgain2'", Button.class);
    sendAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    EditMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields are nulled makes any second unbind call hit the guard
    // above.
    this.target = null;

    target.etSmsCompany = null;
    target.etSmsNumber = null;
    target.etDistributeWay = null;
    target.etQuhuoCode = null;
    target.etPhoneNumber = null;
    target.etCancleSave = null;
    target.btnSendAgain2 = null;

    // Removing the listener drops the anonymous class's captured reference to the activity.
    cancelSaveView.setOnClickListener(null);
    cancelSaveView = null;
    sendAgainView.setOnClickListener(null);
    sendAgainView = null;

    // The base bindings are released last, after this class's own fields.
    super.unbind();
  }
}
