/*
 * Binds the views of the PackageNewAddActivity layout to the activity's fields and sends clicks on
 * seventeen of them to the activity's single onClick method. The constructor first lets the base
 * binding run through super, then finds each view by resource id under source and casts it to the
 * field's widget type, and ButterKnife's Utils throws if a view is missing or has another type.
 * For each clickable view it also keeps a private reference, so that unbind can remove the
 * listener later. unbind undoes this: it clears the target's fields, removes the listeners and
 * then calls the base unbind, and it may run only once.
 */
package com.brirafen.admin.view.activity.function;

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
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;
import com.google.android.material.textfield.TextInputEditText;

public class PackageNewAddActivity_ViewBinding extends BaseManyActivity_ViewBinding {
  /**
   * Holds the activity from the constructor until unbind; unbind sets it to null, and a second
   * call uses that null to detect that bindings are already cleared.
   */
  private PackageNewAddActivity target;

  /**
   * Each of these view fields keeps a clickable view so unbind can remove its listener without
   * reading the activity field, which unbind has already set to null by then.
   */
  private View viewIvXia1;

  private View viewLlSelectExpressCompany;

  private View viewLlSelectExpressCompany2;

  private View viewLlPackageType;

  private View viewLlSendInfo;

  private View viewLlGetInfo;

  private View viewIvScan;

  private View viewIvVoice;

  private View viewTvKehuChoose;

  private View viewTvProvinceNew;

  private View viewRlChoosePayType;

  private View viewLlUp;

  private View viewBtnNext;

  private View viewIvSendAddressList;

  private View viewIvGetAddressList;

  private View viewRlIdCardChoose;

  private View viewBtnPictureNext;

