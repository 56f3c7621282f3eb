/*
 * Serves the send-package list through one JiJianApiModel, re-reading the view through view() in
 * every reply. loadPackages asks for the view's current page and type plus a keyword, and
 * sendPrint asks ExpressRepository for a waybill number. updateExpressNo, confirmPaid and
 * confirmPrint each post the PostOrderId built by orderParams and report the server's result flag
 * and message back. updateExpressNo and confirmPrint use the same update call, one with an
 * ExpressNo and one without.
 */
package com.brirafen.admin.mvp.presenter;

import android.content.Context;

import com.brirafen.admin.db.bean.JiJianBean;
import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.brirafen.admin.mvp.contract.PackageSendContract;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.admin.utils.UserGuard;

import java.util.List;
import java.util.Map;

import app.data.repo.JiJianApiModel;
import app.express.repository.ExpressRepository;
import app.net.callback.DataCallback;

/**
 * Send orders of the send-package list through the send-order model: the list by type, page and
 * keyword; a waybill number fetched for an order without one; a scanned waybill number, a cash
 * payment and a finished print confirmed for one order.
 */
public class SearchPresenter extends PackageSendContract.Presenter<PackageSendContract.View2> {
    /**
     * Created in the constructor and used by every request of this presenter.
     */
    private final JiJianApiModel model;

    public SearchPresenter(Context context) {
        super(context);
        model = new JiJianApiModel(context);
    }

    /**
     * Null when no view is attached or it is not a View2; every caller and callback stops on null.
     */
    private PackageSendContract.View2 view() {
        return getView() instanceof PackageSendContract.View2 ? (PackageSendContract.View2) getView() : null;
    }

    /**
     * Builds fresh request parameters each time with PostOrderId added; callers put any further
     * fields into the returned map.
     */
    private Map<String, String> orderParams(JiJianBean bean) {
        Map<String, String> params = UserGuard.getRequestParams(context);
        params.put("PostOrderId", bean.getPostOrderId());
        return params;
    }

    @Override
    public void loadPackages() {
        // The no-argument form searches with an empty keyword.
        loadPackages("");
    }

    @Override
    public void loadPackages(String keyword) {
        if (view() == null) return;
        Map<String, String> params = UserGuard.getRequestParams(context);
        // A null keyword is sent as empty. Page and type are read from the view at request time;
        // for example, page 2 and type 1 become "2" and "1".
        params.put("Keyword", keyword == null ? "" : keyword);
        params.put("Page", String.valueOf(view().getPage()));
        params.put("Type", String.valueOf(view().getType()));
        model.querySendOrders(params, UserGuard.getDeviceId(), new DataCallback<List<JiJianBean>>() {
            @Override
            public void onSuccess(List<JiJianBean> list) {
                if (view() != null) view().showPackageList(list);
            }

            @Override
            public void onError(int code, String msg) {
                if (view() == null) return;
                // The view is told first so it can end its loading, and then the message is also
                // toasted.
                view().onLoadFailed(msg);
                ToastUtils.showShort(context, msg);
            }
        });
    }

    @Override
    public void sendPrint(JiJianBean packageBean) {
        if (view() == null) return;
        view().showLoading();
        // The bean itself goes to fetchExpressNo. On success the view receives the bean that comes
        // back, together with true.
        ExpressRepository.fetchExpressNo(packageBean, new DataCallback<JiJianBean>() {
            @Override
            public void onSuccess(JiJianBean bean) {
                if (view() == null) return;
                view().hideLoading();
                view().onEditResult(bean, true);
            }

            @Override
            public void onError(int code, String msg) {
                if (view() == null) return;
                view().hideLoading();
                view().onResultMessage(msg, false);
            }
        });
    }

    @Override
    public void updateExpressNo(JiJianBean packageBean, String expressNo) {
        Map<String, String> params = orderParams(packageBean);
        params.put("ExpressNo", expressNo);
        model.updateSendOrder(params, UserGuard.getDeviceId(), new DataCallback<ResponseBooleanBean>() {
            @Override
            public void onSuccess(ResponseBooleanBean result) {
                if (view() == null) return;
                // The local bean takes the new number only when the server confirms, so a refused
                // update leaves it as it was and shows the server's message.
                if (result.isExcuteResult()) {
                    packageBean.setExpressNo(expressNo);
                    view().onEditResult(packageBean, true);
                } else {
                    view().onResultMessage(result.getExcuteMsg(), false);
                }
            }

            @Override
            public void onError(int code, String msg) {
                if (view() != null) view().onResultMessage(msg, false);
            }
        });
    }

    @Override
    public void confirmPaid(JiJianBean packageBean) {
        model.confirmSendOrder(orderParams(packageBean), new DataCallback<ResponseBooleanBean>() {
            @Override
            public void onSuccess(ResponseBooleanBean result) {
                // Success or failure comes from the result flag alone, and the server message is
                // passed along either way.
                if (view() != null) view().onResultMessage(result.getExcuteMsg(), result.isExcuteResult());
            }

            @Override
            public void onError(int code, String msg) {
                if (view() != null) view().onResultMessage(msg, false);
            }
        });
    }

    @Override
    public void confirmPrint(JiJianBean packageBean) {
        // Same update call as updateExpressNo but with only PostOrderId, so no express number is
        // sent.
        model.updateSendOrder(orderParams(packageBean), UserGuard.getDeviceId(), new DataCallback<ResponseBooleanBean>() {
            @Override
            public void onSuccess(ResponseBooleanBean result) {
                if (view() != null) view().onPrintResult(packageBean, result.isExcuteResult(), result.getExcuteMsg());
            }

            @Override
            public void onError(int code, String msg) {
                if (view() != null) view().onPrintResult(packageBean, false, msg);
            }
        });
    }
}
