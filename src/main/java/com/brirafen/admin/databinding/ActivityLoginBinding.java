/*
 * Holds typed references to the views of R.layout.activity_login: two edit texts, a top background
 * frame, three images, a remember-choice row and six text views. Callers get an instance through
 * inflate or bind, which delegate to the data-binding runtime with the default component. The
 * runtime picks the concrete subclass, whose constructor sets every final field once.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  public final EditText editText;

  public final EditText etPassword;

  public final FrameLayout flTopBg;

  public final ImageView ivAcceptCondition;

  public final ImageView ivIconLogo;

  public final ImageView ivRemember;

  public final RelativeLayout rlChooseRemember;

  public final TextView rlResetPassword;

  public final TextView tvCompanyName;

  public final TextView tvLogin;

  public final TextView tvRead;

  public final TextView tvRegisterLine;

  public final TextView tvRegisterPrivacy;

  /**
   * The argument order must match the subclass's call, which passes the views in the same order as
   * their id slots 1 to 13.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText editText, EditText etPassword, FrameLayout flTopBg, ImageView ivAcceptCondition, ImageView ivIconLogo, ImageView ivRemember, RelativeLayout rlChooseRemember, TextView rlResetPassword, TextView tvCompanyName, TextView tvLogin, TextView tvRead, TextView tvRegisterLine, TextView tvRegisterPrivacy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.etPassword = etPassword;
    this.flTopBg = flTopBg;
    this.ivAcceptCondition = ivAcceptCondition;
    this.ivIconLogo = ivIconLogo;
    this.ivRemember = ivRemember;
    this.rlChooseRemember = rlChooseRemember;
    this.rlResetPassword = rlResetPassword;
    this.tvCompanyName = tvCompanyName;
    this.tvLogin = tvLogin;
    this.tvRead = tvRead;
    this.tvRegisterLine = tvRegisterLine;
    this.tvRegisterPrivacy = tvRegisterPrivacy;
  }

  public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return (ActivityLoginBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Shortcut with no parent, so the layout root's layout parameters are not resolved against any
   * container and nothing is attached.
   */
  public static ActivityLoginBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Returns a binding for a view that was inflated elsewhere from R.layout.activity_login.
   */
  public static ActivityLoginBinding bind(View view) {
    return (ActivityLoginBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_login);
  }
}
