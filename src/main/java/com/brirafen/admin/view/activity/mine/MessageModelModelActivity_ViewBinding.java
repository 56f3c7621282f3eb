/*
 * Links the list view with id message_model_recy to the activity's messageModelRecy field, after
 * the base binding has bound its own views. unbind clears that field and then the base ones. A
 * second unbind throws IllegalStateException, because target is already null.
 */
package com.brirafen.admin.view.activity.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;

public class MessageModelModelActivity_ViewBinding extends BaseManyActivity_ViewBinding {
  private MessageModelModelActivity target;

  public MessageModelModelActivity_ViewBinding(MessageModelModelActivity target, View source) {
    super(target, source);

    this.target = target;

    target.messageModelRecy = Utils.findRequiredViewAsType(source, R.id.message_model_recy, "field 'messageModelRecy'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MessageModelModelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageModelRecy = null;

    super.unbind();
  }
}
