/*
 * Connects EditMessageActivity's views in the given layout root to its fields and sends clicks
 * from the cancel/save text and the send-again button to the activity's onViewClicked. The
 * constructor runs after the base binding has bound the base class's views, and unbind undoes both
 * levels, so each instance supports one bind followed by one unbind.
 */
package com.brirafen.admin.view.activity;

import androidx.annotation.UiThread;
import com.google.android.material.textfield.TextInputEditText;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;

public class EditMessageActivity_ViewBinding extends BaseManyActivity_ViewBinding {
  /**
   * Held only so unbind can tell whether the bindings are still live; null means they were already
   * cleared.
   */
  private EditMessageActivity target;

  /**
   * Kept apart from the target's field so unbind can still detach the listener after that field
   * has been nulled.
   */
  private View viewEtCancleSave;

  private View viewBtnSendAgain2;

  @UiThread
  public EditMessageActivity_ViewBinding(final EditMessageActivity target, View source) {
    super(target, source);

    this.target = target;

    // Reused for each clickable view: the same view object goes into the typed target field and
    // into the untyped holder that unbind uses.
    View view;
    // Each lookup throws IllegalStateException quoting the field description if the id is missing
    // from source or the view has another type, so a layout mismatch fails at bind time.
    target.etSmsCompany = Utils.findRequiredViewAsType(source, R.id.et_sms_company, "field 'etSmsCompany'", TextInputEditText.class);
    target.etSmsNumber = Utils.findRequiredViewAsType(source, R.id.et_sms_number, "field 'etSmsNumber'", TextInputEditText.class);
    target.etDistributeWay = Utils.findRequiredViewAsType(source, R.id.et_distribute_way, "field 'etDistributeWay'", TextInputEditText.class);
    target.etQuhuoCode = Utils.findRequiredViewAsType(source, R.id.et_quhuo_code, "field 'etQuhuoCode'", TextInputEditText.class);
    target.etPhoneNumber = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.et_cancle_save, "field 'etCancleSave' and method 'onViewClicked'");
    target.etCancleSave = Utils.castView(view, R.id.et_cancle_save, "field 'etCancleSave'", TextView.class);
    viewEtCancleSave = view;
    // The debouncing listener ignores further clicks on any debounced view until a re-enable
    // posted to the main thread has run, so a quick double tap yields one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_send_again_2, "field 'btnSendAgain2' and method 'onViewClicked'");
    target.btnSendAgain2 = Utils.castView(view, R.id.btn_send_again_2, "field 'btnSendAgain2'", Button.class);
    viewBtnSendAgain2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    EditMessageActivity target = this.target;
    // The first unbind sets target to null, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSmsCompany = null;
    target.etSmsNumber = null;
    target.etDistributeWay = null;
    target.etQuhuoCode = null;
    target.etPhoneNumber = null;
    target.etCancleSave = null;
    target.btnSendAgain2 = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which capture
    // the activity.
    viewEtCancleSave.setOnClickListener(null);
    viewEtCancleSave = null;
    viewBtnSendAgain2.setOnClickListener(null);
    viewBtnSendAgain2 = null;

    // The base views are released last, after this subclass's own fields.
    super.unbind();
  }
}
