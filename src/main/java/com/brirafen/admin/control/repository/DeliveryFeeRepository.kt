/*
 * Sends delivery-fee and price-audit requests for the signed-in user and hands each typed result
 * back through a callback the caller supplies. Every method takes the same path: it starts from
 * the shared request parameters that UserGuard builds from the application instance, adds its own
 * string fields, packs them with the device id through RequestParams.buildBody, passes the
 * matching mainApi call through HttpApiHelper.handleResponse and subscribes with an
 * ApiErrorObserver. That observer only forwards onSuccess or onError to the callback, so no method
 * returns a result directly and the class keeps no state between calls.
 */
package com.brirafen.admin.control.repository

import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.brirafen.admin.db.bean.SendFeeLimitTypeBean
import com.brirafen.admin.db.bean.deliveryfee.AgreementCouriersInfo
import com.brirafen.admin.db.bean.deliveryfee.CourierSendStationCountInfo
import com.brirafen.admin.db.bean.deliveryfee.SettlementMethodsInfo
import com.brirafen.admin.db.bean.deliveryfee.StationCardInfo
import com.brirafen.admin.net.HttpApiHelper
import com.brirafen.admin.net.codec.RequestParams
import com.brirafen.admin.utils.UserGuard
import com.brirafen.basic.core.mvvm.BaseMVVMMarker
import com.brirafen.dynetlib.http.listener.HttpCallback
import com.brirafen.dynetlib.http.callback.ApiErrorObserver

/**
 * Has no fields, so a single instance can serve any number of calls in any order without one
 * request affecting another.
 */
class DeliveryFeeRepository : BaseMVVMMarker() {

    /**
     * Sends the same two fields as reviewPriceAudit; only the mainApi endpoint differs between the
     * two.
     */
    fun updatePriceAudit(operationType:Int, priceAuditId:Int, call: HttpCallback<ResponseBooleanBean>) {
        // Keys written below are added to the map UserGuard returns, and they replace any entry
        // that already has the same name.
        val params: MutableMap<String, String?> = UserGuard.getRequestParams(MyApplication.getInstance())
        // Integers go out as decimal text, so priceAuditId 42 becomes "42"; appending the empty
        // string leaves that text unchanged.
        params["PriceAuditId"] = priceAuditId.toString() + ""
        params["OperationType"] = operationType.toString() + ""
        // The device id is passed to buildBody on its own, not as an entry of the parameter map.
        val requestBody = RequestParams.buildBody(params, UserGuard.getDeviceId())
        // handleResponse wraps the raw API stream before the subscription; the observer's
        // onSuccess and onError are the only routes back to call.
        HttpApiHelper.handleResponse(HttpApiHelper.getInstance().mainApi.updatePriceAudit(requestBody)).subscribe(object :
            ApiErrorObserver<ResponseBooleanBean>() {
            override fun onSuccess(t: ResponseBooleanBean) {
                call.onSuccess(t)
            }

            override fun onError(errorCode: Int, errorMsg: String) {
                call.onError(errorCode, errorMsg)
            }
        })
    }

    /**
     * Builds the same body as updatePriceAudit, with the same keys and the same conversions, but
     * posts it to mainApi.reviewPriceAudit.
     */
    fun reviewPriceAudit(operationType:Int, priceAuditId: Int, call: HttpCallback<ResponseBooleanBean>) {
        val params: MutableMap<String, String?> = UserGuard.getRequestParams(MyApplication.getInstance())
        params["PriceAuditId"] = priceAuditId.toString() + ""
        params["OperationType"] = operationType.toString() + ""
        val requestBody = RequestParams.buildBody(params, UserGuard.getDeviceId())
        HttpApiHelper.handleResponse(HttpApiHelper.getInstance().mainApi.reviewPriceAudit(requestBody)).subscribe(object :
            ApiErrorObserver<ResponseBooleanBean>() {
            override fun onSuccess(t: ResponseBooleanBean) {
                call.onSuccess(t)
            }

            override fun onError(errorCode: Int, errorMsg: String) {
                call.onError(errorCode, errorMsg)
            }
        })
    }

