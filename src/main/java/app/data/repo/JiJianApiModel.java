/*
 * Submits, updates, deletes, confirms and lists send orders through the main API client. Two ways
 * of building the body are used. Submit, delete and confirm call RequestParams.buildBody with the
 * device id from UserGuard, and update calls it with the caller's token. querySendOrders instead
 * signs the map with the token and serializes it to JSON. Every call forwards the parsed result,
 * or the error code and message, unchanged to the caller's DataCallback, and no observer is kept.
 */
package app.data.repo;

import android.content.Context;

import com.brirafen.admin.db.bean.JiJianBean;
import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.net.codec.JsonBodies;
import com.brirafen.admin.net.codec.RequestParams;
import com.brirafen.admin.net.codec.RequestSigner;
import com.brirafen.admin.utils.UserGuard;
import com.brirafen.dynetlib.http.callback.ApiErrorObserver;
import com.solbelix.framelibrary.avtivity.model.BaseModel;

import app.express.contract.SendOrderModel2;

import app.net.callback.DataCallback;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class JiJianApiModel extends BaseModel implements SendOrderModel2 {

    public JiJianApiModel(Context context) {
        super(context);
    }

    /**
     * Empty since no request observer is stored for later disposal.
     */
    @Override
    public void release() {

    }

    @Override
    public void submitSendOrder(Map<String, String> requestData, DataCallback<ResponseBooleanBean> callback) {
        // The device id from UserGuard goes where updateSendOrder passes the caller's token.
        RequestBody body = RequestParams.buildBody(requestData, UserGuard.getDeviceId());
        HttpApiHelper.Companion.handleResponse(HttpApiHelper.Companion.getInstance().getMainApi().sendOrderSubmit(body)).subscribe(new ApiErrorObserver<ResponseBooleanBean>() {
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
    public void updateSendOrder(Map<String, String> requestData, String token, DataCallback<ResponseBooleanBean> callback) {
        // The only write call in this class that takes a token argument; it is given straight to
        // buildBody.
        RequestBody body = RequestParams.buildBody(requestData, token);
        HttpApiHelper.Companion.handleResponse(HttpApiHelper.Companion.getInstance().getMainApi().sendOrderUpdate(body)).subscribe(new ApiErrorObserver<ResponseBooleanBean>() {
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
    public void deleteSendOrder(Map<String, String> requestData, DataCallback<ResponseBooleanBean> callback) {
        // Same body construction as submitSendOrder, posted to sendOrderDelete.
        RequestBody body = RequestParams.buildBody(requestData, UserGuard.getDeviceId());
        HttpApiHelper.Companion.handleResponse(HttpApiHelper.Companion.getInstance().getMainApi().sendOrderDelete(body)).subscribe(new ApiErrorObserver<ResponseBooleanBean>() {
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
    public void confirmSendOrder(Map<String, String> requestData, DataCallback<ResponseBooleanBean> callback) {
        // Same body construction again, posted to sendOrderConfirm.
        RequestBody body = RequestParams.buildBody(requestData, UserGuard.getDeviceId());
        HttpApiHelper.Companion.handleResponse(HttpApiHelper.Companion.getInstance().getMainApi().sendOrderConfirm(body)).subscribe(new ApiErrorObserver<ResponseBooleanBean>() {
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
    public void querySendOrders(Map<String, String> requestData, String token, DataCallback<List<JiJianBean>> callback) {
        // Unlike the other methods here, the list query uses the sign-then-JSON path, so the token
        // is applied to the map before it is serialized.
        RequestSigner.sign(requestData, token);
        String jsonStr = JsonBodies.toJson(requestData);
        RequestBody body = JsonBodies.toRequestBody(jsonStr);
        // The observer is typed for a list, so the callback receives the whole List of JiJianBean
        // in one call.
        HttpApiHelper.Companion.handleResponse(HttpApiHelper.Companion.getInstance().getMainApi().sendOrderList(body)).subscribe(new ApiErrorObserver<List<JiJianBean>>() {
            @Override
            public void onSuccess(List<JiJianBean> t) {
                // The list is passed on as received, with no check for null or empty here.
                callback.onSuccess(t);
            }

            @Override
            public void onError(int code, String msg) {
                callback.onError(code, msg);
            }
        });
    }
}