  /**
   * source is the root under which every id is looked up; the target's fields are written here, so
   * the activity must not read them before this constructor has run.
   */
  public PackageNewAddActivity_ViewBinding(final PackageNewAddActivity target, View source) {
    // The base binding binds its own views first, so any of its fields are set before the
    // activity's fields below.
    super(target, source);

    this.target = target;

    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
    // One local is reused for every clickable view: it is found, cast into the target field, kept
    // in its private field and then given a listener.
    View view;
    // The description names both the field and the method, so if the lookup fails the error
    // message shows which binding needs this view.
    view = Utils.findRequiredView(source, R.id.iv_xia1, "field 'ivXia1' and method 'onClick'");
    target.ivXia1 = Utils.castView(view, R.id.iv_xia1, "field 'ivXia1'", ImageView.class);
    viewIvXia1 = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous click has
    // been handled on the main thread, so a fast double tap does not reach target.onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener here calls the same onClick, so the activity must tell the views apart,
        // for example by v.getId().
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_express_company, "field 'llSelectExpressCompany' and method 'onClick'");
    target.llSelectExpressCompany = Utils.castView(view, R.id.ll_select_express_company, "field 'llSelectExpressCompany'", LinearLayout.class);
    viewLlSelectExpressCompany = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without a click method are only found and cast; they get no private reference because
    // unbind has no listener to remove from them.
    target.rlChooseExpress = Utils.findRequiredViewAsType(source, R.id.rl_choose_express, "field 'rlChooseExpress'", LinearLayout.class);
    target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    target.tvExpressCompany = Utils.findRequiredViewAsType(source, R.id.tv_express_company, "field 'tvExpressCompany'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_select_express_company2, "field 'llSelectExpressCompany2' and method 'onClick'");
    target.llSelectExpressCompany2 = Utils.castView(view, R.id.ll_select_express_company2, "field 'llSelectExpressCompany2'", LinearLayout.class);
    viewLlSelectExpressCompany2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_package_type, "field 'llPackageType' and method 'onClick'");
    target.llPackageType = Utils.castView(view, R.id.ll_package_type, "field 'llPackageType'", RelativeLayout.class);
    viewLlPackageType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etWeight = Utils.findRequiredViewAsType(source, R.id.et_weight, "field 'etWeight'", EditText.class);
    // A Material TextInputEditText; the cast succeeds only if the layout uses that class or a
    // subclass at this id.
    target.etPostage = Utils.findRequiredViewAsType(source, R.id.et_postage, "field 'etPostage'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.ll_send_info, "field 'llSendInfo' and method 'onClick'");
    target.llSendInfo = Utils.castView(view, R.id.ll_send_info, "field 'llSendInfo'", LinearLayout.class);
    viewLlSendInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_get_info, "field 'llGetInfo' and method 'onClick'");
    target.llGetInfo = Utils.castView(view, R.id.ll_get_info, "field 'llGetInfo'", LinearLayout.class);
    viewLlGetInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvDabao = Utils.findRequiredViewAsType(source, R.id.tv_dabao, "field 'tvDabao'", TextInputEditText.class);
    target.tvProtectPrice = Utils.findRequiredViewAsType(source, R.id.tv_protect_price, "field 'tvProtectPrice'", TextInputEditText.class);
    target.etExpressNo = Utils.findRequiredViewAsType(source, R.id.et_express_no, "field 'etExpressNo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onClick'");
    target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    viewIvScan = view;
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
    viewIvVoice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kehu_choose, "field 'tvKehuChoose' and method 'onClick'");
    target.tvKehuChoose = Utils.castView(view, R.id.tv_kehu_choose, "field 'tvKehuChoose'", TextView.class);
    viewTvKehuChoose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llSelectProvince = Utils.findRequiredViewAsType(source, R.id.ll_select_province, "field 'llSelectProvince'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_province_new, "field 'tvProvinceNew' and method 'onClick'");
    target.tvProvinceNew = Utils.castView(view, R.id.tv_province_new, "field 'tvProvinceNew'", TextView.class);
    viewTvProvinceNew = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etWeight_dianzi = Utils.findRequiredViewAsType(source, R.id.et_weight_dianzi, "field 'etWeight_dianzi'", TextInputEditText.class);
    target.llSelectPayWay = Utils.findRequiredViewAsType(source, R.id.ll_select_pay_way, "field 'llSelectPayWay'", LinearLayout.class);
    // This id is cast to EditText, so the tvPostage field must accept an EditText and the layout
    // must put an EditText at tv_postage.
    target.tvPostage = Utils.findRequiredViewAsType(source, R.id.tv_postage, "field 'tvPostage'", EditText.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.tvPayStyle = Utils.findRequiredViewAsType(source, R.id.tv_pay_style, "field 'tvPayStyle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_choose_pay_type, "field 'rlChoosePayType' and method 'onClick'");
    target.rlChoosePayType = Utils.castView(view, R.id.rl_choose_pay_type, "field 'rlChoosePayType'", RelativeLayout.class);
    viewRlChoosePayType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvTotalCost = Utils.findRequiredViewAsType(source, R.id.tv_total_cost, "field 'tvTotalCost'", TextView.class);
    target.llDianziButtom = Utils.findRequiredViewAsType(source, R.id.ll_dianzi_buttom, "field 'llDianziButtom'", LinearLayout.class);
    target.tv_package_type_third = Utils.findRequiredViewAsType(source, R.id.tv_package_type_third, "field 'tv_package_type_third'", TextView.class);
    // layout_paper and layout_dianzi, bound a few lines below, are plain container lookups; this
    // binding only finds them and sets nothing on them.
    target.layout_paper = Utils.findRequiredViewAsType(source, R.id.layout_paper, "field 'layout_paper'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_up, "field 'll_up' and method 'onClick'");
    target.ll_up = Utils.castView(view, R.id.ll_up, "field 'll_up'", LinearLayout.class);
    viewLlUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.layout_dianzi = Utils.findRequiredViewAsType(source, R.id.layout_dianzi, "field 'layout_dianzi'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onClick'");
    target.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", Button.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The id ll_select_head is bound to a field with a different name, linearLayoutHead; a lookup
    // error would name the field, not the id.
    target.linearLayoutHead = Utils.findRequiredViewAsType(source, R.id.ll_select_head, "field 'linearLayoutHead'", LinearLayout.class);
    target.tvSendInfo = Utils.findRequiredViewAsType(source, R.id.tv_send_info, "field 'tvSendInfo'", TextView.class);
    target.etSendAddress = Utils.findRequiredViewAsType(source, R.id.et_send_address, "field 'etSendAddress'", TextView.class);
    target.tv_get_info_dian = Utils.findRequiredViewAsType(source, R.id.tv_get_info_dian, "field 'tv_get_info_dian'", TextView.class);
    target.et_get_address = Utils.findRequiredViewAsType(source, R.id.et_get_address, "field 'et_get_address'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_send_address_list, "field 'ivSendAddressList' and method 'onClick'");
    target.ivSendAddressList = Utils.castView(view, R.id.iv_send_address_list, "field 'ivSendAddressList'", ImageView.class);
    viewIvSendAddressList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_get_address_list, "field 'ivGetAddressList' and method 'onClick'");
    target.ivGetAddressList = Utils.castView(view, R.id.iv_get_address_list, "field 'ivGetAddressList'", ImageView.class);
    viewIvGetAddressList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The id ll_id_card_type is cast to RelativeLayout, and the private reference keeps the name
    // viewRlIdCardChoose after the field name.
    view = Utils.findRequiredView(source, R.id.ll_id_card_type, "field 'rlIdCardChoose' and method 'onClick'");
    target.rlIdCardChoose = Utils.castView(view, R.id.ll_id_card_type, "field 'rlIdCardChoose'", RelativeLayout.class);
    viewRlIdCardChoose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The id tv_card_number_1 fills tvCardNumber as an EditText.
    target.tvCardNumber = Utils.findRequiredViewAsType(source, R.id.tv_card_number_1, "field 'tvCardNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_picture_next, "field 'btnPictureNext' and method 'onClick'");
    target.btnPictureNext = Utils.castView(view, R.id.btn_picture_next, "field 'btnPictureNext'", Button.class);
    viewBtnPictureNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Reverses the constructor in three steps: clear the activity's fields, detach the listeners
   * through the kept references, then let the base binding clear its own state.
   */
  @Override
  public void unbind() {
    PackageNewAddActivity target = this.target;
    // A second call finds the target already null and throws, so the caller must unbind exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so even if a later step fails, another call is still seen as a
    // repeat.
    this.target = null;

    // Setting each field to null drops the activity's references to the views; code that reads a
    // field after unbind gets null.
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
    target.ivSendAddressList = null;
    target.ivGetAddressList = null;
    target.rlIdCardChoose = null;
    target.tvCardNumber = null;
    target.btnPictureNext = null;

    // Each anonymous listener holds the activity through target, so setting the listener to null
    // drops the reference from the view back to the activity.
    viewIvXia1.setOnClickListener(null);
    // Once the listener is gone the kept reference is cleared too, so this binding no longer holds
    // the view.
    viewIvXia1 = null;
    viewLlSelectExpressCompany.setOnClickListener(null);
    viewLlSelectExpressCompany = null;
    viewLlSelectExpressCompany2.setOnClickListener(null);
    viewLlSelectExpressCompany2 = null;
    viewLlPackageType.setOnClickListener(null);
    viewLlPackageType = null;
    viewLlSendInfo.setOnClickListener(null);
    viewLlSendInfo = null;
    viewLlGetInfo.setOnClickListener(null);
    viewLlGetInfo = null;
    viewIvScan.setOnClickListener(null);
    viewIvScan = null;
    viewIvVoice.setOnClickListener(null);
    viewIvVoice = null;
    viewTvKehuChoose.setOnClickListener(null);
    viewTvKehuChoose = null;
    viewTvProvinceNew.setOnClickListener(null);
    viewTvProvinceNew = null;
    viewRlChoosePayType.setOnClickListener(null);
    viewRlChoosePayType = null;
    viewLlUp.setOnClickListener(null);
    viewLlUp = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewIvSendAddressList.setOnClickListener(null);
    viewIvSendAddressList = null;
    viewIvGetAddressList.setOnClickListener(null);
    viewIvGetAddressList = null;
    viewRlIdCardChoose.setOnClickListener(null);
    viewRlIdCardChoose = null;
    viewBtnPictureNext.setOnClickListener(null);
    viewBtnPictureNext = null;

    // The base unbind runs last, after all of this class's fields and listeners are cleared, which
    // mirrors the constructor calling super first.
    super.unbind();
  }
}
