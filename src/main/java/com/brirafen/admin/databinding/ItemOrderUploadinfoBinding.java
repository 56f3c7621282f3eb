/*
 * Declares a binding for the item_order_uploadinfo layout that exposes views but no model
 * variable: a CardView, three LinearLayouts and twelve TextViews, all final fields assigned once
 * in the constructor. Callers inflate or bind through the static factories and then fill the views
 * in their own code. This class sets no text or visibility itself.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;

public abstract class ItemOrderUploadinfoBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvOrderType;

  @NonNull
  public final LinearLayout llOrderin;

  @NonNull
  public final LinearLayout llOrderout;

  @NonNull
  public final LinearLayout llPackageTop;

  @NonNull
  public final TextView tvExpressInError;

  @NonNull
  public final TextView tvExpressInTime;

  @NonNull
  public final TextView tvExpressInUploadState;

  @NonNull
  public final TextView tvExpressInUploadTime;

  @NonNull
  public final TextView tvExpressName;

  @NonNull
  public final TextView tvExpressOutError;

  @NonNull
  public final TextView tvExpressOutTime;

  @NonNull
  public final TextView tvExpressOutUploadState;

  @NonNull
  public final TextView tvExpressOutUploadTime;

  @NonNull
  public final TextView tvPackageNo;

  @NonNull
  public final TextView tvPackagePassword;

  @NonNull
  public final TextView tvPackageType;

  /**
   * The parameters follow the alphabetical order of the field names, so a subclass must pass views
   * in exactly this order. Swapping two TextViews would still compile but point the fields at the
   * wrong views.
   */
  protected ItemOrderUploadinfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvOrderType, LinearLayout llOrderin, LinearLayout llOrderout,
      LinearLayout llPackageTop, TextView tvExpressInError, TextView tvExpressInTime,
      TextView tvExpressInUploadState, TextView tvExpressInUploadTime, TextView tvExpressName,
      TextView tvExpressOutError, TextView tvExpressOutTime, TextView tvExpressOutUploadState,
      TextView tvExpressOutUploadTime, TextView tvPackageNo, TextView tvPackagePassword,
      TextView tvPackageType) {
    // _localFieldCount is handed to the base class, which sizes its table of observed local fields
    // from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.cvOrderType = cvOrderType;
    this.llOrderin = llOrderin;
    this.llOrderout = llOrderout;
    this.llPackageTop = llPackageTop;
    this.tvExpressInError = tvExpressInError;
    this.tvExpressInTime = tvExpressInTime;
    this.tvExpressInUploadState = tvExpressInUploadState;
    this.tvExpressInUploadTime = tvExpressInUploadTime;
    this.tvExpressName = tvExpressName;
    this.tvExpressOutError = tvExpressOutError;
    this.tvExpressOutTime = tvExpressOutTime;
    this.tvExpressOutUploadState = tvExpressOutUploadState;
    this.tvExpressOutUploadTime = tvExpressOutUploadTime;
    this.tvPackageNo = tvPackageNo;
    this.tvPackagePassword = tvPackagePassword;
    this.tvPackageType = tvPackageType;
  }

  @NonNull
  public static ItemOrderUploadinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root is used only for
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemOrderUploadinfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderUploadinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemOrderUploadinfoBinding>inflateInternal(inflater, R.layout.item_order_uploadinfo, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemOrderUploadinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout parameters from a container.
    return ViewDataBinding.<ItemOrderUploadinfoBinding>inflateInternal(inflater, R.layout.item_order_uploadinfo, null, false, component);
  }

  public static ItemOrderUploadinfoBinding bind(@NonNull View view) {
    // Wraps an already inflated item_order_uploadinfo view so its sixteen fields can be read
    // without inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrderUploadinfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library build the matching binding, and the cast assumes view came
    // from this layout.
    return (ItemOrderUploadinfoBinding)bind(component, view, R.layout.item_order_uploadinfo);
  }
}
