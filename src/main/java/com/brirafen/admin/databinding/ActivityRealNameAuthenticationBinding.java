/*
 * Exposes the real-name authentication layout's two input fields, their two row containers, a
 * prompt text and a submit button as public final fields. It declares no variables, so it carries
 * no view model. Instances come only from the static inflate and bind factories, which pass
 * R.layout.activity_real_name_authentication to ViewDataBinding and receive the concrete subclass.
 * Overloads without a component use DataBindingUtil.getDefaultComponent() and forward to the
 * deprecated ones.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;

public abstract class ActivityRealNameAuthenticationBinding extends ViewDataBinding {
  @NonNull
  public final EditText inputIdCard;

  @NonNull
  public final EditText inputName;

  @NonNull
  public final LinearLayout llIdCard;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final TextView prompt;

  @NonNull
  public final Button submitAuthentication;

  /**
   * Stores the views the subclass has already looked up. The subclass passes a local field count
   * of 0, since nothing here is observed.
   */
  protected ActivityRealNameAuthenticationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText inputIdCard, EditText inputName, LinearLayout llIdCard, LinearLayout llName, TextView prompt,
      Button submitAuthentication) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputIdCard = inputIdCard;
    this.inputName = inputName;
    this.llIdCard = llIdCard;
    this.llName = llName;
    this.prompt = prompt;
    this.submitAuthentication = submitAuthentication;
  }

  @NonNull
  public static ActivityRealNameAuthenticationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards with the default component. With attachToRoot true, the inflated layout is also
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRealNameAuthenticationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRealNameAuthenticationBinding>inflateInternal(inflater, R.layout.activity_real_name_authentication, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRealNameAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRealNameAuthenticationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attachment, so the caller places getRoot() itself.
    return ViewDataBinding.<ActivityRealNameAuthenticationBinding>inflateInternal(inflater, R.layout.activity_real_name_authentication, null, false, component);
  }

  /**
   * Binds a view that already exists instead of inflating one, using the default component.
   */
  public static ActivityRealNameAuthenticationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRealNameAuthenticationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base-class bind returns a ViewDataBinding.
    return (ActivityRealNameAuthenticationBinding)bind(component, view, R.layout.activity_real_name_authentication);
  }
}
