/*
 * Assigns eleven WaiSongFragment fields from the inflated layout and sets no click listeners, so
 * unbind only has to null the fields. Every lookup except rlHead is required and throws if the id
 * is absent. Typed lookups also throw when the view is of another class. A second unbind throws.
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

public final class WaiSongFragment_ViewBinding implements Unbinder {
  private WaiSongFragment target;

  public WaiSongFragment_ViewBinding(WaiSongFragment target, View source) {
    this.target = target;

    target.etExpressNo = Utils.findRequiredViewAsType(source, R.id.et_express_no, "field 'etExpressNo'", EditText.class);
    target.etPhoneNo = Utils.findRequiredViewAsType(source, R.id.et_phone_no, "field 'etPhoneNo'", AppCompatAutoCompleteTextView.class);
    target.ivScan = Utils.findRequiredViewAsType(source, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvSelectCom = Utils.findRequiredViewAsType(source, R.id.tv_select_com, "field 'tvSelectCom'", TextView.class);
    // The view under tv_update must be a Button or a subclass, since that is the cast type.
    target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tvUpdate'", Button.class);
    target.btnInsert = Utils.findRequiredViewAsType(source, R.id.btn_insert, "field 'btnInsert'", Button.class);
    target.tvOperatePerson = Utils.findRequiredViewAsType(source, R.id.tv_operate_person, "field 'tvOperatePerson'", TextView.class);
    target.llInputPhone = Utils.findRequiredViewAsType(source, R.id.ll_input_phone, "field 'llInputPhone'", LinearLayout.class);
    // Optional lookup: rlHead is null when the layout has no rl_head, so code using it must check
    // for null.
    target.rlHead = Utils.findOptionalViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    // Untyped lookup: vHead is kept as a plain View, so any widget type passes.
    target.vHead = Utils.findRequiredView(source, R.id.v_head, "field 'vHead'");
  }

  @Override
  public void unbind() {
    WaiSongFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call trips the check above.
    this.target = null;

    target.etExpressNo = null;
    target.etPhoneNo = null;
    target.ivScan = null;
    target.rv = null;
    target.tvSelectCom = null;
    target.tvUpdate = null;
    target.btnInsert = null;
    target.tvOperatePerson = null;
    target.llInputPhone = null;
    target.rlHead = null;
    target.vHead = null;
  }
}
