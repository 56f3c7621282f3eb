/*
 * Binds the tab layout and view pager of PackageSendActivity after the base binding. unbind nulls
 * them again before clearing the base.
 */
package com.brirafen.admin.view.activity;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;
import com.flyco.tablayout.SlidingTabLayout;

public class PackageSendActivity_ViewBinding extends BaseManyActivity_ViewBinding {
  private PackageSendActivity target;

  @UiThread
  public PackageSendActivity_ViewBinding(PackageSendActivity target, View source) {
    super(target, source);

    this.target = target;

    // Both ids must be present in the layout with these types, or the lookup throws
    // IllegalStateException naming the field.
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.stl_send_thing, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_send_thing, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    PackageSendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingTabLayout = null;
    target.viewPager = null;

    super.unbind();
  }
}
