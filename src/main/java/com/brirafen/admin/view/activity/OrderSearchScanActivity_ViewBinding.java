/*
 * Binds OrderSearchScanActivity's fields to its layout views and sends clicks on the torch and
 * back buttons to onViewClicked. The constructor resolves each id, throwing if one is missing, and
 * keeps the two clickable views so that unbind can remove their listeners after clearing every
 * field.
 */
package com.brirafen.admin.view.activity;

import androidx.annotation.UiThread;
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
  /**
   * unbind sets this to null, so a repeated call fails with IllegalStateException.
   */
  private OrderSearchScanActivity target;
  private View openLightView;
  private View backView;

  @UiThread
  public OrderSearchScanActivity_ViewBinding(final OrderSearchScanActivity target, View source) {
    super(target, source);

    this.target = target;

    target.flMyContainer = Utils.findRequiredViewAsType(source, R.id.fl_my_container, "field 'flMyContainer'", FrameLayout.class);
    View openLight = Utils.findRequiredView(source, R.id.open_light, "field 'openLight' and method 'onViewClicked'");
    target.openLight = Utils.castView(openLight, R.id.open_light, "field 'openLight'", ImageView.class);
    openLightView = openLight;
    // Debounced so a quick double tap doesn't toggle the torch twice.
    openLight.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.activitySecond = Utils.findRequiredViewAsType(source, R.id.activity_second, "field 'activitySecond'", FrameLayout.class);
    View back = Utils.findRequiredView(source, R.id.iv_back2, "field 'ivBack2' and method 'onViewClicked'");
    target.ivBack2 = Utils.castView(back, R.id.iv_back2, "field 'ivBack2'", ImageView.class);
    backView = back;
    back.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
      // The radio buttons and the group are bound by type only; their checked listener is set in
      // setupViews.
      target.rbGet = Utils.findRequiredViewAsType(source, R.id.rb_get, "field 'rbGet'", RadioButton.class);
      target.rbSend = Utils.findRequiredViewAsType(source, R.id.rb_send, "field 'rbSend'", RadioButton.class);
      target.rgSearch = Utils.findRequiredViewAsType(source, R.id.rg_search, "field 'rgSearch'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    OrderSearchScanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.flMyContainer = null;
    target.openLight = null;
    target.activitySecond = null;
    target.ivBack2 = null;
      target.rbGet = null;
      target.rbSend = null;
      target.rgSearch = null;

    // Detaches the click listeners before the base class releases its own bindings.
    openLightView.setOnClickListener(null);
    openLightView = null;
    backView.setOnClickListener(null);
    backView = null;
    super.unbind();
  }
}
