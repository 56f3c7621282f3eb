/*
 * Holds typed references to the activity_edit_message views (one button, five TextInputEditText
 * fields and a TextView) and provides static factories that create a binding for that layout.
 * Inflating and binding both end in the ViewDataBinding base class, which builds the binding for
 * the layout id and returns it as the base type. Each public overload only adds the default
 * binding component before delegating.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;
import com.google.android.material.textfield.TextInputEditText;

public abstract class ActivityEditMessageBinding extends ViewDataBinding {
  public final Button btnSendAgain;

  public final TextInputEditText etDistributeWay;

  public final TextInputEditText etPhoneNumber;

  public final TextInputEditText etQuhuoCode;

  public final TextInputEditText etSmsCompany;

  public final TextInputEditText etSmsNumber;

  public final TextView tvCancelSave;

  /**
   * The view parameters follow the order the fields are declared in, not the slot order in the
   * subclass's id table. The subclass therefore picks slots by number: etDistributeWay, for
   * example, comes from slot 3.
   */
  protected ActivityEditMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSendAgain, TextInputEditText etDistributeWay, TextInputEditText etPhoneNumber,
      TextInputEditText etQuhuoCode, TextInputEditText etSmsCompany, TextInputEditText etSmsNumber,
      TextView tvCancelSave) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSendAgain = btnSendAgain;
    this.etDistributeWay = etDistributeWay;
    this.etPhoneNumber = etPhoneNumber;
    this.etQuhuoCode = etQuhuoCode;
    this.etSmsCompany = etSmsCompany;
    this.etSmsNumber = etSmsNumber;
    this.tvCancelSave = tvCancelSave;
  }

  public static ActivityEditMessageBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityEditMessageBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so the inflated root is left detached.
   */
  public static ActivityEditMessageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of activity_edit_message. The cast assumes the base class returned a
   * binding built for that layout id.
   */
  @Deprecated
  public static ActivityEditMessageBinding bind(View view, Object component) {
    return (ActivityEditMessageBinding)bind(component, view, R.layout.activity_edit_message);
  }

  @Deprecated
  public static ActivityEditMessageBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return (ActivityEditMessageBinding)inflateInternal(inflater, R.layout.activity_edit_message, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityEditMessageBinding inflate(LayoutInflater inflater, Object component) {
    return (ActivityEditMessageBinding)inflateInternal(inflater, R.layout.activity_edit_message, null, false, component);
  }
}
