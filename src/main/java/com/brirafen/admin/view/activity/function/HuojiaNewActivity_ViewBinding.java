/*
 * Binds the activity's view fields to views found by resource id under a source view and clears
 * them again on unbind. The constructor lets the base binding run first and then fills thirteen
 * fields with Butterknife lookups. Each lookup needs its id to be present under the source view.
 * unbind may run only once per binding. It nulls this class's fields before handing over to the
 * base class.
 */
package com.brirafen.admin.view.activity.function;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;

/**
 * 货架 HuojiaNewActivity_ViewBinding
 *
 */
public class HuojiaNewActivity_ViewBinding extends BaseManyActivity_ViewBinding {
  /**
   * Kept so unbind can reach the activity; null after unbind marks the binding as cleared.
   */
  private HuojiaNewActivity target;

  public HuojiaNewActivity_ViewBinding(HuojiaNewActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup passes a field description that Butterknife uses in its error message when the
    // id is absent or the view has the wrong type.
    target.tvSelectComNew = Utils.findRequiredViewAsType(source, R.id.tv_select_com_new, "field 'tvSelectComNew'", TextView.class);
    target.tvHuohao = Utils.findRequiredViewAsType(source, R.id.tv_huohao, "field 'tvHuohao'", EditText.class);
    target.ivScanHuohao = Utils.findRequiredViewAsType(source, R.id.iv_scan_huohao, "field 'ivScanHuohao'", ImageView.class);
    target.etExpressNo = Utils.findRequiredViewAsType(source, R.id.et_express_no, "field 'etExpressNo'", EditText.class);
    target.ivScan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    target.etPhoneNo = Utils.findRequiredViewAsType(source, R.id.et_phone_no, "field 'etPhoneNo'", AppCompatAutoCompleteTextView.class);
    target.ivListen = Utils.findRequiredViewAsType(source, R.id.iv_listen, "field 'ivListen'", ImageView.class);
    target.btnInsert = Utils.findRequiredViewAsType(source, R.id.btn_insert, "field 'btnInsert'", Button.class);
    target.startUp = Utils.findRequiredViewAsType(source, R.id.start_up, "field 'startUp'", Button.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    // Looked up without a type, so vHeadOcr stays a plain View and is not cast.
    target.vHeadOcr = Utils.findRequiredView(source, R.id.v_head_ocr, "field 'vHeadOcr'");
    target.btnOpenOcr = Utils.findRequiredViewAsType(source, R.id.btn_open_ocr, "field 'btnOpenOcr'", Button.class);
  }

  @Override
  public void unbind() {
    HuojiaNewActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelectComNew = null;
    target.tvHuohao = null;
    target.ivScanHuohao = null;
    target.etExpressNo = null;
    target.ivScan = null;
    target.etPhoneNo = null;
    target.ivListen = null;
    target.btnInsert = null;
    target.startUp = null;
    target.rv = null;
    target.rlHead = null;
    target.vHeadOcr = null;
    target.btnOpenOcr = null;

    // Runs last, so this class's fields are cleared before the base binding clears its own.
    super.unbind();
  }
}
