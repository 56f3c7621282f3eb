/*
 * Sends station requests to the server and hands each result back through a callback the caller
 * supplies. Every public method takes the map from UserGuard.getBaseParamsHaveUserInfo, adds its
 * own fields, attaches a signature using UserGuard.getToken, calls one endpoint on an API from
 * HttpApiHelper, and subscribes a private ApiErrorObserver subclass to
 * HttpApiHelper.handleResponse. Those nested observers only pass onSuccess and onError on to the
 * caller, so the caller gets whatever handleResponse delivers, unchanged. There are two signing
 * paths: RequestParams.getRequestBody returns a signed body, while RequestSigner.sign writes the
 * signature into a map that is then sent itself.
 */
package com.brirafen.admin.control.repository

import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.db.bean.CustomerBean
import com.brirafen.admin.db.bean.ExpressAndPhoneBean
import com.brirafen.admin.db.bean.LabelParentBean
import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.brirafen.admin.db.bean.SettingBean
import com.brirafen.admin.db.bean.shelfbox.CurrentShelfBoxNumberInfo
import com.brirafen.admin.db.bean.shelfbox.ShelfLastCodeInfo
import com.brirafen.admin.db.bean.warehouse.DeliveryAddressBean
import com.brirafen.admin.db.bean.warehouse.MultiplePackagesInfo
import com.brirafen.admin.db.bean.warehouse.OrderLog
import com.brirafen.admin.db.entity.ExpressCompany
import com.brirafen.admin.net.HttpApiHelper
import com.brirafen.admin.net.codec.RequestParams
import com.brirafen.admin.net.codec.RequestSigner
import com.brirafen.admin.utils.LogUtils2
import com.brirafen.admin.utils.UserGuard
import com.brirafen.basic.core.mvvm.BaseMVVMMarker
import com.brirafen.dynetlib.http.listener.HttpCallback
import com.brirafen.dynetlib.http.callback.ApiErrorObserver
import com.brirafen.ocr.bean.OcrOrderDetail
import app.net.callback.DataCallback

/**
 * Declares no fields of its own; each method builds its parameters from scratch at call time.
 */
class RemoteRepository : BaseMVVMMarker() {

    fun checkMobileExists(mobile: String, call: DataCallback<ResponseBooleanBean>) {
        val params = UserGuard.getBaseParamsHaveUserInfo(MyApplication.getApplication())
        params["Mobile"] = mobile
        // The body is built only after Mobile is added, so the field is in the map that
        // getRequestBody receives.
        val signParams = RequestParams.getRequestBody(params, UserGuard.getToken())
        val api =
            HttpApiHelper.getInstance().mainApi.checkCustomerMobile(signParams)
        HttpApiHelper.handleResponse(api).subscribe(MobileCheckCallback(call))
    }

    /**
     * Has the same shape as checkMobileExists, but the value goes under ShelfNo to
     * validateShelfNo.
     */
    fun checkShelfNo(shelfNo: String, call: DataCallback<ResponseBooleanBean>) {
        val params = UserGuard.getBaseParamsHaveUserInfo(MyApplication.getApplication())
        params["ShelfNo"] = shelfNo
        val signParams = RequestParams.getRequestBody(params, UserGuard.getToken())
        val api = HttpApiHelper.getInstance().mainApi.validateShelfNo(signParams)
        HttpApiHelper.handleResponse(api).subscribe(ShelfNoCheckCallback(call))
    }

