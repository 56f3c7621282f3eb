/*
 * Declares the binding type for the activity_station_search_code layout and exposes nine of its
 * views as public final fields, filled once by a subclass through the protected constructor. Its
 * field set matches the business card binding except for tvDownDesc, which takes the place of
 * tvStationPhone. All static entry points funnel into ViewDataBinding.inflateInternal or bind with
 * the activity_station_search_code resource, and the overloads without a component use
 * DataBindingUtil's default component.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;

public abstract class ActivityStationSearchCodeBinding extends ViewDataBinding {
  /**
   * Every field is annotated non-null and assigned only in the constructor, so it is usable as
   * soon as inflate or bind returns.
   */
  @NonNull
  public final ConstraintLayout clCard;

  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final AppCompatImageView ivQrBg;

  @NonNull
  public final TextView tvDownDesc;

  @NonNull
  public final TextView tvSaveCard;

  @NonNull
  public final TextView tvStationAddress;

  @NonNull
  public final TextView tvStationName;

  @NonNull
  public final TextView tvStationNameTop;

  @NonNull
  public final View viewCardLine;

  /**
   * Five TextView parameters sit next to each other, so a misordered argument still compiles; the
   * order must stay in step with the field list.
   */
  protected ActivityStationSearchCodeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clCard, ImageView ivQr, AppCompatImageView ivQrBg,
      TextView tvDownDesc, TextView tvSaveCard, TextView tvStationAddress, TextView tvStationName,
      TextView tvStationNameTop, View viewCardLine) {
    // The base constructor keeps the component and root and sets up tracking for _localFieldCount
    // observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.clCard = clCard;
    this.ivQr = ivQr;
    this.ivQrBg = ivQrBg;
    this.tvDownDesc = tvDownDesc;
    this.tvSaveCard = tvSaveCard;
    this.tvStationAddress = tvStationAddress;
    this.tvStationName = tvStationName;
    this.tvStationNameTop = tvStationNameTop;
    this.viewCardLine = viewCardLine;
  }

  @NonNull
  public static ActivityStationSearchCodeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityStationSearchCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root element's layout params wait until the caller attaches
    // the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityStationSearchCodeBinding bind(@NonNull View view) {
    // view is expected to be the root of an activity_station_search_code layout, since binding is
    // resolved by that resource.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStationSearchCodeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, root gains the inflated tree, but the binding returned still wraps
    // the layout's own root.
    return ViewDataBinding.<ActivityStationSearchCodeBinding>inflateInternal(inflater, R.layout.activity_station_search_code, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityStationSearchCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and a false flag mean nothing is attached here.
    return ViewDataBinding.<ActivityStationSearchCodeBinding>inflateInternal(inflater, R.layout.activity_station_search_code, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityStationSearchCodeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the layout id maps to a subclass of this type.
    return (ActivityStationSearchCodeBinding)bind(component, view, R.layout.activity_station_search_code);
  }
}
