/*
 * Binds the account screen's views by id to the activity's fields and routes cancel_login clicks
 * to the activity's onClick through a debouncing listener. unbind clears those fields and the
 * listener, and throws if called twice.
 */
package com.brirafen.admin.view.activity;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;

public class AccountDetailActicity_ViewBinding extends BaseManyActivity_ViewBinding {
  /**
   * Non-null only while bound; unbind nulls it and uses it to detect a second call.
   */
  private AccountDetailActicity target;

  /**
   * Kept so unbind can detach the click listener it attached.
   */
  private View cancelLoginView;

  @UiThread
  public AccountDetailActicity_ViewBinding(final AccountDetailActicity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvPhoneNo = Utils.findRequiredViewAsType(source, R.id.tv_phone_no, "field 'tvPhoneNo'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.userImg = Utils.findRequiredViewAsType(source, R.id.tv_user_img, "field 'userImg'", ImageView.class);
    // Throws if the id is absent from the layout. The description names the field and method in
    // that error.
    view = Utils.findRequiredView(source, R.id.cancel_login, "field 'cancel_login' and method 'onClick'");
    target.cancel_login = Utils.castView(view, R.id.cancel_login, "field 'cancel_login'", Button.class);
    cancelLoginView = view;
    // The debouncing listener drops rapid repeated clicks before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Fields are cleared and the listener detached before the base class unbinds its own views.
   */
  @Override
  public void unbind() {
    AccountDetailActicity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserName = null;
    target.tvPhoneNo = null;
    target.llTitle = null;
    target.rv = null;
    target.userImg = null;
    target.cancel_login = null;

    cancelLoginView.setOnClickListener(null);
    cancelLoginView = null;

    super.unbind();
  }
}