    /**
     * Sends the original and submitted phone numbers together, along with the name, label ids and
     * vehicle code, to modifyCustomerByStation.
     */
    fun updateOrderContact(
        originMobile: String,
        submitMobile: String,
        name: String?,
        labels: ArrayList<Int>,
        vehicleCode: String?,
        call: DataCallback<ResponseBooleanBean>
    ) {
        val requestParams = UserGuard.getBaseParamsHaveUserInfo(MyApplication.getApplication())
        // The base parameters are copied into a String to Any? map because this request carries
        // Labels as a list rather than a string, and this map is the one that is signed and sent.
        val params = HashMap<String, Any?>()
        for ((key, value) in requestParams) {
            params[key] = value
        }

        params["OriginMobile"] = originMobile
        params["SubmitMobile"] = submitMobile
        // A null name or vehicle code is sent as an empty string, so the Name and VehiclCode keys
        // are always present.
        params["Name"] = name ?: ""
        params["Labels"] = labels
        params["VehiclCode"] = vehicleCode ?: ""

        val mainApi = HttpApiHelper.getInstance().mainApi
        // adds the signature to the params in place
        RequestSigner.sign(params, UserGuard.getToken())
        // sign runs after the last field is set, so the map it sees is the full request passed to
        // modifyCustomerByStation.
        val api = mainApi.modifyCustomerByStation(params)
        HttpApiHelper.handleResponse(api).subscribe(OrderContactUpdateCallback(call))
    }

    fun queryCustomer(mobile: String, call: DataCallback<CustomerBean>) {
        val params = UserGuard.getBaseParamsHaveUserInfo(MyApplication.getApplication())
        params["Mobile"] = mobile
        val signParams = RequestParams.getRequestBody(params, UserGuard.getToken())
        val api = HttpApiHelper.getInstance().mainApi.getCustomerByMobile(signParams)
        HttpApiHelper.handleResponse(api).subscribe(CustomerQueryCallback(call))
    }

    /**
     * Takes an HttpCallback rather than a DataCallback and sends only the base parameters, with no
     * fields of its own.
     */
    fun queryLabels(onResultCallBack: HttpCallback<LabelParentBean>) {
        val params = UserGuard.getBaseParamsHaveUserInfo(MyApplication.getApplication())

        val api = HttpApiHelper.getInstance().mainApi
            .getCustomerLabels(RequestParams.getRequestBody(params, UserGuard.getToken()))
        HttpApiHelper.handleResponse(api).subscribe(LabelQueryCallback(onResultCallBack))
    }

    /**
     * type is sent as its decimal string under Type, so 2 becomes "2". This request goes through
     * quickApi rather than mainApi.
     */
    fun queryMultiplePackages(
        mobile: String,
        type: Int,
        smartBoxSn: String?,
        call: DataCallback<List<MultiplePackagesInfo>>
    ) {
        val params = UserGuard.getBaseParamsHaveUserInfo(MyApplication.getApplication())
        params["Type"] = type.toString()
        params["ReceiverMobile"] = mobile
        // A null smartBoxSn is put into the map as null, not replaced with an empty string as
        // PrevShelfNo and Name are elsewhere in this class.
        params["SmartBoxSn"] = smartBoxSn

        val api = HttpApiHelper.getInstance().quickApi
            .searchOrder(RequestParams.getRequestBody(params, UserGuard.getToken()))
        HttpApiHelper.handleResponse(api).subscribe(MultiplePackagesCallback(call))
    }

    fun queryDeliveryAddress(mobile: String, call: DataCallback<DeliveryAddressBean>) {
        val params = UserGuard.getBaseParamsHaveUserInfo(MyApplication.getApplication())
        params["Mobile"] = mobile
        val api = HttpApiHelper.getInstance().mainApi
            .getRecentUsedLocation(RequestParams.getRequestBody(params, UserGuard.getToken()))
        HttpApiHelper.handleResponse(api).subscribe(DeliveryAddressCallback(call))
    }

    /**
     * A null prevShelfNo is sent as an empty string, so PrevShelfNo is present even when there is
     * no previous shelf number.
     */
    fun queryCurrentShelfBox(
        prevShelfNo: String?,
        callBack: HttpCallback<CurrentShelfBoxNumberInfo>
    ) {
        val requestParams = UserGuard.getBaseParamsHaveUserInfo(MyApplication.getApplication())
        requestParams["PrevShelfNo"] = prevShelfNo ?: ""
        val sign = RequestParams.getRequestBody(requestParams, UserGuard.getToken())
        val api = HttpApiHelper.getInstance().mainApi.selectShelfNo(sign)
        HttpApiHelper.handleResponse(api).subscribe(CurrentShelfBoxCallback(callBack))
    }

