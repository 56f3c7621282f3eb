/*
 * Connects the account detail screen's views to fields of the target activity and sends clicks on
 * the cancel-login button and the back arrow to its onClick. The constructor looks each view up by
 * id, throwing if one is missing or has the wrong type, and keeps the two clickable views so
 * unbind can detach their listeners. unbind clears every field and listener and may run only once
 * per binding.
 */
package com.brirafen.admin.view.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirafen.admin.R;

public class AccountDetailActicity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a second unbind is detected.
   */
  private AccountDetailActicity target;

  private View viewCancelLogin;

  private View viewBack;

  public AccountDetailActicity_ViewBinding(final AccountDetailActicity target, View source) {
    this.target = target;

    View view;
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvPhoneNo = Utils.findRequiredViewAsType(source, R.id.tv_phone_no, "field 'tvPhoneNo'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.userImg = Utils.findRequiredViewAsType(source, R.id.tv_user_img, "field 'userImg'", ImageView.class);
    // Looked up as a plain View because it is both a field and a click target; castView then
    // checks that it is a Button before it is stored.
    view = Utils.findRequiredView(source, R.id.cancel_login, "field 'cancel_login' and method 'onClick'");
    target.cancel_login = Utils.castView(view, R.id.cancel_login, "field 'cancel_login'", Button.class);
    viewCancelLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
    // The back arrow has no field on the activity, so only the View is kept, for removing its
    // listener later.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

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
    target.ivState = null;

    // Removing the listeners drops the activity reference that each anonymous listener captured.
    viewCancelLogin.setOnClickListener(null);
    viewCancelLogin = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
