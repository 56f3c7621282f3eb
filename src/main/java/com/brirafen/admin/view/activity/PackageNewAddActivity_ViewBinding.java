/*
 * Binds the views of PackageNewAddActivity's layout into the activity's fields and wires twelve of
 * them to the activity's single onClick handler. The constructor runs the base title binding
 * first. It then looks up each id in the source view and fails with an exception naming the field
 * if an id is missing or a view has the wrong type. References to the clickable views are also
 * kept here so that unbind can detach their listeners. unbind clears every field it set, then the
 * listeners, then hands over to the base binding, and it may succeed only once per instance.
 */
package com.brirafen.admin.view.activity;

import androidx.annotation.UiThread;
import com.google.android.material.textfield.TextInputEditText;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseTitleActivity_ViewBinding;

public class PackageNewAddActivity_ViewBinding extends BaseTitleActivity_ViewBinding {
  /**
   * The activity being bound. The constructor sets it and unbind nulls it, and unbind treats null
   * as the sign that the bindings were already cleared.
   */
  private PackageNewAddActivity target;

  /**
   * Kept apart from the activity's own field so that unbind can still remove this view's click
   * listener after that field has been nulled. The other View members below follow the same
   * pattern, one for each clickable view.
   */
  private View viewSelectExpressCompany;

  private View viewSelectExpressCompany2;

  private View viewPackageType;

  private View viewSendInfo;

  private View viewGetInfo;

  private View viewScan;

  private View viewVoice;

  private View viewKehuChoose;

  private View viewProvinceNew;

  private View viewChoosePayType;

  private View viewUp;

  private View viewNext;