    fun queryLastShelfCode(fixedCoding: String, type: Int, call: DataCallback<ShelfLastCodeInfo>) {
        // Writes a trace log entry on every call, before the request is built.
        LogUtils2.logTraceWithMessage("print", "查询最后货架号")
        val params = UserGuard.getBaseParamsHaveUserInfo(MyApplication.getApplication())
        params["FixedCoding"] = fixedCoding
        // CodeType carries type as a decimal string, in the same way as Type in
        // queryMultiplePackages.
        params["CodeType"] = type.toString()
        val api = HttpApiHelper.getInstance().mainApi
            .getShelfLastCode(RequestParams.getRequestBody(params, UserGuard.getToken()))
        HttpApiHelper.handleResponse(api).subscribe(ShelfLastCodeCallback(call))
    }

    /**
     * Passes the parsed ShelfLastCodeInfo, or the error code and message, on to call unchanged.
     */
    private class ShelfLastCodeCallback(private val call: DataCallback<ShelfLastCodeInfo>) :
        ApiErrorObserver<ShelfLastCodeInfo>() {
        override fun onSuccess(bean: ShelfLastCodeInfo) {
            call.onSuccess(bean)
        }

        override fun onError(code: Int, errorMsg: String) {
            call.onError(code, errorMsg)
        }
    }

    /**
     * Sends only the base parameters to getStationSendFeeList and returns the ExpressCompany list
     * through ExpressCompanyListCallback.
     */
    fun queryExpressCompanies(call: DataCallback<List<ExpressCompany>>) {
        val params = UserGuard.getBaseParamsHaveUserInfo(MyApplication.getApplication())
        val api = HttpApiHelper.getInstance().mainApi
            .getStationSendFeeList(RequestParams.getRequestBody(params, UserGuard.getToken()))
        HttpApiHelper.handleResponse(api).subscribe(ExpressCompanyListCallback(call))
    }

    /**
     * call defaults to null, so the log can be sent without a listener; OrderLogUploadCallback
     * then drops the result. Each numeric field of orderLog is sent as a string, so an expressId
     * of 12 goes out as "12".
     */
    fun uploadOrderLog(orderLog: OrderLog, call: DataCallback<ResponseBooleanBean>? = null) {
        val params = UserGuard.getBaseParamsHaveUserInfo(MyApplication.getApplication())
        params["BillCode"] = orderLog.billCode
        params["ExpressId"] = orderLog.expressId.toString()
        params["OutMobile"] = orderLog.outMobile
        params["BillCodeType"] = orderLog.billCodeType.toString()
        params["ExpressIdType"] = orderLog.expressIdType.toString()
        params["OutMobileType"] = orderLog.outMobileType.toString()

        val api = HttpApiHelper.getInstance().mainApi
            .logOcrDistinguish(RequestParams.getRequestBody(params, UserGuard.getToken()))
        HttpApiHelper.handleResponse(api).subscribe(OrderLogUploadCallback(call))
    }

    /**
     * Follows the same pattern as updateOrderContact: it copies the base parameters into a String
     * to Any? map, adds ShelfNo, signs the map in place and sends the map itself to
     * openSmartShelf. call may be null.
     */
    fun uploadShelfBar(shelfBar: String, call: DataCallback<ResponseBooleanBean>? = null) {
        val params = UserGuard.getBaseParamsHaveUserInfo(MyApplication.getApplication())
        val requestParams = HashMap<String, Any?>()
        for ((key, value) in params) {
            requestParams[key] = value
        }
        requestParams["ShelfNo"] = shelfBar

        val mainApi = HttpApiHelper.getInstance().mainApi
        // adds the signature to the params in place
        RequestSigner.sign(requestParams, UserGuard.getToken())
        val api = mainApi.openSmartShelf(requestParams)
        HttpApiHelper.handleResponse(api).subscribe(ShelfBarUploadCallback(call))
    }

