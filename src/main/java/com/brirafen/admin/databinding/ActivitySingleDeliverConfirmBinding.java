/*
 * Gives typed access to the views of the activity_single_deliver_confirm layout. The static
 * inflate and bind overloads without a component argument fetch
 * DataBindingUtil.getDefaultComponent() and pass it to the deprecated overloads. Only those
 * deprecated overloads name the layout resource and call into ViewDataBinding. The concrete
 * subclass then looks the views up and passes them to the protected constructor, which stores each
 * one in a public final field. Callers get a ready instance from inflate or bind and read widgets
 * straight off its fields without calling findViewById.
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

public abstract class ActivitySingleDeliverConfirmBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBoxCancel;

  /**
   * Typed as a TextView even though the name starts with btn, so only TextView methods are
   * reachable without a cast; btnInputEnter, btnOpenFinish and btnStartScan are typed the same
   * way.
   */
  @NonNull
  public final TextView btnCheckBoxno;

  @NonNull
  public final TextView btnInputEnter;

  @NonNull
  public final TextView btnOpenFinish;

  @NonNull
  public final Button btnOpenNextdesk;

  @NonNull
  public final Button btnPhoneEdit;

  @NonNull
  public final Button btnReopenAll;

  @NonNull
  public final Button btnSetBad;

  @NonNull
  public final TextView btnStartScan;

  /**
   * A ConstraintLayout here, while ActivitySingleDeliverConfirmPhoneBinding declares a field of
   * the same name as a LinearLayout, so a reference typed for one does not fit the other.
   */
  @NonNull
  public final ConstraintLayout clConfirmPage;

  @NonNull
  public final EditText etInputBoxNo;

  @NonNull
  public final EditText etInputNo;

  @NonNull
  public final EditText etInputPhone;

  @NonNull
  public final EditText etOutputPhone;

  @NonNull
  public final ImageView ivInputListen;

  @NonNull
  public final LinearLayout llInputPage;

  @NonNull
  public final LinearLayout llWaitPage;

  @NonNull
  public final TextView openBoxName;

  @NonNull
  public final TextView tvBoxCompany;

  @NonNull
  public final TextView tvBoxNo;

  @NonNull
  public final TextView tvBoxNumber;

  @NonNull
  public final TextView tvBoxNumberInfo;

  @NonNull
  public final TextView tvBoxPhone;

  @NonNull
  public final TextView tvBoxPhoneInfo;

  @NonNull
  public final TextView tvCancleMerge;

  @NonNull
  public final TextView tvInputCompany;

  @NonNull
  public final TextView tvInputInfo;

  @NonNull
  public final TextView tvMerge;

  @NonNull
  public final TextView tvMergeBox;

  @NonNull
  public final TextView tvOutputCompany;

  @NonNull
  public final TextView tvOutputNumber;

  @NonNull
  public final TextView tvOutputPhoneTitle;

  @NonNull
  public final TextView tvPackageInfo;

  @NonNull
  public final TextView tvUploadTime;

  @NonNull
  public final TextView tvUploadTitle;

  protected ActivitySingleDeliverConfirmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnBoxCancel, TextView btnCheckBoxno, TextView btnInputEnter,
      TextView btnOpenFinish, Button btnOpenNextdesk, Button btnPhoneEdit, Button btnReopenAll,
      Button btnSetBad, TextView btnStartScan, ConstraintLayout clConfirmPage,
      EditText etInputBoxNo, EditText etInputNo, EditText etInputPhone, EditText etOutputPhone,
      ImageView ivInputListen, LinearLayout llInputPage, LinearLayout llWaitPage,
      TextView openBoxName, TextView tvBoxCompany, TextView tvBoxNo, TextView tvBoxNumber,
      TextView tvBoxNumberInfo, TextView tvBoxPhone, TextView tvBoxPhoneInfo, TextView tvCancleMerge,
      TextView tvInputCompany, TextView tvInputInfo, TextView tvMerge, TextView tvMergeBox,
      TextView tvOutputCompany, TextView tvOutputNumber, TextView tvOutputPhoneTitle,
      TextView tvPackageInfo, TextView tvUploadTime, TextView tvUploadTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBoxCancel = btnBoxCancel;
    this.btnCheckBoxno = btnCheckBoxno;
    this.btnInputEnter = btnInputEnter;
    this.btnOpenFinish = btnOpenFinish;
    this.btnOpenNextdesk = btnOpenNextdesk;
    this.btnPhoneEdit = btnPhoneEdit;
    this.btnReopenAll = btnReopenAll;
    this.btnSetBad = btnSetBad;
    this.btnStartScan = btnStartScan;
    this.clConfirmPage = clConfirmPage;
    this.etInputBoxNo = etInputBoxNo;
    this.etInputNo = etInputNo;
    this.etInputPhone = etInputPhone;
    this.etOutputPhone = etOutputPhone;
    this.ivInputListen = ivInputListen;
    this.llInputPage = llInputPage;
    this.llWaitPage = llWaitPage;
    this.openBoxName = openBoxName;
    this.tvBoxCompany = tvBoxCompany;
    this.tvBoxNo = tvBoxNo;
    this.tvBoxNumber = tvBoxNumber;
    this.tvBoxNumberInfo = tvBoxNumberInfo;
    this.tvBoxPhone = tvBoxPhone;
    this.tvBoxPhoneInfo = tvBoxPhoneInfo;
    this.tvCancleMerge = tvCancleMerge;
    this.tvInputCompany = tvInputCompany;
    this.tvInputInfo = tvInputInfo;
    this.tvMerge = tvMerge;
    this.tvMergeBox = tvMergeBox;
    this.tvOutputCompany = tvOutputCompany;
    this.tvOutputNumber = tvOutputNumber;
    this.tvOutputPhoneTitle = tvOutputPhoneTitle;
    this.tvPackageInfo = tvPackageInfo;
    this.tvUploadTime = tvUploadTime;
    this.tvUploadTitle = tvUploadTitle;
  }

  @NonNull
  public static ActivitySingleDeliverConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached and the
    // caller must add it, for example through setContentView(binding.getRoot()).
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySingleDeliverConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // R.layout.activity_single_deliver_confirm ties the layout to this class; inflateInternal
    // inflates it and returns the binding built for it, typed as this class.
    return ViewDataBinding.<ActivitySingleDeliverConfirmBinding>inflateInternal(inflater, R.layout.activity_single_deliver_confirm, null, false, component);
  }

  @NonNull
  public static ActivitySingleDeliverConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot true, the inflated hierarchy is added to root; with
    // false, root only supplies layout parameters, following the usual LayoutInflater rule.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySingleDeliverConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySingleDeliverConfirmBinding>inflateInternal(inflater, R.layout.activity_single_deliver_confirm, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySingleDeliverConfirmBinding bind(@NonNull View view) {
    // Binds a view hierarchy that already exists instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySingleDeliverConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from activity_single_deliver_confirm, the
    // layout id passed alongside it.
    return (ActivitySingleDeliverConfirmBinding)bind(component, view, R.layout.activity_single_deliver_confirm);
  }
}
