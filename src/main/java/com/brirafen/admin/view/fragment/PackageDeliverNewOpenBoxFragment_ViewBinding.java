/*
 * Connects the open-box delivery fragment to its layout: the constructor looks up each view by id
 * in the given root and stores it in the matching fragment field, and unbind clears those fields
 * again. The only state is the target reference, which the constructor sets and the first unbind
 * nulls, so a second unbind throws IllegalStateException. Each lookup is required and typed, so a
 * missing id or a view of another class fails construction at once with a message naming the
 * field.
 */
package com.brirafen.admin.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirafen.admin.R;

public class PackageDeliverNewOpenBoxFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind; unbind uses it as the guard against
   * clearing twice.
   */
  private PackageDeliverNewOpenBoxFragment target;

  /**
   * source must be a root that holds all twenty-one ids below. The fields are assigned in this
   * order, so if one lookup throws, the fields before it are already set and those after it keep
   * their old values.
   */
  public PackageDeliverNewOpenBoxFragment_ViewBinding(PackageDeliverNewOpenBoxFragment target,
      View source) {
    this.target = target;

    // The quoted string names the field in the error raised when the id is absent or the view is
    // not a TextView.
    target.openBoxName = Utils.findRequiredViewAsType(source, R.id.open_box_name, "field 'openBoxName'", TextView.class);
    target.openBoxCount = Utils.findRequiredViewAsType(source, R.id.open_box_count, "field 'openBoxCount'", TextView.class);
    target.openBoxCompany = Utils.findRequiredViewAsType(source, R.id.open_box_company, "field 'openBoxCompany'", TextView.class);
    target.openBoxNo = Utils.findRequiredViewAsType(source, R.id.open_box_no, "field 'openBoxNo'", TextView.class);
    target.openBoxPhone = Utils.findRequiredViewAsType(source, R.id.open_box_phone, "field 'openBoxPhone'", TextView.class);
    target.openBoxNumber = Utils.findRequiredViewAsType(source, R.id.open_box_number, "field 'openBoxNumber'", TextView.class);
    // Typed as Button, so the view at open_box_cancel must be a Button or a subclass of it.
    target.openBoxCancel = Utils.findRequiredViewAsType(source, R.id.open_box_cancel, "field 'openBoxCancel'", Button.class);
    target.llLastPackage = Utils.findRequiredViewAsType(source, R.id.ll_last_package, "field 'llLastPackage'", LinearLayout.class);
    // This and open_box_input_phone are bound as EditText, while the company entry at
    // open_box_input_company is only a TextView.
    target.openBoxInputNo = Utils.findRequiredViewAsType(source, R.id.open_box_input_no, "field 'openBoxInputNo'", EditText.class);
    target.openBoxInputScanImg = Utils.findRequiredViewAsType(source, R.id.open_box_input_scan_img, "field 'openBoxInputScanImg'", ImageView.class);
    target.openBoxInputCompany = Utils.findRequiredViewAsType(source, R.id.open_box_input_company, "field 'openBoxInputCompany'", TextView.class);
    target.openBoxInputPhone = Utils.findRequiredViewAsType(source, R.id.open_box_input_phone, "field 'openBoxInputPhone'", EditText.class);
    target.openBoxInputListen = Utils.findRequiredViewAsType(source, R.id.open_box_input_listen, "field 'openBoxInputListen'", ImageView.class);
    target.openBoxInputEnter = Utils.findRequiredViewAsType(source, R.id.open_box_input_enter, "field 'openBoxInputEnter'", RelativeLayout.class);
    target.fragmentDeliverOpenFinish = Utils.findRequiredViewAsType(source, R.id.fragment_deliver_open_finish, "field 'fragmentDeliverOpenFinish'", TextView.class);
    target.openBoxInputScan = Utils.findRequiredViewAsType(source, R.id.open_box_input_scan, "field 'openBoxInputScan'", LinearLayout.class);
    // The only ConstraintLayout binding; the other containers are LinearLayout or RelativeLayout.
    target.fragmentDeliverOpenMain = Utils.findRequiredViewAsType(source, R.id.fragment_deliver_open_main, "field 'fragmentDeliverOpenMain'", ConstraintLayout.class);
    target.openBoxOutputCompany = Utils.findRequiredViewAsType(source, R.id.open_box_output_company, "field 'openBoxOutputCompany'", TextView.class);
    target.openBoxOutputNumber = Utils.findRequiredViewAsType(source, R.id.open_box_output_number, "field 'openBoxOutputNumber'", TextView.class);
    target.openBoxOutputPhone = Utils.findRequiredViewAsType(source, R.id.open_box_output_phone, "field 'openBoxOutputPhone'", TextView.class);
    target.fragmentDeliverOpenWaiting = Utils.findRequiredViewAsType(source, R.id.fragment_deliver_open_waiting, "field 'fragmentDeliverOpenWaiting'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copies the field to a local first, so the views can still be cleared through the local after
    // the field is nulled.
    PackageDeliverNewOpenBoxFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields, so any later unbind hits the exception above.
    this.target = null;

    // Nulling every view field lets the fragment outlive its view hierarchy without keeping
    // references to those views.
    target.openBoxName = null;
    target.openBoxCount = null;
    target.openBoxCompany = null;
    target.openBoxNo = null;
    target.openBoxPhone = null;
    target.openBoxNumber = null;
    target.openBoxCancel = null;
    target.llLastPackage = null;
    target.openBoxInputNo = null;
    target.openBoxInputScanImg = null;
    target.openBoxInputCompany = null;
    target.openBoxInputPhone = null;
    target.openBoxInputListen = null;
    target.openBoxInputEnter = null;
    target.fragmentDeliverOpenFinish = null;
    target.openBoxInputScan = null;
    target.fragmentDeliverOpenMain = null;
    target.openBoxOutputCompany = null;
    target.openBoxOutputNumber = null;
    target.openBoxOutputPhone = null;
    target.fragmentDeliverOpenWaiting = null;
  }
}
