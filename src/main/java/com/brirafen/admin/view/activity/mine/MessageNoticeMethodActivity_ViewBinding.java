/*
 * Links the notice method list and the save button to MessageNoticeMethodActivity fields. Taps on
 * the save button are forwarded to the activity's onClick through a debouncing listener. unbind
 * detaches that listener and clears the fields. It may run only once.
 */
package com.brirafen.admin.view.activity.mine;

import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;

public class MessageNoticeMethodActivity_ViewBinding extends BaseManyActivity_ViewBinding {
  private MessageNoticeMethodActivity target;

  private View viewSave;

  public MessageNoticeMethodActivity_ViewBinding(final MessageNoticeMethodActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.message_notice_method_recy, "field 'recyclerView'", RecyclerView.class);
    View view;
    // The view is found once and used both for the field and for the click listener.
    view = Utils.findRequiredView(source, R.id.message_notice_method_save, "field 'messageNoticeMethodSave' and method 'onClick'");
    target.messageNoticeMethodSave = Utils.castView(view, R.id.message_notice_method_save, "field 'messageNoticeMethodSave'", Button.class);
    // Kept so unbind can remove the click listener from this same view.
    viewSave = view;
    // DebouncingOnClickListener drops repeated taps that arrive in quick succession, so onClick is
    // not run twice for one double tap.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.messageNoticeMethodSave = null;

    // Detaching the listener stops the view from holding a reference to the activity after unbind.
    viewSave.setOnClickListener(null);
    viewSave = null;

    super.unbind();
  }
}
