/*
 * The presenter is typed with PayModel as its model. The view keeps the pay state: it receives the
 * order number in onOrderCreated and gives it back through getOrderNo. It likewise holds the
 * WeChat order behind getWxOrder. Alipay and WeChat results arrive through separate callbacks.
 */
package com.brirafen.admin.mvp.contract;

import android.content.Context;

import com.brirafen.admin.db.bean.AliResult;
import com.brirafen.admin.db.bean.WXOrderBean;
import com.brirafen.courier.bean.WithdrawBean;
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter;
import com.solbelix.framelibrary.avtivity.mvp.MvpView;

import java.util.Map;

import app.express.contract.PayModel;

/** Recharge: a recharge order for the amount, then its Alipay or WeChat pay parameters; the income balance. */
public interface PayContract {

    interface View2 extends MvpView {
        void showLoading();

        Map<String, String> getRequestParams();

        void onOrderCreated(String orderNo);

        String getOrderNo();

        void onWxOrderResult(WXOrderBean order);

        void onAliOrderResult(AliResult result);

        WXOrderBean getWxOrder();

        void onWalletInfoResult(WithdrawBean walletInfo);
    }

    abstract class Presenter<V extends View2> extends BasePresenter<V, PayModel> {
        public Presenter(Context context) {
            super(context);
        }

        public abstract void requestWalletInfo();

        public abstract void createOrder();

        public abstract void requestAliOrder();

        public abstract void requestWxOrder();

        /**
         * Takes no arguments, so the WeChat order it pays with must already be held, for example
         * by the view behind getWxOrder.
         */
        public abstract void startWxPay();
    }
}
