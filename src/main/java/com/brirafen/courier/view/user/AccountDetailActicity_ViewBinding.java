/*
 * Connects AccountDetailActicity's view fields to views found in the given source view and routes
 * the logout button's clicks to the activity's onClick. unbind clears those fields and the
 * listener, then calls the base unbind. The target reference being null marks the binding as
 * cleared, so a second unbind throws.
 */
package com.brirafen.courier.view.user;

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
  private AccountDetailActicity target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View viewCancelLogin;

  @UiThread
  public AccountDetailActicity_ViewBinding(final AccountDetailActicity target, View source) {
    super(target, source);

    this.target = target;

    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvPhoneNo = Utils.findRequiredViewAsType(source, R.id.tv_phone_no, "field 'tvPhoneNo'", TextView.class);
    target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.userImg = Utils.findRequiredViewAsType(source, R.id.tv_user_img, "field 'userImg'", ImageView.class);
    View view;
    // A missing view throws; the description text names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.cancel_login, "field 'cancel_login' and method 'onClick'");
    target.cancel_login = Utils.castView(view, R.id.cancel_login, "field 'cancel_login'", Button.class);
    viewCancelLogin = view;
    // Rapid repeat taps are dropped before reaching onClick.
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
    // A second unbind fails here instead of touching nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUserName = null;
    target.tvPhoneNo = null;
    target.llTitle = null;
    target.rv = null;
    target.userImg = null;
    target.cancel_login = null;

    viewCancelLogin.setOnClickListener(null);
    viewCancelLogin = null;

    super.unbind();
  }
}
