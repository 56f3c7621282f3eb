/*
 * Uploads files and sends save and delete requests. Uploads are handed whole to HttpApiHelper with
 * this model's context and the caller's ResultSubscriber. Save and delete build their body with
 * RequestParams.buildBody, passing the device id from UserGuard where other models pass a caller
 * token. They post it through the main API client and forward success, or the error code and
 * message, to the caller's callback.
 */
package app.data.repo;

import android.content.Context;

import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.net.codec.RequestParams;
import com.brirafen.admin.net.subscriber.ResultSubscriber;
import com.brirafen.admin.utils.UserGuard;
import com.brirafen.dynetlib.http.callback.HttpCallback;
import com.brirafen.dynetlib.http.callback.ApiErrorObserver;
import com.solbelix.framelibrary.avtivity.model.BaseModel;

import app.express.contract.FileModel;

import java.io.File;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Handles file upload plus save and delete. Results are reported through HttpCallback rather
 * than DataCallback.
 */
public class FileApiModel extends BaseModel implements FileModel {

    public FileApiModel(Context context) {
        super(context);
    }

    /**
     * Nothing to dispose: this class keeps no observer.
     */
    @Override
    public void release() {

    }

    @Override
    public void uploadFile(File file, ResultSubscriber<ResponseBody> callback) {
        // The caller's ResultSubscriber receives the raw ResponseBody; no ApiErrorObserver wraps
        // this call, so error mapping is left to that subscriber.
        HttpApiHelper.Companion.uploadFile(context, file, callback);
    }

    @Override
    public void requestSave(Map<String, String> requestData, HttpCallback<ResponseBooleanBean> callback) {
        // No caller token here; the device id is passed as buildBody's second argument, and the
        // same body form is used by requestDelete.
        RequestBody body = RequestParams.buildBody(requestData, UserGuard.getDeviceId());
        HttpApiHelper.Companion.handleResponse(HttpApiHelper.Companion.getInstance().getMainApi().saveData(body)).subscribe(new ApiErrorObserver<ResponseBooleanBean>() {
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
    public void requestDelete(Map<String, String> requestData, HttpCallback<ResponseBooleanBean> callback) {
        // Same body construction as requestSave, posted to deleteData instead.
        RequestBody body = RequestParams.buildBody(requestData, UserGuard.getDeviceId());
        HttpApiHelper.Companion.handleResponse(HttpApiHelper.Companion.getInstance().getMainApi().deleteData(body)).subscribe(new ApiErrorObserver<ResponseBooleanBean>() {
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

}
