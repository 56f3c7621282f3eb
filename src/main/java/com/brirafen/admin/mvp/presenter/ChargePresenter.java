/*
 * Drives a courier's top-up in steps that the view calls in order. createOrder posts the view's
 * Amount and, on success, gives the server's ExcuteMsg to onOrderCreated. requestAliOrder or
 * requestWxOrder then fetch pay parameters for getView().getOrderNo(). startWxPay gives the view's
 * WeChat order to the model. requestWalletInfo separately fetches a WithdrawBean for the wallet.
 * The inner Callback class gives the HttpApiHelper calls one shape: loading ends on every answer
 * and failures become toasts.
 */
package com.brirafen.admin.mvp.presenter;

import android.content.Context;

import com.brirafen.admin.db.bean.AliResult;
import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.brirafen.admin.db.bean.WXOrderBean;
import com.brirafen.admin.mvp.contract.PayContract;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.net.callback.ResponseCallback;
import com.brirafen.admin.net.request.RequestBodyBuilder;
import com.brirafen.admin.utils.CommonParams;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.courier.bean.WithdrawBean;
import com.brirafen.courier.net.CourierApi;
import com.brirafen.dynetlib.http.callback.ApiErrorObserver;

import app.data.repo.WxPayApiModel;
import app.express.contract.PayModel;

/**
 * The courier's recharge: creates the recharge order for the view's Amount, fetches the Alipay or WeChat
 * pay parameters of that order number, and hands a WeChat order to the WeChat pay helper.
 */
public class ChargePresenter extends PayContract.Presenter<PayContract.View2> {

    public ChargePresenter(Context context) {
        super(context);
    }

    @Override
    public PayModel createModel() {
        return new WxPayApiModel(context);
    }

    @Override
    public void requestWalletInfo() {
        // This call goes through CourierApi rather than HttpApiHelper, so Callback does not apply.
        // No loading is shown or hidden, and only a success reaches the view.
        CourierApi.getService(context).getCourierGetMoney(RequestBodyBuilder.build(CommonParams.getBaseParams(context), CommonParams.getSignKey()))
                .compose(CourierApi.applySchedulers()).subscribe(new ResponseCallback<WithdrawBean>() {
            @Override
            public void onSuccess(WithdrawBean bean) {
                if (isViewAttached()) getView().onWalletInfoResult(bean);
            }
        });
    }

    @Override
    public void createOrder() {
        if (!isViewAttached()) return;
        getView().showLoading();
        // Amount is read as a string from the view's request map. If the key is missing, null is
        // passed to the API.
        String amount = getView().getRequestParams().get("Amount");
        HttpApiHelper.Companion.handleResponse(HttpApiHelper.Companion.getInstance().getApiV2().createRechargeOrder(amount))
                .subscribe(new Callback<ResponseBooleanBean>() {
                    @Override
                    public void onSuccess(ResponseBooleanBean bean) {
                        if (!isViewAttached()) return;
                        // A false ExcuteResult is a refusal and its message is toasted. A true one
                        // passes the message on to the view.
                        if (bean.isExcuteResult()) getView().onOrderCreated(bean.getExcuteMsg());
                        else ToastUtils.showSafe(context, bean.getExcuteMsg());
                    }
                });
    }

    @Override
    public void requestAliOrder() {
        if (!isViewAttached()) return;
        // No loading is shown here, but Callback still calls hideLoading when the answer arrives.
        HttpApiHelper.Companion.handleResponse(HttpApiHelper.Companion.getInstance().getApiV2().getAliPayParameter(getView().getOrderNo()))
                .subscribe(new Callback<AliResult>() {
                    @Override
                    public void onSuccess(AliResult result) {
                        if (isViewAttached()) getView().onAliOrderResult(result);
                    }
                });
    }

    @Override
    public void requestWxOrder() {
        if (!isViewAttached()) return;
        HttpApiHelper.Companion.handleResponse(HttpApiHelper.Companion.getInstance().getApiV2().getWxPayParameter(getView().getOrderNo()))
                .subscribe(new Callback<WXOrderBean>() {
                    @Override
                    public void onSuccess(WXOrderBean order) {
                        if (isViewAttached()) getView().onWxOrderResult(order);
                    }
                });
    }

    @Override
    public void startWxPay() {
        // No network call is made here. Whatever WeChat order the view currently holds goes
        // straight to the model.
        if (isViewAttached()) getModel().showWxOrder(getView().getWxOrder());
    }

    /** Ends the view's loading on every answer; a failure shows the server's message. */
    private abstract class Callback<T> extends ApiErrorObserver<T> {
        @Override
        public void onNext(T t) {
            if (isViewAttached()) getView().hideLoading();
            super.onNext(t);
        }

        @Override
        public void onError(int code, String msg) {
            // Unlike onNext, this skips the toast when the view is gone.
            if (!isViewAttached()) return;
            getView().hideLoading();
            ToastUtils.showSafe(context, msg);
        }
    }
}
