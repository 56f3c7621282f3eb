/*
 * Declares the binding for the station business card layout: public final references to its
 * seventeen named views and static methods that inflate that layout or bind an already inflated
 * view. The three short factories fill in DataBindingUtil's default component and forward to the
 * overloads that take a component. Those overloads pass R.layout.fragment_station_business_card to
 * ViewDataBinding, which picks the concrete binding for that layout. No variable setters are
 * declared, so callers get only view references from it.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;

public abstract class FragmentStationBusinessCardBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBuildCard;

  @NonNull
  public final ConstraintLayout clCard;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final AppCompatImageView ivAppLogo;

  @NonNull
  public final ImageView ivAppUseDesc;

  @NonNull
  public final ImageView ivQr;

  @NonNull
  public final AppCompatImageView ivQrBg;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView recyclerViewType;

  @NonNull
  public final TextView tvDownDesc;

  @NonNull
  public final TextView tvDownLoad;

  @NonNull
  public final TextView tvSaveCard;

  @NonNull
  public final TextView tvStationAddress;

  @NonNull
  public final TextView tvStationName;

  @NonNull
  public final TextView tvStationPhone;

  @NonNull
  public final View viewCardLine;

  @NonNull
  public final View viewDownLoad;

  /**
   * Stores each view it is given; the concrete subclass picks them from its mapped array by index.
   * _localFieldCount is the number of observed objects, which that subclass passes as zero.
   */
  protected FragmentStationBusinessCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnBuildCard, ConstraintLayout clCard,
      ConstraintLayout constraintLayout, AppCompatImageView ivAppLogo, ImageView ivAppUseDesc,
      ImageView ivQr, AppCompatImageView ivQrBg, LinearLayout linearLayout,
      RecyclerView recyclerViewType, TextView tvDownDesc, TextView tvDownLoad, TextView tvSaveCard,
      TextView tvStationAddress, TextView tvStationName, TextView tvStationPhone, View viewCardLine,
      View viewDownLoad) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBuildCard = btnBuildCard;
    this.clCard = clCard;
    this.constraintLayout = constraintLayout;
    this.ivAppLogo = ivAppLogo;
    this.ivAppUseDesc = ivAppUseDesc;
    this.ivQr = ivQr;
    this.ivQrBg = ivQrBg;
    this.linearLayout = linearLayout;
    this.recyclerViewType = recyclerViewType;
    this.tvDownDesc = tvDownDesc;
    this.tvDownLoad = tvDownLoad;
    this.tvSaveCard = tvSaveCard;
    this.tvStationAddress = tvStationAddress;
    this.tvStationName = tvStationName;
    this.tvStationPhone = tvStationPhone;
    this.viewCardLine = viewCardLine;
    this.viewDownLoad = viewDownLoad;
  }

  /**
   * Inflates with the default component; attachToRoot decides whether the new view is added to
   * root, and a non-null root also supplies the layout parameters.
   */
  @NonNull
  public static FragmentStationBusinessCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the root view is neither attached nor given layout parameters from
   * a container.
   */
  @NonNull
  public static FragmentStationBusinessCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view that was already inflated from fragment_station_business_card, using the default
   * component.
   */
  @NonNull
  public static FragmentStationBusinessCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id passed here is what selects the concrete binding, so it must name this class's
   * layout.
   */
  @Deprecated
  @NonNull
  public static FragmentStationBusinessCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentStationBusinessCardBinding>inflateInternal(inflater, R.layout.fragment_station_business_card, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument form with a null root and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static FragmentStationBusinessCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentStationBusinessCardBinding>inflateInternal(inflater, R.layout.fragment_station_business_card, null, false, component);
  }

  /**
   * The cast relies on this layout id mapping to a FragmentStationBusinessCardBinding subclass.
   */
  @Deprecated
  @NonNull
  public static FragmentStationBusinessCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentStationBusinessCardBinding)bind(component, view, R.layout.fragment_station_business_card);
  }
}
