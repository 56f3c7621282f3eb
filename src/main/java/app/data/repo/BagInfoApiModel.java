/*
 * Queries bag information from the server for a caller-supplied request map and token. The map is
 * signed with the token, serialized to JSON, wrapped as a request body and posted through the
 * short-timeout API client. The result or error code reaches the caller's DataCallback unchanged.
 */
package app.data.repo;

import android.content.Context;

import com.brirafen.admin.db.bean.BagInformationBean;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.net.codec.JsonBodies;
import com.brirafen.admin.net.codec.RequestSigner;
import com.brirafen.dynetlib.http.callback.ApiErrorObserver;
import com.solbelix.framelibrary.avtivity.model.BaseModel;

import app.express.contract.BagModel;

import app.net.callback.DataCallback;

import java.util.Map;

import okhttp3.RequestBody;

public class BagInfoApiModel extends BaseModel implements BagModel {
    public BagInfoApiModel(Context context) {
        super(context);
    }

    /**
     * Empty because the observer below is never stored, so there is nothing to dispose.
     */
    @Override
    public void release() {

    }

    @Override
    public void queryBagInformation(Map<String, String> requestData, String token, DataCallback<BagInformationBean> callback) {
        // Signing comes before toJson, so whatever sign puts into the map is serialized into the
        // body.
        RequestSigner.sign(requestData, token);
        String jsonStr = JsonBodies.toJson(requestData);
        RequestBody body = JsonBodies.toRequestBody(jsonStr);

        HttpApiHelper.Companion.handleResponse(HttpApiHelper.Companion.getInstance().getShortTimeoutApi().getBagInfo(body)).subscribe(
                new ApiErrorObserver<BagInformationBean>() {
                    @Override
                    public void onSuccess(BagInformationBean bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    public void onError(int code, String msgCode) {
                        callback.onError(code, msgCode);
                    }
                });
    }

}
