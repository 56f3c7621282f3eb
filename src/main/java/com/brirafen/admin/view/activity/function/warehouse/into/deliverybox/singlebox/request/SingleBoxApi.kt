/*
 * Wraps the smart-box endpoints that lock, unlock and bind cells, apply for a box or a delivery,
 * query a main device, submit a box order and confirm an outbound order. Every public method
 * follows one path: it takes a fresh parameter map from UserGuard, adds its own keys, encodes the
 * map with the device id through RequestParams.buildBody, calls the matching mainApi endpoint,
 * passes that through HttpApiHelper.handleResponse and subscribes a private adapter. The adapter
 * relays the success value or the error code and message to the caller's callback. The class holds
 * no fields, so calls share no state and the code enforces no order between them.
 */
package com.brirafen.admin.view.activity.function.warehouse.into.deliverybox.singlebox.request

import app.net.callback.DataCallback
import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.db.MQTTBean.MainDeviceParent
import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.brirafen.admin.db.bean.deliver.singlebox.SingleBoxApplyInfo
import com.brirafen.admin.db.bean.deliver.singlebox.SingleBoxApplyResult
import com.brirafen.admin.net.HttpApiHelper
import com.brirafen.admin.net.codec.RequestParams
import com.brirafen.admin.utils.LogUtils2
import com.brirafen.admin.utils.UserGuard
import com.brirafen.basic.core.mvvm.BaseMVVMMarker
import com.brirafen.dynetlib.http.listener.HttpCallback
import com.brirafen.dynetlib.http.callback.ApiErrorObserver

class SingleBoxApi : BaseMVVMMarker() {

    /**
     * Adapts the observer to an HttpCallback, passing the non-null ResponseBooleanBean and the
     * error code and message unchanged; only submitBoxOrder uses it.
     */
    private class ApplyBooleanCallback(
        private val callback: HttpCallback<ResponseBooleanBean>
    ) : ApiErrorObserver<ResponseBooleanBean>() {

        override fun onSuccess(t: ResponseBooleanBean) {
            callback.onSuccess(t)
        }

        override fun onError(errorCode: Int, errorMsg: String) {
            callback.onError(errorCode, errorMsg)
        }
    }

    /**
     * Forwards a SingleBoxApplyInfo that may be null straight to the DataCallback, so the caller
     * of applyForDelivery must handle a null result.
     */
    private class ApplyInfoCallback(
        private val callback: DataCallback<SingleBoxApplyInfo?>
    ) : ApiErrorObserver<SingleBoxApplyInfo?>() {

        override fun onSuccess(data: SingleBoxApplyInfo?) {
            callback.onSuccess(data)
        }

        override fun onError(errorCode: Int, errorMsg: String) {
            callback.onError(errorCode, errorMsg)
        }
    }

    /**
     * Both the observer type and the wrapped callback are nullable here; when bindOrderToCell is
     * given a null callback, the safe calls below drop success and error without effect.
     */
    private class CellBooleanCallback(
        private val callback: HttpCallback<ResponseBooleanBean>?
    ) : ApiErrorObserver<ResponseBooleanBean?>() {

        override fun onSuccess(data: ResponseBooleanBean?) {
            // HttpCallback takes a non-null bean, so the !! requires a response body; a null body
            // raises NullPointerException instead of reaching either callback method.
            callback?.onSuccess(data!!)
        }

        override fun onError(errorCode: Int, errorMsg: String) {
            callback?.onError(errorCode, errorMsg)
        }
    }

    /**
     * Same shape as LockCallback: the observer accepts a nullable bean but forwards it as
     * non-null, so a body is required on success.
     */
    private class UnlockCallback(
        private val callback: HttpCallback<ResponseBooleanBean>
    ) : ApiErrorObserver<ResponseBooleanBean?>() {

        override fun onSuccess(data: ResponseBooleanBean?) {
            callback.onSuccess(data!!)
        }

        override fun onError(errorCode: Int, errorMsg: String) {
            callback.onError(errorCode, errorMsg)
        }
    }

    /**
     * Carries applyForSingleBox's result, possibly null, to the DataCallback without inspecting
     * it.
     */
    private class ApplyResultCallback(
        private val callback: DataCallback<SingleBoxApplyResult?>
    ) : ApiErrorObserver<SingleBoxApplyResult?>() {

        override fun onSuccess(data: SingleBoxApplyResult?) {
            callback.onSuccess(data)
        }

        override fun onError(errorCode: Int, errorMsg: String) {
            callback.onError(errorCode, errorMsg)
        }
    }

