/*
 * Sends printer equipment requests through mainApi, one method per endpoint. Each method
 * subscribes its own wrapper, which hands the reply to the caller's HttpCallback. Four methods
 * encode the caller's params with a key or token the caller supplies, through
 * RequestParams.buildBody. The two list queries build their params from UserGuard and use the
 * device id instead. Every method is asynchronous and returns nothing.
 */
package com.brirafen.admin.control.repository

import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.brirafen.admin.db.bean.printer.BindPrinterInfo
import com.brirafen.admin.db.bean.printer.SupportPrinterInfo
import com.brirafen.admin.net.HttpApiHelper
import com.brirafen.admin.net.codec.RequestParams
import com.brirafen.admin.utils.UserGuard
import com.brirafen.basic.core.mvvm.BaseMVVMMarker
import com.brirafen.dynetlib.http.listener.HttpCallback

/**
 * 打印机相关 API 集中仓库。
 */
class PrinterRepository : BaseMVVMMarker() {

    /**
     * POST 一个 (params + key) 的请求，返回 ResponseBooleanBean。
     * 用于 addPrintEquipment。
     */
    fun postSignedRequest(
        params: Map<String, String>,
        key: String?,
        onResultCallBack: HttpCallback<ResponseBooleanBean>
    ) {
        // The key may be null and is passed to buildBody as is. The caller supplies every param
        // for this request.
        val body = RequestParams.buildBody(params, key)
        HttpApiHelper.handleResponse(HttpApiHelper.getInstance().mainApi.addPrintEquipment(body))
            .subscribe(SignedBooleanCallback(onResultCallBack))
    }

    /**
     * POST 一个 (params + token) 的请求，返回 ResponseBooleanBean。
     * 用于 removeEquipment。
     */
    fun postTokenRequest(
        params: Map<String, String>,
        token: String,
        onResultCallBack: HttpCallback<ResponseBooleanBean>
    ) {
        // Encodes the body the same way as postSignedRequest, except that the token cannot be null
        // here.
        val body = RequestParams.buildBody(params, token)
        HttpApiHelper.handleResponse(HttpApiHelper.getInstance().mainApi.removeEquipment(body))
            .subscribe(TokenBooleanCallback(onResultCallBack))
    }

    /**
     * POST 一个 (params + key) 的请求，返回 ResponseBooleanBean。
     * 用于 isEquipmentExists。
     */
    fun postSignedAction(
        params: Map<String, String>,
        key: String?,
        onResultCallBack: HttpCallback<ResponseBooleanBean>
    ) {
        // Builds the same body as postSignedRequest; only the endpoint, isEquipmentExists, and the
        // wrapper class differ.
        val body = RequestParams.buildBody(params, key)
        HttpApiHelper.handleResponse(HttpApiHelper.getInstance().mainApi.isEquipmentExists(body))
            .subscribe(SignedActionBooleanCallback(onResultCallBack))
    }

    /**
     * 获取已绑定的打印机列表。
     */
    fun queryBindPrinters(call: HttpCallback<List<BindPrinterInfo>>) {
        // Takes no params from the caller. The body carries only UserGuard's per-user params,
        // encoded with the device id.
        val params = UserGuard.getRequestParams(MyApplication.getInstance())
        val body = RequestParams.buildBody(params, UserGuard.getDeviceId())
        HttpApiHelper.handleResponse(HttpApiHelper.getInstance().mainApi.listEquipmentV2(body))
            .subscribe(BindPrinterListCallback(call))
    }

    /**
     * 获取支持的打印机信息。
     */
    fun querySupportPrinters(call: HttpCallback<SupportPrinterInfo>) {
        // Builds the body the same way as queryBindPrinters, but the reply is a single
        // SupportPrinterInfo rather than a list.
        val params = UserGuard.getRequestParams(MyApplication.getInstance())
        val body = RequestParams.buildBody(params, UserGuard.getDeviceId())
        HttpApiHelper.handleResponse(HttpApiHelper.getInstance().mainApi.getEquipmentScreen(body))
            .subscribe(SupportPrinterCallback(call))
    }

    /**
     * POST 一个 (params + token) 的 equipment 更新操作。
     * 用于 updatePrintEquipment。
     */
    fun postTokenAction(
        params: Map<String, String>,
        token: String,
        onResultCallBack: HttpCallback<ResponseBooleanBean>
    ) {
        // Sends to updatePrintEquipment with the caller's token, encoded the same way as
        // postTokenRequest.
        val body = RequestParams.buildBody(params, token)
        HttpApiHelper.handleResponse(HttpApiHelper.getInstance().mainApi.updatePrintEquipment(body))
            .subscribe(TokenActionBooleanCallback(onResultCallBack))
    }
}
