/*
 * Shows the details of one courier send order. The order id comes from the intent extra
 * "SendOrderId". initData calls loadOrderDetail, which shows a loading dialog, signs the base
 * parameters plus that id, and calls the order-detail API. On success, unless the activity is
 * finishing, the response is stored in expressOrderBean and bindOrderToViews copies its fields
 * into the bound views. The views show money amounts, cabinet or shelf codes, timestamps,
 * operators, photos, a blurred logo background and the out-once row.
 */
package com.brirafen.admin.view.activity.function;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.a.f;
import com.brirafen.admin.R;
import com.brirafen.admin.db.bean.ExpressOrderBean;
import com.brirafen.admin.net.ApiClient;
import com.brirafen.admin.net.RequestBodies;
import com.brirafen.admin.utils.BitmapBlurUtils;
import com.brirafen.admin.utils.MoneyUtils;
import com.brirafen.admin.utils.ParamUtils;
import com.brirafen.admin.utils.StringUtils;
import com.brirafen.admin.utils.glide.ImageLoader;
import com.brirafen.admin.view.base.BaseManyActivity;
import com.brirafen.admin.widget.dialog.PhotoViewer;
import com.brirafen.admin.widget.dialog.LoadingDialog;
import com.brirafen.dynetlib.http.callback.ResponseCallback;
import com.solbelix.framelibrary.avtivity.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.ac;

public class DispatchInfoActivity extends BaseManyActivity {
    /**
     * Stays null when the intent carries no "SendOrderId" extra; loadOrderDetail puts it into the
     * request parameters either way.
     */
    private String sendOrderId;
    @BindView(R.id.civ_icon)
    ImageView civIcon;
    @BindView(R.id.tv_express_companys)
    TextView tvExpressCompanys;
    @BindView(R.id.ll_my_company)
    LinearLayout llMyCompany;
    @BindView(R.id.tv_express)
    TextView tvExpress;
    @BindView(R.id.tv_express_number)
    TextView tvExpressNumber;
    @BindView(R.id.tv_telephone)
    TextView tvTelephone;
    @BindView(R.id.tv_daofu_title)
    TextView tvDaofuTitle;
    @BindView(R.id.tv_daofu)
    TextView tvDaofu;
    @BindView(R.id.tv_daifu_title)
    TextView tvDaifuTitle;
    @BindView(R.id.tv_daishoukuan_money)
    TextView tvDaishoukuanMoney;
    @BindView(R.id.rl_background)
    RelativeLayout rlBackground;
    @BindView(R.id.iv_location_icon)
    ImageView ivLocationIcon;
    @BindView(R.id.tv_address_title)
    TextView tvAddressTitle;
    @BindView(R.id.tv_station_name)
    TextView tvStationName;
    @BindView(R.id.tv_huohao_tilte)
    TextView tvHuohaoTilte;
    @BindView(R.id.tv_huohao)
    TextView tvHuohao;
    @BindView(R.id.tv_picture)
    TextView tvPicture;
    @BindView(R.id.rl_picture)
    RelativeLayout rlPicture;
    @BindView(R.id.tv_stay_type)
    TextView tvStayType;
    @BindView(R.id.fen_pei)
    TextView fenPei;
    @BindView(R.id.tv_duanxin_status)
    TextView tvDuanxinStatus;
    @BindView(R.id.tv_qidandan_type)
    TextView tvQidandanType;
    @BindView(R.id.tv_diandan_time)
    TextView tvDiandanTime;
    @BindView(R.id.tv_diandan_user)
    TextView tvDiandanUser;
    @BindView(R.id.tv_expatre_time)
    TextView tvExpatreTime;
    @BindView(R.id.textView6)
    TextView textView6;
    @BindView(R.id.tv_expatre_user)
    TextView tvExpatreUser;
    @BindView(R.id.tv_qidandan_time)
    TextView tvQidandanTime;
    @BindView(R.id.tv_qiandan_user)
    TextView tvQiandanUser;
    @BindView(R.id.ll_delay_detail)
    LinearLayout llDelayDetail;
    @BindView(R.id.iv_out_once)
    ImageView ivOutOnce;
    @BindView(R.id.btn_out_once)
    Button btnOutOnce;
    @BindView(R.id.ll_out_once)
    LinearLayout llOutOnce;
    @BindView(R.id.iv_background)
    ImageView ivBackground;

