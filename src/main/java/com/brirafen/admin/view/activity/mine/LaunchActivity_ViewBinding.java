/*
 * Binds the launch activity's icon image to its imageView field after the base binding runs, and
 * clears it on unbind. The lookup is required, so a layout without this id fails at bind time;
 * calling unbind twice throws.
 */
package com.brirafen.admin.view.activity.mine;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;

public class LaunchActivity_ViewBinding extends BaseManyActivity_ViewBinding {
  private LaunchActivity target;

  public LaunchActivity_ViewBinding(LaunchActivity target, View source) {
    super(target, source);

    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    LaunchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;

    super.unbind();
  }
}
