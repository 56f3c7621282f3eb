/*
 * Gives typed, ready-found access to the nine id-carrying views of the activity_printer_detail
 * layout, so callers use fields instead of looking views up one by one. Every static inflate and
 * bind method turns a LayoutInflater or an existing View into an instance through the data binding
 * library, which creates the concrete subclass for this layout. That subclass fills the fields
 * through the protected constructor. The non-deprecated overloads only add the default binding
 * component and forward to the deprecated ones.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;

public abstract class ActivityPrinterDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clPrinterName;

  @NonNull
  public final ImageView ivPrinterName;

  @NonNull
  public final RelativeLayout rlDeviceType;

  @NonNull
  public final TextView tvDeviceType;

  @NonNull
  public final TextView tvPrinterIgnore;

  @NonNull
  public final TextView tvPrinterName;

  @NonNull
  public final TextView tvPrinterNameHint;

  @NonNull
  public final TextView tvPrinterUnConnect;

  @NonNull
  public final TextView tvType;

  /**
   * View arguments arrive in alphabetical order of field name, and a subclass must pass them in
   * exactly that order. Six are TextViews, so passing two of them in swapped positions would not
   * fail a cast; it would silently wire a field to the wrong view.
   */
  protected ActivityPrinterDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clPrinterName, ImageView ivPrinterName, RelativeLayout rlDeviceType,
      TextView tvDeviceType, TextView tvPrinterIgnore, TextView tvPrinterName,
      TextView tvPrinterNameHint, TextView tvPrinterUnConnect, TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clPrinterName = clPrinterName;
    this.ivPrinterName = ivPrinterName;
    this.rlDeviceType = rlDeviceType;
    this.tvDeviceType = tvDeviceType;
    this.tvPrinterIgnore = tvPrinterIgnore;
    this.tvPrinterName = tvPrinterName;
    this.tvPrinterNameHint = tvPrinterNameHint;
    this.tvPrinterUnConnect = tvPrinterUnConnect;
    this.tvType = tvType;
  }

  @NonNull
  public static ActivityPrinterDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Takes whatever component DataBindingUtil currently holds as its default and forwards to the
    // two-argument overload, so the result matches the deprecated path.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPrinterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPrinterDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPrinterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object root) {
    // A null parent with attach set to false returns a detached root, and the standard
    // LayoutInflater rule then ignores the root's layout parameters until the caller adds it to a
    // container.
    return (ActivityPrinterDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_printer_detail, null, false, root);
  }

  @NonNull
  @Deprecated
  public static ActivityPrinterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object root) {
    // With attachToParent true the inflated root is added to parent; either way the returned
    // object wraps the layout's root, not parent.
    return (ActivityPrinterDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_printer_detail, parent, attachToParent, root);
  }

  @Deprecated
  public static ActivityPrinterDetailBinding bind(@NonNull View view, @Nullable Object root) {
    // The component comes first here, the reverse of the public bind, and the layout id ties the
    // lookup to activity_printer_detail.
    return (ActivityPrinterDetailBinding)ViewDataBinding.bind(root, view, R.layout.activity_printer_detail);
  }
}
