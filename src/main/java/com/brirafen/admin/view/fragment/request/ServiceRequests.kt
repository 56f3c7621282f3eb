/*
 * Sends four backend queries and passes each result back to a callback supplied by the caller.
 * Each public method builds a request body with RequestParams.buildBody and the device id from
 * UserGuard. It then passes the matching mainApi call through HttpApiHelper.handleResponse and
 * subscribes a private ApiErrorObserver subclass. That subclass forwards onSuccess and onError to
 * the caller's callback with the same values. The class keeps no state, so the queries can be
 * called in any order.
 */
package com.brirafen.admin.view.fragment.request

import app.net.callback.DataCallback
import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.db.bean.AdvertisementBean
import com.brirafen.admin.db.bean.DataExpressStatisticsBean
import com.brirafen.admin.db.bean.VerificationBean
import com.brirafen.admin.db.bean.intercept.InterceptOrderBean
import com.brirafen.admin.net.HttpApiHelper
import com.brirafen.admin.net.codec.RequestParams
import com.brirafen.admin.utils.UserGuard
import com.brirafen.dynetlib.http.listener.HttpCallback
import com.brirafen.dynetlib.http.callback.ApiErrorObserver

class ServiceRequests {

    /**
     * The parameters come from UserGuard's base params for the application instance rather than
     * from the caller, so a caller cannot add fields to this request.
     */
    fun queryInterceptOrders(resultCallBack: HttpCallback<InterceptOrderBean>) {
        val requestParams = UserGuard.getBaseParams(MyApplication.getInstance())
        val requestBody = RequestParams.buildBody(requestParams, UserGuard.getDeviceId())
        // This method returns nothing, so the result reaches the caller only through
        // InterceptOrderCallback.
        HttpApiHelper.handleResponse(HttpApiHelper.getInstance().mainApi.getInterceptOrders(requestBody)).subscribe(InterceptOrderCallback(resultCallBack))
    }

    /**
     * Adapts ApiErrorObserver to HttpCallback, passing the error code and message on exactly as
     * received.
     */
    private class InterceptOrderCallback internal constructor(private val callback: HttpCallback<InterceptOrderBean>) : ApiErrorObserver<InterceptOrderBean>() {
        override fun onSuccess(bean: InterceptOrderBean) {
            callback.onSuccess(bean)
        }

        override fun onError(code: Int, errorMsg: String) {
            callback.onError(code, errorMsg)
        }
    }

    /**
     * The caller's map, which may be null, goes straight to buildBody with no base params added,
     * so the caller must supply every field the request needs.
     */
    fun queryAdvertisements(map: Map<String, String>?, onResultCallBack: HttpCallback<List<AdvertisementBean>>) {
        val requestBody = RequestParams.buildBody(map, UserGuard.getDeviceId())
        HttpApiHelper.handleResponse(HttpApiHelper.getInstance().mainApi.getAdvertisements(requestBody)).subscribe(AdvertisementCallback(onResultCallBack))
    }

    private class AdvertisementCallback internal constructor(private val callback: HttpCallback<List<AdvertisementBean>>) : ApiErrorObserver<List<AdvertisementBean>>() {
        override fun onSuccess(advertisements: List<AdvertisementBean>) {
            callback.onSuccess(advertisements)
        }

        override fun onError(code: Int, errorMsg: String) {
            callback.onError(code, errorMsg)
        }
    }

    /**
     * Unlike the first two queries, this one reports through DataCallback instead of HttpCallback,
     * so its callers implement a different interface.
     */
    fun queryVerification(map: Map<String, String>?, callBack: DataCallback<VerificationBean>) {
        val requestBody = RequestParams.buildBody(map, UserGuard.getDeviceId())
        HttpApiHelper.handleResponse(HttpApiHelper.getInstance().mainApi.getVerification(requestBody)).subscribe(VerificationCallback(callBack))
    }

    /**
     * Relays both outcomes to the DataCallback without changing them.
     */
    private class VerificationCallback internal constructor(private val callback: DataCallback<VerificationBean>) : ApiErrorObserver<VerificationBean>() {
        override fun onSuccess(verificationBean: VerificationBean) {
            callback.onSuccess(verificationBean)
        }

        override fun onError(code: Int, errorMsg: String) {
            callback.onError(code, errorMsg)
        }
    }

    /**
     * Follows the same pattern as queryVerification: the caller's map goes to buildBody and the
     * result comes back through a DataCallback.
     */
    fun queryExpressStatistics(map: Map<String, String>?, callBack: DataCallback<DataExpressStatisticsBean>) {
        val requestBody = RequestParams.buildBody(map, UserGuard.getDeviceId())
        HttpApiHelper.handleResponse(HttpApiHelper.getInstance().mainApi.getExpressStatistics(requestBody)).subscribe(DataExpressStatisticsCallback(callBack))
    }

    private class DataExpressStatisticsCallback internal constructor(private val callback: DataCallback<DataExpressStatisticsBean>) : ApiErrorObserver<DataExpressStatisticsBean>() {
        override fun onSuccess(dataExpressStatisticsBean: DataExpressStatisticsBean) {
            callback.onSuccess(dataExpressStatisticsBean)
        }

        override fun onError(code: Int, errorMsg: String) {
            callback.onError(code, errorMsg)
        }
    }

}
