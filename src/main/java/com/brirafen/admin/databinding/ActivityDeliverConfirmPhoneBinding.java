/*
 * Holds typed references to the views of the activity_deliver_confirm_phone layout, and offers
 * static factories that either inflate that layout or attach to a view already inflated from it.
 * Each factory ends in ViewDataBinding.inflateInternal or the base bind helper with the same
 * layout id, and the default DataBindingUtil component is filled in when the caller gives none. A
 * concrete subclass looks up every view and hands it to the protected constructor, which stores
 * each one once in a public final field. Callers then reach widgets such as etInputPhone or
 * btnOpenFinish through these fields instead of calling findViewById.
 */
package com.brirafen.admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;
import com.brirafen.admin.widget.ClearEditTextView;
import com.brirafen.admin.widget.ToggleButton;
import com.brirafen.ocr.DyOcrView;
import com.brirafen.ocr.ViewFinderView;

public abstract class ActivityDeliverConfirmPhoneBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBoxCancel;

  @NonNull
  public final Button btnOpenFinish;

  @NonNull
  public final Button btnPhoneEdit;

  @NonNull
  public final Button btnSetBad;

  @NonNull
  public final LinearLayout clConfirmPage;

  /**
   * Typed as DyOcrView, so its own methods can be called without a cast.
   */
  @NonNull
  public final DyOcrView dyOcrView;

  @NonNull
  public final ClearEditTextView etInputNo;

  @NonNull
  public final ClearEditTextView etInputPhone;

  @NonNull
  public final EditText etOutputPhone;

  @NonNull
  public final ViewFinderView finderView;

  /**
   * A second ViewFinderView, separate from finderView; the two fields receive different views.
   */
  @NonNull
  public final ViewFinderView finderView2;

  @NonNull
  public final ImageView ivInputListen;

  @NonNull
  public final ImageView ivOpenGone;

  /**
   * The only page container typed as ConstraintLayout; clConfirmPage, llMainInputPackage and
   * llWaitPage are LinearLayouts.
   */
  @NonNull
  public final ConstraintLayout llInputPage;

  @NonNull
  public final LinearLayout llMainInputPackage;

  @NonNull
  public final LinearLayout llWaitPage;

  @NonNull
  public final ToggleButton toCompany;

  @NonNull
  public final TextView tvBoxCompany;

  @NonNull
  public final TextView tvBoxNo;

  @NonNull
  public final TextView tvBoxNumber;

  @NonNull
  public final TextView tvBoxPhone;

  @NonNull
  public final TextView tvCancleMerge;

  @NonNull
  public final TextView tvInputCompany;

  @NonNull
  public final TextView tvMerge;

  @NonNull
  public final TextView tvMergeBox;

  @NonNull
  public final TextView tvOpenboxNum;

  @NonNull
  public final TextView tvOutputCompany;

  @NonNull
  public final TextView tvOutputNumber;

  @NonNull
  public final TextView tvOutputPhoneTitle;

  @NonNull
  public final TextView tvPackageInfo;

  @NonNull
  public final TextView tvTipsContent;

  @NonNull
  public final TextView tvUploadTime;

  /**
   * Views arrive in the same order as the fields are declared. A subclass that swaps two arguments
   * of the same type, such as two Buttons or two TextViews, still compiles but binds the wrong
   * widget. _localFieldCount tells the base class how many observable fields it must track.
   */
  protected ActivityDeliverConfirmPhoneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnBoxCancel, Button btnOpenFinish, Button btnPhoneEdit,
      Button btnSetBad, LinearLayout clConfirmPage, DyOcrView dyOcrView, ClearEditTextView etInputNo,
      ClearEditTextView etInputPhone, EditText etOutputPhone, ViewFinderView finderView,
      ViewFinderView finderView2, ImageView ivInputListen, ImageView ivOpenGone,
      ConstraintLayout llInputPage, LinearLayout llMainInputPackage, LinearLayout llWaitPage,
      ToggleButton toCompany, TextView tvBoxCompany, TextView tvBoxNo, TextView tvBoxNumber,
      TextView tvBoxPhone, TextView tvCancleMerge, TextView tvInputCompany, TextView tvMerge,
      TextView tvMergeBox, TextView tvOpenboxNum, TextView tvOutputCompany, TextView tvOutputNumber,
      TextView tvOutputPhoneTitle, TextView tvPackageInfo, TextView tvTipsContent,
      TextView tvUploadTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBoxCancel = btnBoxCancel;
    this.btnOpenFinish = btnOpenFinish;
    this.btnPhoneEdit = btnPhoneEdit;
    this.btnSetBad = btnSetBad;
    this.clConfirmPage = clConfirmPage;
    this.dyOcrView = dyOcrView;
    this.etInputNo = etInputNo;
    this.etInputPhone = etInputPhone;
    this.etOutputPhone = etOutputPhone;
    this.finderView = finderView;
    this.finderView2 = finderView2;
    this.ivInputListen = ivInputListen;
    this.ivOpenGone = ivOpenGone;
    this.llInputPage = llInputPage;
    this.llMainInputPackage = llMainInputPackage;
    this.llWaitPage = llWaitPage;
    this.toCompany = toCompany;
    this.tvBoxCompany = tvBoxCompany;
    this.tvBoxNo = tvBoxNo;
    this.tvBoxNumber = tvBoxNumber;
    this.tvBoxPhone = tvBoxPhone;
    this.tvCancleMerge = tvCancleMerge;
    this.tvInputCompany = tvInputCompany;
    this.tvMerge = tvMerge;
    this.tvMergeBox = tvMergeBox;
    this.tvOpenboxNum = tvOpenboxNum;
    this.tvOutputCompany = tvOutputCompany;
    this.tvOutputNumber = tvOutputNumber;
    this.tvOutputPhoneTitle = tvOutputPhoneTitle;
    this.tvPackageInfo = tvPackageInfo;
    this.tvTipsContent = tvTipsContent;
    this.tvUploadTime = tvUploadTime;
  }

  /**
   * Uses the default component. For example, inflate(inflater, parent, false) gives the root
   * layout params from parent but does not add it to parent.
   */
  @NonNull
  public static ActivityDeliverConfirmPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attach, so the caller must place getRoot() itself, for example
   * through setContentView.
   */
  @NonNull
  public static ActivityDeliverConfirmPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every overload that takes a parent ends here. The layout id passed to inflateInternal is what
   * ties this class to activity_deliver_confirm_phone.
   */
  @NonNull
  @Deprecated
  public static ActivityDeliverConfirmPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDeliverConfirmPhoneBinding>inflateInternal(inflater, R.layout.activity_deliver_confirm_phone, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityDeliverConfirmPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with root null and attachToRoot false.
    return ViewDataBinding.<ActivityDeliverConfirmPhoneBinding>inflateInternal(inflater, R.layout.activity_deliver_confirm_phone, null, false, component);
  }

  /**
   * For a view already inflated from this layout, such as an activity's content view, using the
   * default component.
   */
  public static ActivityDeliverConfirmPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeliverConfirmPhoneBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base helper returns a plain ViewDataBinding, and this cast depends on the view having
    // been inflated from activity_deliver_confirm_phone.
    return (ActivityDeliverConfirmPhoneBinding)bind(component, view, R.layout.activity_deliver_confirm_phone);
  }
}
