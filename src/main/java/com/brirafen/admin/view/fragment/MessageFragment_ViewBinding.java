/*
 * Binds MessageFragment's tab strip, pager and frame container from an inflated layout and clears
 * them again on unbind. The constructor looks each view up by id with ButterKnife's Utils, which
 * throws if the id is missing or the view has another type, so the layout must hold all three.
 */
package com.brirafen.admin.view.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.flyco.tablayout.SlidingTabLayout;

public class MessageFragment_ViewBinding implements Unbinder {
  private MessageFragment target;

  public MessageFragment_ViewBinding(MessageFragment target, View source) {
    this.target = target;

    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.stl_message, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.mainFragmentContainer = Utils.findRequiredViewAsType(source, R.id.main_fragment_container, "field 'mainFragmentContainer'", ViewPager.class);
    target.mainFragment = Utils.findRequiredViewAsType(source, R.id.main_fragment, "field 'mainFragment'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MessageFragment target = this.target;
    // A second unbind finds target already null and throws, so unbind may run only once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slidingTabLayout = null;
    target.mainFragmentContainer = null;
    target.mainFragment = null;
  }
}
