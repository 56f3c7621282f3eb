/*
 * Binds CreateHuoJiaActivity's type row, paper label, add button, input chooser and limited edit
 * text, and sends taps on the three clickable ones to the activity's onClick. Each lookup by id
 * throws an IllegalStateException naming the field if the view is missing or of another class, so
 * the layout must contain all five ids. unbind clears the activity's fields, detaches the three
 * listeners kept in private fields, and then lets the base binding release its own.
 */
package com.brirafen.admin.view.activity.function;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;
import com.brirafen.admin.widget.InLimitEditText;

public final class CreateHuoJiaActivity_ViewBinding extends BaseManyActivity_ViewBinding {
  private CreateHuoJiaActivity target;

  /**
   * The three clickable views are held only so that unbind can set their listeners to null.
   */
  private View viewTypeChoose;

  private View viewAddView;

  private View viewChooseInput;

  public CreateHuoJiaActivity_ViewBinding(final CreateHuoJiaActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_type_choose, "field 'rlTypeChoose' and method 'onClick'");
    target.rlTypeChoose = Utils.castView(view, R.id.rl_type_choose, "field 'rlTypeChoose'", RelativeLayout.class);
    viewTypeChoose = view;
    // All three debounced listeners call the same onClick, which receives the tapped view to tell
    // them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvPaperChoose = Utils.findRequiredViewAsType(source, R.id.tv_paper_choose, "field 'tvPaperChoose'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_view, "field 'btnAddView' and method 'onClick'");
    target.btnAddView = Utils.castView(view, R.id.btn_add_view, "field 'btnAddView'", Button.class);
    viewAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose_input, "field 'tvChooseInput' and method 'onClick'");
    target.tvChooseInput = Utils.castView(view, R.id.tv_choose_input, "field 'tvChooseInput'", TextView.class);
    viewChooseInput = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // etInput gets no listener here and is only assigned.
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", InLimitEditText.class);
  }

  @Override
  public void unbind() {
    CreateHuoJiaActivity target = this.target;
    // A second unbind finds target null and throws before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTypeChoose = null;
    target.tvPaperChoose = null;
    target.btnAddView = null;
    target.tvChooseInput = null;
    target.etInput = null;

    viewTypeChoose.setOnClickListener(null);
    viewTypeChoose = null;
    viewAddView.setOnClickListener(null);
    viewAddView = null;
    viewChooseInput.setOnClickListener(null);
    viewChooseInput = null;

    super.unbind();
  }
}
