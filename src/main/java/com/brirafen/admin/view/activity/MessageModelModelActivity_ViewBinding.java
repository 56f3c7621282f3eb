/*
 * Binds the activity's RecyclerView field to its view and clears it again in unbind, passing the
 * inherited views to the base binding.
 */
package com.brirafen.admin.view.activity;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;

public class MessageModelModelActivity_ViewBinding extends BaseManyActivity_ViewBinding {
  private MessageModelModelActivity target;

  @UiThread
  public MessageModelModelActivity_ViewBinding(MessageModelModelActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the source has no view with this id or the view is not a RecyclerView.
    target.messageModelRecy = Utils.findRequiredViewAsType(source, R.id.message_model_recy, "field 'messageModelRecy'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MessageModelModelActivity target = this.target;
    // A second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind call is detected by the check
    // above.
    this.target = null;

    target.messageModelRecy = null;

    super.unbind();
  }
}
