/*
 * Presenter connecting a SendOrderView2 screen to a SendOrderModel2 built as JiJianApiModel. Its
 * methods read queries or order fields from the view or a JiJianBean, send them to the model with
 * a DataCallback, and route results back to view methods or toasts. Most methods return early when
 * hasModel() is false. In most callbacks the presenter first checks that the view is still there
 * (isViewAttached() or getView() != null), then calls closeSendOrderPage, then delivers the result
 * or error. printSendOrder is the exception: it calls the static ExpressRepository.fetchExpressNo
 * instead of the model.
 */
package com.brirafen.admin.control.presenter;

import android.content.Context;

import app.data.repo.JiJianApiModel;
import app.express.contract.SendOrderModel2;
import app.express.contract.SendOrderPresenter;
import app.express.contract.SendOrderView2;
import app.express.repository.ExpressRepository;
import app.net.callback.DataCallback;

import com.brirafen.admin.db.bean.JiJianBean;
import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.admin.utils.UserGuard;
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter;

import java.util.List;
import java.util.Map;

public class JiJianPresenter extends BasePresenter<SendOrderView2, SendOrderModel2> implements SendOrderPresenter<SendOrderView2> {
    public JiJianPresenter(Context context) {
        super(context);
    }


    /**
     * Sends the view's getSendOrderQuery() to the model's deleteSendOrder. On success the page is
     * closed and the ResponseBooleanBean goes to showSendOrderDeleted; on error the message is
     * toasted.
     */
    @Override
    public void reloadSendOrders() {
        if (!hasModel()) return;
        getModel().deleteSendOrder(getView().getSendOrderQuery(), new DataCallback<ResponseBooleanBean>() {
            @Override
            public void onSuccess(ResponseBooleanBean bean) {
                // The callback can run after the screen has gone, so it returns when
                // isViewAttached() is false rather than calling into the view.
                if (!isViewAttached()) return;
                getView().closeSendOrderPage();
                getView().showSendOrderDeleted(bean);
            }

            @Override
            public void onError(int code, String msg) {
                if (!isViewAttached()) return;
                getView().closeSendOrderPage();
                ToastUtils.showSafe(context, msg);
            }
        });
    }


    @Override
    public SendOrderModel2 createModel() {
        return new JiJianApiModel(context);
    }

    /**
     * Confirms an order's express company and number with the server. order, isPay and position
     * are not sent; they are carried unchanged through the callback to showSendOrderSaved.
     */
    @Override
    public void handleSendOrderResult(JiJianBean order, boolean isPay, int position) {
        if (!hasModel()) return;
        getView().resetSendOrderForm();
        // Raw Map from UserGuard.getRequestParams. The three order fields are put into it, so a
        // same-named key already present is replaced.
        Map params = UserGuard.getRequestParams(context);
        params.put("PostOrderId", order.getPostOrderId());
        params.put("ExpressCompanyId", order.getExpressCompanyId());
        params.put("ExpressNumber", order.getExpressNo());
        getModel().confirmSendOrder(params, new DataCallback<ResponseBooleanBean>() {
            @Override
            public void onSuccess(ResponseBooleanBean bean) {
                if (!isViewAttached()) return;
                getView().closeSendOrderPage();
                getView().showSendOrderSaved(bean, order, isPay, position);
            }

            @Override
            public void onError(int code, String msg) {
                if (!isViewAttached()) return;
                getView().closeSendOrderPage();
                ToastUtils.showSafe(context, msg);
            }
        });
    }

    /**
     * This path has no hasModel() check because it does not use the model. The JiJianBean returned
     * by fetchExpressNo goes to updateSendOrderItem with true, and an error message goes to
     * showSendOrderStatus with false.
     */
    @Override
    public void printSendOrder(JiJianBean order) {
        if (getView() != null) {
            getView().resetSendOrderForm();
        }
        ExpressRepository.fetchExpressNo(order, new DataCallback<JiJianBean>() {
            @Override
            public void onSuccess(JiJianBean expressBean) {
                if (getView() != null) {
                    getView().closeSendOrderPage();
                    getView().updateSendOrderItem(expressBean, true);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {
                    getView().closeSendOrderPage();
                    getView().showSendOrderStatus(msg, false);
                }
            }
        });
    }

    /**
     * Sends PostOrderId with UserGuard.getParams(getView()) and the device id to updateSendOrder.
     */
    @Override
    public void saveSendOrder(final JiJianBean order) {
        if (!hasModel()) return;
        getView().resetSendOrderForm();
        Map<String, String> params = UserGuard.getParams(getView());
        params.put("PostOrderId", order.getPostOrderId());
        getModel().updateSendOrder(params, UserGuard.getDeviceId(), new DataCallback<ResponseBooleanBean>() {
            @Override
            public void onSuccess(ResponseBooleanBean bean) {
                if (getView() != null) {
                    getView().closeSendOrderPage();
                    // Reaching onSuccess does not mean the update took effect. Only when
                    // isExcuteResult() is true is the original order shown through
                    // showSendOrderDetail; otherwise the server's message is toasted.
                    if (bean.isExcuteResult()) {
                        getView().showSendOrderDetail(order);
                    } else {
                        ToastUtils.showSafe(context, bean.getExcuteMsg());
                    }
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() != null) {
                    getView().closeSendOrderPage();
                    // Code and message are joined, e.g. code 500 and msg timeout toast
                    // 500-timeout.
                    ToastUtils.showSafe(context, code + "-" + msg);
                }
            }
        });
    }

    /**
     * Sends the view's getSendOrderFilters() to submitSendOrder.
     */
    @Override
    public void clearSendOrders() {
        if (!hasModel()) return;
        getModel().submitSendOrder(getView().getSendOrderFilters(), new DataCallback<ResponseBooleanBean>() {
            @Override
            public void onSuccess(ResponseBooleanBean bean) {
                if (!isViewAttached()) return;
                getView().closeSendOrderPage();
                // Both the toast and showSendOrderResult run whatever the bean's execution flag
                // is.
                ToastUtils.showSafe(context, bean.getExcuteMsg());
                getView().showSendOrderResult(bean);
            }

            @Override
            public void onError(int code, String msg) {
                if (!isViewAttached()) return;
                getView().closeSendOrderPage();
                ToastUtils.showSafe(context, msg);
            }
        });
    }

    /**
     * isPullRefresh pairs resetSendOrderForm before the request with closeSendOrderPage in the
     * callbacks. When it is false, neither is called.
     */
    @Override
    public void setSendOrderRefreshing(final boolean isPullRefresh) {
        if (!hasModel()) return;
        if (isPullRefresh) {
            getView().resetSendOrderForm();
        }
        getModel().querySendOrders(getView().buildSendOrderParams(), UserGuard.getDeviceId(), new DataCallback<List<JiJianBean>>() {
            @Override
            public void onSuccess(List<JiJianBean> jiJianBeen) {
                if (!isViewAttached()) return;
                if (isPullRefresh) {
                    getView().closeSendOrderPage();
                }
                getView().showSendOrders(jiJianBeen);
            }

            @Override
            public void onError(int code, String msg) {
                if (!isViewAttached()) return;
                if (isPullRefresh) {
                    getView().closeSendOrderPage();
                }
                // On failure the view is switched to its empty state and the message is toasted.
                getView().showEmptySendOrders();
                ToastUtils.showSafe(context, msg);
            }
        });
    }
}
