/*
 * Wires BoxLoginActivity's views and clicks for ButterKnife. The constructor looks up required
 * views in source, stores them in the activity's fields, and routes clicks on open_light and
 * iv_back to onClick through debouncing listeners. unbind reverses this by clearing the fields and
 * listeners, and it may run only once.
 */
package com.brirafen.courier.view.user;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;

public class BoxLoginActivity_ViewBinding extends BaseManyActivity_ViewBinding {
  private BoxLoginActivity target;

  /**
   * Keeps the open_light view so unbind can remove its listener.
   */
  private View view2131755667;

  /**
   * Keeps the iv_back view, which has a click handler but no field in the activity.
   */
  private View view2131755289;

  @UiThread
  public BoxLoginActivity_ViewBinding(final BoxLoginActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.flMyContainer = Utils.findRequiredViewAsType(source, R.id.fl_my_container, "field 'flMyContainer'", FrameLayout.class);
    // open_light needs both a field and a click handler, so it is found once as a plain View and
    // then cast for the field.
    view = Utils.findRequiredView(source, R.id.open_light, "field 'openLight' and method 'onClick'");
    target.openLight = Utils.castView(view, R.id.open_light, "field 'openLight'", ImageView.class);
    view2131755667 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.activitySecond = Utils.findRequiredViewAsType(source, R.id.activity_second, "field 'activitySecond'", FrameLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131755289 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BoxLoginActivity target = this.target;
    // A second unbind call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flMyContainer = null;
    target.openLight = null;
    target.activitySecond = null;
    target.tvName = null;

    // Listeners are removed so the views no longer point back at the activity.
    view2131755667.setOnClickListener(null);
    view2131755667 = null;
    view2131755289.setOnClickListener(null);
    view2131755289 = null;

    super.unbind();
  }
}
