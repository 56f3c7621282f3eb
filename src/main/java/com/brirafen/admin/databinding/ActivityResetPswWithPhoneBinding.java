/*
 * Abstract typed handle for the activity_reset_psw_with_phone layout. It holds two Buttons and
 * four EditTexts in final fields, which ActivityResetPswWithPhoneBindingImpl fills once through
 * this constructor. The static factories inflate the layout, or wrap a view that is already
 * inflated, using the default binding component, and each factory casts the library's result to
 * this type.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;

public abstract class ActivityResetPswWithPhoneBinding extends ViewDataBinding {
  public final Button btnResetPassword;

  /**
   * Second Button in the layout, bound from slot 2 right after btnResetPassword.
   */
  public final Button getCode;

  /**
   * Four EditTexts in slots 3 to 6, in the order code, password one, password two, phone.
   */
  public final EditText resetPswCode;

  public final EditText resetPswPasswordOne;

  public final EditText resetPswPasswordTwo;

  public final EditText resetPswPhone;

  /**
   * Two arguments of the same type can be swapped without a compile error, so the order must track
   * the slot table in the implementation.
   */
  protected ActivityResetPswWithPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnResetPassword, Button getCode, EditText resetPswCode, EditText resetPswPasswordOne, EditText resetPswPasswordTwo, EditText resetPswPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnResetPassword = btnResetPassword;
    this.getCode = getCode;
    this.resetPswCode = resetPswCode;
    this.resetPswPasswordOne = resetPswPasswordOne;
    this.resetPswPasswordTwo = resetPswPasswordTwo;
    this.resetPswPhone = resetPswPhone;
  }

  public static ActivityResetPswWithPhoneBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated tree is added under root.
    return (ActivityResetPswWithPhoneBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_reset_psw_with_phone, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityResetPswWithPhoneBinding inflate(LayoutInflater inflater) {
    // Passes no parent and does not attach.
    return inflate(inflater, null, false);
  }

  public static ActivityResetPswWithPhoneBinding bind(View view) {
    // Wraps an already inflated view of this layout.
    return (ActivityResetPswWithPhoneBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_reset_psw_with_phone);
  }
}
