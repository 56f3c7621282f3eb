/*
 * Gives typed access to the views of the activity_single_order_out layout and to the OutForm view
 * model bound to it. Callers get an instance from the static inflate or bind factories. Each
 * factory ends in the base class's inflateInternal or bind with R.layout.activity_single_order_out
 * and casts the result to this type. The view fields are final and set once by the protected
 * constructor, so mViewModel is the one piece of changing state. setViewModel is abstract, so the
 * concrete subclass decides how a new model is registered and when the views are rewritten.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.brirafen.admin.R;
import com.brirafen.admin.view.activity.function.warehouse.out.OutForm;
import com.brirafen.admin.widget.ToggleButton;
import com.google.android.material.tabs.TabLayout;

/**
 * Abstract because setViewModel and the binding logic live in a subclass; the cast in every
 * factory holds only if the layout id resolves to a subclass of this type.
 */
public abstract class ActivitySingleOrderOutBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final ImageView btnEditExpressNumber;

  @NonNull
  public final ImageView btnSwitchLight;

  @NonNull
  public final TextView btnTookpicture;

  @NonNull
  public final ConstraintLayout clOrderinfo;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final AppCompatImageView ivExpressCompanyLogo;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final LinearLayout llPdaType;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final LinearLayout llTopTip;

  @NonNull
  public final FrameLayout parentView;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvPhotolist;

  @NonNull
  public final TabLayout tabLayoutOutWareHouse;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final ToggleButton toggleOutWareHouseTakePicture;

  @NonNull
  public final TextView tvAppointOrder;

  @NonNull
  public final TextView tvExpressCompany;

  @NonNull
  public final TextView tvExpressNumber;

  @NonNull
  public final TextView tvOutName;

  @NonNull
  public final TextView tvOutWarehouseReason;

  @NonNull
  public final TextView tvOutWarehouseReason2;

  @NonNull
  public final TextView tvOutWarehouseReason3;

  @NonNull
  public final TextView tvOutWarehouseTakePicture;

  @NonNull
  public final TextView tvOutWarehouseTakePictureTitle;

  @NonNull
  public final TextView tvOutWarehouseType;

  @NonNull
  public final ImageView tvReasonIcon;

  @NonNull
  public final ImageView tvReasonIcon2;

  @NonNull
  public final ImageView tvReasonIcon3;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTypeTitle;

  /**
   * Null until setViewModel is called with a value; getViewModel returns it unchanged, and the
   * concrete subclass reads it when it refreshes the views.
   */
  @Bindable
  protected OutForm mViewModel;

  /**
   * Receives each view already found in the inflated tree, and the subclass must pass them in
   * exactly this parameter order, since a view handed to the wrong slot fails its cast or lands in
   * the wrong field. _localFieldCount is the number of observable slots the subclass will
   * register; the subclass passes 1, for the view model.
   */
  protected ActivitySingleOrderOutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel, TextView btnConfirm, ImageView btnEditExpressNumber, ImageView btnSwitchLight,
      TextView btnTookpicture, ConstraintLayout clOrderinfo, ImageView ivBack,
      AppCompatImageView ivExpressCompanyLogo, ImageView ivLine, ImageView ivSetting, LinearLayout llPdaType,
      LinearLayout llTab, LinearLayout llTopTip, FrameLayout parentView, RelativeLayout rlTitle,
      RecyclerView rvPhotolist, TabLayout tabLayoutOutWareHouse, TextView textView7,
      ToggleButton toggleOutWareHouseTakePicture, TextView tvAppointOrder, TextView tvExpressCompany,
      TextView tvExpressNumber, TextView tvOutName, TextView tvOutWarehouseReason, TextView tvOutWarehouseReason2,
      TextView tvOutWarehouseReason3, TextView tvOutWarehouseTakePicture, TextView tvOutWarehouseTakePictureTitle,
      TextView tvOutWarehouseType, ImageView tvReasonIcon, ImageView tvReasonIcon2, ImageView tvReasonIcon3,
      TextView tvTitle, TextView tvTypeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.btnEditExpressNumber = btnEditExpressNumber;
    this.btnSwitchLight = btnSwitchLight;
    this.btnTookpicture = btnTookpicture;
    this.clOrderinfo = clOrderinfo;
    this.ivBack = ivBack;
    this.ivExpressCompanyLogo = ivExpressCompanyLogo;
    this.ivLine = ivLine;
    this.ivSetting = ivSetting;
    this.llPdaType = llPdaType;
    this.llTab = llTab;
    this.llTopTip = llTopTip;
    this.parentView = parentView;
    this.rlTitle = rlTitle;
    this.rvPhotolist = rvPhotolist;
    this.tabLayoutOutWareHouse = tabLayoutOutWareHouse;
    this.textView7 = textView7;
    this.toggleOutWareHouseTakePicture = toggleOutWareHouseTakePicture;
    this.tvAppointOrder = tvAppointOrder;
    this.tvExpressCompany = tvExpressCompany;
    this.tvExpressNumber = tvExpressNumber;
    this.tvOutName = tvOutName;
    this.tvOutWarehouseReason = tvOutWarehouseReason;
    this.tvOutWarehouseReason2 = tvOutWarehouseReason2;
    this.tvOutWarehouseReason3 = tvOutWarehouseReason3;
    this.tvOutWarehouseTakePicture = tvOutWarehouseTakePicture;
    this.tvOutWarehouseTakePictureTitle = tvOutWarehouseTakePictureTitle;
    this.tvOutWarehouseType = tvOutWarehouseType;
    this.tvReasonIcon = tvReasonIcon;
    this.tvReasonIcon2 = tvReasonIcon2;
    this.tvReasonIcon3 = tvReasonIcon3;
    this.tvTitle = tvTitle;
    this.tvTypeTitle = tvTypeTitle;
  }

  /**
   * The concrete subclass accepts null, and the next rebind then writes default values to the
   * views, such as empty text and hidden order info.
   */
  public abstract void setViewModel(@Nullable OutForm viewModel);

  @Nullable
  public OutForm getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySingleOrderOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default binding component; root and
    // attachToRoot follow LayoutInflater rules, so a parent with attachToRoot false still supplies
    // layout parameters to the layout's root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /** @deprecated */
  @Deprecated
  @NonNull
  public static ActivitySingleOrderOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds only because R.layout.activity_single_order_out resolves to a subclass of
    // this class.
    return (ActivitySingleOrderOutBinding)inflateInternal(inflater, R.layout.activity_single_order_out, root,
        attachToRoot, component);
  }

  @NonNull
  public static ActivitySingleOrderOutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so layout parameters declared on the layout's
    // root element are not applied until the caller adds the view to a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /** @deprecated */
  @Deprecated
  @NonNull
  public static ActivitySingleOrderOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same no-parent inflation with an explicit component, which may be null and is passed on
    // unchanged.
    return (ActivitySingleOrderOutBinding)inflateInternal(inflater, R.layout.activity_single_order_out, null,
        false, component);
  }

  public static ActivitySingleOrderOutBinding bind(@NonNull View view) {
    // Wraps a view tree already inflated from R.layout.activity_single_order_out instead of
    // inflating a new one, using the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /** @deprecated */
  @Deprecated
  public static ActivitySingleOrderOutBinding bind(@NonNull View view, @Nullable Object component) {
    // The base-class bind takes its arguments in a different order: the component first, then the
    // view, then the layout id that selects the binding class.
    return (ActivitySingleOrderOutBinding)bind(component, view, R.layout.activity_single_order_out);
  }
}
