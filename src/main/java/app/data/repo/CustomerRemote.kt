/*
 * Sends customer status, delete, save and detail requests and relays each outcome to an
 * HttpCallback. Through LabelRemote it also carries the label request and the empty release.
 * Status, delete and save take a ready-made JSON string, which JsonBodies.toRequestBody turns into
 * the body. requestCustomerInfo instead builds its body from a map plus the UserGuard device id.
 * Every call goes through HttpApiHelper.handleResponse and is subscribed with a private observer
 * that passes success or error straight through.
 */
package app.data.repo

import android.content.Context

import app.express.contract.CustomerContract
import com.brirafen.admin.db.bean.CustomerBean
import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.brirafen.admin.net.HttpApiHelper
import com.brirafen.admin.net.codec.JsonBodies
import com.brirafen.admin.net.codec.RequestParams
import com.brirafen.admin.utils.UserGuard
import com.brirafen.dynetlib.http.callback.HttpCallback
import com.brirafen.dynetlib.http.callback.ApiErrorObserver

class CustomerRemote(context: Context) : LabelRemote(context), CustomerContract {

    override fun requestCustomerStatus(
        params: String,
        onResultCallBack: HttpCallback<ResponseBooleanBean>
    ) {
        // The JSON string is sent as given; no device id is added on this path, unlike
        // requestCustomerInfo.
        HttpApiHelper.handleResponse(
            HttpApiHelper.instance.mainApi
                .requestCustomerStatus(JsonBodies.toRequestBody(params))
        ).subscribe(ForwardBooleanCallbackC(onResultCallBack))
    }


    /**
     * Uses ForwardBooleanCallbackB. The boolean forwarders A, B and C have identical bodies: A
     * serves saveCustomer, B deleteCustomer and C requestCustomerStatus.
     */
    override fun deleteCustomer(params: String, onResultCallBack: HttpCallback<ResponseBooleanBean>) {
        HttpApiHelper.handleResponse(
            HttpApiHelper.instance.mainApi
                .deleteCustomer(JsonBodies.toRequestBody(params))
        ).subscribe(ForwardBooleanCallbackB(onResultCallBack))
    }

    override fun saveCustomer(params: String, onResultCallBack: HttpCallback<ResponseBooleanBean>) {
        HttpApiHelper.handleResponse(
            HttpApiHelper.instance.mainApi
                .saveCustomer(JsonBodies.toRequestBody(params))
        ).subscribe(ForwardBooleanCallbackA(onResultCallBack))
    }

    /**
     * Unlike the string-based methods above, this one builds its body from the map and the device
     * id, matching the other remotes.
     */
    override fun requestCustomerInfo(params: MutableMap<String, String>, onResultCallBack: HttpCallback<CustomerBean>) {
        val body = RequestParams.buildBody(params, UserGuard.getDeviceId())
        HttpApiHelper.handleResponse(HttpApiHelper.instance.mainApi.requestCustomerInfo(body))
            .subscribe(ForwardCustomerCallback(onResultCallBack))
    }


    /**
     * Observer for saveCustomer; relays the ResponseBooleanBean, or the error code and message, to
     * the callback.
     */
    private class ForwardBooleanCallbackA(
        private val callback: HttpCallback<ResponseBooleanBean>
    ) : ApiErrorObserver<ResponseBooleanBean>() {
        override fun onSuccess(result: ResponseBooleanBean) {
            callback.onSuccess(result)
        }

        override fun onError(errorNo: Int, errorMsg: String) {
            callback.onError(errorNo, errorMsg)
        }
    }

    private class ForwardBooleanCallbackB(
        private val callback: HttpCallback<ResponseBooleanBean>
    ) : ApiErrorObserver<ResponseBooleanBean>() {
        override fun onSuccess(result: ResponseBooleanBean) {
            callback.onSuccess(result)
        }

        override fun onError(errorNo: Int, errorMsg: String) {
            callback.onError(errorNo, errorMsg)
        }
    }

    private class ForwardBooleanCallbackC(
        private val callback: HttpCallback<ResponseBooleanBean>
    ) : ApiErrorObserver<ResponseBooleanBean>() {
        override fun onSuccess(result: ResponseBooleanBean) {
            callback.onSuccess(result)
        }

        override fun onError(errorNo: Int, errorMsg: String) {
            callback.onError(errorNo, errorMsg)
        }
    }

    /**
     * Observer for requestCustomerInfo, typed to CustomerBean so the detail result reaches the
     * callback unchanged.
     */
    private class ForwardCustomerCallback(
        private val callback: HttpCallback<CustomerBean>
    ) : ApiErrorObserver<CustomerBean>() {
        override fun onSuccess(result: CustomerBean) {
            callback.onSuccess(result)
        }

        override fun onError(errorNo: Int, errorMsg: String) {
            callback.onError(errorNo, errorMsg)
        }
    }
}
