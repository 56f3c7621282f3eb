/*
 * Declares the binding type for the activity_station_manage layout. It exposes six RelativeLayouts
 * and one TextView as public final fields, set once by a subclass. The static inflate and bind
 * overloads all go through ViewDataBinding with the activity_station_manage resource, and the
 * overloads without a component pass DataBindingUtil's default component.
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

public abstract class ActivityStationManageBinding extends ViewDataBinding {
  /**
   * The field types fix the casts the subclass performs, so a layout element of another type would
   * fail at construction.
   */
  @NonNull
  public final RelativeLayout rlDeliverFeeSetting;

  @NonNull
  public final RelativeLayout rlPrintSetting;

  @NonNull
  public final RelativeLayout rlShelfSetting;

  @NonNull
  public final TextView stationManageAddress;

  @NonNull
  public final RelativeLayout stationManageCompany;

  @NonNull
  public final RelativeLayout stationManageCompanyPost;

  @NonNull
  public final RelativeLayout stationManageInfo;

  /**
   * Six of the seven views are RelativeLayouts, so the compiler cannot catch a misordered
   * argument; the order must follow the field list.
   */
  protected ActivityStationManageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rlDeliverFeeSetting, RelativeLayout rlPrintSetting,
      RelativeLayout rlShelfSetting, TextView stationManageAddress,
      RelativeLayout stationManageCompany, RelativeLayout stationManageCompanyPost,
      RelativeLayout stationManageInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlDeliverFeeSetting = rlDeliverFeeSetting;
    this.rlPrintSetting = rlPrintSetting;
    this.rlShelfSetting = rlShelfSetting;
    this.stationManageAddress = stationManageAddress;
    this.stationManageCompany = stationManageCompany;
    this.stationManageCompanyPost = stationManageCompanyPost;
    this.stationManageInfo = stationManageInfo;
  }

  @NonNull
  public static ActivityStationManageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component to the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityStationManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the caller attaches binding.getRoot() and the root element's layout
    // params are not applied yet.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityStationManageBinding bind(@NonNull View view) {
    // view must be the root of an activity_station_manage layout, because the binding is resolved
    // by that resource.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStationManageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, root receives the tree, but the binding still wraps the inflated
    // layout root.
    return ViewDataBinding.<ActivityStationManageBinding>inflateInternal(inflater, R.layout.activity_station_manage, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityStationManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attaching, which is the same as the one-argument inflate.
    return ViewDataBinding.<ActivityStationManageBinding>inflateInternal(inflater, R.layout.activity_station_manage, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityStationManageBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id resolving to a subclass of this type.
    return (ActivityStationManageBinding)bind(component, view, R.layout.activity_station_manage);
  }
}
