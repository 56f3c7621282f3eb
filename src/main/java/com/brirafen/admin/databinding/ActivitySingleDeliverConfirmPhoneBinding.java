/*
 * Gives typed access to the views of the activity_single_deliver_confirm_phone layout. Besides
 * standard widgets, the layout holds a DyOcrView, two ViewFinderView instances, two
 * ClearEditTextView inputs and a ToggleButton from the app's own packages. The overloads without a
 * component fetch DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones, which
 * alone name the layout resource. The subclass finds the views and passes them to the protected
 * constructor, which keeps each one in a public final field.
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

public abstract class ActivitySingleDeliverConfirmPhoneBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBoxCancel;

  @NonNull
  public final Button btnOpenFinish;

  @NonNull
  public final Button btnOpenNextdesk;

  @NonNull
  public final Button btnPhoneEdit;

  /**
   * btnReopenAll is a TextView here but a Button in ActivitySingleDeliverConfirmBinding.
   */
  @NonNull
  public final TextView btnReopenAll;

  @NonNull
  public final Button btnSetBad;

  /**
   * Here clConfirmPage is a LinearLayout and llInputPage a ConstraintLayout, the reverse of
   * ActivitySingleDeliverConfirmBinding. Code written against one class's field types does not
   * compile against the other.
   */
  @NonNull
  public final LinearLayout clConfirmPage;

  @NonNull
  public final DyOcrView dyOcrView;

  @NonNull
  public final ClearEditTextView etInputNo;

  @NonNull
  public final ClearEditTextView etInputPhone;

  @NonNull
  public final EditText etOutputPhone;

  /**
   * finderView and finderView2 are two separate views of the same type, each filled from its own
   * slot.
   */
  @NonNull
  public final ViewFinderView finderView;

  @NonNull
  public final ViewFinderView finderView2;

  @NonNull
  public final ImageView ivInputListen;

  @NonNull
  public final ImageView ivOpenGone;

  @NonNull
  public final ConstraintLayout llInputPage;

  /**
   * Unlike most fields, this view has no id entry in the subclass's table; the subclass also
   * clears its tag.
   */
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

  protected ActivitySingleDeliverConfirmPhoneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnBoxCancel, Button btnOpenFinish, Button btnOpenNextdesk,
      Button btnPhoneEdit, TextView btnReopenAll, Button btnSetBad, LinearLayout clConfirmPage,
      DyOcrView dyOcrView, ClearEditTextView etInputNo, ClearEditTextView etInputPhone,
      EditText etOutputPhone, ViewFinderView finderView, ViewFinderView finderView2,
      ImageView ivInputListen, ImageView ivOpenGone, ConstraintLayout llInputPage,
      LinearLayout llMainInputPackage, LinearLayout llWaitPage, ToggleButton toCompany,
      TextView tvBoxCompany, TextView tvBoxNo, TextView tvBoxNumber, TextView tvBoxPhone,
      TextView tvCancleMerge, TextView tvInputCompany, TextView tvMerge, TextView tvMergeBox,
      TextView tvOpenboxNum, TextView tvOutputCompany, TextView tvOutputNumber,
      TextView tvOutputPhoneTitle, TextView tvPackageInfo, TextView tvTipsContent,
      TextView tvUploadTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBoxCancel = btnBoxCancel;
    this.btnOpenFinish = btnOpenFinish;
    this.btnOpenNextdesk = btnOpenNextdesk;
    this.btnPhoneEdit = btnPhoneEdit;
    this.btnReopenAll = btnReopenAll;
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

  @NonNull
  public static ActivitySingleDeliverConfirmPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the root comes back detached and the
    // caller must attach it, for example with setContentView(binding.getRoot()).
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySingleDeliverConfirmPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout resource is named only in the two deprecated inflate overloads and the deprecated
    // bind. inflateInternal inflates the layout and returns the matching binding, typed as this
    // class.
    return ViewDataBinding.<ActivitySingleDeliverConfirmPhoneBinding>inflateInternal(inflater, R.layout.activity_single_deliver_confirm_phone, null, false, component);
  }

  @NonNull
  public static ActivitySingleDeliverConfirmPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot true adds the inflated hierarchy to root; with false, root
    // only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySingleDeliverConfirmPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySingleDeliverConfirmPhoneBinding>inflateInternal(inflater, R.layout.activity_single_deliver_confirm_phone, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySingleDeliverConfirmPhoneBinding bind(@NonNull View view) {
    // Binds views already inflated from this layout instead of creating new ones.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySingleDeliverConfirmPhoneBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view having come from activity_single_deliver_confirm_phone, the layout
    // id passed with it.
    return (ActivitySingleDeliverConfirmPhoneBinding)bind(component, view, R.layout.activity_single_deliver_confirm_phone);
  }
}
