/*
 * Shows one dispatched parcel order. The order id arrives as the "SendOrderId" intent extra in
 * initData, initView sends a signed detail request, and the success callback stores the returned
 * DispatchOrderBean and fills the bound text views. A loading dialog is shown before the request
 * and hidden on both success and error. Rendering also starts a Glide load that turns the courier
 * company logo into a blurred background for the main layout. No presenter is used; the network
 * call is made directly from the activity.
 */
package com.brirafen.courier.view.work.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.brirafen.admin.application.MyApplication;
import com.brirafen.admin.R;
import com.brirafen.admin.net.callback.ResponseCallback;
import com.brirafen.admin.net.request.RequestBodyBuilder;
import com.brirafen.admin.utils.BitmapBlurUtils;
import com.brirafen.admin.utils.CommonParams;
import com.brirafen.admin.utils.StringUtils;
import com.brirafen.admin.utils.glide.ImageLoader;
import com.brirafen.admin.view.base.BaseManyActivity;
import com.brirafen.admin.widget.dialog.LoadingDialog;
import com.brirafen.courier.bean.DispatchOrderBean;
import com.brirafen.courier.net.CourierApi;
import com.google.gson.Gson;
import com.solbelix.framelibrary.avtivity.presenter.BasePresenter;

import java.util.Map;

import okhttp3.RequestBody;

public class DispatchInfoActivity extends BaseManyActivity {
    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_no)
    TextView tvNo;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.iv_station)
    ImageView ivStation;
    @BindView(R.id.tv_station)
    TextView tvStation;
    @BindView(R.id.tv_huohao)
    TextView tvHuohao;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_sender)
    TextView tvSender;
    @BindView(R.id.tv_in_time)
    TextView tvInTime;
    @BindView(R.id.tv_out_time)
    TextView tvOutTime;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_main)
    LinearLayout llMain;
    /**
     * Created on the first showLoading call and then reused, so repeated loads share one dialog.
     */
    private LoadingDialog loadingDialog;

    /**
     * Remains null when the intent has no "SendOrderId" extra.
     */
    private String sendOrderId;
    /**
     * Set only in onSuccess; showOrderDetail does nothing while it is null.
     */
    private DispatchOrderBean orderBean;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dispatch_info;
    }

    @Override
    protected String getTitleText() {
        return "订单详情";
    }

    @Override
    protected void initData() {
        super.initData();
        if (getIntent().hasExtra("SendOrderId")) {
            sendOrderId = getIntent().getStringExtra("SendOrderId");
        }
    }

    @Override
    protected void initView() {
        Log.e("TGA", sendOrderId + "------------->");
        // Needs initData to have run first, because the request reads sendOrderId.
        loadOrderDetail();
    }

    private void showOrderDetail() {
        // llMain is nulled when the views are unbound, so this guard stops a late network response
        // from touching released views; the orderBean check covers a call before any data has
        // arrived.
        if (null != llMain && null != orderBean) {
            // An empty or missing logo URL falls back to the bundled common logo, so the
            // background is always derived from some image.
            Glide.with(context).asBitmap().load(StringUtils.isNotEmpty(orderBean.getExpressCompanyLogo()) ?
                    orderBean.getExpressCompanyLogo() : R.drawable.commonlogo)
                    .apply(ImageLoader.options)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            // The loaded bitmap is downscaled with BitmapBlurUtils.scale and then
                            // blurred before it becomes the layout background.
                            Bitmap bitmap = BitmapBlurUtils.blur(BitmapBlurUtils.scale(resource, 10), 3, 10);
                            llMain.setBackground(new BitmapDrawable(bitmap));
                        }
                    });
            tvNo.setText("快递单号：" + orderBean.getExpressNo());
            tvPhone.setText("联系方式：" + orderBean.getReceiverMobile());
            tvName.setText(orderBean.getExpressCompanyName());
            tvStation.setText("站点名称：" + orderBean.getStationName());
            tvHuohao.setText("包裹货号：" + orderBean.getPassword());
            // SMS status codes map to labels: 1 and 2 each have their own label, 3 and 6 share
            // one, and any other value, for example 0 or 4, gets the default label.
            switch (orderBean.getSmsSendStatus()) {
                case 1:
                    tvMessage.setText("未发送");
                    break;
                case 2:
                    tvMessage.setText("已发送");
                    break;
                case 3:
                case 6:
                    tvMessage.setText("成功");
                    break;
                default:
                    tvMessage.setText("失败");
                    break;
            }
            // The outbound type picks the state label. Only codes 310 and 311 reveal tvOutTime.
            // tvCollect is written only for 301 or 309 when isExpressOut is true, or for 310 and
            // 311; any other code leaves the text the layout gives it.
            switch (orderBean.getExpressOutType()) {
                case 301:
                    tvState.setText("已完成");
                    if (orderBean.isExpressOut()) {
                        tvCollect.setText("取件人：" + orderBean.getReceiverMobile());
                    }
                    break;
                case 309:
                    tvState.setText("已超期");
                    if (orderBean.isExpressOut()) {
                        if (orderBean.getExpressOutType() == 309)
                            tvCollect.setText("取件人：暂未取件(超期)");
                        else {
                            tvCollect.setText("取件人：暂未取件");
                        }
                    }
                    break;
                case 310:
                case 311:
                    tvState.setText("已退柜");
                    tvOutTime.setVisibility(View.VISIBLE);
                    tvOutTime.setText(orderBean.getExpressOutTime());
                    tvCollect.setText("取件人：" + orderBean.getReceiverMobile());
                    break;
                default:
                    tvState.setText("未出库");
                    break;
            }
            tvInTime.setText(orderBean.getExpressInTime());
            // The sender shown is the logged-in account's mobile from the application singleton,
            // not a field of the order.
            tvSender.setText("投件人：" + MyApplication.getInstance().getUserInfo().getAccountMobile());
            tvAddress.setText("快递柜地址：" + orderBean.getStationAddress());
        }
    }

    private void showLoading() {
        if (null == loadingDialog) {
            loadingDialog = new LoadingDialog(context);
        }
        loadingDialog.show();
    }

    public void hideLoading() {
        // The isShowing check lets both callbacks call this without dismissing a dialog that is
        // already closed.
        if (null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    private void loadOrderDetail() {
        showLoading();
        // Base parameters come from CommonParams, the order id is added, and the whole map is
        // signed with the shared sign key when the body is built.
        Map<String, String> params = CommonParams.getBaseParams(context);
        params.put("SendOrderId", sendOrderId);
        RequestBody body = RequestBodyBuilder.build(params, CommonParams.getSignKey());
        // Both transformers are applied before subscribing; ResponseCallback then reports either a
        // parsed DispatchOrderBean or an error code with a description.
        CourierApi.getService(context).getCourierSendOrderDetail(body).compose(CourierApi.threadTransformer()).compose(CourierApi.responseTransformer()).subscribe(new ResponseCallback<DispatchOrderBean>() {
            @Override
            public void onSuccess(DispatchOrderBean dispatchOrderBean) {
                hideLoading();
                // The bean is stored before rendering because showOrderDetail reads the field
                // instead of taking a parameter.
                orderBean = dispatchOrderBean;
                Log.e("TGA", new Gson().toJson(dispatchOrderBean));
                showOrderDetail();
            }

            @Override
            public void onError(int errorCode, String desc) {
                // On failure the dialog is closed and only a log line is written, so the views
                // keep their layout defaults.
                hideLoading();
                Log.e("TGA", errorCode + "-getCourierSendOrderDetail-" + desc);
            }
        });
    }
}
