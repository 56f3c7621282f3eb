/*
 * Runs the door pick-up order screen against a View2: it loads the order page through a
 * FlagRepository using the view's list params and the device id, and loads the station's cloud
 * printers through the main API. It also sends a print, a status update, a waybill-number fetch
 * and a printed report. Every callback fetches the view again before using it, so a view that has
 * gone, or one of another type, gets nothing. The loading indicator is shown before the print, the
 * waybill fetch and an optional list load, and hidden in both branches of their callbacks.
 * loadEquipments and reportPrinted never touch it.
 */
package com.brirafen.admin.mvp.presenter;

import android.content.Context;

import com.brirafen.admin.db.bean.EquipmentBean;
import com.brirafen.admin.db.bean.JiJianBean;
import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.brirafen.admin.mvp.contract.OrderContract;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.net.codec.RequestParams;
import com.brirafen.admin.utils.UserGuard;
import com.brirafen.dynetlib.http.callback.ApiErrorObserver;

import java.util.List;
import java.util.Map;

import app.data.repo.FlagRepository;
import app.express.repository.ExpressRepository;
import app.net.callback.DataCallback;

/**
 * The door pick-up list through the send-order model (the calls JiJianPresenter2 makes for the newer
 * list): the page of orders, the station's cloud printers, a print on one of them, the waybill
 * number and the printed state of one order.
 */
public class OrderPresenter extends OrderContract.Presenter<OrderContract.View2> {
    /**
     * Built once per presenter from the context. It carries the list, print, status and
     * printed-report requests; the printer list and the waybill fetch go elsewhere.
     */
    private final FlagRepository model;

    public OrderPresenter(Context context) {
        super(context);
        model = new FlagRepository(context);
    }

    private OrderContract.View2 view() {
        // Gives null when no view is attached or the attached one is not a View2, so each caller
        // must check before every use.
        return getView() instanceof OrderContract.View2 ? (OrderContract.View2) getView() : null;
    }

    /** Answers a ResponseBooleanBean to the view, or the error as a failed message. */
    private DataCallback<ResponseBooleanBean> toView(boolean operated) {
        // operated picks the callback. printByEquipment passes true and ends in onOrderOperated;
        // updateOrderStatus passes false and ends in onOrderDeleted. hideLoading runs in both
        // branches, even when no loading was shown.
        return new DataCallback<ResponseBooleanBean>() {
            @Override
            public void onSuccess(ResponseBooleanBean bean) {
                // Checked again because the reply arrives later, after the screen may have closed.
                if (view() == null) return;
                view().hideLoading();
                if (operated) view().onOrderOperated(bean);
                else view().onOrderDeleted(bean);
            }

            @Override
            public void onError(int code, String msg) {
                if (view() == null) return;
                view().hideLoading();
                view().showResultMessage(msg, false);
            }
        };
    }

    @Override
    public void loadOrders(boolean showProgress) {
        if (view() == null) return;
        // The same flag guards both show and hide. A silent refresh (false) therefore never hides
        // a spinner that some other call started.
        if (showProgress) view().showLoading();
        model.requestJiJianList(view().getOrderListParams(), UserGuard.getDeviceId(), new DataCallback<List<JiJianBean>>() {
            @Override
            public void onSuccess(List<JiJianBean> list) {
                if (view() == null) return;
                if (showProgress) view().hideLoading();
                view().showOrders(list);
            }

            @Override
            public void onError(int code, String msg) {
                if (view() == null) return;
                if (showProgress) view().hideLoading();
                view().showResultMessage(msg, false);
            }
        });
    }

    @Override
    public void loadEquipments() {
        // Builds the body from the user's request params and the device id. No loading indicator
        // is shown, and a failure reaches the view only as a failed message.
        HttpApiHelper.helper.handleResponse(HttpApiHelper.helper.getInstance().getMainApi()
                        .getEquipmentList(RequestParams.buildBody(UserGuard.getRequestParams(context), UserGuard.getDeviceId())))
                .subscribe(new ApiErrorObserver<List<EquipmentBean>>() {
                    @Override
                    public void onSuccess(List<EquipmentBean> data) {
                        if (view() != null) view().showEquipments(data);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        if (view() != null) view().showResultMessage(msg, false);
                    }
                });
    }

    @Override
    public void printByEquipment() {
        if (view() == null) return;
        view().showLoading();
        // The print request goes through requestUnbind with the view's printer params, and its
        // reply ends in onOrderOperated.
        model.requestUnbind(view().getEquipmentPrintParams(), toView(true));
    }

    @Override
    public void updateOrderStatus() {
        if (view() == null) return;
        // No showLoading here, but toView(false) still calls hideLoading on reply.
        model.requestCheck(view().getOrderIdParams(), toView(false));
    }

    @Override
    public void requestExpressNo(JiJianBean bean) {
        if (view() == null) return;
        view().showLoading();
        ExpressRepository.fetchExpressNo(bean, new DataCallback<JiJianBean>() {
            @Override
            public void onSuccess(JiJianBean data) {
                if (view() == null) return;
                view().hideLoading();
                // The order returned by the server, not the one passed in, goes to the view,
                // flagged true.
                view().onPrintConfirmed(data, true);
            }

            @Override
            public void onError(int code, String msg) {
                if (view() == null) return;
                view().hideLoading();
                view().showResultMessage(msg, false);
            }
        });
    }

    @Override
    public void reportPrinted(JiJianBean bean) {
        // The user's request params with PostOrderId added. No loading indicator is shown for this
        // call.
        Map<String, String> params = UserGuard.getRequestParams(context);
        params.put("PostOrderId", bean.getPostOrderId());
        model.requestBind(params, UserGuard.getDeviceId(), new DataCallback<ResponseBooleanBean>() {
            @Override
            public void onSuccess(ResponseBooleanBean result) {
                if (view() == null) return;
                // On success the local bean gets status 3 and leaves the list; otherwise the
                // server's message is shown and the order stays.
                if (result.isExcuteResult()) {
                    bean.setPostOrderStatus(3);
                    view().removeOrder(bean);
                } else {
                    view().showResultMessage(result.getExcuteMsg(), false);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (view() != null) view().showResultMessage(msg, false);
            }
        });
    }
}
