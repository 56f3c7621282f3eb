/*
 * Presenter for a PaymentView backed by WxPayApiModel. Three methods send requests: startBoxLoad
 * calls requestAliOrder, stopBoxLoad calls requestPayCheck and finishBox calls requestWxOrder.
 * retryBox passes the view's WX order straight to the model. Each of the three request methods
 * returns unless the view is attached, calls clearPayState, builds params from
 * UserGuard.getParams(getView()) plus view values, and passes the device id. Its HttpCallback
 * calls refreshPayState on both success and error whenever the view still exists.
 */
package com.brirafen.admin.control.presenter;

import android.content.Context;
import android.util.Log;

import app.data.repo.WxPayApiModel;
import app.express.contract.BoxPresenter;
import app.express.contract.PayModel;
import app.express.contract.PaymentView;

import com.brirafen.admin.db.bean.AliResult;
import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.brirafen.admin.db.bean.WXOrderBean;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.admin.utils.UserGuard;
import com.brirafen.dynetlib.http.callback.HttpCallback;
import com.google.gson.Gson;
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter;

import java.util.Map;

public class RechargePresenter extends BasePresenter<PaymentView, PayModel> implements BoxPresenter<PaymentView> {
    public RechargePresenter(Context context) {
        super(context);
    }

    @Override
    public void startBoxLoad() {
        if (!isViewAttached()) return;
        getView().clearPayState();
        Map<String, String> params = UserGuard.getParams(getView());
        // The order number comes from the view at call time, not from a stored field.
        params.put("OrderNo", getView().getPayOrderNo());
        getModel().requestAliOrder(params, UserGuard.getDeviceId(), new HttpCallback<AliResult>() {
            @Override
            public void onSuccess(AliResult aliResult) {
                Log.e("TGA", "-获取支付宝充值参数-"+new Gson().toJson(aliResult));
                // showAliOrder is skipped for a null result, but refreshPayState still runs while
                // the view exists.
                if (getView() != null && aliResult != null) {
                    getView().showAliOrder(aliResult);
                }if (getView() != null){
                    getView().refreshPayState();
            }
            }

            @Override
            public void onError(int code, String msg) {
                Log.e("TGA", code+"-获取支付宝充值参数失败-" + msg);
                if (getView() != null) {
                    // Toast shows code and message, e.g. 401-expired.
                    ToastUtils.showSafe(context, code + "-" + msg);
                    getView().refreshPayState();
                }
            }
        });
    }

    @Override
    public void stopBoxLoad() {
        if (!isViewAttached()) return;
        getView().clearPayState();
        Map<String, String> params = UserGuard.getParams(getView());
        // putAll lets the view's pay params replace any same-named key from UserGuard.getParams.
        params.putAll(getView().getPayParams());
        getModel().requestPayCheck(params, UserGuard.getDeviceId(), new HttpCallback<ResponseBooleanBean>() {
            @Override
            public void onSuccess(ResponseBooleanBean bean) {
                if (getView() != null) {
                    getView().refreshPayState();
                    // refreshPayState runs first. A message is shown only when isExcuteResult() is
                    // true, so a false flag shows the user nothing.
                    if (bean.isExcuteResult()){
                        getView().showPayMessage(bean.getExcuteMsg());
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                Log.e("TGA", code+"-创建充值订单失败-" + msg);
                if (getView() != null) {
                    // Unlike the other two request methods, this toast has the message without the
                    // code.
                    ToastUtils.showSafe(context, msg);
                    getView().refreshPayState();
                }
            }
        });
    }

    @Override
    public PayModel createModel() {
        return new WxPayApiModel(context);
    }

    /**
     * No request or callback here, and no clearPayState/refreshPayState pair; the view's current
     * WX order goes straight to the model's showWxOrder.
     */
    @Override
    public void retryBox() {
        if (!isViewAttached()) return;
        getModel().showWxOrder(getView().getWxOrder());
    }

    @Override
    public void finishBox() {
        if (!isViewAttached()) return;
        getView().clearPayState();
        Map<String, String> params = UserGuard.getParams(getView());
        params.put("OrderNo", getView().getPayOrderNo());
        getModel().requestWxOrder(params, UserGuard.getDeviceId(), new HttpCallback<WXOrderBean>() {
            @Override
            public void onSuccess(WXOrderBean wxOrderBean) {
                if (getView() != null) {
                    getView().refreshPayState();
                    // The state is refreshed before the WX order reaches the view.
                    getView().showWxOrder(wxOrderBean);
                    Log.e("TGA", new Gson().toJson(wxOrderBean));
                }
            }

            @Override
            public void onError(int code, String msg) {
                Log.e("TGA", code+"-获取微信充值参数失败-" + msg);
                if (getView() != null) {
                    ToastUtils.showSafe(context, code + "-" + msg);
                    getView().refreshPayState();
                }
            }
        });
    }
}
