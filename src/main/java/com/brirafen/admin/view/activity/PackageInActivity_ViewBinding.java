/*
 * Finds the radio group, the container and three radio buttons of a PackageInActivity in the
 * source view and assigns them to its fields, after the base title bindings. unbind nulls these
 * fields and then the base bindings. No listeners are attached here; the activity sets up the
 * radio group itself.
 */
package com.brirafen.admin.view.activity;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseTitleActivity_ViewBinding;

public class PackageInActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
  private PackageInActivity target;

  @UiThread
  public PackageInActivity_ViewBinding(PackageInActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
    target.rbHuojia = Utils.findRequiredViewAsType(source, R.id.rb_huojia, "field 'rbHuojia'", RadioButton.class);
    target.rbWaisong = Utils.findRequiredViewAsType(source, R.id.rb_waisong, "field 'rbWaisong'", RadioButton.class);
    target.rbTougui = Utils.findRequiredViewAsType(source, R.id.rb_tougui, "field 'rbTougui'", RadioButton.class);
  }

  @Override
  public void unbind() {
    PackageInActivity target = this.target;
    // target is cleared before the fields are, so a second unbind fails on this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rg = null;
    target.flContainer = null;
    target.rbHuojia = null;
    target.rbWaisong = null;
    target.rbTougui = null;

    super.unbind();
  }
}
