/*
 * Loads a lease order by the id the view supplies, then pays it; both go through CourierApi with
 * the common params and the sign key. Each call shows loading first and hides it in the callback
 * once it has checked that the view is still attached. Failures go to the view's onResult with
 * code 0. payOrder reads the order back from the view, so it relies on a load having put one
 * there, and it does nothing while the view has none.
 */
package com.brirafen.admin.mvp.presenter;

import android.content.Context;

import com.brirafen.admin.application.MyApplication;
import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.brirafen.admin.mvp.contract.LeaseOrderInfoContract;
import com.brirafen.admin.net.callback.ResponseCallback;
import com.brirafen.admin.net.request.ParamSigner;
import com.brirafen.admin.net.request.RequestBodyBuilder;
import com.brirafen.admin.utils.CommonParams;
import com.brirafen.admin.utils.DateUtils;
import com.brirafen.courier.bean.LeaseOrderBean;
import com.brirafen.courier.net.CourierApi;
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter;
import com.solbelix.framelibrary.avtivity.mvp.Releasable;

import java.util.Map;

/** Reads the view's lease order and pays it with the pay password the view holds. */
public class LeaseOrderInfoPresenter extends BasePresenter<LeaseOrderInfoContract.View, Releasable>
        implements LeaseOrderInfoContract.Presenter<LeaseOrderInfoContract.View> {

    public LeaseOrderInfoPresenter(Context context) {
        super(context);
    }

    @Override
    public Releasable createModel() {
        return null;
    }

    @Override
    public void loadOrderInfo() {
        // Returns before any request when no view is attached, so no loading indicator is left
        // showing.
        if (getView() == null) return;
        getView().showLoading();
        Map<String, String> map = CommonParams.getCommonParams(context);
        // The order id comes from the view, so the screen must know its order before it loads.
        map.put("OrderId", getView().getOrderId());
        CourierApi.getService(context).getLeaseOrderInfo(RequestBodyBuilder.build(map, CommonParams.getSignKey()))
                .compose(CourierApi.applySchedulers())
                .subscribe(new ResponseCallback<LeaseOrderBean>() {
                    @Override
                    public void onSuccess(LeaseOrderBean order) {
                        if (getView() == null) return;
                        getView().hideLoading();
                        // The current time is taken when the answer arrives and is handed to the
                        // view with the order.
                        getView().onOrderInfoLoaded(order, DateUtils.getCurrentTime());
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (getView() == null) return;
                        getView().hideLoading();
                        // Both calls report failure the same way: code 0 with the message on
                        // onResult.
                        getView().onResult(0, msg);
                    }
                });
    }

    @Override
    public void payOrder() {
        // Without a lease order on the view, nothing is sent and no loading is shown.
        if (getView() == null || getView().getLeaseOrder() == null) return;
        getView().showLoading();
        Map<String, String> map = CommonParams.getCommonParams(context);
        map.put("OrderId", getView().getLeaseOrder().getOrderId());
        map.put("StationId", getView().getStationId());
        // Requires a signed-in user, because the account mobile is the key for encoding the
        // password.
        String phone = MyApplication.getInstance().getUserInfo().getAccountMobile();
        // The raw password never enters the map; only the ParamSigner.sign result, keyed by the
        // account mobile, is sent.
        map.put("PayPassword", ParamSigner.sign(phone, getView().getPayPassword()));
        CourierApi.getService(context).payLeaseOrder(RequestBodyBuilder.build(map, CommonParams.getSignKey()))
                .compose(CourierApi.applySchedulers())
                .subscribe(new ResponseCallback<ResponseBooleanBean>() {
                    @Override
                    public void onSuccess(ResponseBooleanBean bean) {
                        if (getView() == null) return;
                        getView().hideLoading();
                        // The whole bean goes to the view, which reads the outcome itself; a false
                        // result does not count as a failure here.
                        getView().onPayResult(bean);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (getView() == null) return;
                        getView().hideLoading();
                        getView().onResult(0, msg);
                    }
                });
    }
}
