/*
 * Queries the main API for server messages and for icon lists, forwarding each answer to the
 * caller's callback. The message query builds its body with UserGuard's device id and answers
 * through an HttpCallback from the listener package. The icon query uses the caller's token and a
 * DataCallback. Failures of the message query are also written to the log.
 */
package app.data.repo;

import android.content.Context;
import android.util.Log;

import com.brirafen.admin.db.bean.IconBean;
import com.brirafen.admin.db.bean.ServerMsgsBean;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.net.codec.RequestParams;
import com.brirafen.admin.utils.UserGuard;
import com.brirafen.dynetlib.http.callback.ApiErrorObserver;
import com.brirafen.dynetlib.http.listener.HttpCallback;
import com.solbelix.framelibrary.avtivity.model.BaseModel;

import app.express.contract.IconModel;
import app.net.callback.DataCallback;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class ServerMsgRepository extends BaseModel implements IconModel {
    public ServerMsgRepository(Context context) {
        super(context);
    }

    /**
     * No fields, so nothing to release.
     */
    @Override
    public void release() {
    }

    @Override
    public void queryServerMessages(Map<String, String> params, HttpCallback<ServerMsgsBean> callback) {
        // There is no token parameter; the body is built with the device id from UserGuard.
        RequestBody body = RequestParams.buildBody(params, UserGuard.getDeviceId());
        HttpApiHelper.Companion.handleResponse(HttpApiHelper.Companion.getInstance().getMainApi().getServerMsgs(body))
                .subscribe(new ApiErrorObserver<ServerMsgsBean>() {
                    @Override
                    public void onSuccess(ServerMsgsBean bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        callback.onError(code, msg);
                        // Runs after the callback has been given the error, and writes the code
                        // and message to the error log.
                        Log.e("TGA", code + "--------->" + msg);
                    }
                });
    }

    @Override
    public void queryIcons(Map<String, String> params, String token, DataCallback<List<IconBean>> callback) {
        // Icons use the caller's token, unlike the message query above.
        RequestBody body = RequestParams.buildBody(params, token);
        // The result is a list of IconBean, passed on as received.
        HttpApiHelper.Companion.handleResponse(HttpApiHelper.Companion.getInstance().getMainApi().getIcons(body))
                .subscribe(new ApiErrorObserver<List<IconBean>>() {
                    @Override
                    public void onSuccess(List<IconBean> bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        callback.onError(code, msg);
                    }
                });
    }
}
