/*
 * Binds EditPrintActivity's print number text, name input, default toggle, save button and delete
 * icon, and sends clicks on the back and right-delete views to the activity's single onClick;
 * unbind clears the fields and both listeners, then releases the base bindings.
 */
package com.brirafen.admin.view.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;
import com.brirafen.admin.widget.ToggleButton;

/**
 * Declared final, so no further binding class can extend this one.
 */
public final class EditPrintActivity_ViewBinding extends BaseManyActivity_ViewBinding {
  private EditPrintActivity target;

  private View backSetView;

  private View rightDeleteView;

  public EditPrintActivity_ViewBinding(final EditPrintActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tvPrintNo = Utils.findRequiredViewAsType(source, R.id.tv_print_no, "field 'tvPrintNo'", TextView.class);
    target.tvPrintName = Utils.findRequiredViewAsType(source, R.id.print_name, "field 'tvPrintName'", EditText.class);
    target.setDefault = Utils.findRequiredViewAsType(source, R.id.tb_print_default, "field 'setDefault'", ToggleButton.class);
    target.btnSave = Utils.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_delete_name, "field 'ivDelete'", ImageView.class);
    View view;
    // The back and right-delete views are bound only for clicks, so their views are kept in fields
    // just for unbind; onClick receives the clicked view, which is how it can tell the two apart.
    view = Utils.findRequiredView(source, R.id.iv_back_set, "method 'onClick'");
    backSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The local view variable is reused for the second lookup after the first was saved in
    // backSetView.
    view = Utils.findRequiredView(source, R.id.tv_right_delete, "method 'onClick'");
    rightDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    EditPrintActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrintNo = null;
    target.tvPrintName = null;
    target.setDefault = null;
    target.btnSave = null;
    target.ivDelete = null;

    // Both listeners are detached through the kept views before the base bindings are released.
    backSetView.setOnClickListener(null);
    backSetView = null;
    rightDeleteView.setOnClickListener(null);
    rightDeleteView = null;

    super.unbind();
  }
}
