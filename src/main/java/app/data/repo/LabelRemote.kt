/*
 * Requests label data from the remote API and relays the LabelParentBean or the error to an
 * HttpCallback. The body is built from the parameter map plus the UserGuard device id and sent
 * through HttpApiHelper.handleResponse. The class is open; CustomerRemote extends it and inherits
 * this request and the empty release.
 */
package app.data.repo

import android.content.Context

import app.express.contract.LabelContract
import com.brirafen.admin.db.bean.LabelParentBean
import com.brirafen.admin.net.HttpApiHelper
import com.brirafen.admin.net.codec.RequestParams
import com.brirafen.admin.utils.UserGuard
import com.brirafen.dynetlib.http.callback.HttpCallback
import com.brirafen.dynetlib.http.callback.ApiErrorObserver
import com.solbelix.framelibrary.avtivity.model.BaseModel

open class LabelRemote(context: Context) : BaseModel(context), LabelContract {

    override fun requestLabels(params: Map<String, String>, onResultCallBack: HttpCallback<LabelParentBean>) {
        val body = RequestParams.buildBody(params, UserGuard.getDeviceId())
        HttpApiHelper.handleResponse(HttpApiHelper.instance.mainApi.requestLabels(body))
            .subscribe(ForwardLabelCallback(onResultCallBack))
    }

    /**
     * Holds nothing between calls, so release has nothing to free.
     */
    override fun release() = Unit

    private class ForwardLabelCallback(
        private val callback: HttpCallback<LabelParentBean>
    ) : ApiErrorObserver<LabelParentBean>() {
        override fun onSuccess(result: LabelParentBean) {
            callback.onSuccess(result)
        }

        override fun onError(errorNo: Int, errorMsg: String) {
            callback.onError(errorNo, errorMsg)
        }
    }
}
