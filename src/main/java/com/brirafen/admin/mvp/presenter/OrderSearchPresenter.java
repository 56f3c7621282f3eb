/*
 * Runs two searches for the search screen, both using the page the view reports. Express orders go
 * through the shared ExpressRepository instance. Sent parcels go through the JiJian model with
 * Page and Keyword added to the user's params. Both searches show loading first and hide it on
 * either reply. A null result list leaves the screen as it was, and errors become toasts.
 */
package com.brirafen.admin.mvp.presenter;

import android.content.Context;

import com.brirafen.admin.db.bean.ExpressOrderBean;
import com.brirafen.admin.db.bean.JiJianBean;
import com.brirafen.admin.mvp.contract.OrderSearchContract;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.admin.utils.UserGuard;

import app.data.repo.JiJianRepository;
import app.express.contract.JiJianListModel;
import app.express.repository.ExpressRepository;
import app.net.callback.DataCallback;

import java.util.List;
import java.util.Map;

/**
 * Searches express orders through ExpressRepository and sent parcels through the JiJian list, for
 * the page the view is on.
 */
public class OrderSearchPresenter extends OrderSearchContract.ContractPresenter<OrderSearchContract.ContractView> {

    public OrderSearchPresenter(Context context) {
        super(context);
    }

    @Override
    public JiJianListModel createModel() {
        // Returns a new JiJianRepository each time it is called.
        return new JiJianRepository(context);
    }

    @Override
    public void searchExpressOrders(String keyword) {
        if (getView() == null) return;
        getView().showLoading();
        // The view is passed in with its current page; a page change therefore needs a new call.
        ExpressRepository.getInstance().searchExpressOrders(context, getView(), keyword, getView().getPage(),
                new DataCallback<List<ExpressOrderBean>>() {
                    @Override
                    public void onSuccess(List<ExpressOrderBean> data) {
                        if (getView() == null) return;
                        getView().hideLoading();
                        // A null list only hides loading; the previous results stay on screen.
                        if (data != null) getView().showExpressOrders(data);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        if (getView() == null) return;
                        getView().hideLoading();
                        ToastUtils.showSafe(context, msg);
                    }
                });
    }

    @Override
    public void searchParcels(String keyword) {
        if (getView() == null) return;
        getView().showLoading();
        Map<String, String> params = UserGuard.getParams(getView());
        // The page goes in as text; for example, page 2 becomes "Page" = "2".
        params.put("Page", "" + getView().getPage());
        params.put("Keyword", keyword);
        getModel().requestJiJianList(params, new DataCallback<List<JiJianBean>>() {
            @Override
            public void onSuccess(List<JiJianBean> data) {
                if (getView() == null) return;
                getView().hideLoading();
                if (data != null) getView().showParcels(data);
            }

            @Override
            public void onError(int code, String msg) {
                if (getView() == null) return;
                getView().hideLoading();
                // Here the code is put before the message, so code 500 with "busy" reads
                // "500-busy". The express search shows the message alone.
                ToastUtils.showSafe(context, code + "-" + msg);
            }
        });
    }
}
