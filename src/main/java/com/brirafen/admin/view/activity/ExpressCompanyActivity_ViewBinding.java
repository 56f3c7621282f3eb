/*
 * Binds ExpressCompanyActivity's tab strip and view pager from the given layout root on top of the
 * base activity binding, and clears both on unbind; neither view gets a click listener here.
 */
package com.brirafen.admin.view.activity;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;
import com.flyco.tablayout.SlidingTabLayout;

public class ExpressCompanyActivity_ViewBinding extends BaseManyActivity_ViewBinding {
  private ExpressCompanyActivity target;

  @UiThread
  public ExpressCompanyActivity_ViewBinding(ExpressCompanyActivity target, View source) {
    super(target, source);

    this.target = target;

    // Both views must exist with these exact types, or findRequiredViewAsType throws
    // IllegalStateException naming the field.
    target.expressCompanyTab = Utils.findRequiredViewAsType(source, R.id.express_company_tab, "field 'expressCompanyTab'", SlidingTabLayout.class);
    target.expressCompanyViewpager = Utils.findRequiredViewAsType(source, R.id.express_company_viewpager, "field 'expressCompanyViewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ExpressCompanyActivity target = this.target;
    // A second unbind throws here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.expressCompanyTab = null;
    target.expressCompanyViewpager = null;

    super.unbind();
  }
}
