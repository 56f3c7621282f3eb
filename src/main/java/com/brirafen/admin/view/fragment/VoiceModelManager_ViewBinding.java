/*
 * Fills VoiceModelManager's tabLayout and viewpager from the inflated layout, throwing if either
 * id is missing or has another widget type. unbind nulls both fields and throws if called a second
 * time.
 */
package com.brirafen.admin.view.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.google.android.material.tabs.TabLayout;

public class VoiceModelManager_ViewBinding implements Unbinder {
  private VoiceModelManager target;

  public VoiceModelManager_ViewBinding(VoiceModelManager target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    VoiceModelManager target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call fails the check above.
    this.target = null;

    target.tabLayout = null;
    target.viewpager = null;
  }
}
