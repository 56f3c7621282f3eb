/*
 * Butter Knife view binding for DispatchInfoActivity. The constructor first lets the base binding
 * attach its own views, then looks up each of the activity's bound views by id in the source view
 * and assigns it to the matching field. A required view that is missing or of the wrong type makes
 * the lookup throw. unbind runs in reverse: it nulls every field, then calls the base unbind. A
 * second unbind call throws IllegalStateException, because the stored target reference is cleared
 * on the first call.
 */
package com.brirafen.admin.view.activity.function;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.brirafen.admin.R;
import com.brirafen.admin.view.base.BaseManyActivity_ViewBinding;

public class DispatchInfoActivity_ViewBinding extends BaseManyActivity_ViewBinding {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private DispatchInfoActivity target;

  /**
   * Binds against source, the root view that holds the activity's layout.
   */
  public DispatchInfoActivity_ViewBinding(DispatchInfoActivity target, View source) {
    // Runs first, so base-class fields are assigned before this class's fields.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not the given class. The
    // quoted field name appears in that error message.
    target.civIcon = Utils.findRequiredViewAsType(source, R.id.civ_icon, "field 'civIcon'", ImageView.class);
    target.tvExpressCompanys = Utils.findRequiredViewAsType(source, R.id.tv_express_companys, "field 'tvExpressCompanys'", TextView.class);
    target.llMyCompany = Utils.findRequiredViewAsType(source, R.id.ll_my_company, "field 'llMyCompany'", LinearLayout.class);
    target.tvExpress = Utils.findRequiredViewAsType(source, R.id.tv_express, "field 'tvExpress'", TextView.class);
    target.tvExpressNumber = Utils.findRequiredViewAsType(source, R.id.tv_express_number, "field 'tvExpressNumber'", TextView.class);
    target.tvTelephone = Utils.findRequiredViewAsType(source, R.id.tv_telephone, "field 'tvTelephone'", TextView.class);
    target.tvDaofuTitle = Utils.findRequiredViewAsType(source, R.id.tv_daofu_title, "field 'tvDaofuTitle'", TextView.class);
    target.tvDaofu = Utils.findRequiredViewAsType(source, R.id.tv_daofu, "field 'tvDaofu'", TextView.class);
    target.tvDaifuTitle = Utils.findRequiredViewAsType(source, R.id.tv_daifu_title, "field 'tvDaifuTitle'", TextView.class);
    target.tvDaishoukuanMoney = Utils.findRequiredViewAsType(source, R.id.tv_daishoukuan_money, "field 'tvDaishoukuanMoney'", TextView.class);
    target.rlBackground = Utils.findRequiredViewAsType(source, R.id.rl_background, "field 'rlBackground'", RelativeLayout.class);
    target.ivLocationIcon = Utils.findRequiredViewAsType(source, R.id.iv_location_icon, "field 'ivLocationIcon'", ImageView.class);
    target.tvAddressTitle = Utils.findRequiredViewAsType(source, R.id.tv_address_title, "field 'tvAddressTitle'", TextView.class);
    target.tvStationName = Utils.findRequiredViewAsType(source, R.id.tv_station_name, "field 'tvStationName'", TextView.class);
    target.tvHuohaoTilte = Utils.findRequiredViewAsType(source, R.id.tv_huohao_tilte, "field 'tvHuohaoTilte'", TextView.class);
    target.tvHuohao = Utils.findRequiredViewAsType(source, R.id.tv_huohao, "field 'tvHuohao'", TextView.class);
    target.tvPicture = Utils.findRequiredViewAsType(source, R.id.tv_picture, "field 'tvPicture'", TextView.class);
    // rlPicture is the row that DispatchInfoActivity hides or wires to the photo viewer.
    target.rlPicture = Utils.findRequiredViewAsType(source, R.id.rl_picture, "field 'rlPicture'", RelativeLayout.class);
    target.tvStayType = Utils.findRequiredViewAsType(source, R.id.tv_stay_type, "field 'tvStayType'", TextView.class);
    // fenPei is the label DispatchInfoActivity rewrites for cabinet orders.
    target.fenPei = Utils.findRequiredViewAsType(source, R.id.fen_pei, "field 'fenPei'", TextView.class);
    target.tvDuanxinStatus = Utils.findRequiredViewAsType(source, R.id.tv_duanxin_status, "field 'tvDuanxinStatus'", TextView.class);
    target.tvQidandanType = Utils.findRequiredViewAsType(source, R.id.tv_qidandan_type, "field 'tvQidandanType'", TextView.class);
    target.tvDiandanTime = Utils.findRequiredViewAsType(source, R.id.tv_diandan_time, "field 'tvDiandanTime'", TextView.class);
    target.tvDiandanUser = Utils.findRequiredViewAsType(source, R.id.tv_diandan_user, "field 'tvDiandanUser'", TextView.class);
    target.tvExpatreTime = Utils.findRequiredViewAsType(source, R.id.tv_expatre_time, "field 'tvExpatreTime'", TextView.class);
    target.textView6 = Utils.findRequiredViewAsType(source, R.id.textView6, "field 'textView6'", TextView.class);
    target.tvExpatreUser = Utils.findRequiredViewAsType(source, R.id.tv_expatre_user, "field 'tvExpatreUser'", TextView.class);
    target.tvQidandanTime = Utils.findRequiredViewAsType(source, R.id.tv_qidandan_time, "field 'tvQidandanTime'", TextView.class);
    target.tvQiandanUser = Utils.findRequiredViewAsType(source, R.id.tv_qiandan_user, "field 'tvQiandanUser'", TextView.class);
    target.llDelayDetail = Utils.findRequiredViewAsType(source, R.id.ll_delay_detail, "field 'llDelayDetail'", LinearLayout.class);
    target.ivOutOnce = Utils.findRequiredViewAsType(source, R.id.iv_out_once, "field 'ivOutOnce'", ImageView.class);
    target.btnOutOnce = Utils.findRequiredViewAsType(source, R.id.btn_out_once, "field 'btnOutOnce'", Button.class);
    target.llOutOnce = Utils.findRequiredViewAsType(source, R.id.ll_out_once, "field 'llOutOnce'", LinearLayout.class);
    // Target of the blurred logo bitmap loaded in DispatchInfoActivity.
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'ivBackground'", ImageView.class);
  }