    /**
     * Used only by queryMainDevice; the MainDeviceParent may arrive as null and is passed on as
     * is.
     */
    private class MainDeviceCallback(
        private val callback: DataCallback<MainDeviceParent?>
    ) : ApiErrorObserver<MainDeviceParent?>() {

        override fun onSuccess(data: MainDeviceParent?) {
            callback.onSuccess(data)
        }

        override fun onError(errorCode: Int, errorMsg: String) {
            callback.onError(errorCode, errorMsg)
        }
    }

    /**
     * Used only by lockCell; like UnlockCallback, it asserts a non-null body with !! before
     * forwarding.
     */
    private class LockCallback(
        private val callback: HttpCallback<ResponseBooleanBean>
    ) : ApiErrorObserver<ResponseBooleanBean?>() {

        override fun onSuccess(data: ResponseBooleanBean?) {
            callback.onSuccess(data!!)
        }

        override fun onError(errorCode: Int, errorMsg: String) {
            callback.onError(errorCode, errorMsg)
        }
    }

    /**
     * Unlike LockCallback and UnlockCallback, the observer type here is non-null, so no assertion
     * is made before forwarding.
     */
    private class OutboundCallback(
        private val callback: HttpCallback<ResponseBooleanBean>
    ) : ApiErrorObserver<ResponseBooleanBean>() {

        override fun onSuccess(t: ResponseBooleanBean) {
            callback.onSuccess(t)
        }

        override fun onError(errorCode: Int, errorMsg: String) {
            callback.onError(errorCode, errorMsg)
        }
    }

    /**
     * 锁格子
     */
    fun lockCell(
        smartBoxSn: String,
        cellId: String,
        call: HttpCallback<ResponseBooleanBean>
    ) {
        // Each request starts from a new map with the base and user fields, then adds its own
        // keys, so one call's keys never leak into another call.
        val params = UserGuard.getBaseParamsHaveUserInfo(MyApplication.getApplication())
        params["SmartBoxSn"] = smartBoxSn
        params["CellId"] = cellId
        // The result reaches the caller only through the adapter's onSuccess or onError; this
        // method returns nothing.
        HttpApiHelper.handleResponse(
            HttpApiHelper
                .getInstance()
                .mainApi
                .lockCell(RequestParams.buildBody(params, UserGuard.getDeviceId()))
        ).subscribe(LockCallback(call))
    }

    fun applyForSingleBox(
        smartBoxSn: String,
        orderId: String,
        cellId: String,
        applyType: Int,
        phoneSource: String,
        recvPhone: String,
        signPicUrl: String?,
        isConfirmApply: Boolean,
        orderNo: String?,
        call: DataCallback<SingleBoxApplyResult?>,
    ) {
        val params = UserGuard.getBaseParamsHaveUserInfo(MyApplication.getApplication())
        params["SmartBoxSn"] = smartBoxSn
        params["OrderId"] = orderId
        params["CellId"] = cellId
        // The Int is sent as its decimal text under SmsType, e.g. applyType 2 becomes "2".
        params["SmsType"] = applyType.toString()
        params["RecvPhone"] = recvPhone
        // A null signature URL is sent as an empty string, so the key is always present.
        params["SignPicUrl"] = signPicUrl ?: ""
        params["PhoneSource"] = phoneSource
        // The Boolean is sent as "true" or "false" under the key IsForce.
        params["IsForce"] = isConfirmApply.toString()
        // A null order number becomes an empty OutName, the same rule applyForDelivery and
        // submitBoxOrder use.
        params["OutName"] = orderNo ?: ""
        HttpApiHelper.handleResponse(
            HttpApiHelper
                .getInstance()
                .mainApi
                .applyForSingleBox(RequestParams.buildBody(params, UserGuard.getDeviceId()))
        ).subscribe(ApplyResultCallback(call))
    }

    /**
     * 查询主机详情
     *
     * [MainDeviceParent]
     */
    fun queryMainDevice(
        mainDeviceId: String,
        subDeskId: String,
        mCall: DataCallback<MainDeviceParent?> // 泛型指定 MainDeviceParent
    ) {
        val params = UserGuard.getBaseParamsHaveUserInfo(MyApplication.getApplication())
        params["SelectDeviceId"] = mainDeviceId  // 主机ID
        // subDeskId is sent as SelectSubsidiaryCode, and IsMuti is always "true" for this query.
        params["SelectSubsidiaryCode"] = subDeskId
        params["IsMuti"] = "true"

        HttpApiHelper.handleResponse(
            HttpApiHelper
                .getInstance()
                .mainApi
                .queryMainDevice(RequestParams.buildBody(params, UserGuard.getDeviceId()))
        ).subscribe(MainDeviceCallback(mCall))
    }

