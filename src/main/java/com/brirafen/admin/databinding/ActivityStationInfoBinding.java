/*
 * Declares the binding type for the activity_station_info layout. It holds sixteen view
 * references: four RelativeLayouts, four ImageViews and eight TextViews, all exposed as public
 * final fields. A subclass fills them once through the protected constructor. The static inflate
 * and bind entry points all end in ViewDataBinding.inflateInternal or bind with the
 * activity_station_info resource, and the overloads without a component pass DataBindingUtil's
 * default component.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;

public abstract class ActivityStationInfoBinding extends ViewDataBinding {
  /**
   * Declared types must match the views in the layout, because the subclass casts each mapped view
   * to the type given here.
   */
  @NonNull
  public final RelativeLayout stationInfoAddress;

  @NonNull
  public final TextView stationInfoAddressTv;

  @NonNull
  public final ImageView stationInfoIv0;

  @NonNull
  public final ImageView stationInfoIv1;

  @NonNull
  public final ImageView stationInfoIv2;

  @NonNull
  public final ImageView stationInfoIv3;

  @NonNull
  public final RelativeLayout stationInfoName;

  @NonNull
  public final TextView stationInfoNameTv;

  @NonNull
  public final RelativeLayout stationInfoPhone;

  @NonNull
  public final TextView stationInfoPhoneTv;

  @NonNull
  public final RelativeLayout stationInfoTime;

  @NonNull
  public final TextView stationInfoTimeTv;

  @NonNull
  public final TextView stationInfoTv0;

  @NonNull
  public final TextView stationInfoTv1;

  @NonNull
  public final TextView stationInfoTv2;

  @NonNull
  public final TextView stationInfoTv3;

  /**
   * After the three base arguments come sixteen views. Because many share the TextView or
   * ImageView type, a swapped argument compiles silently, so the parameter order must track the
   * field list exactly.
   */
  protected ActivityStationInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout stationInfoAddress, TextView stationInfoAddressTv, ImageView stationInfoIv0,
      ImageView stationInfoIv1, ImageView stationInfoIv2, ImageView stationInfoIv3,
      RelativeLayout stationInfoName, TextView stationInfoNameTv, RelativeLayout stationInfoPhone,
      TextView stationInfoPhoneTv, RelativeLayout stationInfoTime, TextView stationInfoTimeTv,
      TextView stationInfoTv0, TextView stationInfoTv1, TextView stationInfoTv2,
      TextView stationInfoTv3) {
    // The base constructor keeps the component and root and sets up tracking for _localFieldCount
    // observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.stationInfoAddress = stationInfoAddress;
    this.stationInfoAddressTv = stationInfoAddressTv;
    this.stationInfoIv0 = stationInfoIv0;
    this.stationInfoIv1 = stationInfoIv1;
    this.stationInfoIv2 = stationInfoIv2;
    this.stationInfoIv3 = stationInfoIv3;
    this.stationInfoName = stationInfoName;
    this.stationInfoNameTv = stationInfoNameTv;
    this.stationInfoPhone = stationInfoPhone;
    this.stationInfoPhoneTv = stationInfoPhoneTv;
    this.stationInfoTime = stationInfoTime;
    this.stationInfoTimeTv = stationInfoTimeTv;
    this.stationInfoTv0 = stationInfoTv0;
    this.stationInfoTv1 = stationInfoTv1;
    this.stationInfoTv2 = stationInfoTv2;
    this.stationInfoTv3 = stationInfoTv3;
  }

  @NonNull
  public static ActivityStationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; this is the normal entry point when inflating into a
    // parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityStationInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout params on the layout's root element are ignored until
    // the caller attaches the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityStationInfoBinding bind(@NonNull View view) {
    // view should be the root of an inflated activity_station_info layout, because binding is
    // looked up by that resource.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, root gains the inflated tree, but the returned binding refers to
    // the layout's own root.
    return ViewDataBinding.<ActivityStationInfoBinding>inflateInternal(inflater, R.layout.activity_station_info, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityStationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null as parent and false for attaching, so the caller places binding.getRoot()
    // itself.
    return ViewDataBinding.<ActivityStationInfoBinding>inflateInternal(inflater, R.layout.activity_station_info, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityStationInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the layout id resolves to a subclass of this type.
    return (ActivityStationInfoBinding)bind(component, view, R.layout.activity_station_info);
  }
}
