/*
 * Runs the send-order search screen through one JiJianApiModel plus an ExpressCompanyRepository
 * created per load. loadData fetches the express company list, and searchOrders posts the keyword
 * for page 1 with loading shown around the call. submitPayment saves a waybill number on one order
 * and updates the local bean only when the server accepts it. Each reply reaches the view only
 * when view() still returns one.
 */
package com.brirafen.admin.mvp.presenter;

import android.content.Context;

import com.brirafen.admin.control.repository.ExpressCompanyRepository;
import com.brirafen.admin.db.bean.JiJianBean;
import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.brirafen.admin.db.entity.ExpressCompany;
import com.brirafen.admin.mvp.contract.SendOrderSearchContract;
import com.brirafen.admin.utils.UserGuard;

import java.util.List;
import java.util.Map;

import app.data.repo.JiJianApiModel;
import app.net.callback.DataCallback;

/**
 * The send-order search through the send-order model: every send order matching the keyword (no
 * type or state), the express companies from the server, and a scanned waybill number saved on one order.
 */
public class SendOrderSearchPresenter extends SendOrderSearchContract.Presenter<SendOrderSearchContract.View> {
    private final JiJianApiModel model;

    public SendOrderSearchPresenter(Context context) {
        super(context);
        model = new JiJianApiModel(context);
    }

    /**
     * Null when detached or of another view type, so callbacks that arrive late do nothing.
     */
    private SendOrderSearchContract.View view() {
        return getView() instanceof SendOrderSearchContract.View ? (SendOrderSearchContract.View) getView() : null;
    }

    @Override
    public void loadData() {
        // A new repository is made for each call. The list goes to showExpressCompanies, and a
        // failure goes to showMessage with true.
        new ExpressCompanyRepository().getExpressCompanyList(new DataCallback<List<ExpressCompany>>() {
            @Override
            public void onSuccess(List<ExpressCompany> list) {
                if (view() != null) view().showExpressCompanies(list);
            }

            @Override
            public void onError(int code, String msg) {
                if (view() != null) view().showMessage(msg, true);
            }
        });
    }

    @Override
    public void searchOrders(String keyword) {
        if (view() == null) return;
        view().showLoading();
        Map<String, String> params = UserGuard.getRequestParams(context);
        // Only Keyword and Page are added, so no type filter is sent, and results are always from
        // page 1.
        params.put("Keyword", keyword);
        params.put("Page", "1");
        model.querySendOrders(params, UserGuard.getDeviceId(), new DataCallback<List<JiJianBean>>() {
            @Override
            public void onSuccess(List<JiJianBean> list) {
                if (view() == null) return;
                // Loading is hidden on both paths before the result or message is shown.
                view().hideLoading();
                view().showSearchResult(list);
            }

            @Override
            public void onError(int code, String msg) {
                if (view() == null) return;
                view().hideLoading();
                view().showMessage(msg, true);
            }
        });
    }

    @Override
    public void submitPayment(JiJianBean orderInfo, String result) {
        Map<String, String> params = UserGuard.getRequestParams(context);
        params.put("PostOrderId", orderInfo.getPostOrderId());
        // The scanned value is sent as ExpressNo for the order's PostOrderId.
        params.put("ExpressNo", result);
        model.updateSendOrder(params, UserGuard.getDeviceId(), new DataCallback<ResponseBooleanBean>() {
            @Override
            public void onSuccess(ResponseBooleanBean bean) {
                // The bean changes before the view check, so the caller's object keeps the new
                // number even if the screen has closed. For example, an accepted update of order A
                // with number N sets A's ExpressNo to N and reports true.
                if (bean.isExcuteResult()) orderInfo.setExpressNo(result);
                if (view() != null) view().onPaymentResult(orderInfo, bean.isExcuteResult(), bean.getExcuteMsg());
            }

            @Override
            public void onError(int code, String msg) {
                if (view() != null) view().onPaymentResult(orderInfo, false, msg);
            }
        });
    }
}
