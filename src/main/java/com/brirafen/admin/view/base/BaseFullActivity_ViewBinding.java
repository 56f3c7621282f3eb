/*
 * Binds the three views of BaseFullActivity from a source view and clears them again on unbind.
 */
package com.brirafen.admin.view.base;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirafen.admin.R;

public class BaseFullActivity_ViewBinding implements Unbinder {
  private BaseFullActivity target;

  @UiThread
  public BaseFullActivity_ViewBinding(BaseFullActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has the wrong type, and
    // names the field in the message.
    target.fullBaseProgressText = Utils.findRequiredViewAsType(source, R.id.fullBase_progressText, "field 'fullBaseProgressText'", TextView.class);
    target.fullBaseProgressParent = Utils.findRequiredViewAsType(source, R.id.fullBase_progressParent, "field 'fullBaseProgressParent'", LinearLayout.class);
    target.toolbarTitleLayout = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbarTitleLayout'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseFullActivity target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to views after unbinding.
    target.fullBaseProgressText = null;
    target.fullBaseProgressParent = null;
    target.toolbarTitleLayout = null;
  }
}
