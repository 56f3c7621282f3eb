/*
 * Holds each view of R.layout.activity_problem_order_out as a public final field, and keeps the
 * current OutForm in mViewModel. Callers get an instance only through the static inflate or bind
 * factories. These pass the layout id to ViewDataBinding, which builds the concrete subclass. That
 * subclass supplies setViewModel and pushes OutForm values into the views. The overloads without a
 * component argument forward to the deprecated ones with DataBindingUtil.getDefaultComponent(), so
 * both paths end in the same two ViewDataBinding calls.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;
import com.brirafen.admin.view.activity.function.warehouse.out.OutForm;
import com.brirafen.admin.widget.ToggleButton;

public abstract class ActivityProblemOrderOutBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final ImageView btnEditExpressNumber;

  @NonNull
  public final ImageView btnSwitchLight;

  @NonNull
  public final ConstraintLayout ctReasonSelect;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final AppCompatImageView ivExpressCompanyLogo;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivTypeSelect;

  @NonNull
  public final LinearLayout llPdaType;

  @NonNull
  public final LinearLayout llTab;

  @NonNull
  public final FrameLayout parentView;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final ToggleButton toggleOutWareHouseTakePicture;

  @NonNull
  public final TextView tvExpressCompany;

  @NonNull
  public final TextView tvExpressNumber;

  @NonNull
  public final TextView tvOutWarehouseReason;

  @NonNull
  public final TextView tvOutWarehouseTakePicture;

  @NonNull
  public final TextView tvOutWarehouseTakePictureTitle;

  @NonNull
  public final TextView tvOutWarehouseType;

  @NonNull
  public final ImageView tvReasonIcon;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvTypeSelectTitle;

  @NonNull
  public final TextView tvTypeTitle;

  @NonNull
  public final View view2;

  /**
   * Last view model handed to setViewModel. It stays null until one is set, and the subclass reads
   * it when it writes values into the views.
   */
  protected OutForm mViewModel;

  /**
   * Stores every view the subclass has already looked up, unchanged. _localFieldCount tells
   * ViewDataBinding how many observable slots to reserve for change listening.
   */
  protected ActivityProblemOrderOutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnCancel, TextView btnConfirm, ImageView btnEditExpressNumber, ImageView btnSwitchLight,
      ConstraintLayout ctReasonSelect, ImageView ivBack, AppCompatImageView ivExpressCompanyLogo, ImageView ivLine,
      ImageView ivSetting, ImageView ivTypeSelect, LinearLayout llPdaType, LinearLayout llTab,
      FrameLayout parentView, RelativeLayout rlTitle, TextView textView7, ToggleButton toggleOutWareHouseTakePicture,
      TextView tvExpressCompany, TextView tvExpressNumber, TextView tvOutWarehouseReason,
      TextView tvOutWarehouseTakePicture, TextView tvOutWarehouseTakePictureTitle, TextView tvOutWarehouseType,
      ImageView tvReasonIcon, TextView tvTitle, TextView tvType, TextView tvTypeSelectTitle, TextView tvTypeTitle,
      View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.btnEditExpressNumber = btnEditExpressNumber;
    this.btnSwitchLight = btnSwitchLight;
    this.ctReasonSelect = ctReasonSelect;
    this.ivBack = ivBack;
    this.ivExpressCompanyLogo = ivExpressCompanyLogo;
    this.ivLine = ivLine;
    this.ivSetting = ivSetting;
    this.ivTypeSelect = ivTypeSelect;
    this.llPdaType = llPdaType;
    this.llTab = llTab;
    this.parentView = parentView;
    this.rlTitle = rlTitle;
    this.textView7 = textView7;
    this.toggleOutWareHouseTakePicture = toggleOutWareHouseTakePicture;
    this.tvExpressCompany = tvExpressCompany;
    this.tvExpressNumber = tvExpressNumber;
    this.tvOutWarehouseReason = tvOutWarehouseReason;
    this.tvOutWarehouseTakePicture = tvOutWarehouseTakePicture;
    this.tvOutWarehouseTakePictureTitle = tvOutWarehouseTakePictureTitle;
    this.tvOutWarehouseType = tvOutWarehouseType;
    this.tvReasonIcon = tvReasonIcon;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
    this.tvTypeSelectTitle = tvTypeSelectTitle;
    this.tvTypeTitle = tvTypeTitle;
    this.view2 = view2;
  }

  /**
   * The subclass stores the value in mViewModel, starts observing it and schedules a rebind. Null
   * is accepted.
   */
  public abstract void setViewModel(@Nullable OutForm viewModel);

  @Nullable
  public OutForm getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with the default binding component. With attachToRoot false, root only supplies
   * layout parameters, following LayoutInflater's rules.
   */
  @NonNull
  public static ActivityProblemOrderOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProblemOrderOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityProblemOrderOutBinding>inflateInternal(inflater, R.layout.activity_problem_order_out, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static ActivityProblemOrderOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProblemOrderOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityProblemOrderOutBinding>inflateInternal(inflater, R.layout.activity_problem_order_out, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one. The layout id passed
   * along selects which binding to build for it.
   */
  public static ActivityProblemOrderOutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProblemOrderOutBinding bind(@NonNull View view, @Nullable Object component) {
    // The base-class bind returns a ViewDataBinding, so the result is cast down to this type.
    return (ActivityProblemOrderOutBinding)bind(component, view, R.layout.activity_problem_order_out);
  }
}
