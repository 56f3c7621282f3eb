/*
 * Connects the two buttons of BoxLoginResultActivity to its OnClick method through debouncing
 * listeners. The activity has no bound fields, so unbind only detaches the listeners and refuses
 * to run twice.
 */
package com.brirafen.courier.view.user;

import androidx.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;

public class BoxLoginResultActivity_ViewBinding extends BaseManyActivity_ViewBinding {
  private BoxLoginResultActivity target;

  /**
   * Retains btn_go_box so unbind can clear its listener.
   */
  private View view2131755290;

  /**
   * Retains btn_go_login for the same reason.
   */
  private View view2131755291;

  @UiThread
  public BoxLoginResultActivity_ViewBinding(final BoxLoginResultActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_go_box, "method 'OnClick'");
    view2131755290 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_go_login, "method 'OnClick'");
    view2131755291 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // With no activity fields to clear, target is checked and dropped directly rather than copied
    // to a local first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131755290.setOnClickListener(null);
    view2131755290 = null;
    view2131755291.setOnClickListener(null);
    view2131755291 = null;

    super.unbind();
  }
}
