/*
 * Typed access to the views of R.layout.activity_warehouse_into, obtained by inflating that layout
 * or by binding a view already inflated from it. Each of the six static factories reaches
 * ViewDataBinding.inflateInternal or the inherited bind with this layout id, substituting
 * DataBindingUtil.getDefaultComponent() when no component is given. Because the class is abstract,
 * a concrete subclass must look the views up and pass them to the protected constructor in its
 * alphabetical parameter order.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;
import com.brirafen.ocr.DyOcrView;
import com.brirafen.ocr.ViewFinderView;

/**
 * Holds the views of R.layout.activity_warehouse_into, including the DyOcrView and ViewFinderView
 * from com.brirafen.ocr. Each field is assigned once and never changes.
 */
public abstract class ActivityWarehouseIntoBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final DyOcrView dyOcrView;

  @NonNull
  public final ViewFinderView finderView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivOpenLight;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final RelativeLayout rlWarehouseToolbar;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount sets how many observable slots the base class allocates for change tracking.
   */
  protected ActivityWarehouseIntoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout container, DyOcrView dyOcrView, ViewFinderView finderView,
      ImageView ivBack, ImageView ivOpenLight, ImageView ivSetting,
      RelativeLayout rlWarehouseToolbar, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.dyOcrView = dyOcrView;
    this.finderView = finderView;
    this.ivBack = ivBack;
    this.ivOpenLight = ivOpenLight;
    this.ivSetting = ivSetting;
    this.rlWarehouseToolbar = rlWarehouseToolbar;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ActivityWarehouseIntoBinding inflate(@NonNull LayoutInflater inflater) {
    // Default-component overload; the component is null unless DataBindingUtil.setDefaultComponent
    // installed one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWarehouseIntoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached and gets no parent layout parameters.
    return ViewDataBinding.<ActivityWarehouseIntoBinding>inflateInternal(inflater, R.layout.activity_warehouse_into, null, false, component);
  }

  @NonNull
  public static ActivityWarehouseIntoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged, with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWarehouseIntoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout parameters; attachToRoot true also adds the inflated tree to
    // root.
    return ViewDataBinding.<ActivityWarehouseIntoBinding>inflateInternal(inflater, R.layout.activity_warehouse_into, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWarehouseIntoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWarehouseIntoBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view. It must come from R.layout.activity_warehouse_into, since this
    // layout id selects the binding class that the cast expects.
    return (ActivityWarehouseIntoBinding)bind(component, view, R.layout.activity_warehouse_into);
  }
}
