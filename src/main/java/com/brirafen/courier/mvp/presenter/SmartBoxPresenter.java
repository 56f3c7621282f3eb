/*
 * Drives the lease of one smart box group through three server calls. loadBoxDetail fetches the
 * group's detail, createLeaseOrder or createCellLeaseOrder places the order, and payOrder or
 * payOrderWithPassword pays the order the view holds. The two order calls differ only in the body,
 * a signed form of the view's parameters or the view's JSON, and both go through order. The two
 * pays share pay, and every failure goes through fail. Payment needs the view to have kept the
 * order from onLeaseOrderLoaded, since pay reads getLeaseOrder.
 */
package com.brirafen.courier.mvp.presenter;

import android.content.Context;

import com.brirafen.admin.application.MyApplication;
import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.brirafen.admin.net.callback.ResponseCallback;
import com.brirafen.admin.net.request.JsonBodyBuilder;
import com.brirafen.admin.net.request.ParamSigner;
import com.brirafen.admin.net.request.RequestBodyBuilder;
import com.brirafen.admin.utils.CommonParams;
import com.brirafen.courier.bean.BoxDetailBean;
import com.brirafen.courier.bean.LeaseOrderInfo;
import com.brirafen.courier.mvp.contract.SmartBoxContract;
import com.brirafen.courier.net.CourierApi;

import java.util.Map;

import okhttp3.RequestBody;

/** Loads a smart box group's detail, places the lease order and pays it; answers go to the view. */
public class SmartBoxPresenter extends SmartBoxContract.Presenter<SmartBoxContract.View> {

    public SmartBoxPresenter(Context context) {
        super(context);
    }

    @Override
    public void loadBoxDetail() {
        if (getView() == null) return;
        getView().showLoading();
        Map<String, String> map = CommonParams.getCommonParams(context);
        // The three ids come from the view and reach the server with the common parameters, in a
        // body signed with the app's sign key.
        map.put("DeviceGroupId", getView().getDeviceGroupId());
        map.put("StationId", getView().getStationIdValue());
        map.put("DeviceGroupSN", getView().getDeviceGroupSNValue());
        CourierApi.getService(context).getSmartBoxDetail(RequestBodyBuilder.build(map, CommonParams.getSignKey()))
                .compose(CourierApi.applySchedulers())
                .subscribe(new ResponseCallback<BoxDetailBean>() {
                    @Override
                    public void onSuccess(BoxDetailBean bean) {
                        if (getView() == null) return;
                        getView().hideLoading();
                        getView().onBoxDetailLoaded(bean);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        fail(msg);
                    }
                });
    }

    @Override
    public void createLeaseOrder() {
        if (getView() == null) return;
        // LeaseMode 1: the view's map is signed here.
        order(RequestBodyBuilder.build(getView().getRequestParams(), CommonParams.getSignKey()));
    }

    @Override
    public void createCellLeaseOrder() {
        if (getView() == null) return;
        // LeaseMode 2: the JSON is sent as given, since the view has already signed it.
        order(JsonBodyBuilder.createJsonBody(getView().getUploadJson()));
    }

    private void order(RequestBody body) {
        // order does not check the view itself; both callers return first when the view is gone.
        getView().showLoading();
        CourierApi.getService(context).createLeaseOrder(body)
                .compose(CourierApi.applySchedulers())
                .subscribe(new ResponseCallback<LeaseOrderInfo>() {
                    @Override
                    public void onSuccess(LeaseOrderInfo bean) {
                        if (getView() == null) return;
                        getView().hideLoading();
                        getView().onLeaseOrderLoaded(bean);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        fail(msg);
                    }
                });
    }

    @Override
    public void payOrder() {
        // A null password means the order is paid from the balance and no PayPassword field is
        // sent.
        pay(null);
    }

    @Override
    public void payOrderWithPassword() {
        if (getView() == null) return;
        String phone = MyApplication.getInstance().getUserInfo().getAccountMobile();
        // The password leaves the device only as ParamSigner.sign of the account mobile and the
        // typed password.
        pay(ParamSigner.sign(phone, getView().getPayPassword()));
    }

    private void pay(String password) {
        // Without an order from an earlier order call there is nothing to pay, and the call
        // returns without showing loading or reporting anything.
        if (getView() == null || getView().getLeaseOrder() == null) return;
        getView().showLoading();
        Map<String, String> map = CommonParams.getCommonParams(context);
        map.put("OrderId", getView().getLeaseOrder().getOrderId());
        if (password != null) map.put("PayPassword", password);
        CourierApi.getService(context).payLeaseOrder(RequestBodyBuilder.build(map, CommonParams.getSignKey()))
                .compose(CourierApi.applySchedulers()).subscribe(new ResponseCallback<ResponseBooleanBean>() {
            @Override
            public void onSuccess(ResponseBooleanBean bean) {
                if (getView() == null) return;
                getView().hideLoading();
                getView().onLeaseResult(bean);
            }

            @Override
            public void onFailure(int code, String msg) {
                fail(msg);
            }
        });
    }

    private void fail(String msg) {
        if (getView() == null) return;
        getView().hideLoading();
        // Every failure is reported with code 0, and the server's code is not passed on.
        getView().onResult(0, msg);
    }
}
