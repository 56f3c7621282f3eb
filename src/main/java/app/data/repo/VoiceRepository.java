/*
 * Deletes, lists and sends voice messages through the main API, one request per call, forwarding
 * each result to the caller's callback. Delete and send put the caller's token into the body,
 * return a ResponseBooleanBean through a DataCallback and differ only in endpoint. The list query
 * returns VoiceMessageBean items. No state is shared between calls.
 */
package app.data.repo;

import android.content.Context;

import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.brirafen.admin.db.bean.VoiceMessageBean;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.net.codec.RequestParams;
import com.brirafen.admin.utils.UserGuard;
import com.brirafen.dynetlib.http.callback.ApiErrorObserver;
import com.brirafen.dynetlib.http.callback.HttpCallback;
import com.solbelix.framelibrary.avtivity.model.BaseModel;

import app.express.contract.VoiceListModel;
import app.net.callback.DataCallback;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class VoiceRepository extends BaseModel implements VoiceListModel {
    public VoiceRepository(Context context) {
        super(context);
    }

    /**
     * No fields, so release does nothing.
     */
    @Override
    public void release() {
    }

    @Override
    public void requestDeleteVoice(Map<String, String> params, String token, DataCallback<ResponseBooleanBean> callback) {
        // The token and the map together form the body through RequestParams.buildBody.
        RequestBody body = RequestParams.buildBody(params, token);
        // The boolean response bean goes to onSuccess as received, and errors pass on their code
        // and message.
        HttpApiHelper.Companion.handleResponse(HttpApiHelper.Companion.getInstance().getMainApi().deleteVoice(body))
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

    /**
     * The body here is built with UserGuard's device id. The callback type is HttpCallback,
     * while delete and send take a DataCallback.
     */
    @Override
    public void requestVoiceList(Map<String, String> params, String token, final HttpCallback<List<VoiceMessageBean>> callback) {
        RequestBody body = RequestParams.buildBody(params, UserGuard.getDeviceId());
        // The callback is called without a null check in both branches, so callers must pass one.
        HttpApiHelper.Companion.handleResponse(HttpApiHelper.Companion.getInstance().getMainApi().getVoiceList(body))
                .subscribe(new ApiErrorObserver<List<VoiceMessageBean>>() {
                    @Override
                    public void onSuccess(List<VoiceMessageBean> beans) {
                        // The list is forwarded as the observer delivers it, with no filtering or
                        // sorting.
                        callback.onSuccess(beans);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        callback.onError(code, msg);
                    }
                });
    }

    @Override
    public void requestVoiceSend(Map<String, String> params, String token, DataCallback<ResponseBooleanBean> callback) {
        // Same body construction as requestDeleteVoice, using the caller's token.
        RequestBody body = RequestParams.buildBody(params, token);
        // Only the endpoint differs from delete; success and failure are relayed unchanged.
        HttpApiHelper.Companion.handleResponse(HttpApiHelper.Companion.getInstance().getMainApi().sendVoice(body))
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
}
