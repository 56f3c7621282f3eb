/*
 * Runs two requests for the out-stock screen and shows each result on the view. The list request
 * takes the base params, adds the view's three filter values and a fixed SendOrderType, signs the
 * map, and posts it as JSON. The sign-out request posts the JSON the view builds and gets back a
 * list of failed orders. Both requests check that a view is attached before starting and again on
 * reply. Errors always become toasts, even when the view has gone.
 */
package com.brirafen.admin.mvp.presenter;

import android.content.Context;

import com.brirafen.admin.db.bean.OutStockInfoBean;
import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.brirafen.admin.db.bean.expressout.OrderOutFailBean;
import com.brirafen.admin.mvp.contract.OutStockInfoContract;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.net.codec.JsonBodies;
import com.brirafen.admin.net.codec.RequestSigner;
import com.brirafen.admin.utils.ParamUtils;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.dynetlib.http.callback.ApiErrorObserver;

import java.util.List;
import java.util.Map;

/**
 * Loads the parcels still in the station for the view's company, time and type (Station/GetStatisticsDataList, SendOrderType 8)
 * and signs out the view's order (V2/Order/UploadOutOrders: the orders that failed come back, none means done).
 */
public class OutStockInfoPresenter extends OutStockInfoContract.Presenter<OutStockInfoContract.View> {

    public OutStockInfoPresenter(Context context) {
        super(context);
    }

    private OutStockInfoContract.View view() {
        // A plain cast, so it gives null when no view is attached; callers check isViewAttached
        // first.
        return (OutStockInfoContract.View) getView();
    }

    @Override
    public void loadOutStockInfos() {
        if (!isViewAttached()) return;
        Map<String, String> params = ParamUtils.getBaseParams(context);
        params.put("ExpressCompanyId", view().getFirstParam());
        params.put("Time", view().getSecondParam());
        params.put("Type", view().getThirdParam());
        params.put("SendOrderType", "8");
        // Signing comes after the last put, so all four added fields are in the map when it is
        // signed.
        RequestSigner.sign(params, ParamUtils.getSignKey());
        // Loading shows only once the request is ready to go.
        view().showLoading();
        HttpApiHelper.Companion.handleResponse(HttpApiHelper.Companion.getInstance().getMainApi()
                        .getOutStockInfoList(JsonBodies.toRequestBody(JsonBodies.toJson(params))))
                .subscribe(new ApiErrorObserver<List<OutStockInfoBean>>() {
                    @Override
                    public void onSuccess(List<OutStockInfoBean> infos) {
                        if (!isViewAttached()) return;
                        view().hideLoading();
                        view().showOutStockInfos(infos);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        if (isViewAttached()) view().hideLoading();
                        // The toast uses the context, so it shows even after the view detaches.
                        ToastUtils.showSafe(context, msg);
                    }
                });
    }

    @Override
    public void signOut() {
        if (!isViewAttached()) return;
        String json = view().getSignJson();
        // A null JSON from the view means nothing is sent and no loading is shown.
        if (json == null) return;
        view().showLoading();
        HttpApiHelper.Companion.handleResponse(HttpApiHelper.Companion.getInstance().getMainApi()
                        .signOutOrders(JsonBodies.toRequestBody(json)))
                .subscribe(new ApiErrorObserver<List<OrderOutFailBean>>() {
                    @Override
                    public void onSuccess(List<OrderOutFailBean> failed) {
                        if (!isViewAttached()) return;
                        view().hideLoading();
                        // An empty list means every order went out and yields a fixed success
                        // message. Otherwise only the first failure's message is passed on; with
                        // three failures, only one is reported.
                        view().onSignResult(failed.isEmpty() ? new ResponseBooleanBean(true, "出库成功")
                                : new ResponseBooleanBean(false, failed.get(0).getErrorMessage()));
                    }

                    @Override
                    public void onError(int code, String msg) {
                        if (isViewAttached()) view().hideLoading();
                        ToastUtils.showSafe(context, msg);
                    }
                });
    }
}
