/*
 * Sends a voice download request. The caller's map is signed with the given token, serialized to
 * JSON and posted through the main API client. The result or error code is passed unchanged to the
 * caller's DataCallback.
 */
package app.data.repo;

import android.content.Context;

import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.net.codec.JsonBodies;
import com.brirafen.admin.net.codec.RequestSigner;
import com.brirafen.dynetlib.http.callback.ApiErrorObserver;
import com.solbelix.framelibrary.avtivity.model.BaseModel;

import app.express.contract.VoiceDownloadModel;

import app.net.callback.DataCallback;

import java.util.Map;

import okhttp3.RequestBody;

public class FeeApiModel extends BaseModel implements VoiceDownloadModel {

    public FeeApiModel(Context context) {
        super(context);
    }

    /**
     * Empty because the request observer is never stored, so nothing remains to dispose.
     */
    @Override
    public void release() {

    }

    @Override
    public void requestVoiceDownload(Map<String, String> requestData, String token, DataCallback<ResponseBooleanBean> callback) {
        // Signing runs first so whatever it adds to the map ends up in the JSON body.
        RequestSigner.sign(requestData, token);
        String jsonStr = JsonBodies.toJson(requestData);
        RequestBody body = JsonBodies.toRequestBody(jsonStr);
        HttpApiHelper.Companion.handleResponse(HttpApiHelper.Companion.getInstance().getMainApi().voiceDownload(body)).subscribe(new ApiErrorObserver<ResponseBooleanBean>() {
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
