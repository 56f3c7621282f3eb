/*
 * Sends a verification request built from a string map and returns its outcome through the
 * caller's HttpCallback. The map and the device id go to RequestParams.buildBody, the mainApi call
 * is wrapped by HttpApiHelper.handleResponse, and a private observer is subscribed that forwards
 * success and error unchanged.
 */
package app.data.repo

import android.content.Context
import app.express.contract.CustomerVerifyContract
import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.brirafen.admin.net.HttpApiHelper
import com.brirafen.admin.net.codec.RequestParams
import com.brirafen.admin.utils.UserGuard
import com.brirafen.dynetlib.http.callback.HttpCallback
import com.brirafen.dynetlib.http.callback.ApiErrorObserver
import com.solbelix.framelibrary.avtivity.model.BaseModel

class CellParamsRepo(context: Context) : BaseModel(context), CustomerVerifyContract {
    /**
     * Returns nothing; the caller learns the result only through onResultCallBack.
     */
    override fun requestVerify(param: MutableMap<String, String>, onResultCallBack: HttpCallback<ResponseBooleanBean>) {
        HttpApiHelper.handleResponse(
            HttpApiHelper.instance.mainApi
                .requestVerify(RequestParams.buildBody(param, UserGuard.getDeviceId()))
        )
            .subscribe(UpdateCallback(onResultCallBack))
    }

    /**
     * The wrapped callback is nullable and called with safe calls, so with a null callback both
     * success and error are silently dropped.
     */
    private class UpdateCallback(private val callback: HttpCallback<ResponseBooleanBean>?) : ApiErrorObserver<ResponseBooleanBean>() {
        override fun onSuccess(qiniuBean: ResponseBooleanBean) {
            callback?.onSuccess(qiniuBean)
        }
        override fun onError(code: Int, errorMsg: String) {
            callback?.onError(code, errorMsg)
        }
    }

    override fun release() {}
}
