/*
 * Sends intercept delete, save and list requests. Each body is built from the caller's map and
 * token with RequestParams.buildBody, and a private observer subscribes to the result of
 * HttpApiHelper.handleResponse. Results go to an HttpCallback rather than a DataCallback, and each
 * observer only forwards success and error without change.
 */
package app.data.repo

import android.content.Context
import app.express.contract.InterceptContract
import com.brirafen.admin.db.bean.InterceptBean
import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.brirafen.admin.net.HttpApiHelper
import com.brirafen.admin.net.codec.RequestParams
import com.brirafen.dynetlib.http.callback.HttpCallback
import com.brirafen.dynetlib.http.callback.ApiErrorObserver
import com.solbelix.framelibrary.avtivity.model.BaseRepository

class UploadRepository(context: Context) : BaseRepository(context), InterceptContract {
    /**
     * The token comes from the caller on every call, and none is read from stored state here.
     */
    override fun deleteIntercept(param: Map<String, String>, token: String, callback: HttpCallback<ResponseBooleanBean>) {
        val request = RequestParams.buildBody(param, token)
        HttpApiHelper.handleResponse(HttpApiHelper.instance.mainApi.deleteIntercept(request))
            .subscribe(TokenCallback(callback))
    }

    override fun saveIntercept(param: Map<String, String>, token: String, callback: HttpCallback<ResponseBooleanBean>) {
        val request = RequestParams.buildBody(param, token)
        HttpApiHelper.handleResponse(HttpApiHelper.instance.mainApi.saveIntercept(request))
            .subscribe(ResultCallback(callback))
    }

    override fun requestIntercepts(param: Map<String, String>, token: String, callback: HttpCallback<InterceptBean>) {
        val request = RequestParams.buildBody(param, token)
        HttpApiHelper.handleResponse(HttpApiHelper.instance.mainApi.getIntercepts(request))
            .subscribe(InterceptCallback(callback))
    }

    /**
     * TokenCallback and ResultCallback have identical bodies; only the requests they are attached
     * to differ.
     */
    private class TokenCallback(private val callback: HttpCallback<ResponseBooleanBean>) : ApiErrorObserver<ResponseBooleanBean>() {
        override fun onSuccess(qiniuBean: ResponseBooleanBean) {
            callback.onSuccess(qiniuBean)
        }


        override fun onError(code: Int, errorMsg: String) {
            callback.onError(code, errorMsg)
        }
    }

    private class ResultCallback(private val callback: HttpCallback<ResponseBooleanBean>) : ApiErrorObserver<ResponseBooleanBean>() {
        override fun onSuccess(qiniuBean: ResponseBooleanBean) {
            callback.onSuccess(qiniuBean)
        }


        override fun onError(code: Int, errorMsg: String) {
            callback.onError(code, errorMsg)
        }
    }

    /**
     * The list request resolves to a single InterceptBean rather than a collection, and that
     * object is forwarded as received.
     */
    private class InterceptCallback(private val callback: HttpCallback<InterceptBean>) : ApiErrorObserver<InterceptBean>() {
        override fun onSuccess(qiniuBean: InterceptBean) {
            callback.onSuccess(qiniuBean)
        }

        override fun onError(code: Int, errorMsg: String) {
            callback.onError(code, errorMsg)
        }
    }

    /**
     * No fields are held here, so release has nothing to free.
     */
    override fun release() {
    }
}
