/*
 * Binds the main screen's content frame, root layout, radio group and its four radio buttons onto
 * MainActivity's fields, and clears them again on unbind. The base binding handles whatever the
 * shared BaseManyActivity layout needs.
 */
package com.brirafen.admin.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;

public class MainActivity_ViewBinding extends BaseManyActivity_ViewBinding {
  private MainActivity target;

  /**
   * Each lookup throws if the id is missing from the inflated layout or the view is not of the
   * stated class; the quoted field name only labels that error. super runs first, so the base
   * fields are bound before these.
   */
  public MainActivity_ViewBinding(MainActivity target, View source) {
    super(target, source);

    this.target = target;

    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
    target.rbMessage = Utils.findRequiredViewAsType(source, R.id.rb_message, "field 'rbMessage'", RadioButton.class);
    target.rbPackage = Utils.findRequiredViewAsType(source, R.id.rb_package, "field 'rbPackage'", RadioButton.class);
    target.rbPersonal = Utils.findRequiredViewAsType(source, R.id.rb_personal, "field 'rbPersonal'", RadioButton.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.activityMain = Utils.findRequiredViewAsType(source, R.id.activity_main, "field 'activityMain'", LinearLayout.class);
    target.rbWork = Utils.findRequiredViewAsType(source, R.id.rb_work, "field 'rbWork'", RadioButton.class);
  }

  @Override
  public void unbind() {
    // A second call finds target already null and throws, so unbind must be called only once per
    // binding. The fields are nulled before super.unbind so the activity keeps no view references
    // after teardown.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flContainer = null;
    target.rbMessage = null;
    target.rbPackage = null;
    target.rbPersonal = null;
    target.rg = null;
    target.activityMain = null;
    target.rbWork = null;

    super.unbind();
  }
}