  /**
   * The annotation means this must run on the UI thread, since it touches views and sets
   * listeners. The base constructor runs first, so the title views are bound before this layout's
   * own fields.
   */
  @UiThread
  public PackageNewAddActivity_ViewBinding(PackageNewAddActivity target, View source) {
    super(target, source);

    this.target = target;

    // Reused for each clickable view. The view is first found as a plain View, then cast into the
    // activity's field, stored in the matching member and given a listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException, with the quoted description in its
    // message, if the id is absent from source or the view is not of the given class. Every id
    // bound here must therefore exist in the layout with a matching type.
    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
    target.ivXia1 = Utils.findRequiredViewAsType(source, R.id.iv_xia1, "field 'ivXia1'", ImageView.class);
    // The description names both the field and the method because this view serves both. The
    // lookup and the cast are split so the same View reference can also be kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_select_express_company, "field 'llSelectExpressCompany' and method 'onClick'");
    target.llSelectExpressCompany = Utils.castView(view, R.id.ll_select_express_company, "field 'llSelectExpressCompany'", LinearLayout.class);
    viewSelectExpressCompany = view;
    // Butter Knife's debouncing listener shares one enabled flag across all its instances and
    // resets it from a runnable posted to the main thread. A second click on any debounced view
    // before that runnable runs is therefore ignored. Every listener here forwards the clicked
    // view, so the activity tells the twelve sources apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // rlChooseExpress is bound as a LinearLayout despite its prefix. The class given here must
    // match the layout's view, or the lookup throws.
    target.rlChooseExpress = Utils.findRequiredViewAsType(source, R.id.rl_choose_express, "field 'rlChooseExpress'", LinearLayout.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    target.tvExpressCompany = Utils.findRequiredViewAsType(source, R.id.tv_express_company, "field 'tvExpressCompany'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_express_company2, "field 'llSelectExpressCompany2' and method 'onClick'");
    target.llSelectExpressCompany2 = Utils.castView(view, R.id.ll_select_express_company2, "field 'llSelectExpressCompany2'", LinearLayout.class);
    viewSelectExpressCompany2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_package_type, "field 'llPackageType' and method 'onClick'");
    target.llPackageType = Utils.castView(view, R.id.ll_package_type, "field 'llPackageType'", RelativeLayout.class);
    viewPackageType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etWeight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'etWeight'", EditText.class);
    // The postage input is bound as TextInputEditText, while tvPostage further down is a plain
    // EditText. Each class must agree with what the layout declares for that id.
    target.etPostage = Utils.findRequiredViewAsType(source, R.id.et_postage, "field 'etPostage'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.ll_send_info, "field 'llSendInfo' and method 'onClick'");
    target.llSendInfo = Utils.castView(view, R.id.ll_send_info, "field 'llSendInfo'", LinearLayout.class);
    viewSendInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_get_info, "field 'llGetInfo' and method 'onClick'");
    target.llGetInfo = Utils.castView(view, R.id.ll_get_info, "field 'llGetInfo'", LinearLayout.class);
    viewGetInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvDabao = Utils.findRequiredViewAsType(source, R.id.tv_dabao, "field 'tvDabao'", TextInputEditText.class);
    target.tvProtectPrice = Utils.findRequiredViewAsType(source, R.id.tv_protect_price, "field 'tvProtectPrice'", TextInputEditText.class);
    target.etExpressNo = Utils.findRequiredViewAsType(source, R.id.et_express_no, "field 'etExpressNo'", EditText.class);
    // The scan icon is both a field and a click target, like the voice icon after it.
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onClick'");
    target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    viewScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llExpressno = Utils.findRequiredViewAsType(source, R.id.ll_expressno, "field 'llExpressno'", LinearLayout.class);
    target.etInputNumber = Utils.findRequiredViewAsType(source, R.id.et_input_number, "field 'etInputNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_voice, "field 'ivVoice' and method 'onClick'");
    target.ivVoice = Utils.castView(view, R.id.iv_voice, "field 'ivVoice'", ImageView.class);
    viewVoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kehu_choose, "field 'tvKehuChoose' and method 'onClick'");
    target.tvKehuChoose = Utils.castView(view, R.id.tv_kehu_choose, "field 'tvKehuChoose'", TextView.class);
    viewKehuChoose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llSelectProvince = Utils.findRequiredViewAsType(source, R.id.ll_select_province, "field 'llSelectProvince'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_province_new, "field 'tvProvinceNew' and method 'onClick'");
    target.tvProvinceNew = Utils.castView(view, R.id.tv_province_new, "field 'tvProvinceNew'", TextView.class);
    viewProvinceNew = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etWeight_dianzi = Utils.findRequiredViewAsType(source, R.id.et_weight_dianzi, "field 'etWeight_dianzi'", TextInputEditText.class);
    target.llSelectPayWay = Utils.findRequiredViewAsType(source, R.id.ll_select_pay_way, "field 'llSelectPayWay'", LinearLayout.class);
    target.tvPostage = Utils.findRequiredViewAsType(source, R.id.tv_postage, "field 'tvPostage'", EditText.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.tvPayStyle = Utils.findRequiredViewAsType(source, R.id.tv_pay_style, "field 'tvPayStyle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_choose_pay_type, "field 'rlChoosePayType' and method 'onClick'");
    target.rlChoosePayType = Utils.castView(view, R.id.rl_choose_pay_type, "field 'rlChoosePayType'", RelativeLayout.class);
    viewChoosePayType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTotalCost = Utils.findRequiredViewAsType(source, R.id.tv_total_cost, "field 'tvTotalCost'", TextView.class);
    target.llDianziButtom = Utils.findRequiredViewAsType(source, R.id.ll_dianzi_buttom, "field 'llDianziButtom'", LinearLayout.class);
    target.tv_package_type_third = Utils.findRequiredViewAsType(source, R.id.tv_package_type_third, "field 'tv_package_type_third'", TextView.class);
    target.layout_paper = Utils.findRequiredViewAsType(source, R.id.layout_paper, "field 'layout_paper'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_up, "field 'll_up' and method 'onClick'");
    target.ll_up = Utils.castView(view, R.id.ll_up, "field 'll_up'", LinearLayout.class);
    viewUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layout_dianzi = Utils.findRequiredViewAsType(source, R.id.layout_dianzi, "field 'layout_dianzi'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onClick'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The field name and the id differ here: linearLayoutHead is read from ll_select_head, so
    // renaming either side requires this line to change too.
    target.linearLayoutHead = Utils.findRequiredViewAsType(source, R.id.ll_select_head, "field 'linearLayoutHead'", LinearLayout.class);
    target.tvSendInfo = Utils.findRequiredViewAsType(source, R.id.tv_send_info, "field 'tvSendInfo'", TextView.class);
    target.etSendAddress = Utils.findRequiredViewAsType(source, R.id.et_send_address, "field 'etSendAddress'", EditText.class);
    target.tv_get_info_dian = Utils.findRequiredViewAsType(source, R.id.tv_get_info_dian, "field 'tv_get_info_dian'", TextView.class);
    target.et_get_address = Utils.findRequiredViewAsType(source, R.id.et_get_address, "field 'et_get_address'", EditText.class);
  }

  /**
   * A second call throws IllegalStateException because target is already null. target is nulled
   * before any field work, so a failure partway through still leaves the binding counted as
   * cleared.
   */
  @Override
  public void unbind() {
    PackageNewAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor assigned, in the same order, so the activity holds no
    // views from the unbound layout.
    target.tvOrderType = null;
    target.ivXia1 = null;
    target.llSelectExpressCompany = null;
    target.rlChooseExpress = null;
    target.textView3 = null;
    target.tvExpressCompany = null;
    target.llSelectExpressCompany2 = null;
    target.llPackageType = null;
    target.etWeight = null;
    target.etPostage = null;
    target.llSendInfo = null;
    target.llGetInfo = null;
    target.tvDabao = null;
    target.tvProtectPrice = null;
    target.etExpressNo = null;
    target.ivScan = null;
    target.llExpressno = null;
    target.etInputNumber = null;
    target.ivVoice = null;
    target.tvKehuChoose = null;
    target.llSelectProvince = null;
    target.tvProvinceNew = null;
    target.etWeight_dianzi = null;
    target.llSelectPayWay = null;
    target.tvPostage = null;
    target.tvPay = null;
    target.tvPayStyle = null;
    target.rlChoosePayType = null;
    target.tvTotalCost = null;
    target.llDianziButtom = null;
    target.tv_package_type_third = null;
    target.layout_paper = null;
    target.ll_up = null;
    target.layout_dianzi = null;
    target.btn_next = null;
    target.linearLayoutHead = null;
    target.tvSendInfo = null;
    target.etSendAddress = null;
    target.tv_get_info_dian = null;
    target.et_get_address = null;

    // Removing each listener drops the view's reference to its anonymous listener, which holds the
    // activity. The stored view reference is then released.
    viewSelectExpressCompany.setOnClickListener(null);
    viewSelectExpressCompany = null;
    viewSelectExpressCompany2.setOnClickListener(null);
    viewSelectExpressCompany2 = null;
    viewPackageType.setOnClickListener(null);
    viewPackageType = null;
    viewSendInfo.setOnClickListener(null);
    viewSendInfo = null;
    viewGetInfo.setOnClickListener(null);
    viewGetInfo = null;
    viewScan.setOnClickListener(null);
    viewScan = null;
    viewVoice.setOnClickListener(null);
    viewVoice = null;
    viewKehuChoose.setOnClickListener(null);
    viewKehuChoose = null;
    viewProvinceNew.setOnClickListener(null);
    viewProvinceNew = null;
    viewChoosePayType.setOnClickListener(null);
    viewChoosePayType = null;
    viewUp.setOnClickListener(null);
    viewUp = null;
    viewNext.setOnClickListener(null);
    viewNext = null;

    // The base binding is cleared last, after this class's own fields and listeners.
    super.unbind();
  }
}
