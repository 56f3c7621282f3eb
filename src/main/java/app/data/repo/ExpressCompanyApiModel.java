/*
 * Implements SendOrderModel with four server calls and one local lookup. Each server call signs
 * the request map, serializes it to JSON, posts it through the main API client and forwards the
 * result or error code unchanged to the caller's DataCallback. Create, cancel and send-order-info
 * sign with the application's getToken2() value, while requestPrice signs with the token the
 * caller passes. The company list comes from ExpressCompanyDaoManager.
 */
package app.data.repo;

import android.content.Context;

import com.brirafen.admin.application.MyApplication;
import com.brirafen.admin.db.bean.PriceBean;
import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.brirafen.admin.db.bean.SendOrderInfoBean;
import com.brirafen.admin.db.controller.ExpressCompanyDaoManager;
import com.brirafen.admin.db.entity.ExpressCompany;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.net.codec.JsonBodies;
import com.brirafen.admin.net.codec.RequestSigner;
import com.brirafen.dynetlib.http.callback.ApiErrorObserver;
import com.solbelix.framelibrary.avtivity.model.BaseModel;

import app.express.contract.SendOrderModel;

import app.net.callback.DataCallback;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class ExpressCompanyApiModel extends BaseModel implements SendOrderModel {


    public ExpressCompanyApiModel(Context context) {
        super(context);
    }

    /**
     * Nothing to dispose: no observer created here is kept.
     */
    @Override
    public void release() {

    }

    @Override
    public void requestCreateOrder(Map<String, String> requestData, DataCallback<ResponseBooleanBean> callback) {
        // The token comes from MyApplication, not from the caller, so the caller only supplies the
        // map.
        RequestSigner.sign(requestData, MyApplication.getInstance().getToken2());
        String jsonStr = JsonBodies.toJson(requestData);
        RequestBody body = JsonBodies.toRequestBody(jsonStr);
        // The subscribed observer is not kept, so this request cannot be disposed through
        // release().
        HttpApiHelper.Companion.handleResponse(HttpApiHelper.Companion.getInstance().getMainApi().createOrder(body)).subscribe(new ApiErrorObserver<ResponseBooleanBean>() {
            @Override
            public void onSuccess(ResponseBooleanBean t) {
                callback.onSuccess(t);
            }

            @Override
            public void onError(int code, String msg) {
                callback.onError(code, msg);
            }
        });
    }

    @Override
    public void requestCancelOrder(Map<String, String> requestData, DataCallback<ResponseBooleanBean> callback) {
        RequestSigner.sign(requestData, MyApplication.getInstance().getToken2());
        String jsonStr = JsonBodies.toJson(requestData);
        RequestBody body = JsonBodies.toRequestBody(jsonStr);
        // Posts to the orderCheck endpoint, the same one OrderApiModel.requestSendCheck uses,
        // signed with getToken2() like requestCreateOrder.
        HttpApiHelper.Companion.handleResponse(HttpApiHelper.Companion.getInstance().getMainApi().orderCheck(body)).subscribe(new ApiErrorObserver<ResponseBooleanBean>() {
            @Override
            public void onSuccess(ResponseBooleanBean t) {
                callback.onSuccess(t);
            }

            @Override
            public void onError(int code, String msg) {
                callback.onError(code, msg);
            }
        });
    }

    /**
     * Answers synchronously: onSuccess runs before this method returns, with the companies of type
     * 1 from ExpressCompanyDaoManager, and onError is never called here.
     */
    @Override
    public void requestExpressCompanies(DataCallback<List<ExpressCompany>> callback) {
        callback.onSuccess(ExpressCompanyDaoManager.getExpressCompanyWithType(1));
    }

    /**
     * Hits the same priceQuery endpoint as OrderApiModel.requestSendPrice; here the caller
     * provides the signing token.
     */
    @Override
    public void requestPrice(Map<String, String> requestData, String token, DataCallback<PriceBean> callback) {
        RequestSigner.sign(requestData, token);
        String jsonStr = JsonBodies.toJson(requestData);
        RequestBody body = JsonBodies.toRequestBody(jsonStr);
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
    public void requestSendOrderInfo(Map<String, String> requestData, DataCallback<SendOrderInfoBean> callback) {
        // Signs with getToken2() before toJson, so whatever sign adds to the map is serialized
        // into the body.
        RequestSigner.sign(requestData, MyApplication.getInstance().getToken2());
        String jsonStr = JsonBodies.toJson(requestData);
        RequestBody body = JsonBodies.toRequestBody(jsonStr);
        HttpApiHelper.Companion.handleResponse(HttpApiHelper.Companion.getInstance().getMainApi().sendOrderInfo(body)).subscribe(new ApiErrorObserver<SendOrderInfoBean>() {
            @Override
            public void onSuccess(SendOrderInfoBean t) {
                callback.onSuccess(t);
            }

            @Override
            public void onError(int code, String msg) {
                callback.onError(code, msg);
            }
        });
    }

}
