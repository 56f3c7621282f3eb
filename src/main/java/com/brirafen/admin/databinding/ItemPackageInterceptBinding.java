/*
 * Declares the item_package_intercept binding: a barcode ImageView and four TextViews as final
 * fields, plus a String variable named targetExpress whose setter the subclass implements.
 * Instances come from inflate, which builds the row from the layout resource, or from bind, which
 * wraps a row that already exists. The constructor only stores the views passed in, in parameter
 * order.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;

public abstract class ItemPackageInterceptBinding extends ViewDataBinding {
  public final ImageView ivBarcode;

  public final TextView tvExpressNo;

  public final TextView tvPackageInType;

  public final TextView tvPackageOutType;

  public final TextView tvPackageTime;

  @Bindable
  protected String mTargetExpress;

  protected ItemPackageInterceptBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBarcode, TextView tvExpressNo, TextView tvPackageInType, TextView tvPackageOutType, TextView tvPackageTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBarcode = ivBarcode;
    this.tvExpressNo = tvExpressNo;
    this.tvPackageInType = tvPackageInType;
    this.tvPackageOutType = tvPackageOutType;
    this.tvPackageTime = tvPackageTime;
  }

  public abstract void setTargetExpress(String targetExpress);

  public String getTargetExpress() {
    return mTargetExpress;
  }

  public static ItemPackageInterceptBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return (ItemPackageInterceptBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_package_intercept, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemPackageInterceptBinding inflate(LayoutInflater inflater) {
    // Uses no parent and does not attach, leaving the caller to add the returned root view.
    return inflate(inflater, null, false);
  }

  public static ItemPackageInterceptBinding bind(View view) {
    return (ItemPackageInterceptBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_package_intercept);
  }
}