    /**
     * Looks up the express company for a scanned number through shortTimeoutApi and attaches the
     * OCR detail object. isFirstType chooses OcrType: true sends "1" and false sends "2".
     */
    fun queryExpressByOcr(
        bar: String,
        type: Int,
        isFirstType: Boolean,
        detail: OcrOrderDetail?,
        call: DataCallback<ExpressAndPhoneBean>
    ) {
        val params = UserGuard.getBaseParamsHaveUserInfo(MyApplication.getApplication())
        params["ExpressNo"] = bar;
        params["ExpressInType"] = type.toString()

        val isEnableOrderDetect =
            SettingBean.getInstance(MyApplication.getApplication()).isEnablePrivacyOrderDetect
        // IsSendSms is added only when the privacy order detect setting is on; when the setting is
        // off, the key is left out rather than sent as false.
        if (isEnableOrderDetect) {
            params["IsSendSms"] = "true";
        }

        // The copy into a String to Any? map lets the request hold OcrOrderDetail as an object.
        // The copy is made after IsSendSms is set, so that flag is carried over.
        val requestParams = HashMap<String, Any?>()
        for ((key, value) in params) {
            requestParams[key] = value
        }
        requestParams["OcrType"] = if (isFirstType) "1" else "2"
        // detail may be null; in that case OcrOrderDetail is in the map with a null value.
        requestParams["OcrOrderDetail"] = detail
        // adds the signature to the params in place
        RequestSigner.sign(requestParams, UserGuard.getToken())
        val api = HttpApiHelper.getInstance().shortTimeoutApi.queryExpressCompany(requestParams)
        HttpApiHelper.handleResponse(api).subscribe(OcrExpressCallback(call))
    }

    /**
     * onSuccess accepts a nullable bean and passes it on as is, so call may receive null for a
     * successful response.
     */
    private class OcrExpressCallback(private val call: DataCallback<ExpressAndPhoneBean>) :
        ApiErrorObserver<ExpressAndPhoneBean>() {
        override fun onSuccess(bean: ExpressAndPhoneBean?) {
            call.onSuccess(bean)
        }

        override fun onError(code: Int, errorMsg: String) {
            call.onError(code, errorMsg)
        }
    }

    /**
     * Because of the ?. on call, a null listener drops both success and error, but the upload
     * request is still sent.
     */
    private class ShelfBarUploadCallback(private val call: DataCallback<ResponseBooleanBean>?) :
        ApiErrorObserver<ResponseBooleanBean>() {
        override fun onSuccess(bean: ResponseBooleanBean) {
            call?.onSuccess(bean)
        }

        override fun onError(code: Int, errorMsg: String) {
            call?.onError(code, errorMsg)
        }
    }

    /**
     * Handles a null listener the same way as ShelfBarUploadCallback, which matches
     * uploadOrderLog's default of null.
     */
    private class OrderLogUploadCallback(private val call: DataCallback<ResponseBooleanBean>?) :
        ApiErrorObserver<ResponseBooleanBean>() {
        override fun onSuccess(bean: ResponseBooleanBean) {
            call?.onSuccess(bean)
        }

        override fun onError(code: Int, errorMsg: String) {
            call?.onError(code, errorMsg)
        }
    }

    /**
     * Passes on the whole list as received, so an empty list reaches call as an empty list.
     */
    private class ExpressCompanyListCallback(private val call: DataCallback<List<ExpressCompany>>) :
        ApiErrorObserver<List<ExpressCompany>>() {
        override fun onSuccess(bean: List<ExpressCompany>) {
            call.onSuccess(bean)
        }

        override fun onError(code: Int, errorMsg: String) {
            call.onError(code, errorMsg)
        }
    }

