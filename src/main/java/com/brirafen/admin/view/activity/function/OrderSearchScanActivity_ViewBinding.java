/*
 * Binds the views of the order search-scan screen to fields of its activity after the base binding
 * has run, and routes taps on the light button to the activity's onClick. The constructor fills
 * every field. unbind undoes this only once: it clears the fields and the listener, then hands off
 * to the base unbind.
 */
package com.brirafen.admin.view.activity.function;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;

public class OrderSearchScanActivity_ViewBinding extends BaseManyActivity_ViewBinding {
  private OrderSearchScanActivity target;

  /**
   * Kept only so that unbind can detach the click listener from the same view it was set on.
   */
  private View openLightView;

  public OrderSearchScanActivity_ViewBinding(final OrderSearchScanActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.flMyContainer = Utils.findRequiredViewAsType(source, R.id.fl_my_container, "field 'flMyContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.open_light, "field 'openLight' and method 'onClick'");
    target.openLight = Utils.castView(view, R.id.open_light, "field 'openLight'", ImageView.class);
    openLightView = view;
    // Butter Knife's debouncing listener suppresses rapid repeat taps, so each accepted tap
    // reaches target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.activitySecond = Utils.findRequiredViewAsType(source, R.id.activity_second, "field 'activitySecond'", FrameLayout.class);
    target.rbGet = Utils.findRequiredViewAsType(source, R.id.rb_get, "field 'rbGet'", RadioButton.class);
    target.rbSend = Utils.findRequiredViewAsType(source, R.id.rb_send, "field 'rbSend'", RadioButton.class);
    target.rgSearch = Utils.findRequiredViewAsType(source, R.id.rg_search, "field 'rgSearch'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    OrderSearchScanActivity target = this.target;
    // A second unbind finds target already null and throws, so the bindings are cleared exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flMyContainer = null;
    target.openLight = null;
    target.activitySecond = null;
    target.rbGet = null;
    target.rbSend = null;
    target.rgSearch = null;

    // The listener is removed from the stored view, not through target.openLight, which was nulled
    // above.
    openLightView.setOnClickListener(null);
    openLightView = null;

    super.unbind();
  }
}
