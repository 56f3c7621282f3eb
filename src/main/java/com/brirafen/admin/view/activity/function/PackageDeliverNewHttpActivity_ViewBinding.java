/*
 * Binds the view fields of PackageDeliverNewHttpActivity to views looked up by id in a root view,
 * as a standalone Unbinder with no parent binding to call. The constructor stores each found view
 * in the matching activity field. unbind clears that same set of fields and the reference to the
 * activity. The binding is single use: once unbind has run, calling it again throws.
 */
package com.brirafen.admin.view.activity.function;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.widget.ToggleButton;

public class PackageDeliverNewHttpActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value means the bindings were already
   * released.
   */
  private PackageDeliverNewHttpActivity target;

  /**
   * Every lookup throws an IllegalStateException naming the quoted field if source has no view
   * with that id, so the layout must contain all of the ids listed below.
   */
  public PackageDeliverNewHttpActivity_ViewBinding(PackageDeliverNewHttpActivity target,
      View source) {
    this.target = target;

    target.packageDeliverOne = Utils.findRequiredViewAsType(source, R.id.package_deliver_one, "field 'packageDeliverOne'", LinearLayout.class);
    // The three fragmentPackageView fields go through findRequiredView with no class argument, so
    // any kind of view is accepted for them. The typed lookups also throw when the view exists but
    // is of the wrong class.
    target.fragmentPackageViewOne = Utils.findRequiredView(source, R.id.fragment_package_view_one, "field 'fragmentPackageViewOne'");
    target.fragmentPackageViewTwo = Utils.findRequiredView(source, R.id.fragment_package_view_two, "field 'fragmentPackageViewTwo'");
    target.fragmentPackageViewThree = Utils.findRequiredView(source, R.id.fragment_package_view_three, "field 'fragmentPackageViewThree'");
    target.tvZhugui = Utils.findRequiredViewAsType(source, R.id.tv_zhugui, "field 'tvZhugui'", TextView.class);
    target.tvFugui = Utils.findRequiredViewAsType(source, R.id.tv_fugui, "field 'tvFugui'", TextView.class);
    target.tvSuperBig = Utils.findRequiredViewAsType(source, R.id.tv_super_big, "field 'tvSuperBig'", TextView.class);
    target.tvBig = Utils.findRequiredViewAsType(source, R.id.tv_big, "field 'tvBig'", TextView.class);
    target.tvMid = Utils.findRequiredViewAsType(source, R.id.tv_mid, "field 'tvMid'", TextView.class);
    target.tvSmall = Utils.findRequiredViewAsType(source, R.id.tv_small, "field 'tvSmall'", TextView.class);
    target.tvBigSuperZhu = Utils.findRequiredViewAsType(source, R.id.tv_big_super_zhu, "field 'tvBigSuperZhu'", TextView.class);
    target.llBigSuperZhu = Utils.findRequiredViewAsType(source, R.id.ll_big_super_zhu, "field 'llBigSuperZhu'", LinearLayout.class);
    target.tvBigZhu = Utils.findRequiredViewAsType(source, R.id.tv_big_zhu, "field 'tvBigZhu'", TextView.class);
    target.tvMidZhu = Utils.findRequiredViewAsType(source, R.id.tv_mid_zhu, "field 'tvMidZhu'", TextView.class);
    target.tvSmallZhu = Utils.findRequiredViewAsType(source, R.id.tv_small_zhu, "field 'tvSmallZhu'", TextView.class);
    target.tvFuguiSum = Utils.findRequiredViewAsType(source, R.id.tv_fugui_sum, "field 'tvFuguiSum'", TextView.class);
    target.llUseFuguiSum = Utils.findRequiredViewAsType(source, R.id.ll_use_fugui_sum, "field 'llUseFuguiSum'", LinearLayout.class);
    target.fragmentPackageOpenTishi = Utils.findRequiredViewAsType(source, R.id.fragment_package_open_tishi, "field 'fragmentPackageOpenTishi'", TextView.class);
    target.btnOpenBox = Utils.findRequiredViewAsType(source, R.id.btn_open_box, "field 'btnOpenBox'", Button.class);
    target.packageDeliverTwo = Utils.findRequiredViewAsType(source, R.id.package_deliver_two, "field 'packageDeliverTwo'", LinearLayout.class);
    // packageDeliverThree is bound as a ConstraintLayout, while packageDeliverOne,
    // packageDeliverTwo and packageDeliverFour are LinearLayouts. Changing this container in the
    // layout means changing the class argument and the field type together.
    target.packageDeliverThree = Utils.findRequiredViewAsType(source, R.id.package_deliver_three, "field 'packageDeliverThree'", ConstraintLayout.class);
    target.llLastPackage = Utils.findRequiredViewAsType(source, R.id.ll_last_package, "field 'llLastPackage'", LinearLayout.class);
    target.ivBackThis = Utils.findRequiredViewAsType(source, R.id.iv_back_this, "field 'ivBackThis'", ImageView.class);
    // toCompany uses the app's own ToggleButton from com.brirafen.admin.widget, not the Android
    // one, so the layout element must be that class or a subclass of it.
    target.toCompany = Utils.findRequiredViewAsType(source, R.id.to_company, "field 'toCompany'", ToggleButton.class);
    target.ivOpenGone = Utils.findRequiredViewAsType(source, R.id.iv_open_gone, "field 'ivOpenGone'", ImageView.class);
    target.tvUploadTime = Utils.findRequiredViewAsType(source, R.id.tv_upload_time, "field 'tvUploadTime'", TextView.class);
    target.tvBoxNumber = Utils.findRequiredViewAsType(source, R.id.tv_box_number, "field 'tvBoxNumber'", TextView.class);
    target.tvBoxCompany = Utils.findRequiredViewAsType(source, R.id.tv_box_company, "field 'tvBoxCompany'", TextView.class);
    target.tvBoxNo = Utils.findRequiredViewAsType(source, R.id.tv_box_no, "field 'tvBoxNo'", TextView.class);
    target.tvBoxPhone = Utils.findRequiredViewAsType(source, R.id.tv_box_phone, "field 'tvBoxPhone'", TextView.class);
    target.btnBoxCancel = Utils.findRequiredViewAsType(source, R.id.btn_box_cancel, "field 'btnBoxCancel'", Button.class);
    target.etInputNo = Utils.findRequiredViewAsType(source, R.id.et_input_no, "field 'etInputNo'", EditText.class);
    target.tvInputCompany = Utils.findRequiredViewAsType(source, R.id.tv_input_company, "field 'tvInputCompany'", TextView.class);
    target.etInputPhone = Utils.findRequiredViewAsType(source, R.id.et_input_phone, "field 'etInputPhone'", EditText.class);
    target.tvOutputCompany = Utils.findRequiredViewAsType(source, R.id.tv_output_company, "field 'tvOutputCompany'", TextView.class);
    target.tvOutputNumber = Utils.findRequiredViewAsType(source, R.id.tv_output_number, "field 'tvOutputNumber'", TextView.class);
    target.tvOutputPhoneTitle = Utils.findRequiredViewAsType(source, R.id.tv_output_phone_title, "field 'tvOutputPhoneTitle'", TextView.class);
    target.tvOutputPhone = Utils.findRequiredViewAsType(source, R.id.tv_output_phone, "field 'tvOutputPhone'", TextView.class);
    // etOutputPhone is an EditText and tvOutputPhone just above it is a TextView; both are
    // required, so the layout must provide both ids.
    target.etOutputPhone = Utils.findRequiredViewAsType(source, R.id.et_output_phone, "field 'etOutputPhone'", EditText.class);
    target.btnOutputPhone = Utils.findRequiredViewAsType(source, R.id.btn_output_phone, "field 'btnOutputPhone'", Button.class);
    target.btnSetBad = Utils.findRequiredViewAsType(source, R.id.btn_set_bad, "field 'btnSetBad'", Button.class);
    target.packageDeliverFour = Utils.findRequiredViewAsType(source, R.id.package_deliver_four, "field 'packageDeliverFour'", LinearLayout.class);
    target.tvTipsContent = Utils.findRequiredViewAsType(source, R.id.tv_tips_content, "field 'tvTipsContent'", TextView.class);
    target.ivInputListen = Utils.findRequiredViewAsType(source, R.id.iv_input_listen, "field 'ivInputListen'", ImageView.class);
    target.llMainInputPackage = Utils.findRequiredViewAsType(source, R.id.ll_main_input_package, "field 'llMainInputPackage'", LinearLayout.class);
  }

  /**
   * Clears the fields in the same order the constructor fills them, one line per field. A lookup
   * added above without a matching null here leaves the activity holding that view after unbind.
   */
  @Override
  public void unbind() {
    // Copies the target into a local before the field is cleared, so the nulling below can still
    // reach the activity.
    PackageDeliverNewHttpActivity target = this.target;
    // Keeps the binding single use: a repeated unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.packageDeliverOne = null;
    target.fragmentPackageViewOne = null;
    target.fragmentPackageViewTwo = null;
    target.fragmentPackageViewThree = null;
    target.tvZhugui = null;
    target.tvFugui = null;
    target.tvSuperBig = null;
    target.tvBig = null;
    target.tvMid = null;
    target.tvSmall = null;
    target.tvBigSuperZhu = null;
    target.llBigSuperZhu = null;
    target.tvBigZhu = null;
    target.tvMidZhu = null;
    target.tvSmallZhu = null;
    target.tvFuguiSum = null;
    target.llUseFuguiSum = null;
    target.fragmentPackageOpenTishi = null;
    target.btnOpenBox = null;
    target.packageDeliverTwo = null;
    target.packageDeliverThree = null;
    target.llLastPackage = null;
    target.ivBackThis = null;
    target.toCompany = null;
    target.ivOpenGone = null;
    target.tvUploadTime = null;
    target.tvBoxNumber = null;
    target.tvBoxCompany = null;
    target.tvBoxNo = null;
    target.tvBoxPhone = null;
    target.btnBoxCancel = null;
    target.etInputNo = null;
    target.tvInputCompany = null;
    target.etInputPhone = null;
    target.tvOutputCompany = null;
    target.tvOutputNumber = null;
    target.tvOutputPhoneTitle = null;
    target.tvOutputPhone = null;
    target.etOutputPhone = null;
    target.btnOutputPhone = null;
    target.btnSetBad = null;
    target.packageDeliverFour = null;
    target.tvTipsContent = null;
    target.ivInputListen = null;
    // With no parent binding to release, unbind is complete once this last field is null.
    target.llMainInputPackage = null;
  }
}