    /**
     * Forwards to an HttpCallback rather than a DataCallback, matching the parameter type of
     * queryCurrentShelfBox.
     */
    private class CurrentShelfBoxCallback(private val call: HttpCallback<CurrentShelfBoxNumberInfo>) :
        ApiErrorObserver<CurrentShelfBoxNumberInfo>() {
        override fun onSuccess(bean: CurrentShelfBoxNumberInfo) {
            call.onSuccess(bean)
        }

        override fun onError(code: Int, errorMsg: String) {
            call.onError(code, errorMsg)
        }
    }

    /**
     * Passes the DeliveryAddressBean from getRecentUsedLocation to call without changing it.
     */
    private class DeliveryAddressCallback(private val call: DataCallback<DeliveryAddressBean>) :
        ApiErrorObserver<DeliveryAddressBean>() {
        override fun onSuccess(bean: DeliveryAddressBean) {
            call.onSuccess(bean)
        }

        override fun onError(code: Int, errorMsg: String) {
            call.onError(code, errorMsg)
        }
    }

    /**
     * Like CurrentShelfBoxCallback, forwards to an HttpCallback, since queryLabels takes one.
     */
    private class LabelQueryCallback(private val call: HttpCallback<LabelParentBean>) :
        ApiErrorObserver<LabelParentBean>() {
        override fun onSuccess(bean: LabelParentBean) {
            call.onSuccess(bean)
        }

        override fun onError(code: Int, errorMsg: String) {
            call.onError(code, errorMsg)
        }
    }

    /**
     * Passes the CustomerBean returned by getCustomerByMobile to call, or the error code and
     * message on failure.
     */
    private class CustomerQueryCallback(private val call: DataCallback<CustomerBean>) :
        ApiErrorObserver<CustomerBean>() {
        override fun onSuccess(bean: CustomerBean) {
            call.onSuccess(bean)
        }

        override fun onError(code: Int, errorMsg: String) {
            call.onError(code, errorMsg)
        }
    }

    /**
     * Forwards the list from searchOrder without filtering, so call receives it exactly as
     * handleResponse delivers it.
     */
    private class MultiplePackagesCallback(private val call: DataCallback<List<MultiplePackagesInfo>>) :
        ApiErrorObserver<List<MultiplePackagesInfo>>() {
        override fun onSuccess(bean: List<MultiplePackagesInfo>) {
            call.onSuccess(bean)
        }

        override fun onError(code: Int, errorMsg: String) {
            call.onError(code, errorMsg)
        }
    }

    /**
     * Reports the result of modifyCustomerByStation to the caller of updateOrderContact.
     */
    private class OrderContactUpdateCallback(private val call: DataCallback<ResponseBooleanBean>) :
        ApiErrorObserver<ResponseBooleanBean>() {
        override fun onSuccess(bean: ResponseBooleanBean) {
            call.onSuccess(bean)
        }

        override fun onError(code: Int, errorMsg: String) {
            call.onError(code, errorMsg)
        }
    }

    /**
     * Reports the result of checkCustomerMobile to the caller of checkMobileExists.
     */
    private class MobileCheckCallback(private val call: DataCallback<ResponseBooleanBean>) :
        ApiErrorObserver<ResponseBooleanBean>() {
        override fun onSuccess(bean: ResponseBooleanBean) {
            call.onSuccess(bean)
        }

        override fun onError(code: Int, errorMsg: String) {
            call.onError(code, errorMsg)
        }
    }

    /**
     * Has the same body as MobileCheckCallback and serves checkShelfNo.
     */
    private class ShelfNoCheckCallback(private val call: DataCallback<ResponseBooleanBean>) :
        ApiErrorObserver<ResponseBooleanBean>() {
        override fun onSuccess(bean: ResponseBooleanBean) {
            call.onSuccess(bean)
        }

        override fun onError(code: Int, errorMsg: String) {
            call.onError(code, errorMsg)
        }
    }
}
