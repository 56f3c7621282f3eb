/*
 * Binds the tab strip, the page pager and the edit label of ExpressCompanyManageAcitivity from its
 * layout without any click handlers, and clears those three fields in unbind() before the base
 * binding releases its own.
 */
package com.brirafen.admin.view.activity.mine;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;
import com.flyco.tablayout.SlidingTabLayout;

public class ExpressCompanyManageAcitivity_ViewBinding extends BaseManyActivity_ViewBinding {
  private ExpressCompanyManageAcitivity target;

  public ExpressCompanyManageAcitivity_ViewBinding(ExpressCompanyManageAcitivity target,
      View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if its id is missing from source, so the layout must contain all three
    // views.
    target.stl = Utils.findRequiredViewAsType(source, R.id.stl, "field 'stl'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
  }

  @Override
  public void unbind() {
    ExpressCompanyManageAcitivity target = this.target;
    // A second unbind() finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stl = null;
    target.vp = null;
    target.tvEdit = null;

    super.unbind();
  }
}
