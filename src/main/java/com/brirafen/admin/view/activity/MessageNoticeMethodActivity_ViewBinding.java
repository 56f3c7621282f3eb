/*
 * Binds the RecyclerView and the save button to the activity's fields and forwards clicks on the
 * save button to the activity's onClick. unbind clears both fields and removes the click listener,
 * then lets the base binding release the views it inherited.
 */
package com.brirafen.admin.view.activity;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;

public class MessageNoticeMethodActivity_ViewBinding extends BaseManyActivity_ViewBinding {
  private MessageNoticeMethodActivity target;

  /**
   * Kept so that unbind can detach the click listener from the same view.
   */
  private View saveView;

  @UiThread
  public MessageNoticeMethodActivity_ViewBinding(final MessageNoticeMethodActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.message_notice_method_recy, "field 'recyclerView'", RecyclerView.class);

    View view;
    // One lookup serves both the button field and the click listener, and it throws if the id is
    // missing from the source.
    view = Utils.findRequiredView(source, R.id.message_notice_method_save, "field 'messageNoticeMethodSave' and method 'onClick'");
    target.messageNoticeMethodSave = Utils.castView(view, R.id.message_notice_method_save, "field 'messageNoticeMethodSave'", Button.class);
    saveView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run again after
    // the first one, so a fast double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MessageNoticeMethodActivity target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.messageNoticeMethodSave = null;

    // Removing the listener stops the button from keeping a reference to the activity after
    // unbind.
    saveView.setOnClickListener(null);
    saveView = null;

    super.unbind();
  }
}
