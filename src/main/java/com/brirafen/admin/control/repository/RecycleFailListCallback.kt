/*
 * Lets DelayDeliveryRepository.queryRecycleFailures subscribe the caller's HttpCallback to
 * recoverOrder. The ArrayList of RecycleFailInfo, or the error code and message, are passed on
 * unchanged.
 */
package com.brirafen.admin.control.repository

import com.brirafen.admin.db.bean.RecycleFailInfo
import com.brirafen.dynetlib.http.callback.ApiErrorObserver
import com.brirafen.dynetlib.http.listener.HttpCallback

/**
 * 回收失败件查询回调。
 */
class RecycleFailListCallback(
    private val call: HttpCallback<ArrayList<RecycleFailInfo>>,
) : ApiErrorObserver<ArrayList<RecycleFailInfo>>() {
    override fun onSuccess(t: ArrayList<RecycleFailInfo>) = call.onSuccess(t)
    override fun onError(code: Int, errorMsg: String) = call.onError(code, errorMsg)
}
