/*
 * Gathers waybill lookups for out-stock work. Order and bag information are fetched through
 * HttpApiHelper with the device id and delivered by ProvinceListCallback. The payment query and
 * pay-method sync are handed to other classes, each made fresh on every call.
 */
package com.brirafen.admin.control.repository

import app.data.repo.PermissionRepository
import app.net.callback.DataCallback
import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.db.bean.BagInformationBean
import com.brirafen.admin.db.bean.JDPaymentBean
import com.brirafen.admin.db.bean.NotSignedWaybillBean
import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.brirafen.admin.db.bean.OrderInformationBean
import com.brirafen.admin.net.HttpApiHelper
import com.brirafen.admin.net.codec.RequestParams
import com.brirafen.admin.utils.UserGuard
import com.brirafen.admin.view.activity.function.warehouse.out.expressnumber.k.JdPaymentPresenter
import com.brirafen.dynetlib.http.listener.HttpCallback

/** 出库前按运单号查询在库包裹，或按袋号查询袋内信息。 */
class WaybillRepository {

    /**
     * Uses mainApi, while the bag and not-signed lookups use shortTimeoutApi.
     */
    fun loadOrderInformation(params: Map<String, String>, callback: HttpCallback<OrderInformationBean>) {
        HttpApiHelper.handleResponse(HttpApiHelper.getInstance().mainApi
            .requestOrderInfo(RequestParams.buildBody(params, UserGuard.getDeviceId())))
            .subscribe(ProvinceListCallback(callback))
    }

    /**
     * Goes through shortTimeoutApi rather than mainApi.
     */
    fun loadBagInformation(params: Map<String, String>, callback: HttpCallback<BagInformationBean>) {
        HttpApiHelper.handleResponse(HttpApiHelper.getInstance().shortTimeoutApi
            .getBagInfo(RequestParams.buildBody(params, UserGuard.getDeviceId())))
            .subscribe(ProvinceListCallback(callback))
    }

    /**
     * Creates a new JdPaymentPresenter on each call with the application context and returns what
     * requestPayment returns.
     */
    fun queryJDPayment(params: Map<String, String>, callback: DataCallback<JDPaymentBean>) = JdPaymentPresenter(MyApplication.getInstance()).requestPayment(params, callback)

    /**
     * Takes the HttpCallback from the dynetlib callback package, not the listener one imported
     * above, and delegates to a new PermissionRepository.
     */
    fun syncPayMethod(params: Map<String, String>, callback: com.brirafen.dynetlib.http.callback.HttpCallback<ResponseBooleanBean>) = PermissionRepository(MyApplication.getInstance()).checkPermission(params, callback)

    /**
     * The expression body returns the result of subscribe.
     */
    fun queryNotSignedWaybill(params: Map<String, String>, callback: HttpCallback<NotSignedWaybillBean>) =
        HttpApiHelper.handleResponse(HttpApiHelper.getInstance().shortTimeoutApi.getNotSignedWaybill(RequestParams.buildBody(params, UserGuard.getDeviceId()))).subscribe(ProvinceListCallback(callback))
}
