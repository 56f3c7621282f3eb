/*
 * Fetches a QiniuBean from the main API and sends an upload report to it, one request per call,
 * forwarding each result to a DataCallback. Both calls build the body from the caller's map and
 * token with RequestParams.buildBody. fetchQiniuToken yields a QiniuBean, and reportQiniuUpload
 * yields a ResponseBooleanBean.
 */
package app.data.repo;

import android.content.Context;

import com.brirafen.admin.db.bean.QiniuBean;
import com.brirafen.admin.db.bean.ResponseBooleanBean;
import com.brirafen.admin.net.HttpApiHelper;
import com.brirafen.admin.net.codec.RequestParams;
import com.brirafen.dynetlib.http.callback.ApiErrorObserver;
import com.solbelix.framelibrary.avtivity.model.BaseModel;

import app.express.contract.QiniuModel;
import app.net.callback.DataCallback;

import java.util.Map;

import okhttp3.RequestBody;

public class QiniuRepository extends BaseModel implements QiniuModel {
    public QiniuRepository(Context context) {
        super(context);
    }

    /**
     * Holds no fields, so release is empty.
     */
    @Override
    public void release() {
    }

    @Override
    public void fetchQiniuToken(Map<String, String> params, String token, DataCallback<QiniuBean> callback) {
        // The token is paired with the map inside the body rather than sent separately.
        RequestBody body = RequestParams.buildBody(params, token);
        HttpApiHelper.Companion.handleResponse(HttpApiHelper.Companion.getInstance().getMainApi().getQiniuToken(body))
                .subscribe(new ApiErrorObserver<QiniuBean>() {
                    @Override
                    public void onSuccess(QiniuBean bean) {
                        callback.onSuccess(bean);
                    }

                    @Override
                    public void onError(int code, String msg) {
                        callback.onError(code, msg);
                    }
                });
    }

    @Override
    public void reportQiniuUpload(Map<String, String> params, String token, DataCallback<ResponseBooleanBean> callback) {
        RequestBody body = RequestParams.buildBody(params, token);
        // Only the endpoint and the result type differ from fetchQiniuToken; success and failure
        // are forwarded unchanged.
        HttpApiHelper.Companion.handleResponse(HttpApiHelper.Companion.getInstance().getMainApi().reportQiniuUpload(body))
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