    fun getAgreementCouriers(page: Int, call: HttpCallback<AgreementCouriersInfo>) {
        val params: MutableMap<String, String?> = UserGuard.getRequestParams(MyApplication.getInstance())
        // The page number is not checked here, so zero or a negative page reaches the server as
        // its text, for example "0" or "-1".
        params["Page"] = page.toString() + ""
        val requestBody = RequestParams.buildBody(params, UserGuard.getDeviceId())
        HttpApiHelper.handleResponse(HttpApiHelper.getInstance().mainApi.getAgreementCouriers(requestBody)).subscribe(object :
            ApiErrorObserver<AgreementCouriersInfo>() {
            override fun onSuccess(t: AgreementCouriersInfo) {
                call.onSuccess(t)
            }

            override fun onError(errorCode: Int, errorMsg: String) {
                call.onError(errorCode, errorMsg)
            }
        })
    }
    /**
     * The response reaches call as a raw String, not as a parsed bean like the other methods
     * return.
     */
    fun getCourierInfo(courierId: String, call: HttpCallback<String>) {
        val params: MutableMap<String, String?> = UserGuard.getRequestParams(MyApplication.getInstance())
        // courierId is already a String, so it is stored as given, with no conversion.
        params["CourierId"] = courierId
        val requestBody = RequestParams.buildBody(params, UserGuard.getDeviceId())
        HttpApiHelper.handleResponse(HttpApiHelper.getInstance().mainApi.getCourierInfo(requestBody)).subscribe(object :
            ApiErrorObserver<String>() {
            override fun onSuccess(t: String) {
                call.onSuccess(t)
            }

            override fun onError(errorCode: Int, errorMsg: String) {
                call.onError(errorCode, errorMsg)
            }
        })
    }

    /**
     * 获取快递统计信息
     */
    fun getCourierSendStationCount(status: Int, call: HttpCallback<CourierSendStationCountInfo>) {
        val params: MutableMap<String, String?> = UserGuard.getRequestParams(MyApplication.getInstance())
        // The status filter is sent as text, so 1 becomes "1".
        params["Status"] =  status.toString() + ""

        val requestBody = RequestParams.buildBody(params, UserGuard.getDeviceId())
        HttpApiHelper.handleResponse(HttpApiHelper.getInstance().mainApi.getCourierSendStationCount(requestBody)).subscribe(object :
            ApiErrorObserver<CourierSendStationCountInfo>() {
            override fun onSuccess(t: CourierSendStationCountInfo) {
                call.onSuccess(t)
            }

            override fun onError(errorCode: Int, errorMsg: String) {
                call.onError(errorCode, errorMsg)
            }
        })
    }
    /**
     * 获取设置方式
     */
    fun getSendFeeLimitTypes(call: HttpCallback<List<SendFeeLimitTypeBean>>) {
        // No fields are added, so this request carries only the shared UserGuard parameters and
        // the device id.
        val params = UserGuard.getRequestParams(MyApplication.getInstance())
        val requestBody = RequestParams.buildBody(params, UserGuard.getDeviceId())
        HttpApiHelper.handleResponse(HttpApiHelper.getInstance().mainApi.getSendFeeLimitTypes(requestBody)).subscribe(object :
            ApiErrorObserver<List<SendFeeLimitTypeBean>>() {
            // The list is forwarded to call exactly as the observer receives it.
            override fun onSuccess(t: List<SendFeeLimitTypeBean>) {
                call.onSuccess(t)
            }

            override fun onError(errorCode: Int, errorMsg: String) {
                call.onError(errorCode, errorMsg)
            }

        })
    }

    /**
     * 获取结算方式
     */
    fun getSettlementMethods(call: HttpCallback<SettlementMethodsInfo>) {
        // Like getSendFeeLimitTypes, this sends only the shared parameters, with nothing specific
        // to the request.
        val params = UserGuard.getRequestParams(MyApplication.getInstance())
        val requestBody = RequestParams.buildBody(params, UserGuard.getDeviceId())
        HttpApiHelper.handleResponse(HttpApiHelper.getInstance().mainApi.getSettlementMethods(requestBody)).subscribe(object :
            ApiErrorObserver<SettlementMethodsInfo>() {
            override fun onSuccess(t: SettlementMethodsInfo) {
                call.onSuccess(t)
            }

            override fun onError(errorCode: Int, errorMsg: String) {
                call.onError(errorCode, errorMsg)
            }

        })
    }

