/*
 * Looks up the template menu's three clickable rows and its summary text by id and stores them in
 * the activity's fields. Every lookup is required, so a layout missing any of these ids fails at
 * bind time. No click handling is bound here, because the activity registers its own listener on
 * the rows.
 */
package com.brirafen.admin.view.activity.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;

public class MessageModelActicity_ViewBinding extends BaseManyActivity_ViewBinding {
  private MessageModelActicity target;

  public MessageModelActicity_ViewBinding(MessageModelActicity target, View source) {
    super(target, source);

    this.target = target;

    target.messageModelMethod = Utils.findRequiredViewAsType(source, R.id.message_model_method, "field 'messageModelMethod'", RelativeLayout.class);
    target.messageModelModel = Utils.findRequiredViewAsType(source, R.id.message_model_model, "field 'messageModelModel'", RelativeLayout.class);
    target.messageModelType = Utils.findRequiredViewAsType(source, R.id.message_model_type, "field 'messageModelType'", TextView.class);
    target.messageVoiceModel = Utils.findRequiredViewAsType(source, R.id.message_voice_model, "field 'messageVoiceModel'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MessageModelActicity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw instead of quietly clearing the fields
    // again.
    this.target = null;

    // Drops the activity's references to the four views before the base binding cleans up its own
    // part.
    target.messageModelMethod = null;
    target.messageModelModel = null;
    target.messageModelType = null;
    target.messageVoiceModel = null;

    super.unbind();
  }
}
