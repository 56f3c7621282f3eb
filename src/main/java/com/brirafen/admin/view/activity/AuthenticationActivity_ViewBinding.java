/*
 * Binds the views of AuthenticationActivity's layout into the activity's fields and sends clicks
 * on six of them to its BtnOnClick method. The constructor looks up each view by resource id in
 * the source view. Clickable views are also kept in private fields here, so unbind can detach
 * their listeners. unbind clears everything. The parent binding runs first on construction and
 * last on unbind.
 */
package com.brirafen.admin.view.activity;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;

public class AuthenticationActivity_ViewBinding extends BaseManyActivity_ViewBinding {
  /**
   * Holds the bound activity until unbind. Null afterwards marks the binding as cleared.
   */
  private AuthenticationActivity target;

  /**
   * Each of the six View fields below keeps one clickable view, so unbind can clear its listener
   * without looking it up again.
   */
  private View backView;

  private View nextView;

  private View submitView;

  private View mainOneView;

  private View mainTwoView;

  private View mainThreeView;

  @UiThread
  public AuthenticationActivity_ViewBinding(final AuthenticationActivity target, View source) {
    // The parent binding runs before this class assigns its own fields.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the quoted field, if the id is missing from the layout
    // or the view has another type. A layout change therefore fails here at bind time rather than
    // later.
    target.pageOne = Utils.findRequiredViewAsType(source, R.id.authentication_page_one, "field 'pageOne'", LinearLayout.class);
    target.pageTwo = Utils.findRequiredViewAsType(source, R.id.authentication_page_two, "field 'pageTwo'", LinearLayout.class);
    target.authenticationName = Utils.findRequiredViewAsType(source, R.id.authentication_name, "field 'authenticationName'", EditText.class);
    target.authenticationIdcard = Utils.findRequiredViewAsType(source, R.id.authentication_idcard, "field 'authenticationIdcard'", EditText.class);
    // A view that is both a field and a click target is fetched untyped, then cast. The same
    // object then gets the listener.
    view = Utils.findRequiredView(source, R.id.authentication_next, "field 'authenticationNext' and method 'BtnOnClick'");
    target.authenticationNext = Utils.castView(view, R.id.authentication_next, "field 'authenticationNext'", Button.class);
    nextView = view;
    // All six debounced listeners call the same BtnOnClick and pass the clicked view. That view is
    // the only argument that tells them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.BtnOnClick(p0);
      }
    });
    target.authenticationImgOne = Utils.findRequiredViewAsType(source, R.id.authentication_img_one, "field 'authenticationImgOne'", ImageView.class);
    target.authenticationImgTwo = Utils.findRequiredViewAsType(source, R.id.authentication_img_two, "field 'authenticationImgTwo'", ImageView.class);
    target.authenticationImgThree = Utils.findRequiredViewAsType(source, R.id.authentication_img_three, "field 'authenticationImgThree'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.authentication_submit, "field 'authenticationSubmit' and method 'BtnOnClick'");
    target.authenticationSubmit = Utils.castView(view, R.id.authentication_submit, "field 'authenticationSubmit'", Button.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.BtnOnClick(p0);
      }
    });
    // The three main panels are LinearLayouts, not buttons, yet they are click targets of the same
    // BtnOnClick.
    view = Utils.findRequiredView(source, R.id.authentication_main_one, "field 'authenticationMainOne' and method 'BtnOnClick'");
    target.authenticationMainOne = Utils.castView(view, R.id.authentication_main_one, "field 'authenticationMainOne'", LinearLayout.class);
    mainOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.BtnOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.authentication_main_two, "field 'authenticationMainTwo' and method 'BtnOnClick'");
    target.authenticationMainTwo = Utils.castView(view, R.id.authentication_main_two, "field 'authenticationMainTwo'", LinearLayout.class);
    mainTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.BtnOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.authentication_main_three, "field 'authenticationMainThree' and method 'BtnOnClick'");
    target.authenticationMainThree = Utils.castView(view, R.id.authentication_main_three, "field 'authenticationMainThree'", LinearLayout.class);
    mainThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.BtnOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_authentication_back, "field 'ivBack' and method 'BtnOnClick'");
    target.ivBack = Utils.castView(view, R.id.iv_authentication_back, "field 'ivBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.BtnOnClick(p0);
      }
    });
    // The title is bound as a field only, with no click handler.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    AuthenticationActivity target = this.target;
    // The first unbind nulls target, so any later call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are cleared so it no longer points at views of a torn-down layout.
    target.pageOne = null;
    target.pageTwo = null;
    target.authenticationName = null;
    target.authenticationIdcard = null;
    target.authenticationNext = null;
    target.authenticationImgOne = null;
    target.authenticationImgTwo = null;
    target.authenticationImgThree = null;
    target.authenticationSubmit = null;
    target.authenticationMainOne = null;
    target.authenticationMainTwo = null;
    target.authenticationMainThree = null;
    target.ivBack = null;
    target.tvTitle = null;

    // Listeners are removed before the references are dropped. Otherwise the views keep anonymous
    // listeners that hold the activity.
    nextView.setOnClickListener(null);
    nextView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    mainOneView.setOnClickListener(null);
    mainOneView = null;
    mainTwoView.setOnClickListener(null);
    mainTwoView = null;
    mainThreeView.setOnClickListener(null);
    mainThreeView = null;
    backView.setOnClickListener(null);
    backView = null;

    super.unbind();
  }
}
