/*
 * Connects the views of a PackageDeliverOpenBoxFragment layout to that fragment's fields and
 * releases them again. The constructor finds twenty-one views by id under the given root, checks
 * each against the widget class passed to Utils, and stores it in the target's field. unbind nulls
 * those same fields. Both methods depend on the single target reference, so the binding is built
 * once and unbound at most once.
 */
package com.brirafen.admin.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirafen.admin.R;

public class PackageDeliverOpenBoxFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind. That null is the only guard against a
   * second unbind.
   */
  private PackageDeliverOpenBoxFragment target;

  /**
   * The source view must already hold every id requested below. Each lookup is required, so a
   * missing or mismatched view aborts the constructor with an exception.
   */
  public PackageDeliverOpenBoxFragment_ViewBinding(PackageDeliverOpenBoxFragment target,
      View source) {
    this.target = target;

    target.fragmentDeliverOpenFinish = Utils.findRequiredViewAsType(source, R.id.fragment_deliver_open_finish, "field 'fragmentDeliverOpenFinish'", TextView.class);
    target.openBoxName = Utils.findRequiredViewAsType(source, R.id.open_box_name, "field 'openBoxName'", TextView.class);
    target.openBoxCount = Utils.findRequiredViewAsType(source, R.id.open_box_count, "field 'openBoxCount'", TextView.class);
    target.openBoxCompany = Utils.findRequiredViewAsType(source, R.id.open_box_company, "field 'openBoxCompany'", TextView.class);
    target.openBoxNo = Utils.findRequiredViewAsType(source, R.id.open_box_no, "field 'openBoxNo'", TextView.class);
    target.openBoxPhone = Utils.findRequiredViewAsType(source, R.id.open_box_phone, "field 'openBoxPhone'", TextView.class);
    target.openBoxNumber = Utils.findRequiredViewAsType(source, R.id.open_box_number, "field 'openBoxNumber'", TextView.class);
    target.openBoxCancel = Utils.findRequiredViewAsType(source, R.id.open_box_cancel, "field 'openBoxCancel'", Button.class);
    // The two input fields requested as EditText need editable widgets in the layout.
    // openBoxInputCompany, just below, is requested only as TextView, and because an EditText is a
    // TextView that lookup accepts either widget.
    target.openBoxInputNo = Utils.findRequiredViewAsType(source, R.id.open_box_input_no, "field 'openBoxInputNo'", EditText.class);
    target.openBoxInputCompany = Utils.findRequiredViewAsType(source, R.id.open_box_input_company, "field 'openBoxInputCompany'", TextView.class);
    target.openBoxInputPhone = Utils.findRequiredViewAsType(source, R.id.open_box_input_phone, "field 'openBoxInputPhone'", EditText.class);
    // The enter and scan areas are bound as layouts rather than buttons, so the layout must
    // declare a RelativeLayout here and a LinearLayout on the next line.
    target.openBoxInputEnter = Utils.findRequiredViewAsType(source, R.id.open_box_input_enter, "field 'openBoxInputEnter'", RelativeLayout.class);
    target.openBoxInputScan = Utils.findRequiredViewAsType(source, R.id.open_box_input_scan, "field 'openBoxInputScan'", LinearLayout.class);
    target.fragmentDeliverOpenMain = Utils.findRequiredViewAsType(source, R.id.fragment_deliver_open_main, "field 'fragmentDeliverOpenMain'", LinearLayout.class);
    target.openBoxOutputCompany = Utils.findRequiredViewAsType(source, R.id.open_box_output_company, "field 'openBoxOutputCompany'", TextView.class);
    target.openBoxOutputNumber = Utils.findRequiredViewAsType(source, R.id.open_box_output_number, "field 'openBoxOutputNumber'", TextView.class);
    target.openBoxOutputPhone = Utils.findRequiredViewAsType(source, R.id.open_box_output_phone, "field 'openBoxOutputPhone'", TextView.class);
    target.fragmentDeliverOpenWaiting = Utils.findRequiredViewAsType(source, R.id.fragment_deliver_open_waiting, "field 'fragmentDeliverOpenWaiting'", LinearLayout.class);
    // Both icons must be ImageView instances. A subclass of ImageView in the layout also passes
    // the type check.
    target.openBoxInputScanImg = Utils.findRequiredViewAsType(source, R.id.open_box_input_scan_img, "field 'openBoxInputScanImg'", ImageView.class);
    target.openBoxInputListen = Utils.findRequiredViewAsType(source, R.id.open_box_input_listen, "field 'openBoxInputListen'", ImageView.class);
    target.ll_last_package = Utils.findRequiredViewAsType(source, R.id.ll_last_package, "field 'll_last_package'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PackageDeliverOpenBoxFragment target = this.target;
    // Throws on a repeated call, because the previous unbind already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field bound in the constructor is reset here in the same order. A field added there but
    // not here would keep its view after unbind.
    target.fragmentDeliverOpenFinish = null;
    target.openBoxName = null;
    target.openBoxCount = null;
    target.openBoxCompany = null;
    target.openBoxNo = null;
    target.openBoxPhone = null;
    target.openBoxNumber = null;
    target.openBoxCancel = null;
    target.openBoxInputNo = null;
    target.openBoxInputCompany = null;
    target.openBoxInputPhone = null;
    target.openBoxInputEnter = null;
    target.openBoxInputScan = null;
    target.fragmentDeliverOpenMain = null;
    target.openBoxOutputCompany = null;
    target.openBoxOutputNumber = null;
    target.openBoxOutputPhone = null;
    target.fragmentDeliverOpenWaiting = null;
    target.openBoxInputScanImg = null;
    target.openBoxInputListen = null;
    target.ll_last_package = null;
  }
}
