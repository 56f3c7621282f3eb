/*
 * Sends check, bind, unbind and enable requests and a list query for JiJian records to the main
 * API, posting one request body per call and passing the server's answer straight back through a
 * DataCallback. Four methods build a form-style body with RequestParams.buildBody, while the list
 * query signs the map itself and sends it as JSON. Check, unbind and enable use UserGuard's device
 * id; bind and the list query use the caller's token. No state is kept between calls, so they can
 * be made in any order.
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

import app.express.contract.JiJianModel;
import app.net.callback.DataCallback;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class FlagRepository extends BaseModel implements JiJianModel {
    public FlagRepository(Context context) {
        super(context);
    }

    /**
     * The repository holds no fields, so release has nothing to free.
     */
    @Override
    public void release() {

    }

    @Override
    public void requestCheck(Map<String, String> params, DataCallback<ResponseBooleanBean> callback) {
        // The body is keyed to the device id from UserGuard, so this call takes no token from the
        // caller.
        RequestBody body = RequestParams.buildBody(params, UserGuard.getDeviceId());
        // ApiErrorObserver splits the result: a ResponseBooleanBean goes to onSuccess, and a
        // failure arrives as an int code and message that are handed on unchanged.
        HttpApiHelper.Companion.handleResponse(HttpApiHelper.Companion.getInstance().getMainApi().checkJiJian(body))
                .subscribe(new ApiErrorObserver<ResponseBooleanBean>() {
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

    @Override
    public void requestBind(Map<String, String> params, String token, DataCallback<ResponseBooleanBean> callback) {
        // Unlike check, unbind and enable, bind puts the caller's token into the body.
        RequestBody body = RequestParams.buildBody(params, token);
        HttpApiHelper.Companion.handleResponse(HttpApiHelper.Companion.getInstance().getMainApi().bindJiJian(body))
                .subscribe(new ApiErrorObserver<ResponseBooleanBean>() {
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

    @Override
    public void requestUnbind(Map<String, String> params, DataCallback<ResponseBooleanBean> callback) {
        // Same device-id body as requestCheck; only the API endpoint differs.
        RequestBody body = RequestParams.buildBody(params, UserGuard.getDeviceId());
        HttpApiHelper.Companion.handleResponse(HttpApiHelper.Companion.getInstance().getMainApi().unbindJiJian(body))
                .subscribe(new ApiErrorObserver<ResponseBooleanBean>() {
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

    @Override
    public void requestEnable(Map<String, String> params, DataCallback<ResponseBooleanBean> callback) {
        // Built the same way as check and unbind, with UserGuard's device id.
        RequestBody body = RequestParams.buildBody(params, UserGuard.getDeviceId());
        HttpApiHelper.Companion.handleResponse(HttpApiHelper.Companion.getInstance().getMainApi().enableJiJian(body))
                .subscribe(new ApiErrorObserver<ResponseBooleanBean>() {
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

    @Override
    public void requestJiJianList(Map<String, String> params, String token, DataCallback<List<JiJianBean>> callback) {
        // Signs the params in place, then posts them as a JSON body
        RequestSigner.sign(params, token);
        // The result of sign is not kept, so the signature can reach the body only through changes
        // sign makes to params; toJson therefore has to run after it.
        RequestBody body = JsonBodies.toRequestBody(JsonBodies.toJson(params));
        // The response type here is a List of JiJianBean rather than a single bean, and the list
        // is forwarded as received.
        HttpApiHelper.Companion.handleResponse(HttpApiHelper.Companion.getInstance().getMainApi().getJiJianList(body))
                .subscribe(new ApiErrorObserver<List<JiJianBean>>() {
                    @Override
                    public void onSuccess(List<JiJianBean> bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        callback.onError(code, msg);
                    }
                });
    }
}
