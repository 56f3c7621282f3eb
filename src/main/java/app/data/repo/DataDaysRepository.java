/*
 * Fetches a DataDaysBean from the main API for a caller-supplied parameter map and token, and
 * reports the outcome only through the given HttpCallback.
 */
package app.data.repo;

import android.content.Context;

import com.brirafen.admin.db.bean.DataDaysBean;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.net.codec.RequestParams;
import com.brirafen.dynetlib.http.callback.ApiErrorObserver;
import com.brirafen.dynetlib.http.callback.HttpCallback;
import com.solbelix.framelibrary.avtivity.model.BaseModel;

import app.express.contract.DataDaysModel;

import java.util.Map;

import okhttp3.RequestBody;

public class DataDaysRepository extends BaseModel implements DataDaysModel {
    public DataDaysRepository(Context context) {
        super(context);
    }

    /**
     * No fields are held, so there is nothing to release.
     */
    @Override
    public void release() {}

    @Override
    public void requestDataDays(Map<String, String> senddata, String token, HttpCallback<DataDaysBean> callback) {
        // The token goes into the body through RequestParams.buildBody together with the map; no
        // separate header is set here.
        RequestBody body = RequestParams.buildBody(senddata, token);
        // Both outcomes are relayed unchanged: the bean to onSuccess, or the error code and
        // message to onError.
        HttpApiHelper.Companion.handleResponse(HttpApiHelper.Companion.getInstance().getMainApi().getDataDays(body))
                .subscribe(new ApiErrorObserver<DataDaysBean>() {
                    @Override public void onSuccess(DataDaysBean bean) { callback.onSuccess(bean); }
                    @Override public void onError(int code, String msg) { callback.onError(code, msg); }
                });
    }
}
