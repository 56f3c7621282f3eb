/*
 * Binds the RecyclerView field of MainIconEditActivity to the rl_edit view and clears it on
 * unbind, after the base binding has run. Calling unbind a second time throws, because target is
 * already null by then.
 */
package com.brirafen.admin.view.activity.function;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;

/**
 * 应用管理 MainIconEditActivity_ViewBinding
 *
 */
public class MainIconEditActivity_ViewBinding extends BaseManyActivity_ViewBinding {
  private MainIconEditActivity target;

  public MainIconEditActivity_ViewBinding(MainIconEditActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rl_edit, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MainIconEditActivity target = this.target;
    // Throws on a second unbind, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;

    super.unbind();
  }
}