  /**
   * Releases the view references held by the activity.
   */
  @Override
  public void unbind() {
    DispatchInfoActivity target = this.target;
    // Calling unbind twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeat call hits the check above.
    this.target = null;

    target.civIcon = null;
    target.tvExpressCompanys = null;
    target.llMyCompany = null;
    target.tvExpress = null;
    target.tvExpressNumber = null;
    // Once this is null, DispatchInfoActivity.bindOrderToViews skips all work, since it tests
    // tvTelephone before touching views.
    target.tvTelephone = null;
    target.tvDaofuTitle = null;
    target.tvDaofu = null;
    target.tvDaifuTitle = null;
    target.tvDaishoukuanMoney = null;
    target.rlBackground = null;
    target.ivLocationIcon = null;
    target.tvAddressTitle = null;
    target.tvStationName = null;
    target.tvHuohaoTilte = null;
    target.tvHuohao = null;
    target.tvPicture = null;
    target.rlPicture = null;
    target.tvStayType = null;
    target.fenPei = null;
    target.tvDuanxinStatus = null;
    target.tvQidandanType = null;
    target.tvDiandanTime = null;
    target.tvDiandanUser = null;
    target.tvExpatreTime = null;
    target.textView6 = null;
    target.tvExpatreUser = null;
    target.tvQidandanTime = null;
    target.tvQiandanUser = null;
    target.llDelayDetail = null;
    target.ivOutOnce = null;
    target.btnOutOnce = null;
    target.llOutOnce = null;
    target.ivBackground = null;

    // Called last, mirroring the constructor, which calls super first.
    super.unbind();
  }
}
