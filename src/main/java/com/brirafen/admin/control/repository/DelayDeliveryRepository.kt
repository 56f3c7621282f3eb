/*
 * Builds and sends two smart-box requests through mainApi, and each reply arrives later through a
 * wrapper callback. Both start from UserGuard's request params plus SmartBoxSn. The query encodes
 * them with RequestParams.buildBody, while the recycle submission signs a map and sends that map
 * directly.
 */
package com.brirafen.admin.control.repository

import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.db.bean.DelayDeliveryInfo
import com.brirafen.admin.db.bean.RecycleFailInfo
import com.brirafen.admin.net.HttpApiHelper
import com.brirafen.admin.net.codec.RequestParams
import com.brirafen.admin.net.codec.RequestSigner
import com.brirafen.admin.utils.UserGuard
import com.brirafen.basic.core.mvvm.BaseMVVMMarker
import com.brirafen.dynetlib.http.listener.HttpCallback

/**
 * 延迟投递件 / 回收失败件的网络通道。
 */
class DelayDeliveryRepository : BaseMVVMMarker() {

    /**
     * 查询延迟投递件。
     * @param smartBoxSn 智能柜序列号
     */
    fun queryDelayDeliveries(
        smartBoxSn: String,
        type: Int,
        call: HttpCallback<ArrayList<DelayDeliveryInfo>>,
    ) {
        val params = UserGuard.getRequestParams(MyApplication.getInstance())
        params["SmartBoxSn"] = smartBoxSn
        // The map holds strings, so a Type of 2 is sent as "2".
        params["Type"] = type.toString()
        val body = RequestParams.buildBody(params, UserGuard.getDeviceId())
        HttpApiHelper.handleResponse(
            HttpApiHelper.getInstance().mainApi
                .searchLingerOrders(body)
        ).subscribe(DelayDeliveryListCallback(call))
    }

    /** 提交回收订单，返回回收失败件列表。 */
    fun queryRecycleFailures(
        smartBoxSn: String,
        data: List<DelayDeliveryInfo>,
        call: HttpCallback<ArrayList<RecycleFailInfo>>,
    ) {
        val baseParams = UserGuard.getRequestParams(MyApplication.getInstance())
        baseParams["SmartBoxSn"] = smartBoxSn
        // This copy is typed Map<String, Any> because OrderIds below is a list, not a string;
        // adding to the copy leaves baseParams unchanged.
        val signParams: MutableMap<String, Any> = HashMap()
        for ((key, value) in baseParams) {
            signParams[key] = value
        }
        // Holds one id per item, in order: items with ids 5 and 9 give [5, 9], and empty data
        // sends an empty list.
        signParams["OrderIds"] = data.map { it.id }
        val api = HttpApiHelper.getInstance().mainApi
        // Signing runs after every field is set, and the same map object is then sent as the
        // request body.
        RequestSigner.signMap(signParams, UserGuard.getDeviceId())
        HttpApiHelper.handleResponse(api.recoverOrder(signParams))
            .subscribe(RecycleFailListCallback(call))
    }
}
