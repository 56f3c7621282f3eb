/*
 * Holds final references to the twelve id-carrying views of activity_printer_manager, among them a
 * RecyclerView for the printer list, a ScrollView and a bottom bar. Callers obtain an instance
 * only through the static inflate and bind methods, which route through the data binding library
 * using this layout's resource id. The library picks the concrete subclass, which locates the
 * views once and passes them to the protected constructor. After that the fields never change, so
 * holding one of these objects keeps every listed view reachable for as long as the object lives.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;

public abstract class ActivityPrinterManagerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clConnectDevice;

  @NonNull
  public final ImageView ivConnectDeviceDetail;

  @NonNull
  public final ImageView ivConnectDeviceType;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RecyclerView recyclerViewPrinter;

  @NonNull
  public final ScrollView slEmpty;

  @NonNull
  public final TextView tvAddBluetoothPrinter;

  @NonNull
  public final TextView tvAddCloudPrinter;

  @NonNull
  public final TextView tvConnectDeviceHint;

  @NonNull
  public final TextView tvConnectDeviceName;

  /**
   * Parameters follow alphabetical field-name order, and a subclass must supply views in that
   * order; with three ImageViews, two LinearLayouts and four TextViews, a misplaced argument of
   * the same type compiles and runs but binds the wrong view.
   */
  protected ActivityPrinterManagerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clConnectDevice, ImageView ivConnectDeviceDetail,
      ImageView ivConnectDeviceType, ImageView ivTop, LinearLayout llBottom, LinearLayout llContent,
      RecyclerView recyclerViewPrinter, ScrollView slEmpty, TextView tvAddBluetoothPrinter,
      TextView tvAddCloudPrinter, TextView tvConnectDeviceHint, TextView tvConnectDeviceName) {
    // The local field count is handed to the library so it can size its tracking of observed
    // fields; here the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.clConnectDevice = clConnectDevice;
    this.ivConnectDeviceDetail = ivConnectDeviceDetail;
    this.ivConnectDeviceType = ivConnectDeviceType;
    this.ivTop = ivTop;
    this.llBottom = llBottom;
    this.llContent = llContent;
    this.recyclerViewPrinter = recyclerViewPrinter;
    this.slEmpty = slEmpty;
    this.tvAddBluetoothPrinter = tvAddBluetoothPrinter;
    this.tvAddCloudPrinter = tvAddCloudPrinter;
    this.tvConnectDeviceHint = tvConnectDeviceHint;
    this.tvConnectDeviceName = tvConnectDeviceName;
  }
  @NonNull
  public static ActivityPrinterManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the DataBindingUtil default component, which is whatever was last set as
    // default.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPrinterManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Same as the single-argument form but lets the caller choose a parent and whether to attach
    // to it.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPrinterManagerBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from activity_printer_manager, reusing the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPrinterManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object root) {
    // Inflates without a parent, so the root comes back unattached and its layout parameters are
    // not resolved against any container.
    return (ActivityPrinterManagerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_printer_manager, null, false, root);
  }

  @NonNull
  @Deprecated
  public static ActivityPrinterManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object root) {
    // When parent is given but attachToParent is false, the parent only supplies layout parameters
    // for the root and does not receive it.
    return (ActivityPrinterManagerBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_printer_manager, parent, attachToParent, root);
  }

  @Deprecated
  public static ActivityPrinterManagerBinding bind(@NonNull View view, @Nullable Object root) {
    // Passes the layout id so the library resolves this layout's subclass instead of some other
    // binding.
    return (ActivityPrinterManagerBinding)ViewDataBinding.bind(root, view, R.layout.activity_printer_manager);
  }
}
