/*
 * Every request starts from the second param set plus PostOrderId, built by orderParams.
 * loadOrderInfo posts signed JSON. cancel and invalidate go through write, which shows loading,
 * shows the server's message on a refusal or error, and hands a single boolean to a follow-up.
 * requestExpressNo has its own observer because it takes the number from the answer. Status
 * changes are made in place on the caller's bean, while updateOrderStatus reloads the order from
 * the server instead.
 */
package com.brirafen.admin.mvp.presenter;

import android.content.Context;

import com.brirafen.admin.application.MyApplication;
import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.brirafen.admin.db.bean.SendOrderInfoBean;
import com.brirafen.admin.mvp.contract.OrderInfoContract;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.dynetlib.bean.base.HttpResponse;
import com.brirafen.admin.net.codec.JsonBodies;
import com.brirafen.admin.net.codec.RequestParams;
import com.brirafen.dynetlib.http.callback.ApiErrorObserver;
import com.brirafen.admin.net.codec.RequestSigner;
import com.brirafen.admin.utils.UserGuard;
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter;
import com.solbelix.framelibrary.avtivity.mvp.Releasable;

import java.util.Map;

import io.reactivex.Observable;

/** Send-order detail requests by PostOrderId: read with token2, writes keyed by the device id. */
public class OrderInfoPresenter extends BasePresenter<OrderInfoContract.View2, Releasable>
        implements OrderInfoContract.Presenter<OrderInfoContract.View2> {

    public OrderInfoPresenter(Context context) {
        super(context);
    }

    @Override
    public Releasable createModel() {
        return null;
    }

    private Map<String, String> orderParams(String postOrderId) {
        // Uses getRequestParams2 with the application instance rather than the presenter's
        // context.
        Map<String, String> params = UserGuard.getRequestParams2(MyApplication.getInstance());
        params.put("PostOrderId", postOrderId);
        return params;
    }

    @Override
    public void loadOrderInfo(String postOrderId) {
        if (getView() == null) return;
        getView().showLoading();
        Map<String, String> params = orderParams(postOrderId);
        // This is the only request here that is signed with getToken2 and posted as JSON; the
        // others are built by RequestParams.buildBody.
        RequestSigner.sign(params, MyApplication.getInstance().getToken2());
        HttpApiHelper.Companion.handleResponse(HttpApiHelper.Companion.getInstance().getMainApi()
                .getSendOrderInfo(JsonBodies.toRequestBody(JsonBodies.toJson(params))))
                .subscribe(new ApiErrorObserver<SendOrderInfoBean>() {
                    @Override
                    public void onSuccess(SendOrderInfoBean order) {
                        if (getView() == null) return;
                        getView().hideLoading();
                        getView().onOrderInfoLoaded(order);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        if (getView() == null) return;
                        getView().hideLoading();
                        getView().showMessage(msg);
                    }
                });
    }

    @Override
    public void cancelOrder(SendOrderInfoBean order) {
        // cancel and invalidate send the same delete request; only the local status set on success
        // differs.
        deleteOrder(order, 4);
    }

    @Override
    public void invalidateOrder(SendOrderInfoBean order) {
        deleteOrder(order, 9);
    }

    /** status: what the order becomes once the server drops it, 4 cancelled or 9 voided. */
    private void deleteOrder(SendOrderInfoBean order, int status) {
        write(HttpApiHelper.Companion.getInstance().getMainApi()
                .sendOrderDelete(RequestParams.buildBody(orderParams(order.getPostOrderId()), UserGuard.getDeviceId())), result -> {
            // The bean changes only when the server accepts, but the view gets the result either
            // way; for example, a refused cancel leaves the status as it was and reports false.
            if (result) order.setPostOrderStatus(status);
            // There is no null check here because write calls this only after its own check, in
            // the same callback.
            getView().onCancelOrder(order, result);
        });
    }

    @Override
    public void requestExpressNo(SendOrderInfoBean order) {
        if (getView() == null) return;
        getView().showLoading();
        HttpApiHelper.Companion.handleResponse(HttpApiHelper.Companion.getInstance().getMainApi()
                .getWaybillNo(RequestParams.buildBody(orderParams(order.getPostOrderId()), UserGuard.getDeviceId())))
                .subscribe(new ApiErrorObserver<ResponseBooleanBean>() {
                    @Override
                    public void onSuccess(ResponseBooleanBean result) {
                        if (getView() == null) return;
                        getView().hideLoading();
                        if (result.isExcuteResult()) {
                            // On success the result message carries the new waybill number and is
                            // stored on the bean; on refusal it carries the reason and is shown.
                            order.setExpressNo(result.getExcuteMsg());
                        } else {
                            getView().showMessage(result.getExcuteMsg());
                        }
                        // The view always receives a result, whether true or false.
                        getView().onRequestExpressNo(order, result.isExcuteResult());
                    }

                    @Override
                    public void onError(int code, String msg) {
                        if (getView() == null) return;
                        getView().hideLoading();
                        getView().showMessage(msg);
                        // An error reports false, the same as a refusal.
                        getView().onRequestExpressNo(order, false);
                    }
                });
    }

    /** Reports the printed order to the server, then hands the view the order as the server now holds it. */
    @Override
    public void updateOrderStatus(SendOrderInfoBean order) {
        write(HttpApiHelper.Companion.getInstance().getMainApi()
                .sendOrderUpdate(RequestParams.buildBody(orderParams(order.getPostOrderId()), UserGuard.getDeviceId())), result -> {
            if (result) {
                // The reload shows loading again and later calls onOrderInfoLoaded;
                // onUpdateOrderStatus below runs first, with the old bean, before the reload
                // answers.
                loadOrderInfo(order.getPostOrderId());
            }
            getView().onUpdateOrderStatus(order, result);
        });
    }

    /**
     * The success flag that write passes to its follow-up.
     */
    private interface WriteResult {
        void onResult(boolean success);
    }

    private void write(Observable<HttpResponse<ResponseBooleanBean>> call, WriteResult then) {
        // With no view, the call is never subscribed, so no request goes out.
        if (getView() == null) return;
        getView().showLoading();
        HttpApiHelper.Companion.handleResponse(call).subscribe(new ApiErrorObserver<ResponseBooleanBean>() {
            @Override
            public void onSuccess(ResponseBooleanBean result) {
                if (getView() == null) return;
                getView().hideLoading();
                // A refusal shows the server's message before the follow-up runs; the follow-up
                // sees only the boolean.
                if (!result.isExcuteResult()) getView().showMessage(result.getExcuteMsg());
                then.onResult(result.isExcuteResult());
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() == null) return;
                getView().hideLoading();
                getView().showMessage(msg);
                // Errors reach the follow-up as false, so callers handle them like a refusal.
                then.onResult(false);
            }
        });
    }
}
