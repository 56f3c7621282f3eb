/*
 * Connects SendCodeActivity's image and download button to views in the inflated layout, and sends
 * debounced button clicks to onViewClicked. unbind undoes this in reverse and may run only once.
 */
package com.brirafen.admin.view.activity.function;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;

public class SendCodeActivity_ViewBinding extends BaseManyActivity_ViewBinding {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private SendCodeActivity target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View btnDownLoadView;

  public SendCodeActivity_ViewBinding(final SendCodeActivity target, View source) {
    super(target, source);

    this.target = target;

    target.ivSendCode = Utils.findRequiredViewAsType(source, R.id.iv_send_code, "field 'ivSendCode'", ImageView.class);
    View view;
    // A required lookup throws if the layout lacks the id; the quoted text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.btn_download, "field 'btnDownLoad' and method 'onViewClicked'");
    target.btnDownLoad = Utils.castView(view, R.id.btn_download, "field 'btnDownLoad'", Button.class);
    btnDownLoadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SendCodeActivity target = this.target;
    // Calling unbind twice throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSendCode = null;
    target.btnDownLoad = null;

    // Detaching the listener drops the view's reference back to the activity.
    btnDownLoadView.setOnClickListener(null);
    btnDownLoadView = null;

    super.unbind();
  }
}
