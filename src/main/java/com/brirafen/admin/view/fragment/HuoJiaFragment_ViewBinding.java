/*
 * Binds twenty views of the fragment's layout by id into its fields and nulls every one of them in
 * unbind; no click listeners are set. Each lookup throws if its id is missing, so the layout must
 * contain all of these ids.
 */
package com.brirafen.admin.view.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirafen.admin.R;

public class HuoJiaFragment_ViewBinding implements Unbinder {
  private HuoJiaFragment target;

  /**
   * All lookups run in the constructor, so the fields are set as soon as this object exists and
   * stay set until unbind.
   */
  public HuoJiaFragment_ViewBinding(HuoJiaFragment target, View source) {
    this.target = target;

    target.tvAnchor = Utils.findRequiredViewAsType(source, R.id.tv_anchor, "field 'tvAnchor'", TextView.class);
    // viewAnchor and vHead are bound without a cast, as plain View.
    target.viewAnchor = Utils.findRequiredView(source, R.id.view_anchor, "field 'viewAnchor'");
    target.etExpressNo = Utils.findRequiredViewAsType(source, R.id.et_express_no, "field 'etExpressNo'", EditText.class);
    target.ivScan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    // The phone input is cast to AppCompatAutoCompleteTextView, so the fragment's field must
    // accept that type.
    target.etPhoneNo = Utils.findRequiredViewAsType(source, R.id.et_phone_no, "field 'etPhoneNo'", AppCompatAutoCompleteTextView.class);
    target.ivListen = Utils.findRequiredViewAsType(source, R.id.iv_listen, "field 'ivListen'", ImageView.class);
    target.btnInsert = Utils.findRequiredViewAsType(source, R.id.btn_insert, "field 'btnInsert'", Button.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvSelectCom = Utils.findRequiredViewAsType(source, R.id.tv_select_com, "field 'tvSelectCom'", TextView.class);
    target.etHuohao = Utils.findRequiredViewAsType(source, R.id.et_huohao, "field 'etHuohao'", EditText.class);
    // tv_update is cast to Button. The cast throws if the layout puts another view type under that
    // id.
    target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tvUpdate'", Button.class);
    target.btnOpenOcr = Utils.findRequiredViewAsType(source, R.id.btn_open_ocr, "field 'btnOpenOcr'", Button.class);
    target.ll_input_express_no = Utils.findRequiredViewAsType(source, R.id.ll_input_express_no, "field 'll_input_express_no'", LinearLayout.class);
    target.rlEditHuohao = Utils.findRequiredViewAsType(source, R.id.rl_edit_huohao, "field 'rlEditHuohao'", RelativeLayout.class);
    target.tvHuohaoEdit = Utils.findRequiredViewAsType(source, R.id.tv_huohao_edit, "field 'tvHuohaoEdit'", TextView.class);
    target.rlHuohao = Utils.findRequiredViewAsType(source, R.id.rl_huohao, "field 'rlHuohao'", RelativeLayout.class);
    target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    target.vHead = Utils.findRequiredView(source, R.id.v_head, "field 'vHead'");
    target.llPrint = Utils.findRequiredViewAsType(source, R.id.ll_print, "field 'llPrint'", LinearLayout.class);
    target.tvPrintName = Utils.findRequiredViewAsType(source, R.id.tv_print_name, "field 'tvPrintName'", TextView.class);
  }

  @Override
  public void unbind() {
    // Unbind nulls the fields in the same order they were bound. A second call finds target null
    // and throws.
    HuoJiaFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAnchor = null;
    target.viewAnchor = null;
    target.etExpressNo = null;
    target.ivScan = null;
    target.etPhoneNo = null;
    target.ivListen = null;
    target.btnInsert = null;
    target.rv = null;
    target.tvSelectCom = null;
    target.etHuohao = null;
    target.tvUpdate = null;
    target.btnOpenOcr = null;
    target.ll_input_express_no = null;
    target.rlEditHuohao = null;
    target.tvHuohaoEdit = null;
    target.rlHuohao = null;
    target.rlHead = null;
    target.vHead = null;
    target.llPrint = null;
    target.tvPrintName = null;
  }
}
