/*
 * Relays voice-message operations between presenters and the main API: listing messages, deleting
 * and marking one, and fetching the tag list. Each call builds its body with
 * RequestParams.buildBody from the caller's map and device id, unwraps the reply with
 * HttpApiHelper.handleResponse, and passes the success value or error code and text unchanged to
 * the DataCallback. Nothing is stored between calls.
 */
package app.data.repo;

import android.content.Context;

import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.brirafen.admin.db.bean.TagsBean;
import com.brirafen.admin.db.bean.VoiceMessageBean;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.net.codec.RequestParams;
import com.brirafen.dynetlib.http.callback.ApiErrorObserver;
import app.net.callback.DataCallback;
import com.solbelix.framelibrary.avtivity.model.BaseModel;

import app.express.contract.VoiceModel;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 语音数据仓库
 */
public class VoiceRepository2 extends BaseModel implements VoiceModel {

    public VoiceRepository2(Context context) {
        super(context);
    }

    /**
     * No observers are kept, so there is nothing to dispose; replies for requests in flight still
     * reach their callbacks.
     */
    @Override
    public void release() {
    }

    @Override
    public void queryVoiceMessages(Map<String, String> params, String deviceId, DataCallback<List<VoiceMessageBean>> callback) {
        // The device id argument goes into the body as given; this class never reads UserGuard, so
        // the caller decides which id is sent.
        RequestBody requestBody = RequestParams.buildBody(params, deviceId);
        HttpApiHelper.Companion.handleResponse(
                HttpApiHelper.Companion.getInstance().getMainApi().getVoiceMessages(requestBody)
        ).subscribe(new ApiErrorObserver<List<VoiceMessageBean>>() {
            // The list is handed over as received, with no filtering or caching, so an empty reply
            // reaches the caller as an empty list.
            @Override
            public void onSuccess(List<VoiceMessageBean> beans) {
                callback.onSuccess(beans);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                callback.onError(errorCode, errorMsg);
            }
        });
    }

    @Override
    public void deleteVoiceMessage(Map<String, String> params, String deviceId, DataCallback<ResponseBooleanBean> callback) {
        // Deletion reports through the boolean-result bean; whether the server acted is read from
        // that bean by the callback, not here.
        RequestBody requestBody = RequestParams.buildBody(params, deviceId);
        HttpApiHelper.Companion.handleResponse(
                HttpApiHelper.Companion.getInstance().getMainApi().deleteVoiceMessage(requestBody)
        ).subscribe(new ApiErrorObserver<ResponseBooleanBean>() {
            @Override
            public void onSuccess(ResponseBooleanBean data) {
                callback.onSuccess(data);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                callback.onError(errorCode, errorMsg);
            }
        });
    }

    @Override
    public void markVoiceMessage(Map<String, String> params, String deviceId, DataCallback<ResponseBooleanBean> callback) {
        // Marking shares deletion's shape exactly, differing only in the API method called.
        RequestBody requestBody = RequestParams.buildBody(params, deviceId);
        HttpApiHelper.Companion.handleResponse(
                HttpApiHelper.Companion.getInstance().getMainApi().markVoiceMessage(requestBody)
        ).subscribe(new ApiErrorObserver<ResponseBooleanBean>() {
            @Override
            public void onSuccess(ResponseBooleanBean data) {
                callback.onSuccess(data);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                callback.onError(errorCode, errorMsg);
            }
        });
    }

    @Override
    public void queryVoiceTags(Map<String, String> params, String deviceId, DataCallback<List<TagsBean>> callback) {
        // Tags come back as a list like the messages, and are relayed without local storage.
        RequestBody requestBody = RequestParams.buildBody(params, deviceId);
        HttpApiHelper.Companion.handleResponse(
                HttpApiHelper.Companion.getInstance().getMainApi().getVoiceTags(requestBody)
        ).subscribe(new ApiErrorObserver<List<TagsBean>>() {
            @Override
            public void onSuccess(List<TagsBean> tags) {
                callback.onSuccess(tags);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                callback.onError(errorCode, errorMsg);
            }
        });
    }
}
