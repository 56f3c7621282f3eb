/*
 * Sends the two appointment-order requests to the main API: a paged order list and an order count.
 * Each call builds a body from request parameters plus the device id and runs the call through
 * HttpApiHelper.handleResponse. It then forwards onSuccess or onError unchanged to the caller's
 * HttpCallback. The class keeps no state, and results arrive asynchronously through the callback
 * only.
 */
package com.brirafen.admin.view.activity.function.warehouse.out.appoint.repository

import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.db.bean.PageParentBean
import com.brirafen.admin.db.bean.expressout.AppointOrderBean
import com.brirafen.admin.db.bean.expressout.AppointOrderNumBean
import com.brirafen.admin.net.HttpApiHelper
import com.brirafen.admin.net.codec.RequestParams
import com.brirafen.admin.utils.UserGuard
import com.brirafen.dynetlib.http.listener.HttpCallback
import com.brirafen.dynetlib.http.callback.ApiErrorObserver
import java.util.HashMap

class AppointOrderRepository {

    /**
     * Uses the caller's map as given, so paging keys such as PageNum and PageSize must already be
     * in it.
     */
    fun fetchOrderPage(params: HashMap<String, String>, onResultCallBack: HttpCallback<PageParentBean<AppointOrderBean>>) {
        val body = RequestParams.buildBody(params, UserGuard.getDeviceId())
        HttpApiHelper.handleResponse(HttpApiHelper.getInstance().mainApi.fetchAppointOrderPage(body)).subscribe(object : ApiErrorObserver<PageParentBean<AppointOrderBean>>() {
            override fun onSuccess(t: PageParentBean<AppointOrderBean>) {
                onResultCallBack.onSuccess(t)
            }

            override fun onError(code: Int, errorMsg: String) {
                onResultCallBack.onError(code, errorMsg)
            }
        })
    }

    fun fetchOrderNum(onResultCallBack: HttpCallback<AppointOrderNumBean>) {
        // Takes the current user's parameters from UserGuard with no paging keys added.
        val body = RequestParams.buildBody(UserGuard.getRequestParams(MyApplication.getInstance()), UserGuard.getDeviceId())
        HttpApiHelper.handleResponse(HttpApiHelper.getInstance().mainApi.fetchAppointOrderNum(body)).subscribe(object : ApiErrorObserver<AppointOrderNumBean>() {
            override fun onSuccess(t: AppointOrderNumBean) {
                onResultCallBack.onSuccess(t)
            }

            override fun onError(code: Int, errorMsg: String) {
                onResultCallBack.onError(code, errorMsg)
            }
        })
    }

}
