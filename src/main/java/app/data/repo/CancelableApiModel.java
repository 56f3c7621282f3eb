/*
 * Sends voice status requests, voice update requests and account registration, keeping the
 * observer of each so release() can dispose it. The voice requests sign the caller's map with the
 * token, serialize it to JSON and post it through the main API client. Registration instead posts
 * a JSON string the caller has already built. Each result or error code is forwarded unchanged to
 * the caller's DataCallback.
 */
package app.data.repo;

import android.content.Context;

import com.brirafen.admin.db.bean.Account;
import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.net.codec.JsonBodies;
import com.brirafen.admin.net.codec.RequestSigner;
import com.brirafen.admin.net.response.NoMessageEntity;
import com.brirafen.dynetlib.http.callback.ApiErrorObserver;
import com.solbelix.framelibrary.avtivity.model.BaseModel;

import app.express.contract.VoiceRemoteModel;

import app.net.callback.DataCallback;

import java.util.Map;

import okhttp3.RequestBody;

public class CancelableApiModel extends BaseModel implements VoiceRemoteModel {

    /**
     * Typed for NoMessageEntity, unlike the ResponseBooleanBean observers the voice requests below
     * subscribe. Those observers are kept in the typed handles below so release() can dispose them.
     */
    private ApiErrorObserver<NoMessageEntity> requestHandle;
    /**
     * Holds only the observer of the most recent voice status request; a second call replaces it,
     * so release() then disposes that latest one alone.
     */
    private ApiErrorObserver<ResponseBooleanBean> voiceStatusHandle;
    private ApiErrorObserver<ResponseBooleanBean> voiceUpdateHandle;
    /**
     * Set by requestRegister; stays null until registration has been requested.
     */
    private ApiErrorObserver<Account> registerHandle;

    public CancelableApiModel(Context context) {
        super(context);
    }

    /**
     * Each handle is null until its request has run at least once, hence the null checks before
     * dispose().
     */
    @Override
    public void release() {
        if (requestHandle != null) {
            requestHandle.dispose();
        }
        if (voiceStatusHandle != null) {
            voiceStatusHandle.dispose();
        }
        if (voiceUpdateHandle != null) {
            voiceUpdateHandle.dispose();
        }
        if (registerHandle != null) {
            registerHandle.dispose();
        }
    }

    @Override
    public void requestVoiceStatus(Map<String, String> requestData, String token, DataCallback<ResponseBooleanBean> callback) {
        RequestSigner.sign(requestData, token);
        String jsonStr = JsonBodies.toJson(requestData);
        RequestBody body = JsonBodies.toRequestBody(jsonStr);
        // The assignment inside the subscribe() argument runs before subscribe() is called, so the
        // handle is set before any result can be delivered.
        HttpApiHelper.Companion.handleResponse(HttpApiHelper.Companion.getInstance().getMainApi().voiceStatus(body)).subscribe(voiceStatusHandle = new ApiErrorObserver<ResponseBooleanBean>() {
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
    public void requestVoiceUpdate(Map<String, String> requestData, String token, DataCallback<ResponseBooleanBean> callback) {
        RequestSigner.sign(requestData, token);
        String jsonStr = JsonBodies.toJson(requestData);
        RequestBody body = JsonBodies.toRequestBody(jsonStr);
        // Same flow as requestVoiceStatus, but posted to the voiceUpdate endpoint and stored in
        // voiceUpdateHandle, replacing any earlier update observer.
        HttpApiHelper.Companion.handleResponse(HttpApiHelper.Companion.getInstance().getMainApi().voiceUpdate(body)).subscribe(voiceUpdateHandle = new ApiErrorObserver<ResponseBooleanBean>() {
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

    /** Creates the account from the register form (a JSON body already built by the caller). */
    public void requestRegister(String json, DataCallback<Account> callback) {
        // No signing or map step here: the caller's JSON string is wrapped as the body as given.
        HttpApiHelper.Companion.handleResponse(HttpApiHelper.Companion.getInstance().getMainApi().register(JsonBodies.toRequestBody(json))).subscribe(registerHandle = new ApiErrorObserver<Account>() {
            @Override
            public void onSuccess(Account t) {
                callback.onSuccess(t);
            }

            @Override
            public void onError(int code, String msg) {
                callback.onError(code, msg);
            }
        });
    }
}
