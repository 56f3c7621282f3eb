/*
 * Sends the two box-login requests whose parameters the view builds. The device verification goes
 * through ApiClient and the login through CourierApi, and both are signed with the common sign
 * key. Each answer reaches the view only if it is still attached, and failures go to onResult with
 * code 0. Only login shows and hides the loading indicator.
 */
package com.brirafen.admin.mvp.presenter;

import android.content.Context;

import com.brirafen.admin.db.bean.VerificationBean;
import com.brirafen.admin.mvp.contract.LoginResultContract;
import com.brirafen.admin.net.ApiClient;
import com.brirafen.admin.net.callback.ResponseCallback;
import com.brirafen.admin.net.request.RequestBodyBuilder;
import com.brirafen.admin.utils.CommonParams;
import com.brirafen.courier.bean.BoxLoginBean;
import com.brirafen.courier.net.CourierApi;
import com.solbelix.framelibrary.avtivity.mvp.BasePresenter;
import com.solbelix.framelibrary.avtivity.mvp.Releasable;

/** Sends the view's box-login requests; answers go back to the view while it is attached. */
public class LoginResultPresenter extends BasePresenter<LoginResultContract.View2, Releasable>
        implements LoginResultContract.Presenter<LoginResultContract.View2> {

    public LoginResultPresenter(Context context) {
        super(context);
    }

    @Override
    public Releasable createModel() {
        return null;
    }

    @Override
    public void queryDevice() {
        // With no view there are no device params, so nothing is sent.
        if (getView() == null) return;
        // Uses ApiClient and its schedulers, not CourierApi as login does.
        ApiClient.getService(context).getVerification(RequestBodyBuilder.build(getView().getDeviceParams(), CommonParams.getSignKey()))
                .compose(ApiClient.applySchedulers())
                .subscribe(new ResponseCallback<VerificationBean>() {
                    @Override
                    public void onSuccess(VerificationBean bean) {
                        if (getView() != null) getView().onVerificationResult(bean);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // There is no hideLoading here because queryDevice never shows loading.
                        if (getView() != null) getView().onResult(0, msg);
                    }
                });
    }

    @Override
    public void login() {
        if (getView() == null) return;
        // Loading is shown before the request and hidden in both callbacks, so it does not stay up
        // after an answer while the view is attached.
        getView().showLoading();
        CourierApi.getService(context).boxLogin(RequestBodyBuilder.build(getView().getLoginParams(), CommonParams.getSignKey()))
                .compose(CourierApi.applySchedulers())
                .subscribe(new ResponseCallback<BoxLoginBean>() {
                    @Override
                    public void onSuccess(BoxLoginBean bean) {
                        if (getView() == null) return;
                        getView().hideLoading();
                        getView().onBoxLoginSuccess(bean);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        if (getView() == null) return;
                        getView().hideLoading();
                        getView().onResult(0, msg);
                    }
                });
    }
}
