/*
 * Binds the system-settings screen. The overdue and notification rows are found, stored into the
 * activity and given debouncing listeners that both call the activity's onClick, which tells them
 * apart by view id. The checkbox is bound as a field only. unbind clears the three fields,
 * detaches both listeners and then runs the superclass unbind; a second call throws.
 */
package com.brirafen.courier.view.mine.activity;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;

public class SystemSetupActivity_ViewBinding extends BaseManyActivity_ViewBinding {
  private SystemSetupActivity target;

  /**
   * The row references are kept apart from the activity's fields so unbind can detach their
   * listeners after those fields are nulled.
   */
  private View overdueView;

  private View notificationView;

  @UiThread
  public SystemSetupActivity_ViewBinding(final SystemSetupActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The failure message names both the field and the method, since this id feeds both of them.
    view = Utils.findRequiredView(source, R.id.rl_overdue_setting, "field 'overdue' and method 'onClick'");
    target.overdue = Utils.castView(view, R.id.rl_overdue_setting, "field 'overdue'", RelativeLayout.class);
    overdueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_notification_setting, "field 'notification' and method 'onClick'");
    target.notification = Utils.castView(view, R.id.rl_notification_setting, "field 'notification'", RelativeLayout.class);
    notificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // No listener is attached to the checkbox; the activity only sets and reads its state.
    target.sysSetup = Utils.findRequiredViewAsType(source, R.id.sys_setup, "field 'sysSetup'", CheckBox.class);
  }

  @Override
  public void unbind() {
    SystemSetupActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.overdue = null;
    target.notification = null;
    target.sysSetup = null;

    overdueView.setOnClickListener(null);
    overdueView = null;
    notificationView.setOnClickListener(null);
    notificationView = null;

    super.unbind();
  }
}