    /**
     * 订单出库
     */
    fun confirmOutbound(
        orderId: String,
        onResultCallBack: HttpCallback<ResponseBooleanBean>,
    ) {
        val params = UserGuard.getBaseParamsHaveUserInfo(MyApplication.getApplication())
        params["OrderId"] = orderId // 订单ID
        // OutType is fixed at "0" for every outbound confirmation made through this method.
        params["OutType"] = "0"
        HttpApiHelper.handleResponse(
            HttpApiHelper
                .getInstance()
                .mainApi
                .confirmOutbound(RequestParams.buildBody(params, UserGuard.getDeviceId()))
        ).subscribe(OutboundCallback(onResultCallBack))
    }

    /**
     * 解锁格子
     */
    fun unlockCell(
        smartBoxSn: String,
        cellId: String,
        call: HttpCallback<ResponseBooleanBean>,
    ) {
        val params = UserGuard.getBaseParamsHaveUserInfo(MyApplication.getApplication())
        params["SmartBoxSn"] = smartBoxSn
        params["CellId"] = cellId
        HttpApiHelper.handleResponse(
            HttpApiHelper
                .getInstance()
                .mainApi
                .unlockCell(RequestParams.buildBody(params, UserGuard.getDeviceId()))
        ).subscribe(UnlockCallback(call))
    }

    /**
     * 订单绑定格子
     */
    fun bindOrderToCell(
        orderId: String,
        cellId: String,
        callback: HttpCallback<ResponseBooleanBean>?,
    ) {
        // callback may be null; see CellBooleanCallback for how a null callback is handled.
        val params = UserGuard.getBaseParamsHaveUserInfo(MyApplication.getApplication())
        params["OrderId"] = orderId
        params["CellId"] = cellId
        HttpApiHelper.handleResponse(
            HttpApiHelper
                .getInstance()
                .mainApi
                .bindOrderToCell(RequestParams.buildBody(params, UserGuard.getDeviceId()))
        ).subscribe(CellBooleanCallback(callback))
    }

    fun applyForDelivery(
        smartBoxSn: String,
        subsidiaryCode: String,
        expressNo: String,
        expressId: String,
        phone: String,
        waybillType: Int,
        excludeCellSn: String,
        smsType: String,
        createTime: String,
        orderNoCopy: String?,
        call: DataCallback<SingleBoxApplyInfo?>,
    ) {
        // A null orderNoCopy is logged as the text "null" by the string template, while the
        // request below sends an empty OutName.
        LogUtils2.logTraceWithMessage("outname", "入库: $orderNoCopy")
        val params = UserGuard.getBaseParamsHaveUserInfo(MyApplication.getApplication())
        params["SmartBoxSn"] = smartBoxSn
        params["SubsidiaryCode"] = subsidiaryCode
        params["ExpressNo"] = expressNo
        params["ExpressId"] = expressId
        params["RecvPhone"] = phone
        // waybillType goes out as decimal text under BoxType, e.g. 1 becomes "1".
        params["BoxType"] = waybillType.toString()
        // excludeCellSn is passed through as given; this method does not parse or check it.
        params["ExcludeCellSn"] = excludeCellSn
        params["SmsType"] = smsType.toString()
        // This key is lower camel case, unlike the other keys, and is sent exactly as written.
        params["createTime"] = createTime
        params["OutName"] = orderNoCopy ?: ""
        HttpApiHelper.handleResponse(
            HttpApiHelper
                .getInstance()
                .mainApi
                .applyForDelivery(RequestParams.buildBody(params, UserGuard.getDeviceId()))
        ).subscribe(ApplyInfoCallback(call))
    }

    fun submitBoxOrder(
        orderId: String,
        expressNo: String,
        expressCompanyId: String,
        imgBase: String?,
        isForce: Boolean,
        phoneSource: String,
        orderNo: String?,
        onResultCallBack: HttpCallback<ResponseBooleanBean>,
    ) {
        val params = UserGuard.getBaseParamsHaveUserInfo(MyApplication.getApplication())
        // orderId is sent as BoxOrderId here, not as OrderId as in the other methods.
        params["BoxOrderId"] = orderId
        params["ExpressNo"] = expressNo
        params["ExpressCompanyId"] = expressCompanyId
        // imgBase fills the same SignPicUrl key as applyForSingleBox's signPicUrl, and a null
        // becomes an empty string.
        params["SignPicUrl"] = imgBase ?: ""
        // isForce is sent as "true" or "false", matching the IsForce encoding in
        // applyForSingleBox.
        params["IsForce"] = isForce.toString()
        params["PhoneSource"] = phoneSource
        params["OutName"] = orderNo ?: ""
        HttpApiHelper.handleResponse(
            HttpApiHelper
                .getInstance()
                .mainApi
                .submitBoxOrder(RequestParams.buildBody(params, UserGuard.getDeviceId()))
        ).subscribe(ApplyBooleanCallback(onResultCallBack))
    }
}
