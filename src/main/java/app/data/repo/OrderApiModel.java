/*
 * Supplies the send flow's requests: whether weighing is required, adding a sender, price lookup,
 * order check and final submit, plus the local express company list. Each server call signs the
 * request map, serializes it to JSON, posts it through the main API client and forwards the result
 * or error code unchanged to the caller's DataCallback. requestMustWeight and requestSendCheck
 * sign with the application's getToken2() value. requestAddSender, requestSendPrice and
 * requestSendSubmit sign with the token the caller passes.
 */
package app.data.repo;

import android.content.Context;

import com.brirafen.admin.application.MyApplication;
import com.brirafen.admin.db.bean.IsMustWeight;
import com.brirafen.admin.db.bean.PriceBean;
import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.brirafen.admin.db.bean.SenderAddResultBean;
import com.brirafen.admin.db.controller.ExpressCompanyDaoManager;
import com.brirafen.admin.db.entity.ExpressCompany;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.net.codec.JsonBodies;
import com.brirafen.admin.net.codec.RequestSigner;
import com.brirafen.dynetlib.http.callback.ApiErrorObserver;
import com.solbelix.framelibrary.avtivity.model.BaseModel;

import app.express.contract.SendModel;

import app.net.callback.DataCallback;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class OrderApiModel extends BaseModel implements SendModel {

    public OrderApiModel(Context context) {
        super(context);
    }

    /**
     * Empty: no observer is stored that would need disposing.
     */
    @Override
    public void release() {

    }

    @Override
    public void requestMustWeight(Map<String, String> requestData, DataCallback<IsMustWeight> callback) {
        // The token is taken from MyApplication, so callers give only the map.
        RequestSigner.sign(requestData, MyApplication.getInstance().getToken2());
        String jsonStr = JsonBodies.toJson(requestData);
        RequestBody body = JsonBodies.toRequestBody(jsonStr);
        // The observer is created inline and dropped, so this call cannot be disposed from
        // release().
        HttpApiHelper.Companion.handleResponse(HttpApiHelper.Companion.getInstance().getMainApi().mustWeight(body)).subscribe(new ApiErrorObserver<IsMustWeight>() {
            @Override
            public void onSuccess(IsMustWeight t) {
                callback.onSuccess(t);
            }

            @Override
            public void onError(int code, String msg) {
                callback.onError(code, msg);
            }
        });
    }

    @Override
    public void requestAddSender(Map<String, String> requestData, String token, DataCallback<SenderAddResultBean> callback) {
        // Signing before toJson means whatever sign adds to the map is part of the posted body.
        RequestSigner.sign(requestData, token);
        String jsonStr = JsonBodies.toJson(requestData);
        RequestBody body = JsonBodies.toRequestBody(jsonStr);
        HttpApiHelper.Companion.handleResponse(HttpApiHelper.Companion.getInstance().getMainApi().senderAdd(body)).subscribe(new ApiErrorObserver<SenderAddResultBean>() {
            @Override
            public void onSuccess(SenderAddResultBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onError(int code, String msg) {
                callback.onError(code, msg);
            }
        });
    }

    @Override
    public void requestSendPrice(Map<String, String> requestData, String token, DataCallback<PriceBean> callback) {
        RequestSigner.sign(requestData, token);
        String jsonStr = JsonBodies.toJson(requestData);
        RequestBody body = JsonBodies.toRequestBody(jsonStr);
        // Same priceQuery endpoint as ExpressCompanyApiModel.requestPrice.
        HttpApiHelper.Companion.handleResponse(HttpApiHelper.Companion.getInstance().getMainApi().priceQuery(body)).subscribe(new ApiErrorObserver<PriceBean>() {
            @Override
            public void onSuccess(PriceBean t) {
                callback.onSuccess(t);
            }

            @Override
            public void onError(int code, String msg) {
                callback.onError(code, msg);
            }
        });
    }

    @Override
    public void requestSendCheck(Map<String, String> requestData, DataCallback<ResponseBooleanBean> callback) {
        // Like requestMustWeight, signs with getToken2(); this orderCheck endpoint is also the one
        // ExpressCompanyApiModel.requestCancelOrder posts to.
        RequestSigner.sign(requestData, MyApplication.getInstance().getToken2());
        String jsonStr = JsonBodies.toJson(requestData);
        RequestBody body = JsonBodies.toRequestBody(jsonStr);
        HttpApiHelper.Companion.handleResponse(HttpApiHelper.Companion.getInstance().getMainApi().orderCheck(body)).subscribe(new ApiErrorObserver<ResponseBooleanBean>() {
            @Override
            public void onSuccess(ResponseBooleanBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onError(int code, String msg) {
                callback.onError(code, msg);
            }
        });
    }

    /**
     * Returns synchronously through onSuccess with the type 1 companies from
     * ExpressCompanyDaoManager; onError is never called, and any exception from that call reaches
     * the caller directly.
     */
    @Override
    public void requestCompanies(DataCallback<List<ExpressCompany>> callback) {
        callback.onSuccess(ExpressCompanyDaoManager.getExpressCompanyWithType(1));
    }

    @Override
    public void requestSendSubmit(Map<String, String> requestData, String token, DataCallback<ResponseBooleanBean> callback) {
        // Signs with the caller's token and posts to sendSubmit; the outcome arrives only through
        // the callback.
        RequestSigner.sign(requestData, token);
        String jsonStr = JsonBodies.toJson(requestData);
        RequestBody body = JsonBodies.toRequestBody(jsonStr);
        HttpApiHelper.Companion.handleResponse(HttpApiHelper.Companion.getInstance().getMainApi().sendSubmit(body)).subscribe(new ApiErrorObserver<ResponseBooleanBean>() {
            @Override
            public void onSuccess(ResponseBooleanBean bean) {
                callback.onSuccess(bean);
            }

            @Override
            public void onError(int code, String msg) {
                callback.onError(code, msg);
            }
        });
    }
}
