/*
 * Wraps each order operation of the main API as one request-and-relay call. The caller's parameter
 * map becomes a request body, HttpApiHelper.handleResponse unwraps the reply, and an anonymous
 * ApiErrorObserver passes onSuccess and onError straight to the caller's DataCallback. Most bodies
 * go through RequestParams.buildBody with a device id: some methods take it from the caller and
 * others read it from UserGuard. Only the amount calculation signs the map and serialises it to
 * JSON itself. The class keeps no fields, so calls are independent and may be made in any order.
 */
package app.data.repo;

import android.content.Context;

import com.brirafen.admin.db.bean.CalcOrderAmoutBean;
import com.brirafen.admin.db.bean.JiJianBean;
import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.net.codec.JsonBodies;
import com.brirafen.admin.net.codec.RequestParams;
import com.brirafen.admin.net.codec.RequestSigner;
import com.brirafen.admin.utils.UserGuard;
import com.brirafen.dynetlib.http.callback.ApiErrorObserver;
import app.net.callback.DataCallback;
import com.solbelix.framelibrary.avtivity.model.BaseModel;

import app.express.contract.OrderModel;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * 订单数据仓库
 */
public class OrderRepository extends BaseModel implements OrderModel {

    public OrderRepository(Context context) {
        super(context);
    }

    /**
     * Nothing to dispose: the observers created below are not stored, so a request in flight
     * cannot be cancelled from here and will still call back.
     */
    @Override
    public void release() {
    }

    @Override
    public void requestSwitch(Map<String, String> params, String deviceId, DataCallback<ResponseBooleanBean> callback) {
        // Here the device id comes from the caller. Cancel, status, refund and close read it from
        // UserGuard at the moment the body is built.
        RequestBody requestBody = RequestParams.buildBody(params, deviceId);
        HttpApiHelper.Companion.handleResponse(
                HttpApiHelper.Companion.getInstance().getMainApi().switchOrder(requestBody)
        ).subscribe(new ApiErrorObserver<ResponseBooleanBean>() {
            // This class applies no subscribeOn or observeOn, so every callback in it runs on
            // whichever thread handleResponse's stream delivers on.
            @Override
            public void onSuccess(ResponseBooleanBean data) {
                callback.onSuccess(data);
            }

            @Override
            public void onError(int code, String error) {
                callback.onError(code, error);
            }
        });
    }

    /**
     * Unlike the other order actions, this returns a single JiJianBean rather than the
     * boolean-result wrapper.
     */
    @Override
    public void requestJiJianInfo(Map<String, String> params, String deviceId, DataCallback<JiJianBean> callback) {
        RequestBody requestBody = RequestParams.buildBody(params, deviceId);
        HttpApiHelper.Companion.handleResponse(
                HttpApiHelper.Companion.getInstance().getMainApi().getJiJianInfo(requestBody)
        ).subscribe(new ApiErrorObserver<JiJianBean>() {
            @Override
            public void onSuccess(JiJianBean data) {
                callback.onSuccess(data);
            }

            @Override
            public void onError(int code, String error) {
                callback.onError(code, error);
            }
        });
    }

    @Override
    public void requestCancel(Map<String, String> params, DataCallback<ResponseBooleanBean> callback) {
        // No device id argument: UserGuard.getDeviceId() supplies the value current when the
        // request is built. The same holds for requestStatus, requestRefund and requestClose.
        RequestBody requestBody = RequestParams.buildBody(params, UserGuard.getDeviceId());
        HttpApiHelper.Companion.handleResponse(
                HttpApiHelper.Companion.getInstance().getMainApi().cancelOrder(requestBody)
        ).subscribe(new ApiErrorObserver<ResponseBooleanBean>() {
            @Override
            public void onSuccess(ResponseBooleanBean response) {
                callback.onSuccess(response);
            }

            @Override
            public void onError(int errorCode, String msg) {
                callback.onError(errorCode, msg);
            }
        });
    }

    /**
     * Takes the caller's device id like requestSwitch. The boolean-result bean is forwarded as is,
     * so checking its flag is up to the callback.
     */
    @Override
    public void requestConfirm(Map<String, String> params, String deviceId, DataCallback<ResponseBooleanBean> callback) {
        RequestBody requestBody = RequestParams.buildBody(params, deviceId);
        HttpApiHelper.Companion.handleResponse(
                HttpApiHelper.Companion.getInstance().getMainApi().confirmOrder(requestBody)
        ).subscribe(new ApiErrorObserver<ResponseBooleanBean>() {
            @Override
            public void onSuccess(ResponseBooleanBean data) {
                // A reply that reaches onSuccess is relayed even if its result flag reports the
                // action as not done. Only transport or API errors go to onError.
                callback.onSuccess(data);
            }

            @Override
            public void onError(int code, String error) {
                callback.onError(code, error);
            }
        });
    }

