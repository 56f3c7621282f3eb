/*
 * Issues customer page and customer save requests and relays their outcomes to HttpCallback
 * listeners. Both methods build the body from the parameter map plus the device id from UserGuard.
 * They pass the API call through HttpApiHelper.handleResponse and subscribe a private observer
 * that forwards success or error unchanged. The class is open, and CustomerPageQueryRemote extends
 * it, inheriting both requests and the empty release.
 */
package app.data.repo

import android.content.Context

import app.express.contract.CustomerRequestContract
import com.brirafen.admin.db.bean.CustomerBean
import com.brirafen.admin.db.bean.PageParentBean
import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.brirafen.admin.net.HttpApiHelper
import com.brirafen.admin.net.codec.RequestParams
import com.brirafen.admin.utils.UserGuard
import com.brirafen.dynetlib.http.callback.HttpCallback
import com.brirafen.dynetlib.http.callback.ApiErrorObserver
import com.solbelix.framelibrary.avtivity.model.BaseModel

open class CustomerPageRemote(context: Context) : BaseModel(context),
    CustomerRequestContract {

    override fun requestCustomerPage(
        params: Map<String, String>,
        onResultListener: HttpCallback<PageParentBean<CustomerBean>>
    ) {
        val body = RequestParams.buildBody(params, UserGuard.getDeviceId())
        HttpApiHelper.handleResponse(HttpApiHelper.instance.mainApi.requestCustomerPage(body))
            .subscribe(ForwardCustomerPageCallback(onResultListener))
    }

    override fun requestCustomerSave(
        params: Map<String, String>,
        onResultListener: HttpCallback<ResponseBooleanBean>
    ) {
        // Same flow as requestCustomerPage, written inline. The result type is a
        // ResponseBooleanBean rather than a page of customers.
        HttpApiHelper.handleResponse(
            HttpApiHelper.instance.mainApi.requestCustomerSave(RequestParams.buildBody(params, UserGuard.getDeviceId()))
        ).subscribe(ForwardBooleanPageCallback(onResultListener))
    }

    /**
     * Nothing is held between calls, so release does no work; subclasses inherit this empty
     * version.
     */
    override fun release() = Unit

    private class ForwardCustomerPageCallback(
        private val callback: HttpCallback<PageParentBean<CustomerBean>>
    ) : ApiErrorObserver<PageParentBean<CustomerBean>>() {
        override fun onSuccess(result: PageParentBean<CustomerBean>) {
            callback.onSuccess(result)
        }

        override fun onError(errorNo: Int, errorMsg: String) {
            callback.onError(errorNo, errorMsg)
        }
    }

    /**
     * Forwards the save outcome. Its generic argument is ResponseBooleanBean, so it cannot be
     * shared with the page observer above.
     */
    private class ForwardBooleanPageCallback(
        private val callback: HttpCallback<ResponseBooleanBean>
    ) : ApiErrorObserver<ResponseBooleanBean>() {
        override fun onSuccess(result: ResponseBooleanBean) {
            callback.onSuccess(result)
        }

        override fun onError(errorNo: Int, errorMsg: String) {
            callback.onError(errorNo, errorMsg)
        }
    }
}
