/*
 * Looks up the back image by id for ExpressCompanyDockActivity after the base binding runs, and
 * clears it again on unbind.
 */
package com.brirafen.admin.view.activity.mine;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;

public class ExpressCompanyDockActivity_ViewBinding extends BaseManyActivity_ViewBinding {
  private ExpressCompanyDockActivity target;

  public ExpressCompanyDockActivity_ViewBinding(ExpressCompanyDockActivity target, View source) {
    super(target, source);

    this.target = target;

    target.ivBackThis = Utils.findRequiredViewAsType(source, R.id.iv_back_this, "field 'ivBackThis'", ImageView.class);
  }

  @Override
  public void unbind() {
    ExpressCompanyDockActivity target = this.target;
    // Guards against a second unbind, which would otherwise null fields of an already released
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBackThis = null;

    super.unbind();
  }
}
