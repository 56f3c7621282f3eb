/*
 * Backs the dispatch-record screen with two server calls. loadRecords signs the view's own request
 * parameters, shows loading and gives the returned list or a failure back to the view.
 * resendMessages turns each record the view has picked into a SmsSendAgainUpBean, puts the list
 * under Data next to the base parameters, signs the map and posts it. The shared resendObserver
 * calls back only when the server reports success, so a refusal reaches the user only as a toast.
 * Every callback checks that the view is still attached, because the answer can arrive after the
 * screen has gone.
 */
package com.brirafen.admin.mvp.presenter;

import android.content.Context;

import com.brirafen.admin.db.bean.CastRecordBean;
import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.brirafen.admin.db.bean.SmsSendAgainUpBean;
import com.brirafen.admin.mvp.contract.CastRecordContract;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.net.codec.JsonBodies;
import com.brirafen.admin.net.codec.RequestSigner;
import com.brirafen.admin.utils.ParamUtils;
import com.brirafen.admin.utils.ToastUtils;
import com.brirafen.admin.utils.UserGuard;
import com.brirafen.dynetlib.http.callback.ApiErrorObserver;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Loads a page of dispatch records (Station/GetStatisticsDataList) and resends the picked records' notices (Message/ResendSms). */
public class CastRecordPresenter extends CastRecordContract.Presenter<CastRecordContract.View> {

    public CastRecordPresenter(Context context) {
        super(context);
    }

    @Override
    public void loadRecords() {
        if (!isViewAttached()) return;
        CastRecordContract.View view = getView();
        Map<String, String> params = view.getRequestParams();
        // The map is signed before it is turned into JSON, so whatever sign puts into params is
        // carried in the body.
        RequestSigner.sign(params, UserGuard.getDeviceId());
        view.showLoading();
        HttpApiHelper.Companion.handleResponse(HttpApiHelper.Companion.getInstance().getMainApi()
                        .getCastRecordList(JsonBodies.toRequestBody(JsonBodies.toJson(params))))
                .subscribe(new ApiErrorObserver<List<CastRecordBean>>() {
                    @Override
                    public void onSuccess(List<CastRecordBean> records) {
                        if (!isViewAttached()) return;
                        getView().hideLoading();
                        getView().showRecords(records);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // The toast comes before the attach check, so a failure is still reported
                        // when the screen has already closed.
                        ToastUtils.showSafe(context, msg);
                        if (!isViewAttached()) return;
                        getView().hideLoading();
                        getView().onLoadFailed();
                    }
                });
    }

    @Override
    public void resendMessages() {
        if (!isViewAttached()) return;
        List<SmsSendAgainUpBean> data = new ArrayList<>();
        for (CastRecordBean r : getView().getSelectedRecords()) {
            // The company id becomes text by concatenation with an empty string. An empty
            // selection still sends a request, with an empty Data list.
            data.add(new SmsSendAgainUpBean(r.getExpressNo(), r.getReceiverMobile(), r.getExpressCompanyId() + "", r.getStationId()));
        }
        // The map is copied into one of Objects so that the Data list can sit next to the string
        // base parameters.
        Map<String, Object> params = new HashMap<>(ParamUtils.getBaseParams(context));
        params.put("Data", data);
        RequestSigner.sign(params, UserGuard.getDeviceId());
        HttpApiHelper.Companion.handleResponse(HttpApiHelper.Companion.getInstance().getMainApi()
                        .resendSms(JsonBodies.toRequestBody(new Gson().toJson(params))))
                .subscribe(resendObserver(context, () -> {
                    // This runs only when the server's ExcuteResult is true, and then only if the
                    // view is still attached.
                    if (isViewAttached()) getView().onResendSuccess();
                }));
    }

    /** The answer to Message/ResendSms: a refusal or an error is shown as a toast, a success runs onDone. */
    static ApiErrorObserver<ResponseBooleanBean> resendObserver(Context context, Runnable onDone) {
        return new ApiErrorObserver<ResponseBooleanBean>() {
            @Override
            public void onSuccess(ResponseBooleanBean result) {
                if (!result.isExcuteResult()) {
                    ToastUtils.showSafe(context, result.getExcuteMsg());
                } else {
                    onDone.run();
                }
            }

            @Override
            public void onError(int code, String msg) {
                ToastUtils.showSafe(context, msg);
            }
        };
    }
}
