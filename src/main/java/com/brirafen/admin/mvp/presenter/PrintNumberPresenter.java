/*
 * Loads the pick-code templates and sets the default one, calling the main API directly, so
 * createModel returns null. Both calls build a body from the user's base parameters and token with
 * RequestParams.buildBody, pass the call through handleResponse and subscribe with an
 * ApiErrorObserver. loadPrintNumbers gives the template data to the view, while
 * setDefaultPrintStyle sends the chosen ID and reports only errors.
 */
package com.brirafen.admin.mvp.presenter;

import android.content.Context;

import com.brirafen.admin.db.bean.PrintNumberAppLinkBean;
import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.brirafen.admin.mvp.contract.PrintContract;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.net.codec.RequestParams;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.admin.utils.UserGuard;
import com.brirafen.dynetlib.http.callback.ApiErrorObserver;
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter;
import com.solbelix.framelibrary.avtivity.mvp.Releasable;

import java.util.Map;

/**
 * Loads the pick-code templates from the backend and stores the one chosen as default there.
 */
public class PrintNumberPresenter extends BasePresenter<PrintContract.View3, Releasable> implements PrintContract.Presenter2<PrintContract.View3> {

    public PrintNumberPresenter(Context context) {
        super(context);
    }

    @Override
    public Releasable createModel() {
        return null;
    }

    @Override
    public void loadPrintNumbers() {
        Map<String, String> params = UserGuard.getBaseParamsHaveUserInfo(context);
        HttpApiHelper.helper.handleResponse(HttpApiHelper.helper.getInstance().getMainApi()
                        .getPrintNumberAppLink(RequestParams.buildBody(params, UserGuard.getToken())))
                .subscribe(new ApiErrorObserver<PrintNumberAppLinkBean>() {
                    @Override
                    public void onSuccess(PrintNumberAppLinkBean data) {
                        // The reply is dropped when the view has detached.
                        if (getView() != null) getView().showPrintNumbers(data);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // Errors only raise a toast and the view is not called, so it keeps
                        // whatever templates it already shows.
                        ToastUtils.showSafe(context, msg);
                    }
                });
    }

    @Override
    public void setDefaultPrintStyle(int style) {
        Map<String, String> params = UserGuard.getBaseParamsHaveUserInfo(context);
        // The style number is sent as the ID field; for example, style 3 becomes "3".
        params.put("ID", String.valueOf(style));
        HttpApiHelper.helper.handleResponse(HttpApiHelper.helper.getInstance().getMainApi()
                        .setPrintNumberDefault(RequestParams.buildBody(params, UserGuard.getToken())))
                .subscribe(new ApiErrorObserver<ResponseBooleanBean>() {
                    // Success needs no action: the returned flag is not read and the view is not
                    // told.
                    @Override
                    public void onSuccess(ResponseBooleanBean data) {
                    }

                    @Override
                    public void onError(int code, String msg) {
                        ToastUtils.showSafe(context, msg);
                    }
                });
    }
}
