/*
 * Declares handles for the dialog_package_timetype layout: two action texts, a main LinearLayout
 * container, a title, and a WheelView from the pickerview library. Its static inflate and bind
 * methods go through ViewDataBinding with the default component and cast the result to this type.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.bigkoo.pickerview.lib.WheelView;
import com.brirafen.admin.R;

public abstract class DialogPackageTimetypeBinding extends ViewDataBinding {
  public final TextView dialogTransactionCancel;

  public final LinearLayout dialogTransactionMain;

  public final TextView dialogTransactionQuery;

  public final TextView tvTitle;

  public final WheelView wvTimetype;

  protected DialogPackageTimetypeBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView dialogTransactionCancel, LinearLayout dialogTransactionMain, TextView dialogTransactionQuery, TextView tvTitle, WheelView wvTimetype) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogTransactionCancel = dialogTransactionCancel;
    this.dialogTransactionMain = dialogTransactionMain;
    this.dialogTransactionQuery = dialogTransactionQuery;
    this.tvTitle = tvTitle;
    this.wvTimetype = wvTimetype;
  }

  public static DialogPackageTimetypeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return (DialogPackageTimetypeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_package_timetype, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static DialogPackageTimetypeBinding inflate(LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the caller decides where
    // the returned root view goes.
    return inflate(inflater, null, false);
  }

  public static DialogPackageTimetypeBinding bind(View view) {
    // Expects view to be the root of this layout; the default component is the one used for any
    // binding adapters.
    return (DialogPackageTimetypeBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_package_timetype);
  }
}
