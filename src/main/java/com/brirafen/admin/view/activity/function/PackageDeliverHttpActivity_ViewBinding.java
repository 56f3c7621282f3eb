/*
 * Binds the view fields of PackageDeliverHttpActivity to views found by id in a root view, on top
 * of the bindings that BaseManyActivity_ViewBinding sets up for the same target. The constructor
 * looks up each view and stores it directly in the activity's field, so the activity can use these
 * fields once this binding exists. unbind later sets every one of those fields back to null. The
 * two steps must run in that order, and unbind can run only once, because a second call finds no
 * target and throws.
 */
package com.brirafen.admin.view.activity.function;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;

public class PackageDeliverHttpActivity_ViewBinding extends BaseManyActivity_ViewBinding {
  /**
   * Holds the activity whose fields were filled; unbind sets it to null and uses that null as the
   * sign that the bindings are gone.
   */
  private PackageDeliverHttpActivity target;

  /**
   * Each lookup uses ButterKnife's findRequiredViewAsType, which throws an IllegalStateException
   * naming the quoted field if source has no view with that id or the view is not of the requested
   * class. A layout that drops or retypes any of these ids therefore fails here, not later with a
   * null field.
   */
  public PackageDeliverHttpActivity_ViewBinding(PackageDeliverHttpActivity target, View source) {
    // Lets the parent binding handle its part of the same target and source before this class
    // fills its own fields.
    super(target, source);

    this.target = target;

    // The quoted text, such as "field 'packageDeliverOne'", appears only in the error message, so
    // a renamed field should also get a new string to keep failures readable.
    target.packageDeliverOne = Utils.findRequiredViewAsType(source, R.id.package_deliver_one, "field 'packageDeliverOne'", LinearLayout.class);
    target.tvZhugui = Utils.findRequiredViewAsType(source, R.id.tv_zhugui, "field 'tvZhugui'", TextView.class);
    target.tvFugui = Utils.findRequiredViewAsType(source, R.id.tv_fugui, "field 'tvFugui'", TextView.class);
    target.tvSuperBig = Utils.findRequiredViewAsType(source, R.id.tv_super_big, "field 'tvSuperBig'", TextView.class);
    target.tvBig = Utils.findRequiredViewAsType(source, R.id.tv_big, "field 'tvBig'", TextView.class);
    target.tvMid = Utils.findRequiredViewAsType(source, R.id.tv_mid, "field 'tvMid'", TextView.class);
    target.tvSmall = Utils.findRequiredViewAsType(source, R.id.tv_small, "field 'tvSmall'", TextView.class);
    target.tvBigSuperZhu = Utils.findRequiredViewAsType(source, R.id.tv_big_super_zhu, "field 'tvBigSuperZhu'", TextView.class);
    target.tvBigZhu = Utils.findRequiredViewAsType(source, R.id.tv_big_zhu, "field 'tvBigZhu'", TextView.class);
    target.tvMidZhu = Utils.findRequiredViewAsType(source, R.id.tv_mid_zhu, "field 'tvMidZhu'", TextView.class);
    target.tvSmallZhu = Utils.findRequiredViewAsType(source, R.id.tv_small_zhu, "field 'tvSmallZhu'", TextView.class);
    target.tvFuguiSum = Utils.findRequiredViewAsType(source, R.id.tv_fugui_sum, "field 'tvFuguiSum'", TextView.class);
    // btnOpenBox, btnBoxCancel and btnOutputPhone are bound as Button, but btnOpenFinish is bound
    // as TextView and btnInputScan as LinearLayout, so each layout element must be of that class
    // or a subclass of it.
    target.btnOpenBox = Utils.findRequiredViewAsType(source, R.id.btn_open_box, "field 'btnOpenBox'", Button.class);
    target.packageDeliverTwo = Utils.findRequiredViewAsType(source, R.id.package_deliver_two, "field 'packageDeliverTwo'", LinearLayout.class);
    target.openBoxName = Utils.findRequiredViewAsType(source, R.id.open_box_name, "field 'openBoxName'", TextView.class);
    target.tvOpenBoxCount = Utils.findRequiredViewAsType(source, R.id.tv_open_box_count, "field 'tvOpenBoxCount'", TextView.class);
    target.tvBoxCompany = Utils.findRequiredViewAsType(source, R.id.tv_box_company, "field 'tvBoxCompany'", TextView.class);
    target.tvBoxNo = Utils.findRequiredViewAsType(source, R.id.tv_box_no, "field 'tvBoxNo'", TextView.class);
    target.tvBoxPhone = Utils.findRequiredViewAsType(source, R.id.tv_box_phone, "field 'tvBoxPhone'", TextView.class);
    target.tvBoxNumber = Utils.findRequiredViewAsType(source, R.id.tv_box_number, "field 'tvBoxNumber'", TextView.class);
    target.tvUploadTime = Utils.findRequiredViewAsType(source, R.id.tv_upload_time, "field 'tvUploadTime'", TextView.class);
    target.btnBoxCancel = Utils.findRequiredViewAsType(source, R.id.btn_box_cancel, "field 'btnBoxCancel'", Button.class);
    target.llLastPackage = Utils.findRequiredViewAsType(source, R.id.ll_last_package, "field 'llLastPackage'", LinearLayout.class);
    target.etInputNo = Utils.findRequiredViewAsType(source, R.id.et_input_no, "field 'etInputNo'", EditText.class);
    target.ivInputScanImg = Utils.findRequiredViewAsType(source, R.id.iv_input_scan_img, "field 'ivInputScanImg'", ImageView.class);
    target.tvInputCompany = Utils.findRequiredViewAsType(source, R.id.tv_input_company, "field 'tvInputCompany'", TextView.class);
    target.etInputPhone = Utils.findRequiredViewAsType(source, R.id.et_input_phone, "field 'etInputPhone'", EditText.class);
    target.etOutPutPhone = Utils.findRequiredViewAsType(source, R.id.et_output_phone, "field 'etOutPutPhone'", EditText.class);
    target.btnOutputPhone = Utils.findRequiredViewAsType(source, R.id.btn_output_phone, "field 'btnOutputPhone'", Button.class);
    target.ivInputListen = Utils.findRequiredViewAsType(source, R.id.iv_input_listen, "field 'ivInputListen'", ImageView.class);
    target.rlInputEnter = Utils.findRequiredViewAsType(source, R.id.rl_input_enter, "field 'rlInputEnter'", RelativeLayout.class);
    target.btnOpenFinish = Utils.findRequiredViewAsType(source, R.id.btn_open_finish, "field 'btnOpenFinish'", TextView.class);
    target.btnInputScan = Utils.findRequiredViewAsType(source, R.id.btn_input_scan, "field 'btnInputScan'", LinearLayout.class);
    target.packageDeliverThree = Utils.findRequiredViewAsType(source, R.id.package_deliver_three, "field 'packageDeliverThree'", LinearLayout.class);
    target.tvOutputCompany = Utils.findRequiredViewAsType(source, R.id.tv_output_company, "field 'tvOutputCompany'", TextView.class);
    target.tvOutputNumber = Utils.findRequiredViewAsType(source, R.id.tv_output_number, "field 'tvOutputNumber'", TextView.class);
    target.tvOutputPhone = Utils.findRequiredViewAsType(source, R.id.tv_output_phone, "field 'tvOutputPhone'", TextView.class);
    target.packageDeliverFour = Utils.findRequiredViewAsType(source, R.id.package_deliver_four, "field 'packageDeliverFour'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the target into a local before the field is cleared, so the nulling below can still
    // reach the activity.
    PackageDeliverHttpActivity target = this.target;
    // A second unbind fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here. A lookup added above without a matching
    // line here leaves the activity holding that view after unbind.
    target.packageDeliverOne = null;
    target.tvZhugui = null;
    target.tvFugui = null;
    target.tvSuperBig = null;
    target.tvBig = null;
    target.tvMid = null;
    target.tvSmall = null;
    target.tvBigSuperZhu = null;
    target.tvBigZhu = null;
    target.tvMidZhu = null;
    target.tvSmallZhu = null;
    target.tvFuguiSum = null;
    target.btnOpenBox = null;
    target.packageDeliverTwo = null;
    target.openBoxName = null;
    target.tvOpenBoxCount = null;
    target.tvBoxCompany = null;
    target.tvBoxNo = null;
    target.tvBoxPhone = null;
    target.tvBoxNumber = null;
    target.tvUploadTime = null;
    target.btnBoxCancel = null;
    target.llLastPackage = null;
    target.etInputNo = null;
    target.ivInputScanImg = null;
    target.tvInputCompany = null;
    target.etInputPhone = null;
    target.etOutPutPhone = null;
    target.btnOutputPhone = null;
    target.ivInputListen = null;
    target.rlInputEnter = null;
    target.btnOpenFinish = null;
    target.btnInputScan = null;
    target.packageDeliverThree = null;
    target.tvOutputCompany = null;
    target.tvOutputNumber = null;
    target.tvOutputPhone = null;
    target.packageDeliverFour = null;

    // The parent is unbound last, after this class's own fields are cleared, which reverses the
    // order used in the constructor.
    super.unbind();
  }
}