    @Override
    public void requestStatus(Map<String, String> params, DataCallback<ResponseBooleanBean> callback) {
        // Status change shares the cancel pattern: the caller's map plus UserGuard's device id,
        // with the reply relayed untouched.
        RequestBody requestBody = RequestParams.buildBody(params, UserGuard.getDeviceId());
        HttpApiHelper.Companion.handleResponse(
                HttpApiHelper.Companion.getInstance().getMainApi().updateOrderStatus(requestBody)
        ).subscribe(new ApiErrorObserver<ResponseBooleanBean>() {
            @Override
            public void onSuccess(ResponseBooleanBean response) {
                callback.onSuccess(response);
            }

            @Override
            public void onError(int errorCode, String msg) {
                callback.onError(errorCode, msg);
            }
        });
    }

    @Override
    public void requestPay(Map<String, String> params, String deviceId, DataCallback<ResponseBooleanBean> callback) {
        // Payment uses the caller's device id, like confirm and update.
        RequestBody requestBody = RequestParams.buildBody(params, deviceId);
        HttpApiHelper.Companion.handleResponse(
                HttpApiHelper.Companion.getInstance().getMainApi().payOrder(requestBody)
        ).subscribe(new ApiErrorObserver<ResponseBooleanBean>() {
            @Override
            public void onSuccess(ResponseBooleanBean data) {
                callback.onSuccess(data);
            }

            @Override
            public void onError(int code, String error) {
                callback.onError(code, error);
            }
        });
    }

    @Override
    public void requestRefund(Map<String, String> params, DataCallback<ResponseBooleanBean> callback) {
        // Refund and close differ only in the API method they call; both use UserGuard's device
        // id.
        RequestBody requestBody = RequestParams.buildBody(params, UserGuard.getDeviceId());
        HttpApiHelper.Companion.handleResponse(
                HttpApiHelper.Companion.getInstance().getMainApi().refundOrder(requestBody)
        ).subscribe(new ApiErrorObserver<ResponseBooleanBean>() {
            @Override
            public void onSuccess(ResponseBooleanBean response) {
                callback.onSuccess(response);
            }

            @Override
            public void onError(int errorCode, String msg) {
                callback.onError(errorCode, msg);
            }
        });
    }

    @Override
    public void requestClose(Map<String, String> params, DataCallback<ResponseBooleanBean> callback) {
        RequestBody requestBody = RequestParams.buildBody(params, UserGuard.getDeviceId());
        HttpApiHelper.Companion.handleResponse(
                HttpApiHelper.Companion.getInstance().getMainApi().closeOrder(requestBody)
        ).subscribe(new ApiErrorObserver<ResponseBooleanBean>() {
            @Override
            public void onSuccess(ResponseBooleanBean response) {
                callback.onSuccess(response);
            }

            @Override
            public void onError(int errorCode, String msg) {
                callback.onError(errorCode, msg);
            }
        });
    }

    @Override
    public void requestAmount(Map<String, String> params, DataCallback<CalcOrderAmoutBean> callback) {
        // This is the only order call that skips RequestParams. The map is passed to
        // RequestSigner.appendSign with the device id as the second argument, then turned into
        // JSON by JsonBodies, the same route JiJianRepository takes with a token. Signing must
        // come before the JSON conversion for the same reason.
        RequestSigner.appendSign(params, UserGuard.getDeviceId());
        RequestBody requestBody = JsonBodies.toRequestBody(JsonBodies.toJson(params));
        HttpApiHelper.Companion.handleResponse(
                HttpApiHelper.Companion.getInstance().getMainApi().calcOrderAmount(requestBody)
        ).subscribe(new ApiErrorObserver<CalcOrderAmoutBean>() {
            @Override
            public void onSuccess(CalcOrderAmoutBean response) {
                callback.onSuccess(response);
            }

            @Override
            public void onError(int errorCode, String msg) {
                callback.onError(errorCode, msg);
            }
        });
    }

    @Override
    public void requestUpdate(Map<String, String> params, String deviceId, DataCallback<ResponseBooleanBean> callback) {
        // Order edit shares requestSwitch's shape: caller device id and a boolean-result bean
        // passed through.
        RequestBody requestBody = RequestParams.buildBody(params, deviceId);
        HttpApiHelper.Companion.handleResponse(
                HttpApiHelper.Companion.getInstance().getMainApi().updateOrder(requestBody)
        ).subscribe(new ApiErrorObserver<ResponseBooleanBean>() {
            @Override
            public void onSuccess(ResponseBooleanBean data) {
                callback.onSuccess(data);
            }

            @Override
            public void onError(int code, String error) {
                callback.onError(code, error);
            }
        });
    }
}
