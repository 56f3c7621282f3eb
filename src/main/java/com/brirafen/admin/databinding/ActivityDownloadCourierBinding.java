/*
 * Holds the QR image, top container and register-code text of the courier download layout as final
 * fields, set once through the protected constructor. The static inflate overloads create the
 * layout through the data binding library with the default component. bind wraps a view already
 * inflated from this layout.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;

public abstract class ActivityDownloadCourierBinding extends ViewDataBinding {
  public final ImageView ivQR;

  public final LinearLayout llTop;

  public final TextView tvRegisterCode;

  protected ActivityDownloadCourierBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivQR, LinearLayout llTop, TextView tvRegisterCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivQR = ivQR;
    this.llTop = llTop;
    this.tvRegisterCode = tvRegisterCode;
  }

  public static ActivityDownloadCourierBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return (ActivityDownloadCourierBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_download_courier, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityDownloadCourierBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Uses the same default binding component as the inflate overloads and casts the result to this
   * type.
   */
  public static ActivityDownloadCourierBinding bind(View view) {
    return (ActivityDownloadCourierBinding) bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_download_courier);
  }
}
