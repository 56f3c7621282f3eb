/*
 * Sends the inventory requests. Each public method builds a request from a parameter map, passes
 * the API call through HttpApiHelper.handleResponse, and subscribes a private observer that
 * forwards success and error, with code and message unchanged, to the caller's callback. Most
 * methods encode a body with RequestParams.buildBody and the device id. confirmInventory and
 * submitInventory instead sign a map with RequestSigner.sign and send the map itself.
 * getInventoryCount and submitInventory use the caller's map as given, while the others merge in
 * the common parameters from UserGuard.getRequestParams.
 */
package com.brirafen.admin.control.repository

import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.db.bean.InventoryConfirmResultInfo
import com.brirafen.admin.db.bean.InventoryCountBean
import com.brirafen.admin.db.bean.InventoryShelfBean
import com.brirafen.admin.db.bean.InventoryShelfShelvesListBean
import com.brirafen.admin.db.bean.InventoryWaitPackageListBean
import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.brirafen.admin.net.HttpApiHelper
import com.brirafen.admin.net.codec.RequestParams
import com.brirafen.admin.net.codec.RequestSigner
import com.brirafen.admin.utils.UserGuard
import com.brirafen.basic.core.mvvm.BaseMVVMMarker
import com.brirafen.dynetlib.http.listener.HttpCallback
import com.brirafen.dynetlib.http.callback.ApiErrorObserver
import app.net.callback.DataCallback

class InventoryRepository : BaseMVVMMarker() {
    /**
     * The caller's map goes into the body unchanged, so the body holds only the fields the caller
     * put in it.
     */
    fun getInventoryCount(params: MutableMap<String, String>, onRequestCallBack: DataCallback<InventoryCountBean>) {
        HttpApiHelper.handleResponse(
            HttpApiHelper.instance.mainApi.getInventoryCount(
                RequestParams.buildBody(
                    params,
                    UserGuard.getDeviceId()
                )
            )
        ).subscribe(InventoryCountCallback(onRequestCallBack))
    }

    private class InventoryCountCallback(private val callback: DataCallback<InventoryCountBean>) :
        ApiErrorObserver<InventoryCountBean>() {
        override fun onSuccess(result: InventoryCountBean) {
            callback.onSuccess(result)
        }

        override fun onError(code: Int, errorMsg: String) {
            callback.onError(code, errorMsg)
        }
    }

    fun confirmInventory(sendOrderId: ArrayList<Long>, call: HttpCallback<InventoryConfirmResultInfo>) {
        var map = UserGuard.getRequestParams(MyApplication.getInstance())
        // A map with Any values is needed because SendOrderId is a list of ids, not a string; the
        // string-valued common parameters are copied into it one entry at a time.
        var params = HashMap<String, Any>()
        map.forEach {
            params.put(it.key, it.value)
        }
        params["SendOrderId"] = sendOrderId
        // Signing runs after SendOrderId is added and before the request is made, so sign receives
        // the same complete map object that is then sent; its return value is not used.
        RequestSigner.sign(params, UserGuard.getDeviceId())
        HttpApiHelper.handleResponse(HttpApiHelper.instance.mainApi.confirmInventory(params)).subscribe(InventoryConfirmCallback(call))
    }

    private class InventoryConfirmCallback(private val callback: HttpCallback<InventoryConfirmResultInfo>) :
        ApiErrorObserver<InventoryConfirmResultInfo>() {
        override fun onSuccess(result: InventoryConfirmResultInfo) {
            callback.onSuccess(result)
        }

        override fun onError(code: Int, errorMsg: String) {
            callback.onError(code, errorMsg)
        }
    }

    fun getInventoryShelves(params: HashMap<String, String>, call: HttpCallback<ArrayList<InventoryShelfBean>>) {
        // putAll writes into the caller's own map and overwrites keys it already holds. For
        // example, a caller value under a key that getRequestParams also returns is replaced by
        // the common value, and the caller sees the merged map afterwards.
        params.putAll(UserGuard.getRequestParams(MyApplication.getInstance()))

        val request = RequestParams.buildBody(params, UserGuard.getDeviceId())

        HttpApiHelper.handleResponse(HttpApiHelper.instance.mainApi.getInventoryShelves(request)).subscribe(InventoryShelfCallback(call))
    }

    private class InventoryShelfCallback(private val callback: HttpCallback<ArrayList<InventoryShelfBean>>) :
        ApiErrorObserver<ArrayList<InventoryShelfBean>>() {
        override fun onSuccess(result: ArrayList<InventoryShelfBean>) {
            callback.onSuccess(result)
        }

        override fun onError(code: Int, errorMsg: String) {
            callback.onError(code, errorMsg)
        }
    }

    fun getInventoryShelvesList(call: HttpCallback<InventoryShelfShelvesListBean>) {
        // A fresh map holds only the common parameters, since this request takes no caller input.
        val params = HashMap<String, String>()
        params.putAll(UserGuard.getRequestParams(MyApplication.getInstance()))

        val body = RequestParams.buildBody(params, UserGuard.getDeviceId())

        HttpApiHelper.handleResponse(HttpApiHelper.instance.mainApi.getInventoryShelvesList(body)).subscribe(InventoryShelvesListCallback(call))
    }

    private class InventoryShelvesListCallback(private val callback: HttpCallback<InventoryShelfShelvesListBean>) :
        ApiErrorObserver<InventoryShelfShelvesListBean>() {
        override fun onSuccess(result: InventoryShelfShelvesListBean) {
            callback.onSuccess(result)
        }

        override fun onError(code: Int, errorMsg: String) {
            callback.onError(code, errorMsg)
        }
    }

    fun submitInventory(params: MutableMap<String, Any>, call: HttpCallback<ResponseBooleanBean>) {
        // The caller's map is signed and sent as is, with no common parameters merged here, so
        // they are present only if the caller put them in; sign receives the same map object that
        // is then sent.
        RequestSigner.sign(params, UserGuard.getDeviceId())
        HttpApiHelper.handleResponse(HttpApiHelper.instance.mainApi.submitInventory(params)).subscribe(InventorySubmitCallback(call))
    }

    private class InventorySubmitCallback(private val callback: HttpCallback<ResponseBooleanBean>) :
        ApiErrorObserver<ResponseBooleanBean>() {
        override fun onSuccess(result: ResponseBooleanBean) {
            callback.onSuccess(result)
        }

        override fun onError(code: Int, errorMsg: String) {
            callback.onError(code, errorMsg)
        }

    }

    /**
     * 盘货获取待入驿站列表数据
     */
    fun getWaitPackageList(params: HashMap<String, String>, call: HttpCallback<ArrayList<InventoryWaitPackageListBean>>) {
        // Same merge as getInventoryShelves: the caller's map is changed in place, and the common
        // parameters win on any shared key.
        params.putAll(UserGuard.getRequestParams(MyApplication.getInstance()))

        val requestBody = RequestParams.buildBody(params, UserGuard.getDeviceId())

        HttpApiHelper.handleResponse(HttpApiHelper.instance.mainApi.getInventoryWaitPackageList(requestBody)).subscribe(InventoryWaitPackageCallback(call))
    }

    private class InventoryWaitPackageCallback(private val callback: HttpCallback<ArrayList<InventoryWaitPackageListBean>>) :
        ApiErrorObserver<ArrayList<InventoryWaitPackageListBean>>() {
        override fun onSuccess(result: ArrayList<InventoryWaitPackageListBean>) {
            callback.onSuccess(result)
        }

        override fun onError(code: Int, errorMsg: String) {
            callback.onError(code, errorMsg)
        }

    }
}
