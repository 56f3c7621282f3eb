/*
 * Binds the tab strip, the pager and two plain views of PackageOutActivity's layout after the base
 * title binding, and clears them again in unbind.
 */
package com.brirafen.admin.view.activity;

import androidx.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseTitleActivity_ViewBinding;
import com.brirafen.admin.widget.NoScrollViewPager;
import com.flyco.tablayout.SlidingTabLayout;

public class PackageOutActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
  private PackageOutActivity target;

  @UiThread
  public PackageOutActivity_ViewBinding(PackageOutActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.stl, "field 'tabLayout'", SlidingTabLayout.class);
    target.vp_out = Utils.findRequiredViewAsType(source, R.id.vp_out, "field 'vp_out'", NoScrollViewPager.class);
    // viewOne and viewTwo are kept as plain View, so no type cast is applied. The lookup still
    // throws if either id is missing.
    target.viewOne = Utils.findRequiredView(source, R.id.view_one, "field 'viewOne'");
    target.viewTwo = Utils.findRequiredView(source, R.id.view_two, "field 'viewTwo'");
  }

  @Override
  public void unbind() {
    PackageOutActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.vp_out = null;
    target.viewOne = null;
    target.viewTwo = null;

    super.unbind();
  }
}
