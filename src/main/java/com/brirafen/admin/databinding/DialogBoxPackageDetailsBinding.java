/*
 * Exposes the buttons, row containers, labels and other views of dialog_box_package_details as
 * public final fields and keeps a DyBoxInfoViewModel reference for the binding. Static factories
 * either inflate that layout or attach to a view already inflated from it. Those without a
 * component argument pass DataBindingUtil's default component to deprecated overloads, which call
 * ViewDataBinding's bind or inflateInternal with R.layout.dialog_box_package_details and cast the
 * result. The view model is written only through the abstract setViewModel, so the concrete
 * subclass decides how it is stored and whether setting it triggers a rebind; getViewModel just
 * returns the protected field.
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

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.brirafen.admin.R;
import com.brirafen.admin.view.activity.function.smartInfo.boxinfo.DyBoxInfoViewModel;

public abstract class DialogBoxPackageDetailsBinding extends ViewDataBinding {
  public final Button btnAdminOut;

  public final Button btnCall;

  public final Button btnCancelorder;

  public final Button btnChangeCompany;

  public final Button btnChangeCompanyCommit;

  public final Button btnChangePhone;

  public final Button btnChangePhoneCommit;

  public final Button btnCheckBox;

  /**
   * Typed AppCompatImageView, unlike the Button fields around it, so Button-only methods do not
   * apply to it.
   */
  public final AppCompatImageView btnClose;

  public final Button btnCreateorder;

  public final Button btnOpenBox;

  public final Button btnOpencheck;

  public final Button btnResendMsg;

  public final ConstraintLayout clDeskDetail;

  public final ImageView ivLock;

  public final LinearLayout llBtnContainer1;

  public final LinearLayout llBtnContainer2;

  public final LinearLayout llBtnIdle;

  public final LinearLayout llBtnOpening;

  public final LinearLayout llCompany;

  public final LinearLayout llCourierPhone;

  public final LinearLayout llMsgType;

  public final LinearLayout llOrderState;

  public final LinearLayout llPacNumber;

  public final LinearLayout llPackagePassword;

  public final LinearLayout llReceiverPhone;

  public final LinearLayout llSavetime;

  public final LinearLayout llSenderPhone;

  public final LinearLayout llTimeIn;

  /**
   * A ConstraintLayout, like clDeskDetail, while every other ll field is a LinearLayout.
   */
  public final ConstraintLayout llTitle;

  public final TextView tvBoxType;

  public final TextView tvCompany;

  public final TextView tvCourierPhone;

  public final TextView tvMsgType;

  public final TextView tvOrderState;

  public final TextView tvPacNumber;

  public final TextView tvPacPwd;

  public final TextView tvPacType;

  /**
   * The only EditText among these fields, and so the only one whose text the user can change;
   * every other tv field is a TextView.
   */
  public final EditText tvReceiverPhone;

  public final TextView tvSavetime;

  public final TextView tvSenderPhone;

  public final TextView tvTimeIn;

  public final TextView tvTitle;

  public final TextView tvTitleCompany;

  public final TextView tvTitlePhone;

  /**
   * Plain Views with no subtype, so only generic View methods are available on them.
   */
  public final View vDiv;

  public final View vHandler;

  /**
   * Starts null and is set only by subclasses, since it is protected and this class never writes
   * it.
   */
  protected DyBoxInfoViewModel mViewModel;

  /**
   * Takes the views by position in the field order above, so a subclass that swaps two views of
   * the same type still compiles but wires the wrong widgets.
   */
  protected DialogBoxPackageDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnAdminOut, Button btnCall, Button btnCancelorder,
      Button btnChangeCompany, Button btnChangeCompanyCommit, Button btnChangePhone,
      Button btnChangePhoneCommit, Button btnCheckBox, AppCompatImageView btnClose,
      Button btnCreateorder, Button btnOpenBox, Button btnOpencheck, Button btnResendMsg,
      ConstraintLayout clDeskDetail, ImageView ivLock, LinearLayout llBtnContainer1,
      LinearLayout llBtnContainer2, LinearLayout llBtnIdle, LinearLayout llBtnOpening,
      LinearLayout llCompany, LinearLayout llCourierPhone, LinearLayout llMsgType,
      LinearLayout llOrderState, LinearLayout llPacNumber, LinearLayout llPackagePassword,
      LinearLayout llReceiverPhone, LinearLayout llSavetime, LinearLayout llSenderPhone,
      LinearLayout llTimeIn, ConstraintLayout llTitle, TextView tvBoxType, TextView tvCompany,
      TextView tvCourierPhone, TextView tvMsgType, TextView tvOrderState, TextView tvPacNumber,
      TextView tvPacPwd, TextView tvPacType, EditText tvReceiverPhone, TextView tvSavetime,
      TextView tvSenderPhone, TextView tvTimeIn, TextView tvTitle, TextView tvTitleCompany,
      TextView tvTitlePhone, View vDiv, View vHandler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAdminOut = btnAdminOut;
    this.btnCall = btnCall;
    this.btnCancelorder = btnCancelorder;
    this.btnChangeCompany = btnChangeCompany;
    this.btnChangeCompanyCommit = btnChangeCompanyCommit;
    this.btnChangePhone = btnChangePhone;
    this.btnChangePhoneCommit = btnChangePhoneCommit;
    this.btnCheckBox = btnCheckBox;
    this.btnClose = btnClose;
    this.btnCreateorder = btnCreateorder;
    this.btnOpenBox = btnOpenBox;
    this.btnOpencheck = btnOpencheck;
    this.btnResendMsg = btnResendMsg;
    this.clDeskDetail = clDeskDetail;
    this.ivLock = ivLock;
    this.llBtnContainer1 = llBtnContainer1;
    this.llBtnContainer2 = llBtnContainer2;
    this.llBtnIdle = llBtnIdle;
    this.llBtnOpening = llBtnOpening;
    this.llCompany = llCompany;
    this.llCourierPhone = llCourierPhone;
    this.llMsgType = llMsgType;
    this.llOrderState = llOrderState;
    this.llPacNumber = llPacNumber;
    this.llPackagePassword = llPackagePassword;
    this.llReceiverPhone = llReceiverPhone;
    this.llSavetime = llSavetime;
    this.llSenderPhone = llSenderPhone;
    this.llTimeIn = llTimeIn;
    this.llTitle = llTitle;
    this.tvBoxType = tvBoxType;
    this.tvCompany = tvCompany;
    this.tvCourierPhone = tvCourierPhone;
    this.tvMsgType = tvMsgType;
    this.tvOrderState = tvOrderState;
    this.tvPacNumber = tvPacNumber;
    this.tvPacPwd = tvPacPwd;
    this.tvPacType = tvPacType;
    this.tvReceiverPhone = tvReceiverPhone;
    this.tvSavetime = tvSavetime;
    this.tvSenderPhone = tvSenderPhone;
    this.tvTimeIn = tvTimeIn;
    this.tvTitle = tvTitle;
    this.tvTitleCompany = tvTitleCompany;
    this.tvTitlePhone = tvTitlePhone;
    this.vDiv = vDiv;
    this.vHandler = vHandler;
  }

  /**
   * The view must be the root of an inflated dialog_box_package_details layout, as the lookup is
   * keyed by that layout id.
   */
  public static DialogBoxPackageDetailsBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogBoxPackageDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Abstract, so each concrete binding decides how the model is stored and when the views refresh
   * from it.
   */
  public abstract void setViewModel(DyBoxInfoViewModel viewModel);

  /**
   * Returns the field as it is, which is null if no subclass has assigned it.
   */
  public DyBoxInfoViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Lets a caller pass its own binding component; the cast assumes the binding found for the view
   * is of this type.
   */
  @Deprecated
  public static DialogBoxPackageDetailsBinding bind(View view, Object component) {
    return (DialogBoxPackageDetailsBinding)bind(component, view, R.layout.dialog_box_package_details);
  }

  @Deprecated
  public static DialogBoxPackageDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (DialogBoxPackageDetailsBinding)inflateInternal(inflater, R.layout.dialog_box_package_details, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the root's layout_ attributes are ignored
   * and the caller attaches the view itself.
   */
  public static DialogBoxPackageDetailsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBoxPackageDetailsBinding inflate(LayoutInflater inflater,
      Object component) {
    return (DialogBoxPackageDetailsBinding)inflateInternal(inflater, R.layout.dialog_box_package_details, null, false, component);
  }
}
