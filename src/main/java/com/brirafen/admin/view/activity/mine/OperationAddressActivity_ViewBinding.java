/*
 * Links the address input and the save button to OperationAddressActivity fields. A debounced
 * click on save calls the activity's onViewClick. unbind clears both fields and removes the
 * listener, and it may be called only once.
 */
package com.brirafen.admin.view.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;

public class OperationAddressActivity_ViewBinding extends BaseManyActivity_ViewBinding {
  private OperationAddressActivity target;

  private View viewSave;

  public OperationAddressActivity_ViewBinding(final OperationAddressActivity target, View source) {
    super(target, source);

    this.target = target;

    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    View view;
    // The description string names the field and the method, and it is used in the exception text
    // if the view is missing.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClick'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    // Kept only so unbind can detach the listener it sets next.
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    OperationAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etAddress = null;
    target.btnSave = null;

    // Without this, the button would keep a listener that calls into a released activity.
    viewSave.setOnClickListener(null);
    viewSave = null;

    super.unbind();
  }
}
