/*
 * Looks up the guide activity's banner by id after the base binding runs, and nulls it again on
 * unbind. The lookup is required, so a layout without this id fails at bind time; a second unbind
 * throws.
 */
package com.brirafen.admin.view.activity.mine;

import android.view.View;

import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;
import com.youth.banner.Banner;

public class GuideActivity_ViewBinding extends BaseManyActivity_ViewBinding {
  private GuideActivity target;

  public GuideActivity_ViewBinding(GuideActivity target, View source) {
    super(target, source);

    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
  }

  @Override
  public void unbind() {
    GuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind hit the exception.
    this.target = null;

    target.banner = null;

    super.unbind();
  }
}
