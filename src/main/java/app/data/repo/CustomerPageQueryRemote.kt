/*
 * Adds a customer page list query to the customer page and save requests inherited from
 * CustomerPageRemote. The body is built with the device id from UserGuard and sent through
 * HttpApiHelper.handleResponse. A private observer relays the result unchanged to the caller's
 * HttpCallback.
 */
package app.data.repo

import android.content.Context

import app.express.contract.CustomerPageListContract
import com.brirafen.admin.db.bean.CustomerBean
import com.brirafen.admin.db.bean.PageParentBean
import com.brirafen.admin.net.HttpApiHelper
import com.brirafen.admin.net.codec.RequestParams
import com.brirafen.admin.utils.UserGuard
import com.brirafen.dynetlib.http.callback.HttpCallback
import com.brirafen.dynetlib.http.callback.ApiErrorObserver

class CustomerPageQueryRemote(context: Context) : CustomerPageRemote(context),
    CustomerPageListContract {

    override fun requestCustomerPageList(
        params: Map<String, String>?,
        onResultCallBack: HttpCallback<PageParentBean<CustomerBean>>
    ) {
        // A null params map is replaced by an empty HashMap, so the request is still built and
        // sent, with only the device id passed to buildBody.
        val body = RequestParams.buildBody(params ?: HashMap(), UserGuard.getDeviceId())
        HttpApiHelper.handleResponse(HttpApiHelper.instance.mainApi.requestCustomerPageList(body))
            .subscribe(ForwardPageQueryCallback(onResultCallBack))
    }

    private class ForwardPageQueryCallback(
        private val callback: HttpCallback<PageParentBean<CustomerBean>>
    ) : ApiErrorObserver<PageParentBean<CustomerBean>>() {
        override fun onSuccess(result: PageParentBean<CustomerBean>) {
            callback.onSuccess(result)
        }

        override fun onError(errorNo: Int, errorMsg: String) {
            callback.onError(errorNo, errorMsg)
        }
    }
}
