/*
 * Butter Knife binding for AppUpdateLogsActivity that stores the rv list view in the activity and
 * clears it in unbind. A second unbind throws because target is already null.
 */
package com.brirafen.admin.view.activity;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;

public class AppUpdateLogsActivity_ViewBinding extends BaseManyActivity_ViewBinding {
  private AppUpdateLogsActivity target;

  @UiThread
  public AppUpdateLogsActivity_ViewBinding(AppUpdateLogsActivity target, View source) {
    super(target, source);

    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AppUpdateLogsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;

    super.unbind();
  }
}