    /**
     * 获取合作说明
     */
    fun getStationCard(call: HttpCallback<StationCardInfo>) {
        // This request also carries no extra fields; any difference in the result comes from the
        // endpoint alone.
        val params = UserGuard.getRequestParams(MyApplication.getInstance())
        val requestBody = RequestParams.buildBody(params, UserGuard.getDeviceId())
        HttpApiHelper.handleResponse(HttpApiHelper.getInstance().mainApi.getStationCard(requestBody)).subscribe(object :
            ApiErrorObserver<StationCardInfo>() {
            override fun onSuccess(t: StationCardInfo) {
                call.onSuccess(t)
            }

            override fun onError(errorCode: Int, errorMsg: String) {
                call.onError(errorCode, errorMsg)
            }

        })
    }

    /**
     * 设置结算方式
     */
    fun setSettlementMethod(settlementMethod: Int, call: HttpCallback<ResponseBooleanBean>) {
        val params: MutableMap<String, String?> = UserGuard.getRequestParams(MyApplication.getInstance())
        // The chosen method is sent as decimal text under the same key that
        // setSettlementMethodEnabled uses.
        params["SettlementMethod"] = settlementMethod.toString() + ""
        val requestBody = RequestParams.buildBody(params, UserGuard.getDeviceId())
        HttpApiHelper.handleResponse(HttpApiHelper.getInstance().mainApi.setSettlementMethod(requestBody)).subscribe(object :
            ApiErrorObserver<ResponseBooleanBean>() {
            override fun onSuccess(t: ResponseBooleanBean) {
                call.onSuccess(t)
            }

            override fun onError(errorCode: Int, errorMsg: String) {
                call.onError(errorCode, errorMsg)
            }

        })
    }
    fun setSendFeeLimitType(sendFeeLimitType: Int, call: HttpCallback<ResponseBooleanBean>) {
        val params: MutableMap<String, String?> = UserGuard.getRequestParams(MyApplication.getInstance())
        // The limit type is sent as decimal text, so 2 becomes "2", and the result comes back as a
        // ResponseBooleanBean.
        params["SendFeeLimitType"] = sendFeeLimitType.toString() + ""
        val requestBody = RequestParams.buildBody(params, UserGuard.getDeviceId())
        HttpApiHelper.handleResponse(HttpApiHelper.getInstance().mainApi.setSendFeeLimitType(requestBody)).subscribe(object :
            ApiErrorObserver<ResponseBooleanBean>() {
            override fun onSuccess(t: ResponseBooleanBean) {
                call.onSuccess(t)
            }

            override fun onError(errorCode: Int, errorMsg: String) {
                call.onError(errorCode, errorMsg)
            }

        })
    }

    /**
     * 停用结算方式
     */
    fun setSettlementMethodEnabled(settlementMethod: Int, call: HttpCallback<ResponseBooleanBean>) {
        val params: MutableMap<String, String?> = UserGuard.getRequestParams(MyApplication.getInstance())
        // Sends the same SettlementMethod field as setSettlementMethod, but the call below posts
        // it to mainApi.disableSettlementMethod.
        params["SettlementMethod"] = settlementMethod.toString() + ""
        val requestBody = RequestParams.buildBody(params, UserGuard.getDeviceId())
        HttpApiHelper.handleResponse(HttpApiHelper.getInstance().mainApi.disableSettlementMethod(requestBody)).subscribe(object :
            ApiErrorObserver<ResponseBooleanBean>() {
            override fun onSuccess(t: ResponseBooleanBean) {
                call.onSuccess(t)
            }

            override fun onError(errorCode: Int, errorMsg: String) {
                call.onError(errorCode, errorMsg)
            }

        })
    }

    fun updateSendFee(courierId:String, sendFee:Float, call: HttpCallback<ResponseBooleanBean>) {
        val params: MutableMap<String, String?> = UserGuard.getRequestParams(MyApplication.getInstance())
        params["PriceAuditId"] = courierId
        // Float text follows Kotlin's toString, so 12.5f becomes "12.5" and 10f becomes "10.0";
        // very large or very small values come out in exponent form, such as "1.0E7".
        params["SendFee"] = sendFee.toString() + ""
        val requestBody = RequestParams.buildBody(params, UserGuard.getDeviceId())
        HttpApiHelper.handleResponse(HttpApiHelper.getInstance().mainApi.updateSendFee(requestBody)).subscribe(object :
            ApiErrorObserver<ResponseBooleanBean>() {
            override fun onSuccess(t: ResponseBooleanBean) {
                call.onSuccess(t)
            }

            override fun onError(errorCode: Int, errorMsg: String) {
                call.onError(errorCode, errorMsg)
            }
        })
    }
}
