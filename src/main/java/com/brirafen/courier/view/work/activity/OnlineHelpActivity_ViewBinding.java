/*
 * Butter Knife binding for OnlineHelpActivity: the constructor looks up the required TabLayout by
 * id and stores it in the activity's field, and unbind clears that field before the base binding
 * clears its own views.
 */
package com.brirafen.courier.view.work.activity;

import androidx.annotation.UiThread;
import com.google.android.material.tabs.TabLayout;
import android.view.View;

import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;

public class OnlineHelpActivity_ViewBinding extends BaseManyActivity_ViewBinding {
  private OnlineHelpActivity target;

  @UiThread
  public OnlineHelpActivity_ViewBinding(OnlineHelpActivity target, View source) {
    super(target, source);

    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    OnlineHelpActivity target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;

    super.unbind();
  }
}
