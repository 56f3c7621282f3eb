/*
 * Asks the server for the latest version. The request map is signed, serialized to JSON and posted
 * through the main API client. The VersionBean, or the error code and message, is forwarded
 * unchanged to the caller's DataCallback.
 */
package app.data.repo;

import android.content.Context;

import com.brirafen.admin.db.bean.VersionBean;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.net.codec.JsonBodies;
import com.brirafen.admin.net.codec.RequestSigner;
import com.brirafen.dynetlib.http.callback.ApiErrorObserver;
import com.solbelix.framelibrary.avtivity.model.BaseModel;

import app.express.contract.VersionModel;

import app.net.callback.DataCallback;

import java.util.Map;

import okhttp3.RequestBody;

public class VersionApiModel extends BaseModel implements VersionModel {

    public VersionApiModel(Context context) {
        super(context);
    }

    /**
     * Empty: the observer is not stored, so there is nothing to dispose.
     */
    @Override
    public void release() {

    }

    @Override
    public void requestVersion(Map<String, String> requestData, DataCallback<VersionBean> callback) {
        // Signed with a literal empty string rather than a token, so this request needs no caller
        // token.
        RequestSigner.sign(requestData, "");
        String jsonStr = JsonBodies.toJson(requestData);
        RequestBody body = JsonBodies.toRequestBody(jsonStr);
        HttpApiHelper.Companion.handleResponse(HttpApiHelper.Companion.getInstance().getMainApi().latestVersion(body)).subscribe(new ApiErrorObserver<VersionBean>() {
            @Override
            public void onSuccess(VersionBean t) {
                callback.onSuccess(t);
            }

            @Override
            public void onError(int code, String msg) {
                callback.onError(code, msg);
            }
        });
    }
}
