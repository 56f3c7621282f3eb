/*
 * Asks the main API for a permission check on the given parameters, building the body with
 * UserGuard's device id and returning the server's boolean bean through an HttpCallback.
 */
package app.data.repo;

import android.content.Context;

import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.net.codec.RequestParams;
import com.brirafen.admin.utils.UserGuard;
import com.brirafen.dynetlib.http.callback.ApiErrorObserver;
import com.brirafen.dynetlib.http.callback.HttpCallback;
import com.solbelix.framelibrary.avtivity.model.BaseModel;
import com.solbelix.framelibrary.avtivity.model.IBaseModel;

import java.util.Map;

import okhttp3.RequestBody;

public class PermissionRepository extends BaseModel implements IBaseModel {
    public PermissionRepository(Context context) {
        super(context);
    }

    /**
     * No fields, so nothing to release.
     */
    @Override
    public void release() {
    }

    /**
     * callback must be non-null, since both observer branches call it without a check.
     */
    public void checkPermission(Map<String, String> params, final HttpCallback<ResponseBooleanBean> callback) {
        RequestBody body = RequestParams.buildBody(params, UserGuard.getDeviceId());
        // Success passes the bean on as is, and errors arrive from ApiErrorObserver as a numeric
        // code and message that are passed on unchanged.
        HttpApiHelper.Companion.handleResponse(HttpApiHelper.Companion.getInstance().getMainApi().checkPermission(body))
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
