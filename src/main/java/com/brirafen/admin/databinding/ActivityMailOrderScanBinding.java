/*
 * Binding for R.layout.activity_mail_order_scan that exposes no child views, only the root
 * reachable through the base class. inflate and bind hand the layout id to the data-binding
 * runtime with the default component. The one-argument inflate passes no parent and does not
 * attach.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;

public abstract class ActivityMailOrderScanBinding extends ViewDataBinding {
  protected ActivityMailOrderScanBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static ActivityMailOrderScanBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return (ActivityMailOrderScanBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_mail_order_scan, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityMailOrderScanBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMailOrderScanBinding bind(View view) {
    return (ActivityMailOrderScanBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_mail_order_scan);
  }
}
