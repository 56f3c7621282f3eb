/*
 * Fetches the list of sent-parcel records (JiJianBean) from the main API. The caller's parameter
 * map is signed with the application's second token and serialised to a JSON request body.
 * HttpApiHelper.handleResponse unwraps the reply, and the anonymous observer passes success and
 * error unchanged to the caller's DataCallback. No state is held between calls, so release has
 * nothing to free.
 */
package app.data.repo;

import android.content.Context;

import com.brirafen.admin.application.MyApplication;
import com.brirafen.admin.db.bean.JiJianBean;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.net.codec.JsonBodies;
import com.brirafen.admin.net.codec.RequestSigner;
import com.brirafen.dynetlib.http.callback.ApiErrorObserver;
import app.net.callback.DataCallback;
import com.solbelix.framelibrary.avtivity.model.BaseModel;

import app.express.contract.JiJianListModel;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 寄件数据仓库
 */
public class JiJianRepository extends BaseModel implements JiJianListModel {

    public JiJianRepository(Context context) {
        super(context);
    }

    @Override
    public void release() {
    }

    @Override
    public void requestJiJianList(Map<String, String> params, DataCallback<List<JiJianBean>> callback) {
        // Signing has to happen before serialisation so that whatever appendSign does to the map
        // is carried into the JSON body. The caller's own map is passed in, not a copy.
        RequestSigner.appendSign(params, MyApplication.getInstance().getToken2());
        RequestBody requestBody = JsonBodies.toRequestBody(JsonBodies.toJson(params));
        HttpApiHelper.Companion.handleResponse(
                HttpApiHelper.Companion.getInstance().getMainApi().getJiJianList(requestBody)
        ).subscribe(new ApiErrorObserver<List<JiJianBean>>() {
            @Override
            public void onSuccess(List<JiJianBean> basePage) {
                callback.onSuccess(basePage);
            }

            @Override
            public void onError(int code, String error) {
                callback.onError(code, error);
            }
        });
    }
}
