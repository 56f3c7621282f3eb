/*
 * Lets DelayDeliveryRepository subscribe a caller's HttpCallback to the searchLingerOrders query.
 * The ArrayList of DelayDeliveryInfo, or the code and message of an error, pass through unchanged.
 */
package com.brirafen.admin.control.repository

import com.brirafen.admin.db.bean.DelayDeliveryInfo
import com.brirafen.dynetlib.http.callback.ApiErrorObserver
import com.brirafen.dynetlib.http.listener.HttpCallback

/**
 * 延迟投递件查询回调。
 */
class DelayDeliveryListCallback(
    private val call: HttpCallback<ArrayList<DelayDeliveryInfo>>,
) : ApiErrorObserver<ArrayList<DelayDeliveryInfo>>() {
    override fun onSuccess(t: ArrayList<DelayDeliveryInfo>) = call.onSuccess(t)
    override fun onError(code: Int, errorMsg: String) = call.onError(code, errorMsg)
}
