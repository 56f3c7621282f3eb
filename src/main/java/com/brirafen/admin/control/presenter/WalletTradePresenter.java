/*
 * Loads wallet figures for the attached view through three WalletModel queries: a money summary,
 * an icon list for a given number, and a history page. Each query starts from UserGuard's request
 * parameters, adds keys read from the view, and sends them with the device id. resetWalletView
 * runs before the request and closeWalletView in both callback branches. Results reach the view
 * only while it is attached, and failures are toasted.
 */
package com.brirafen.admin.control.presenter;

import android.content.Context;
import android.util.Log;

import com.brirafen.admin.db.bean.IconBean;
import com.brirafen.admin.db.bean.WalletTradeHistoryBean;
import com.brirafen.admin.db.bean.WalletTradeMoneyBean;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.admin.utils.UserGuard;
import com.google.gson.Gson;
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter;

import app.data.repo.WalletRepository;
import app.express.contract.PagePresenter;
import app.express.contract.WalletModel;
import app.express.contract.WalletView2;
import app.net.callback.DataCallback;

import java.util.List;
import java.util.Map;

public class WalletTradePresenter extends BasePresenter<WalletView2, WalletModel> implements PagePresenter<WalletView2> {

    public WalletTradePresenter(Context context) {
        super(context);
    }

    @Override
    public void resetPaging() {
        getView().resetWalletView();
        Map<String, String> params = UserGuard.getRequestParams(context);
        // StartTime, EndTime and Type come from getWalletRemark, getWithdrawAccount and
        // getWalletCurrency; setHasMorePages reads the same three getters, so both queries send
        // the same values.
        params.put("StartTime", getView().getWalletRemark());
        params.put("EndTime", getView().getWithdrawAccount());
        params.put("Type", getView().getWalletCurrency());
        getModel().queryWalletMoney(params, UserGuard.getDeviceId(), new DataCallback<WalletTradeMoneyBean>() {
            @Override
            public void onSuccess(WalletTradeMoneyBean data) {
                if (isViewAttached()) {
                    getView().closeWalletView();
                    getView().showWalletMoney(data);
                }
            }

            @Override
            public void onError(int errCode, String errMsg) {
                if (isViewAttached()) {
                    getView().closeWalletView();
                    ToastUtils.showSafe(context, errMsg);
                }
            }
        });
    }

    @Override
    public void goToPage(int currPage) {
        getView().resetWalletView();
        Map<String, String> params = UserGuard.getRequestParams(context);
        // The page number is sent as the Type key, so page 2 becomes "2", and the same currPage
        // goes to showWalletIcons with the returned list.
        params.put("Type", String.valueOf(currPage));
        getModel().queryWalletIcons(params, UserGuard.getDeviceId(), new DataCallback<List<IconBean>>() {
            @Override
            public void onSuccess(List<IconBean> data) {
                if (isViewAttached()) {
                    getView().closeWalletView();
                    getView().showWalletIcons(currPage, data);
                    // Logs the returned list as Gson JSON under the tag TGA, after the view has
                    // been updated.
                    Log.e("TGA", new Gson().toJson(data));
                }
            }

            @Override
            public void onError(int errCode, String errMsg) {
                if (isViewAttached()) {
                    getView().closeWalletView();
                    ToastUtils.showSafe(context, errMsg);
                }
            }
        });
    }

    @Override
    public void setHasMorePages(boolean isFrist) {
        // resetWalletView runs only when isFrist is true, but closeWalletView runs in every
        // callback, so later pages close without a matching reset.
        if (isFrist)
            getView().resetWalletView();
        Map<String, String> params = UserGuard.getRequestParams(context);
        params.put("Page", getView().getWalletTitle());
        params.put("StartTime", getView().getWalletRemark());
        params.put("EndTime", getView().getWithdrawAccount());
        params.put("Type", getView().getWalletCurrency());
        getModel().queryWalletHistory(params, UserGuard.getDeviceId(), new DataCallback<List<WalletTradeHistoryBean>>() {
            @Override
            public void onSuccess(List<WalletTradeHistoryBean> data) {
                if (isViewAttached()) {
                    getView().closeWalletView();
                    getView().showWalletHistory(data);
                    Log.e("TGA", new Gson().toJson(data));
                }
            }

            @Override
            public void onError(int errCode, String errMsg) {
                if (isViewAttached()) {
                    getView().closeWalletView();
                    ToastUtils.showSafe(context, errMsg);
                }
            }
        });
    }

    @Override
    public WalletModel createModel() {
        return new WalletRepository(context);
    }


}
