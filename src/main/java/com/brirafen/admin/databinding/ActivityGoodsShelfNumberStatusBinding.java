/*
 * Declares typed view fields for the activity_goods_shelf_number_status layout and the static
 * factories that inflate or bind it. The three-argument inflate and the one-argument bind add the
 * default DataBindingComponent from DataBindingUtil. The one-argument inflate passes that
 * component to the deprecated two-argument form. Each chain ends in ViewDataBinding with this
 * layout's resource ID, and the protected constructor stores the views a subclass hands in.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;

public abstract class ActivityGoodsShelfNumberStatusBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnGoodsShelfNumberAdd;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout llShelfNumberStatusEmpty;

  @NonNull
  public final RecyclerView recyclerViewOrderGoodsShelfNumberStatus;

  @NonNull
  public final TextView tvEmployNumber;

  @NonNull
  public final TextView tvEmptyNumber;

  /**
   * Typed as a LinearLayout despite its tv prefix, so text calls are not available on it.
   */
  @NonNull
  public final LinearLayout tvGoodsShelfNumberStatusItemTitle;

  /**
   * An ImageView, not a TextView, whatever the name suggests.
   */
  @NonNull
  public final ImageView tvGoodsShelfNumberStatusTop;

  @NonNull
  public final TextView tvLingerNumber;

  @NonNull
  public final TextView tvTotalNumber;

  /**
   * Views are assigned in parameter order, which a subclass must match exactly. _localFieldCount
   * is passed to the superclass as the number of observed local fields.
   */
  protected ActivityGoodsShelfNumberStatusBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnGoodsShelfNumberAdd, LinearLayout linearLayout4,
      LinearLayout llShelfNumberStatusEmpty, RecyclerView recyclerViewOrderGoodsShelfNumberStatus,
      TextView tvEmployNumber, TextView tvEmptyNumber, LinearLayout tvGoodsShelfNumberStatusItemTitle,
      ImageView tvGoodsShelfNumberStatusTop, TextView tvLingerNumber, TextView tvTotalNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGoodsShelfNumberAdd = btnGoodsShelfNumberAdd;
    this.linearLayout4 = linearLayout4;
    this.llShelfNumberStatusEmpty = llShelfNumberStatusEmpty;
    this.recyclerViewOrderGoodsShelfNumberStatus = recyclerViewOrderGoodsShelfNumberStatus;
    this.tvEmployNumber = tvEmployNumber;
    this.tvEmptyNumber = tvEmptyNumber;
    this.tvGoodsShelfNumberStatusItemTitle = tvGoodsShelfNumberStatusItemTitle;
    this.tvGoodsShelfNumberStatusTop = tvGoodsShelfNumberStatusTop;
    this.tvLingerNumber = tvLingerNumber;
    this.tvTotalNumber = tvTotalNumber;
  }

  @NonNull
  public static ActivityGoodsShelfNumberStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a binding whose root has no parent and is not attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityGoodsShelfNumberStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters for the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGoodsShelfNumberStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_goods_shelf_number_status, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityGoodsShelfNumberStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false, so the caller attaches the returned root itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_goods_shelf_number_status, null, false, component);
  }

  public static ActivityGoodsShelfNumberStatusBinding bind(@NonNull View view) {
    // Meant for a view already inflated from activity_goods_shelf_number_status.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGoodsShelfNumberStatusBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the binding found for view belongs to this layout.
    return (ActivityGoodsShelfNumberStatusBinding)bind(component, view, R.layout.activity_goods_shelf_number_status);
  }
}
