/*
 * Declares the binding type for the activity_station_business_card layout and exposes nine of its
 * views as public final fields, filled once by a subclass through the protected constructor. Every
 * static entry point ends in one of two ViewDataBinding calls, inflateInternal or bind, with the
 * same layout resource. The overloads without a component argument pass DataBindingUtil's default
 * component to the deprecated overloads that take one.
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

public abstract class ActivityStationBusinessCardBinding extends ViewDataBinding {
  /**
   * Each view field is annotated non-null and assigned exactly once in the constructor, so callers
   * can use it directly after inflate or bind returns.
   */
  @NonNull
  public final ConstraintLayout clCard;

  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final AppCompatImageView ivQrBg;

  @NonNull
  public final TextView tvSaveCard;

  @NonNull
  public final TextView tvStationAddress;

  @NonNull
  public final TextView tvStationName;

  @NonNull
  public final TextView tvStationNameTop;

  @NonNull
  public final TextView tvStationPhone;

  @NonNull
  public final View viewCardLine;

  /**
   * _localFieldCount is the number of observable fields the base class tracks. The view arguments
   * must follow the field order, because several share the TextView type and a swapped pair would
   * still compile while pointing the fields at the wrong views.
   */
  protected ActivityStationBusinessCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clCard, ImageView ivQr, AppCompatImageView ivQrBg,
      TextView tvSaveCard, TextView tvStationAddress, TextView tvStationName,
      TextView tvStationNameTop, TextView tvStationPhone, View viewCardLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCard = clCard;
    this.ivQr = ivQr;
    this.ivQrBg = ivQrBg;
    this.tvSaveCard = tvSaveCard;
    this.tvStationAddress = tvStationAddress;
    this.tvStationName = tvStationName;
    this.tvStationNameTop = tvStationNameTop;
    this.tvStationPhone = tvStationPhone;
    this.viewCardLine = viewCardLine;
  }

  @NonNull
  public static ActivityStationBusinessCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, but uses the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityStationBusinessCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the layout root's own layout params are not applied, and nothing is
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityStationBusinessCardBinding bind(@NonNull View view) {
    // Expects view to be the root of the activity_station_business_card layout, since the lookup
    // below is keyed on that resource.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStationBusinessCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the new tree is added to root, but the returned binding still wraps
    // the inflated layout and not root itself.
    return ViewDataBinding.<ActivityStationBusinessCardBinding>inflateInternal(inflater, R.layout.activity_station_business_card, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityStationBusinessCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag mean the caller must add binding.getRoot() to a hierarchy
    // itself.
    return ViewDataBinding.<ActivityStationBusinessCardBinding>inflateInternal(inflater, R.layout.activity_station_business_card, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityStationBusinessCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the layout id resolves to a subclass of this type.
    return (ActivityStationBusinessCardBinding)bind(component, view, R.layout.activity_station_business_card);
  }
}
