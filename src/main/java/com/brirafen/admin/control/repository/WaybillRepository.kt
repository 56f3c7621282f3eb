package com.brirafen.admin.control.repository

import com.brirafen.admin.db.bean.BagInformationBean
import com.brirafen.admin.db.bean.OrderInformationBean
import com.brirafen.admin.net.HttpApiHelper
import com.brirafen.admin.net.codec.RequestParams
import com.brirafen.admin.utils.UserGuard
import com.brirafen.dynetlib.http.listener.HttpCallback

/** 出库前按运单号查询在库包裹，或按袋号查询袋内信息。 */
class WaybillRepository {

    fun loadOrderInformation(params: Map<String, String>, callback: HttpCallback<OrderInformationBean>) {
        HttpApiHelper.handleResponse(HttpApiHelper.getInstance().mainApi
            .requestOrderInfo(RequestParams.buildBody(params, UserGuard.getDeviceId())))
            .subscribe(ProvinceListCallback(callback))
    }

    fun loadBagInformation(params: Map<String, String>, callback: HttpCallback<BagInformationBean>) {
        HttpApiHelper.handleResponse(HttpApiHelper.getInstance().shortTimeoutApi
            .getBagInfo(RequestParams.buildBody(params, UserGuard.getDeviceId())))
            .subscribe(ProvinceListCallback(callback))
    }
}
