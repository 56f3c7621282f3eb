/*
 * Declares typed view fields for the activity_goods_shelf_setting layout and its static inflate
 * and bind entry points. The one-argument inflate and bind forms add the default
 * DataBindingComponent from DataBindingUtil and delegate to their deprecated overloads. Every
 * chain reaches ViewDataBinding with this layout's resource ID.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;
import com.brirafen.admin.widget.ToggleButton;

public abstract class ActivityGoodsShelfSettingBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlAutoSetting;

  @NonNull
  public final RelativeLayout rlBindDividertags;

  @NonNull
  public final RelativeLayout rlGoodsShelfBind;

  @NonNull
  public final RelativeLayout rlGoodsShelfStatus;

  /**
   * Uses the app's own com.brirafen.admin.widget.ToggleButton, not android.widget.ToggleButton.
   */
  @NonNull
  public final ToggleButton tgbSetting;

  @NonNull
  public final TextView tvExpressNumber;

  /**
   * Views are stored in parameter order, which a subclass must follow. _localFieldCount goes to
   * the superclass as its count of observed local fields.
   */
  protected ActivityGoodsShelfSettingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rlAutoSetting, RelativeLayout rlBindDividertags,
      RelativeLayout rlGoodsShelfBind, RelativeLayout rlGoodsShelfStatus, ToggleButton tgbSetting,
      TextView tvExpressNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlAutoSetting = rlAutoSetting;
    this.rlBindDividertags = rlBindDividertags;
    this.rlGoodsShelfBind = rlGoodsShelfBind;
    this.rlGoodsShelfStatus = rlGoodsShelfStatus;
    this.tgbSetting = tgbSetting;
    this.tvExpressNumber = tvExpressNumber;
  }

  @NonNull
  public static ActivityGoodsShelfSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached binding with no parent view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGoodsShelfSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root lends layout parameters, and with attachToRoot true it also receives the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGoodsShelfSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_goods_shelf_setting, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityGoodsShelfSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach, so the caller places the returned root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_goods_shelf_setting, null, false, component);
  }

  public static ActivityGoodsShelfSettingBinding bind(@NonNull View view) {
    // view must come from activity_goods_shelf_setting.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGoodsShelfSettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the binding found for view being this layout's.
    return (ActivityGoodsShelfSettingBinding)bind(component, view, R.layout.activity_goods_shelf_setting);
  }
}
