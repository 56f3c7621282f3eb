/*
 * Declares typed view fields for the activity_face_sheet layout and the static entry points that
 * create its binding. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_face_sheet, and both bind overloads end in ViewDataBinding.bind for an already
 * inflated view. Where no component is given, the default DataBindingComponent from
 * DataBindingUtil is filled in. A subclass hands each view to the protected constructor, which
 * keeps it in a final field.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;

public abstract class ActivityFaceSheetBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnAuthByWX;

  @NonNull
  public final TextView btnAuthByWeb;

  @NonNull
  public final TextView btnUnAuth;

  @NonNull
  public final LinearLayout llNoSelectFaceSheet;

  @NonNull
  public final LinearLayout llPddFaceType;

  @NonNull
  public final RecyclerView recyclerViewParams;

  @NonNull
  public final RelativeLayout rlAuthByWX;

  @NonNull
  public final RelativeLayout rlAuthByWeb;

  @NonNull
  public final RelativeLayout rlUnAuth;

  @NonNull
  public final TextView tvCommitFaceSheet;

  @NonNull
  public final TextView tvExpressCompany;

  @NonNull
  public final TextView tvFaceSheetType;

  /**
   * Views are stored in parameter order, so a subclass must supply them in exactly this sequence.
   * _localFieldCount goes to the superclass as its number of observed local fields.
   */
  protected ActivityFaceSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnAuthByWX, TextView btnAuthByWeb, TextView btnUnAuth,
      LinearLayout llNoSelectFaceSheet, LinearLayout llPddFaceType, RecyclerView recyclerViewParams,
      RelativeLayout rlAuthByWX, RelativeLayout rlAuthByWeb, RelativeLayout rlUnAuth,
      TextView tvCommitFaceSheet, TextView tvExpressCompany, TextView tvFaceSheetType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAuthByWX = btnAuthByWX;
    this.btnAuthByWeb = btnAuthByWeb;
    this.btnUnAuth = btnUnAuth;
    this.llNoSelectFaceSheet = llNoSelectFaceSheet;
    this.llPddFaceType = llPddFaceType;
    this.recyclerViewParams = recyclerViewParams;
    this.rlAuthByWX = rlAuthByWX;
    this.rlAuthByWeb = rlAuthByWeb;
    this.rlUnAuth = rlUnAuth;
    this.tvCommitFaceSheet = tvCommitFaceSheet;
    this.tvExpressCompany = tvExpressCompany;
    this.tvFaceSheetType = tvFaceSheetType;
  }

  @NonNull
  public static ActivityFaceSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the deprecated two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityFaceSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies layout parameters, and when attachToRoot is true the inflated view is also
    // added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFaceSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_face_sheet, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityFaceSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false, so the caller must
    // add the returned root view itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_face_sheet, null, false, component);
  }

  public static ActivityFaceSheetBinding bind(@NonNull View view) {
    // view must be the root of an activity_face_sheet layout. The overload below casts the result
    // to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFaceSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found for view belongs to activity_face_sheet.
    return (ActivityFaceSheetBinding)bind(component, view, R.layout.activity_face_sheet);
  }
}