    /**
     * Assigned only in onSuccess; while it is null, bindOrderToViews changes nothing.
     */
    private ExpressOrderBean expressOrderBean;
    /**
     * Created on the first showLoading call and reused by every later show and hide.
     */
    private LoadingDialog loadingDialog;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_dispatch_info;
    }

    @Override
    protected void readIntentExtras() {
        super.readIntentExtras();
        // Checking hasExtra first leaves the field untouched when the extra is absent.
        if (getIntent().hasExtra("SendOrderId")) {
            sendOrderId = getIntent().getStringExtra("SendOrderId");
        }
    }

    @Override
    protected void initData() {
        loadOrderDetail();
    }


    /**
     * Fills every view from expressOrderBean. tvTelephone serves as the sign that views are still
     * bound, because the binding's unbind sets each bound field to null.
     */
    private void bindOrderToViews() {
        if (tvTelephone != null && expressOrderBean != null) {
            tvExpressCompanys.setText(expressOrderBean.getExpressCompanyName());//物流公司
            tvExpress.setText(expressOrderBean.getExpressNo());//物流单号
            tvTelephone.setText(expressOrderBean.getReceiverMobile());//收件人电话
            tvDaofu.setText(MoneyUtils.format(expressOrderBean.getArrivePayAmount()) + "元");//到付运费
            // Shown as returned, with only the unit appended; the arrive-pay amount on the line
            // above goes through MoneyUtils.format first.
            tvDaishoukuanMoney.setText(expressOrderBean.getInsteadPayAmount() + "元");//代收金额
            tvStationName.setText(expressOrderBean.getStationName());//站点名称
            // An empty shelf number shows 无. For cabinet orders the lines below overwrite this
            // value.
            tvHuohao.setText((StringUtils.isNotEmpty(expressOrderBean.getShelfNo()) ? expressOrderBean.getShelfNo() : "无"));//货号
            tvStayType.setText(expressOrderBean.getExpressInTypeCn());//分配类型
            //分配类型(0:默认,201:货架,202:智能柜,203:外送)
            if (expressOrderBean.getExpressInType() == 0 || expressOrderBean.getExpressInType() == 201) {
                //默认与货架
            } else if (expressOrderBean.getExpressInType() == 203) {
                //外送
                tvHuohaoTilte.setVisibility(View.GONE);
            } else if (expressOrderBean.getExpressInType() == 202) {
                //智能柜
                if (StringUtils.isNotEmpty(expressOrderBean.getDeviceCode()) || StringUtils.isNotEmpty(expressOrderBean.getCellSn())) {
                    // For type 202 with either part present, the shown type becomes device code
                    // and cell joined by "-". For example, device "A01" and cell "12" give
                    // "A01-12". A null part prints as the text null through string concatenation.
                    tvStayType.setText(expressOrderBean.getDeviceCode() + "-" + expressOrderBean.getCellSn());//快递柜号
                    // The label changes together with the value, so the row reads as the cabinet
                    // number instead of the distribution type.
                    fenPei.setText("快递柜号");
                }
                // Cabinet orders reuse the shelf-number row to show the pickup code. Type 203 only
                // hides this title, and types 0 and 201 keep the shelf number.
                tvHuohaoTilte.setText("取件码：");
                tvHuohao.setText((StringUtils.isNotEmpty(expressOrderBean.getPassword()) ? expressOrderBean.getPassword() : "无"));//取件码
            }
            tvDuanxinStatus.setText(expressOrderBean.getMsgStatusCn());//短信发送状态
            tvQidandanType.setText(expressOrderBean.getExpressOutTypeCn());
            // Each of the three time rows falls back to 暂无 when empty, and each operator row below
            // falls back to 无.
            if (StringUtils.isEmpty(expressOrderBean.getArriveStationTime())) {
                tvDiandanTime.setText("暂无");
            } else {
                tvDiandanTime.setText(expressOrderBean.getArriveStationTime());
            }
            if (StringUtils.isEmpty(expressOrderBean.getExpressInTime())) {
                tvExpatreTime.setText("暂无");
            } else {
                tvExpatreTime.setText(expressOrderBean.getExpressInTime());
            }
            if (StringUtils.isEmpty(expressOrderBean.getExpressOutTime())) {
                tvQidandanTime.setText("暂无");
            } else {
                tvQidandanTime.setText(expressOrderBean.getExpressOutTime());
            }
            if (StringUtils.isEmpty(expressOrderBean.getArriveStationOperator())) {
                tvDiandanUser.setText("无");
            } else {
                tvDiandanUser.setText(expressOrderBean.getArriveStationOperator());
            }
            if (StringUtils.isEmpty(expressOrderBean.getExpressInOperator())) {
                tvExpatreUser.setText("无");
            } else {
                tvExpatreUser.setText(expressOrderBean.getExpressInOperator());
            }
            if (StringUtils.isEmpty(expressOrderBean.getExpressOutOperator())) {
                tvQiandanUser.setText("无");
            } else {
                tvQiandanUser.setText(expressOrderBean.getExpressOutOperator());
            }
            // With no photo string at all, the picture row is hidden and gets no click listener.
            if (StringUtils.isEmpty(expressOrderBean.getPhoto())) {
                rlPicture.setVisibility(View.GONE);
            } else {
                List<String> photos = new ArrayList<>();
                // Splits on commas and keeps only non-empty entries. "a.jpg,,b.jpg" yields [a.jpg,
                // b.jpg]. A lone "," splits into an empty array, so nothing is kept.
                String[] strings = expressOrderBean.getPhoto().split(",");
                //跳过空的图片地址
                for (int i = 0; i <strings.length ; i++) {
                    if(StringUtils.isNotEmpty(strings[i])){
                        photos.add(strings[i]);
                    }
                }
                // The row is hidden when every entry was empty, even though the photo string
                // itself was not.
                if(photos.size() > 0){
                    rlPicture.setVisibility(View.VISIBLE);
                }else{
                    rlPicture.setVisibility(View.GONE);
                }
                // The listener passes the filtered list, the row view and 0 to PhotoViewer.
                rlPicture.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new PhotoViewer((Activity) mContext, photos, rlPicture, 0);
                    }
                });
            }

            // The same logo URL is loaded twice: once here into the icon, and once below as a
            // bitmap for the background.
            ImageLoader.loadImage(mContext, expressOrderBean.getExpressCompanyLogo(), civIcon);
            // Requests the logo as a Bitmap, using R.drawable.bklur as the source when the logo
            // URL is empty, with ImageLoader.defaultOptions applied.
            Glide.with((Context) mContext).f()
                    .a(StringUtils.isEmpty(expressOrderBean.getExpressCompanyLogo())
                            ? R.drawable.bklur : expressOrderBean.getExpressCompanyLogo())
                    .a(ImageLoader.defaultOptions)
                    .a(new f<Bitmap>() {
                        @Override
                        public void a(Bitmap bitmap, com.bumptech.glide.request.b.d<? super Bitmap> transition) {
                            // The bitmap goes through BitmapBlurUtils.scale and then blur; only
                            // the final result reaches ivBackground.
                            Bitmap bb = BitmapBlurUtils.scale(bitmap, 10);

                            Bitmap bb2 = BitmapBlurUtils.blur(mContext, bb, 5);
                            Glide.with((Context) mContext)
                                    .a(bb2)
                                    .a(ivBackground);
                        }
                    });

            // The container and its icon are always toggled together from the order's
            // isShowExpressOutButton flag.
            if (expressOrderBean.isShowExpressOutButton()) {
                llOutOnce.setVisibility(View.VISIBLE);
                ivOutOnce.setVisibility(View.VISIBLE);
            } else {
                llOutOnce.setVisibility(View.GONE);
                ivOutOnce.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Shows the shared dialog, creating it on first use.
     */
    private void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(mContext);
        }
        loadingDialog.show();
    }

    /**
     * Checking both null and isShowing lets onDestroy and onError call this even when no dialog
     * was ever shown or it is already dismissed.
     */
    private void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Only entry point for fetching the order; it is called from initData.
     */
    private void loadOrderDetail() {
        showLoading();
        Map<String, String> params = ParamUtils.getBaseParams(mContext);
        params.put("SendOrderId", sendOrderId);
        // The request body is produced by signing the full parameter map with
        // ParamUtils.getSignKey().
        ac requestBody = RequestBodies.RequestSigner.sign(params, ParamUtils.getSignKey());
        // The service call is wrapped by ApiClient.applySchedulers before the callback subscribes.
        ApiClient.Companion.applySchedulers(ApiClient.Companion.getClient().getApiService().getCourierSendOrderDetail(requestBody))
                .subscribe(new ResponseCallback<ExpressOrderBean>() {
                    @Override
                    public void onSuccess(ExpressOrderBean orderBean) {
                        // When the activity is finishing, the result is dropped and the dialog is
                        // left for onDestroy's hideLoading.
                        if (!isFinishing()) {
                            hideLoading();
                            expressOrderBean = orderBean;
                            bindOrderToViews();
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        hideLoading();
                        // Failures are only logged, so the views keep their layout defaults.
                        Log.e("TGA", code + "-getCourierSendOrderDetail-" + msg);
                    }

                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a dialog that may still be open when the activity is destroyed before the
        // request returns.
        hideLoading();
    }

    @Override
    protected String getToolbarTitle() {
        // Title shown in the toolbar.
        return "订单详情";
    }

    @Override
    public BasePresenter createPresenter() {
        // No presenter; the request is made directly in loadOrderDetail.
        return null;
    }


}
