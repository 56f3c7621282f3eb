/*
 * Wires two required views of ChooseModelActivity, iv_check_phone and iv_check_default, so their
 * clicks reach target.onClick through Butter Knife debouncing listeners. The superclass binding is
 * set up first and torn down last. unbind detaches both listeners and may be called only once.
 */
package com.brirafen.admin.view.activity.mine;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;

public final class ChooseModelActivity_ViewBinding extends BaseManyActivity_ViewBinding {
  private ChooseModelActivity target;

  private View checkPhoneView;

  private View checkDefaultView;

  public ChooseModelActivity_ViewBinding(final ChooseModelActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the text names the bound
    // method for that error.
    view = Utils.findRequiredView(source, R.id.iv_check_phone, "method 'onClick'");
    checkPhoneView = view;
    // The debouncing listener drops clicks that come right after a handled one before passing the
    // view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_check_default, "method 'onClick'");
    checkDefaultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws because target is already null.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Listeners are removed before the views are released and before super.unbind() tears down the
    // base bindings.
    checkPhoneView.setOnClickListener(null);
    checkPhoneView = null;
    checkDefaultView.setOnClickListener(null);
    checkDefaultView = null;

    super.unbind();
  }
}
