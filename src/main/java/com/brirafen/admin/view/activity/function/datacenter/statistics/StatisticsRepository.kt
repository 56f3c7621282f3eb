/*
 * Fetches statistics and account-user data from the main API and hands the results to
 * caller-supplied HttpCallbacks. Each load method turns its parameters plus the device id into a
 * request body with RequestParams.buildBody. It then passes the API call through
 * HttpApiHelper.handleResponse and subscribes a private ApiErrorObserver subclass. These observers
 * only forward onSuccess and onError unchanged to the wrapped callback, and the repository keeps
 * no state between calls.
 */
package com.brirafen.admin.view.activity.function.datacenter.statistics

import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.db.bean.AccountUserInfo
import com.brirafen.admin.db.bean.DataExpressStatisticsBean
import com.brirafen.admin.db.bean.DataSendStatisticsBean
import com.brirafen.admin.db.bean.PageParentBean
import com.brirafen.admin.db.bean.StatisticsDeliveryBean
import com.brirafen.admin.net.HttpApiHelper
import com.brirafen.admin.net.codec.RequestParams
import com.brirafen.admin.utils.UserGuard
import com.brirafen.dynetlib.http.callback.ApiErrorObserver
import com.brirafen.dynetlib.http.listener.HttpCallback
import java.util.HashMap

class StatisticsRepository {

    /**
     * Adapts the caller's HttpCallback to the observer type that subscribe expects; the other
     * three nested classes do the same for their own result types.
     */
    private class ExpressStatisticsCallback(private val callback: HttpCallback<DataExpressStatisticsBean>) : ApiErrorObserver<DataExpressStatisticsBean>() {
        override fun onSuccess(message: DataExpressStatisticsBean) {
            callback.onSuccess(message)
        }

        override fun onError(errorCode: Int, errorMsg: String) {
            callback.onError(errorCode, errorMsg)
        }
    }

    private class SendStatisticsCallback(private val callback: HttpCallback<DataSendStatisticsBean>) : ApiErrorObserver<DataSendStatisticsBean>() {
        override fun onSuccess(message: DataSendStatisticsBean) {
            callback.onSuccess(message)
        }

        override fun onError(errorCode: Int, errorMsg: String) {
            callback.onError(errorCode, errorMsg)
        }
    }

    private class StatisticsDeliveryCallback(private val callback: HttpCallback<PageParentBean<StatisticsDeliveryBean>>) : ApiErrorObserver<PageParentBean<StatisticsDeliveryBean>>() {
        override fun onSuccess(message: PageParentBean<StatisticsDeliveryBean>) {
            callback.onSuccess(message)
        }

        override fun onError(errorCode: Int, errorMsg: String) {
            callback.onError(errorCode, errorMsg)
        }
    }

    private class AccountUserInfoCallback(private val callback: HttpCallback<PageParentBean<AccountUserInfo>>) : ApiErrorObserver<PageParentBean<AccountUserInfo>>() {
        override fun onSuccess(message: PageParentBean<AccountUserInfo>) {
            callback.onSuccess(message)
        }

        override fun onError(errorCode: Int, errorMsg: String) {
            callback.onError(errorCode, errorMsg)
        }
    }

    /**
     * params go to buildBody as given, and results and errors arrive only through onCall.
     */
    fun loadSendStatistics(params: HashMap<String, String>, onCall: HttpCallback<DataSendStatisticsBean>) {
        val body = RequestParams.buildBody(params, UserGuard.getDeviceId())
        HttpApiHelper.handleResponse(
            HttpApiHelper.getInstance()
                .mainApi
                .getSendStatistics(body)
        ).subscribe(SendStatisticsCallback(onCall))
    }


    /**
     * Same flow as loadSendStatistics, but against the express statistics endpoint.
     */
    fun loadExpressStatistics(params: HashMap<String, String>, onCall: HttpCallback<DataExpressStatisticsBean>) {
        val body = RequestParams.buildBody(params, UserGuard.getDeviceId())
        HttpApiHelper.handleResponse(
            HttpApiHelper.getInstance()
                .mainApi
                .getExpressStatistics(body)
        ).subscribe(ExpressStatisticsCallback(onCall))
    }

    /**
     * The result is a PageParentBean of StatisticsDeliveryBean entries, the same paged wrapper
     * loadAccountUsers returns.
     */
    fun loadDeliveryStatistics(params: HashMap<String, String>, onResultCallBack: HttpCallback<PageParentBean<StatisticsDeliveryBean>>) {
        val body = RequestParams.buildBody(params, UserGuard.getDeviceId())
        HttpApiHelper.handleResponse(
            HttpApiHelper.getInstance()
                .mainApi
                .getDeliveryStatistics(body)
        ).subscribe(StatisticsDeliveryCallback(onResultCallBack))
    }

    /**
     * Unlike the other loaders it takes no parameters from the caller. The request parameters come
     * from UserGuard, built from the application instance.
     */
    fun loadAccountUsers(onResultCallBack: HttpCallback<PageParentBean<AccountUserInfo>>) {
        val mParams = UserGuard.getRequestParams(MyApplication.getInstance())
        val body = RequestParams.buildBody(mParams, UserGuard.getDeviceId())
        HttpApiHelper.handleResponse(
            HttpApiHelper.getInstance()
                .mainApi
                .getAccountUserList(body)
        ).subscribe(AccountUserInfoCallback(onResultCallBack))
    }
}
