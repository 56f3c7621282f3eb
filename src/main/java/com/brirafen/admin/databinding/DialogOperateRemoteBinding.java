/*
 * Holds handles to one cancel text view and four operation text views of the dialog_operate_remote
 * layout. It also offers inflate and bind helpers that go through ViewDataBinding with the default
 * component. Subclasses find the views and pass them to the protected constructor in a fixed
 * order.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;

public abstract class DialogOperateRemoteBinding extends ViewDataBinding {
  public final TextView tvCancel;

  public final TextView tvOperation1;

  public final TextView tvOperation2;

  public final TextView tvOperation3;

  public final TextView tvOperation4;

  /**
   * The views must arrive in this parameter order; swapping two TextViews would still compile but
   * would wire the wrong handles.
   */
  protected DialogOperateRemoteBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvCancel, TextView tvOperation1, TextView tvOperation2, TextView tvOperation3, TextView tvOperation4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancel = tvCancel;
    this.tvOperation1 = tvOperation1;
    this.tvOperation2 = tvOperation2;
    this.tvOperation3 = tvOperation3;
    this.tvOperation4 = tvOperation4;
  }

  public static DialogOperateRemoteBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return (DialogOperateRemoteBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_operate_remote, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DialogOperateRemoteBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogOperateRemoteBinding bind(View view) {
    return (DialogOperateRemoteBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_operate_remote);
  }
}
