/*
 * Binds AuthResultActivity's annotated fields to views in the given source view using
 * ButterKnife's Utils helpers. The three buttons that carry click handlers also get a listener
 * that routes to the activity's OnClick. unbind reverses all of this, nulling the fields, removing
 * the listeners and then calling the base class's unbind.
 */
package com.brirafen.admin.view.activity.mine;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;

public class AuthResultActivity_ViewBinding extends BaseManyActivity_ViewBinding {
  /**
   * Held until unbind, and set to null there to mark the bindings as cleared.
   */
  private AuthResultActivity target;

  /**
   * The clickable views are kept in their own fields so that unbind can remove their listeners
   * after the activity's fields are nulled.
   */
  private View authResultEnterView;

  private View authResultAgainView;

  private View authResultGotoHomeView;

  public AuthResultActivity_ViewBinding(AuthResultActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type.
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvIdNo = Utils.findRequiredViewAsType(source, R.id.tv_id_no, "field 'tvIdNo'", TextView.class);
    // The lookup and the cast are split into two steps because the same view also needs a click
    // listener attached.
    view = Utils.findRequiredView(source, R.id.auth_result_enter, "field 'authResultEnter' and method 'OnClick'");
    target.authResultEnter = Utils.castView(view, R.id.auth_result_enter, "field 'authResultEnter'", Button.class);
    authResultEnterView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.authResultPageSuccess = Utils.findRequiredViewAsType(source, R.id.auth_result_page_success, "field 'authResultPageSuccess'", LinearLayout.class);
    target.authResultFailContent = Utils.findRequiredViewAsType(source, R.id.auth_result_fail_content, "field 'authResultFailContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.auth_result_again, "field 'authResultAgain' and method 'OnClick'");
    target.authResultAgain = Utils.castView(view, R.id.auth_result_again, "field 'authResultAgain'", Button.class);
    authResultAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.authResultPageFail = Utils.findRequiredViewAsType(source, R.id.auth_result_page_fail, "field 'authResultPageFail'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.auth_result_goto_home, "field 'authResultGotoHome' and method 'OnClick'");
    target.authResultGotoHome = Utils.castView(view, R.id.auth_result_goto_home, "field 'authResultGotoHome'", Button.class);
    authResultGotoHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.authResultPageLoading = Utils.findRequiredViewAsType(source, R.id.auth_result_page_loading, "field 'authResultPageLoading'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AuthResultActivity target = this.target;
    // Calling unbind a second time throws instead of failing on the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.tvName = null;
    target.tvIdNo = null;
    target.authResultEnter = null;
    target.authResultPageSuccess = null;
    target.authResultFailContent = null;
    target.authResultAgain = null;
    target.authResultPageFail = null;
    target.authResultGotoHome = null;
    target.authResultPageLoading = null;

    authResultEnterView.setOnClickListener(null);
    authResultEnterView = null;
    authResultAgainView.setOnClickListener(null);
    authResultAgainView = null;
    authResultGotoHomeView.setOnClickListener(null);
    authResultGotoHomeView = null;

    // The base class's bindings are cleared last, after this class's own.
    super.unbind();
  }
}
