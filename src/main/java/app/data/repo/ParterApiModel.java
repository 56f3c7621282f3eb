/*
 * Binds, unbinds and loads analysis data for a parter through the main API client. Each method
 * builds the body with RequestParams.buildBody from the caller's map and token and posts it to its
 * own endpoint. It then forwards the parsed result, or the error code and message, unchanged to
 * the caller's DataCallback.
 */
package app.data.repo;

import android.content.Context;

import com.brirafen.admin.db.bean.AnalyzeParterBean;
import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.net.codec.RequestParams;
import com.brirafen.dynetlib.http.callback.ApiErrorObserver;
import com.solbelix.framelibrary.avtivity.model.BaseModel;

import app.express.contract.AnalyzeModel;

import app.net.callback.DataCallback;

import java.util.Map;

import okhttp3.RequestBody;

public class ParterApiModel extends BaseModel implements AnalyzeModel {

    public ParterApiModel(Context context) {
        super(context);
    }

    /**
     * Empty because the three request observers are never stored.
     */
    @Override
    public void release() {

    }

    @Override
    public void bindParter(Map<String, String> requestData, String token, DataCallback<ResponseBooleanBean> callback) {
        // The token is passed straight to buildBody; no separate signing or JSON step runs in this
        // class.
        RequestBody body = RequestParams.buildBody(requestData, token);
        HttpApiHelper.Companion.handleResponse(HttpApiHelper.Companion.getInstance().getMainApi().parterBind(body)).subscribe(new ApiErrorObserver<ResponseBooleanBean>() {
            @Override
            public void onSuccess(ResponseBooleanBean t) {
                // Success is passed on as received, with no inspection of the bean here.
                callback.onSuccess(t);
            }

            @Override
            public void onError(int code, String msg) {
                callback.onError(code, msg);
            }
        });
    }

    @Override
    public void unbindParter(Map<String, String> requestData, String token, DataCallback<ResponseBooleanBean> callback) {
        // Same construction as bindParter, sent to parterUnbind.
        RequestBody body = RequestParams.buildBody(requestData, token);
        HttpApiHelper.Companion.handleResponse(HttpApiHelper.Companion.getInstance().getMainApi().parterUnbind(body)).subscribe(new ApiErrorObserver<ResponseBooleanBean>() {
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
    public void loadAnalyzeParter(Map<String, String> requestData, String token, DataCallback<AnalyzeParterBean> callback) {
        // Same construction again; only the endpoint and the result type, AnalyzeParterBean,
        // differ.
        RequestBody body = RequestParams.buildBody(requestData, token);
        HttpApiHelper.Companion.handleResponse(HttpApiHelper.Companion.getInstance().getMainApi().parterAnalyze(body)).subscribe(new ApiErrorObserver<AnalyzeParterBean>() {
            @Override
            public void onSuccess(AnalyzeParterBean t) {
                callback.onSuccess(t);
            }

            @Override
            public void onError(int code, String msg) {
                callback.onError(code, msg);
            }
        });
    }
}
