/*
 * Gives typed access to the open-door code layout: a LinearLayout card container, an
 * AppCompatImageView and five TextViews. The layout declares no variables, so the class holds only
 * view references and static factories. The non-deprecated inflate and bind overloads fill in
 * DataBindingUtil's default component. They then reach ViewDataBinding with
 * R.layout.fragment_opendoor_code, which returns the concrete subclass.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;

public abstract class FragmentOpendoorCodeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout clCard;

  @NonNull
  public final AppCompatImageView ivQr;

  @NonNull
  public final TextView tvOpenTime;

  @NonNull
  public final TextView tvSaveCard;

  @NonNull
  public final TextView tvStationName;

  @NonNull
  public final TextView tvStationNameTop;

  @NonNull
  public final TextView tvSwitchtype;

  /**
   * All seven views arrive already located by the subclass. They are final, so the references stay
   * fixed for the binding's lifetime.
   */
  protected FragmentOpendoorCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout clCard, AppCompatImageView ivQr, TextView tvOpenTime, TextView tvSaveCard,
      TextView tvStationName, TextView tvStationNameTop, TextView tvSwitchtype) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clCard = clCard;
    this.ivQr = ivQr;
    this.tvOpenTime = tvOpenTime;
    this.tvSaveCard = tvSaveCard;
    this.tvStationName = tvStationName;
    this.tvStationNameTop = tvStationNameTop;
    this.tvSwitchtype = tvSwitchtype;
  }

  @NonNull
  public static FragmentOpendoorCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the caller to place the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOpendoorCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentOpendoorCodeBinding>inflateInternal(inflater, R.layout.fragment_opendoor_code, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOpendoorCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot true, the inflated hierarchy is added to root; the
    // binding is returned either way.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOpendoorCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOpendoorCodeBinding>inflateInternal(inflater, R.layout.fragment_opendoor_code, null, false, component);
  }

  @NonNull
  public static FragmentOpendoorCodeBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOpendoorCodeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentOpendoorCodeBinding)bind(component, view, R.layout.fragment_opendoor_code);
  }
}
