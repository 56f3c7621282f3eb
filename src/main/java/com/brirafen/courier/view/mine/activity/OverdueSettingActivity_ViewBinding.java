/*
 * Binds the overdue-setting screen by finding the day field and the confirm button in the source
 * view and storing them into the activity. The button also gets a debouncing click listener that
 * forwards to the activity's onClick. unbind reverses all of this, detaching the listener too, and
 * throws if it is called twice.
 */
package com.brirafen.courier.view.mine.activity;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;

public class OverdueSettingActivity_ViewBinding extends BaseManyActivity_ViewBinding {
  private OverdueSettingActivity target;

  /**
   * Kept apart from the activity's field so unbind can still detach the listener after that field
   * has been nulled.
   */
  private View confirmView;

  @UiThread
  public OverdueSettingActivity_ViewBinding(final OverdueSettingActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.et_day = Utils.findRequiredViewAsType(source, R.id.et_day, "field 'et_day'", EditText.class);
    // The button is looked up once as a plain View and then cast, so one reference serves the
    // field, the listener and confirmView.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btn_confirm' and method 'onClick'");
    target.btn_confirm = Utils.castView(view, R.id.btn_confirm, "field 'btn_confirm'", Button.class);
    confirmView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so rapid
    // taps reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    OverdueSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_day = null;
    target.btn_confirm = null;

    // Removing the listener drops the view's reference to the anonymous class, which holds the
    // activity.
    confirmView.setOnClickListener(null);
    confirmView = null;

    super.unbind();
  }
}
