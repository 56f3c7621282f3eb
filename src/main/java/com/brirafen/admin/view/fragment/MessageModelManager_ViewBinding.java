/*
 * Binds MessageModelManager's TabLayout and ViewPager by id and clears them on unbind.
 * ButterKnife's Utils throws when either view is missing or of another type, and a second unbind
 * throws because target is already null.
 */
package com.brirafen.admin.view.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.google.android.material.tabs.TabLayout;

public class MessageModelManager_ViewBinding implements Unbinder {
  private MessageModelManager target;

  public MessageModelManager_ViewBinding(MessageModelManager target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MessageModelManager target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewpager = null;
  }
}
