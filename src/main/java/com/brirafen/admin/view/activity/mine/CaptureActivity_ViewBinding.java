/*
 * Binds CaptureActivity's openLight image view from the inflated layout and sends its clicks to
 * the activity's onClick; unbind undoes both so the activity no longer holds the view.
 */
package com.brirafen.admin.view.activity.mine;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;

public class CaptureActivity_ViewBinding extends BaseManyActivity_ViewBinding {
  private CaptureActivity target;

  private View openLightView;

  public CaptureActivity_ViewBinding(final CaptureActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The view is fetched once, cast to ImageView and also kept in openLightView, because unbind
    // still needs it after the target field has been nulled.
    target.openLight = Utils.castView(view = Utils.findRequiredView(source, R.id.open_light, "field 'openLight' and method 'onClick'"), R.id.open_light, "field 'openLight'", ImageView.class);
    openLightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    CaptureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.openLight = null;

    // Detaching the listener drops its reference to the activity.
    openLightView.setOnClickListener(null);
    openLightView = null;

    super.unbind();
  }
}
