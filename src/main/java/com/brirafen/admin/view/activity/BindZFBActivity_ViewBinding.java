/*
 * Binds the three input fields and the send-code button of BindZFBActivity by id. Clicks on the
 * send-code and confirm buttons go to its OnClick method, and unbind undoes both.
 */
package com.brirafen.admin.view.activity;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;

public class BindZFBActivity_ViewBinding extends BaseManyActivity_ViewBinding {
  private BindZFBActivity target;

  private View btnMessageView;

  private View bindEnterView;

  @UiThread
  public BindZFBActivity_ViewBinding(final BindZFBActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etAli = Utils.findRequiredViewAsType(source, R.id.et_ali, "field 'etAli'", EditText.class);
    target.etMessage = Utils.findRequiredViewAsType(source, R.id.et_message, "field 'etMessage'", EditText.class);
    // The send-code button is both a field and a click target, so it is fetched untyped and then
    // cast to Button.
    view = Utils.findRequiredView(source, R.id.btn_message, "field 'btnMessage' and method 'OnClick'");
    target.btnMessage = Utils.castView(view, R.id.btn_message, "field 'btnMessage'", Button.class);
    btnMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The confirm button is only a click target with no field on the activity. It is kept here
    // just so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.bind_enter, "method 'OnClick'");
    bindEnterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindZFBActivity target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etAli = null;
    target.etMessage = null;
    target.btnMessage = null;

    // Listeners are detached before the view references are dropped. The parent unbinds last,
    // reversing the constructor's order.
    btnMessageView.setOnClickListener(null);
    btnMessageView = null;
    bindEnterView.setOnClickListener(null);
    bindEnterView = null;

    super.unbind();
  }
}
