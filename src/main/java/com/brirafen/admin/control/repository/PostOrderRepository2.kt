/*
 * Groups the locker operations used while handling parcels: signing for and confirming pickups,
 * uploading an opened-box order, remotely unlocking one or several cells, caching an order, and
 * issuing device commands. The map-based HTTP calls start from the shared user parameters and
 * build the body together with the device id. The unlock calls instead wrap the parameters in a
 * request bean and serialize it with Gson. Each HTTP call passes through
 * HttpApiHelper.handleResponse and ends in a nested observer that forwards to either an
 * HttpCallback or a DataCallback. Device commands are not sent over HTTP here: each one is wrapped
 * with a command name and a client id derived from the device serial, then posted on the default
 * EventBus.
 */
package com.brirafen.admin.control.repository

import app.net.callback.DataCallback
import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.db.MQTTBean.CellIdBean
import com.brirafen.admin.db.MQTTBean.CmdToServerContent
import com.brirafen.admin.db.MQTTBean.CmdToServerParent
import com.brirafen.admin.db.MQTTBean.MQTTBaseParams
import com.brirafen.admin.db.MQTTBean.MQTTBox
import com.brirafen.admin.db.MQTTBean.MQTTUploadOrderResult
import com.brirafen.admin.db.MQTTBean.UnLockCellToService
import com.brirafen.admin.db.MQTTBean.UnLockCelliDToService
import com.brirafen.admin.db.bean.OpenBoxModel
import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.brirafen.admin.db.controller.ExpressCompanyDaoManager
import com.brirafen.admin.net.HttpApiHelper
import com.brirafen.admin.net.codec.JsonBodies
import com.brirafen.admin.net.codec.RequestParams
import com.brirafen.admin.utils.DateUtils
import com.brirafen.admin.utils.JsonHelper
import com.brirafen.admin.utils.SpUtils
import com.brirafen.admin.utils.UserGuard
import com.brirafen.basic.core.mvvm.BaseMVVMMarker
import com.brirafen.dynetlib.http.listener.HttpCallback
import com.brirafen.dynetlib.http.callback.ApiErrorObserver
import com.google.gson.Gson
import org.greenrobot.eventbus.EventBus

/**
 * 操作仓库层
 */
class PostOrderRepository2 : BaseMVVMMarker() {

    //region HTTP网络请求
    /**
     * 确认取件
     */
    fun submitSignOrder(
        orderId: String,
        expressNo: String,
        expressCompanyId: String,
        signPicUrl: String?,
        isForce: Boolean,
        phoneSource: String,
        outName: String?,
        onResultCallBack: HttpCallback<ResponseBooleanBean>
    ) {
        // A missing picture URL or out name becomes an empty string, so the map never holds null,
        // and isForce is sent as "true" or "false".
        val map = UserGuard.getRequestParams(MyApplication.getInstance()).apply {
            put("BoxOrderId", orderId)
            put("ExpressNo", expressNo)
            put("ExpressCompanyId", expressCompanyId)
            put("SignPicUrl", signPicUrl.orEmpty())
            put("IsForce", isForce.toString())
            put("PhoneSource", phoneSource)
            put("OutName", outName.orEmpty())
        }
        // RequestParams.buildBody receives the device id alongside the finished map, so the body
        // is built from the complete parameter set in one step.
        HttpApiHelper.handleResponse(
            HttpApiHelper.instance.mainApi.submitSign(
                RequestParams.buildBody(
                    map,
                    UserGuard.getDeviceId()
                )
            )
        )
            .subscribe(SubmitSignCallback(onResultCallBack))
    }

    /**
     * 上传订单
     */
    fun uploadOpenBoxOrder(
        order: OpenBoxModel,
        mCall: DataCallback<MQTTUploadOrderResult>
    ) {
        // The order's company name is looked up to get its stored express code, and that code, not
        // the name, is sent as ExpressCompany.
        val expressCode =
            ExpressCompanyDaoManager.getExpressCodeWithExpName(order.company, 0)
        val requestPb = UserGuard.getRequestParams(MyApplication.getInstance()).apply {
            put("SmartBoxSn", order.parentBoxNo)
            put("CellSn", order.boxNo.toString())
            put("ExpressNo", order.nubmer)
            put(
                "ExpressCompany",
                expressCode
            )
            put("RecvPhone", order.phone)
            put("BoxType", order.boxType.toString())
            put("SubsidiaryCode", order.childBoxNo)
            put("SubsidiaryBoxCode", order.location)
            put("CellId", order.cellId.toString())
            // CreateTime is sent as the text produced by DateUtils.formatDateTime, not as the raw
            // value held in the order.
            put(
                "CreateTime",
                DateUtils.formatDateTime(order.createTime)
            )
            put("SmsType", order.smsType.toString())
            // Nullable order fields get the same empty-string treatment as in submitSignOrder, and
            // numeric and boolean fields are sent as their text form.
            put("SignPicUrl", order.signPicUrl.orEmpty())
            put("IsForce", order.isForce.toString())
            put("PhoneSource", order.phoneSource.toString())
            put("OutName", order.outName.orEmpty())
        }
        HttpApiHelper.handleResponse(
            HttpApiHelper.instance.mainApi.uploadOpenBox(
                RequestParams.buildBody(
                    requestPb,
                    UserGuard.getDeviceId()
                )
            )
        )
            .subscribe(UploadOrderResultCallback(mCall))
    }

    /**
     * 单舱门远程开箱
     */
    fun unlockSingleCell(
        mainDeviceId: String,
        box: MQTTBox,
        mCall: DataCallback<ResponseBooleanBean>
    ) {
        val pb = UserGuard.getRequestParams(MyApplication.getInstance()).apply {
            put("DeviceId", mainDeviceId)
        }
        // The request bean takes a list of cell ids, so the single cell from the box is wrapped in
        // a one-element list.
        val listBean = ArrayList<CellIdBean>()
        listBean.add(CellIdBean(box.cellId))
        val requestBean =
            UnLockCelliDToService(pb, listBean, UserGuard.getDeviceId(), JsonHelper.getGsonParser())
        // The constructor receives the local device id separately, and deviceId is then set to
        // mainDeviceId so the bean itself names the target locker.
        requestBean.deviceId = mainDeviceId
        // Serialized with a new plain Gson instance, unlike the map-based calls, which go through
        // RequestParams.buildBody.
        val body = Gson().toJson(requestBean)
        HttpApiHelper.handleResponse(
            HttpApiHelper.instance.mainApi.unlockSingleCell(
                JsonBodies.toRequestBody(
                    body
                )
            )
        )
            .subscribe(UnlockCellCallback(mCall))
    }

    /**
     *  批量解锁暂存箱
     */
    fun unlockCells(
        cellIdBeans: List<CellIdBean>,
        mainDeviceId: String,
        subDeskId: String,
        mCall: DataCallback<ResponseBooleanBean>
    ) {
        val requestPb = UserGuard.getRequestParams(MyApplication.getInstance()).apply {
            put("MainDeviceId", mainDeviceId)
            put("SubsidiaryCode", subDeskId)
        }

        // The main device id and subsidiary code are placed both in the parameter map and, after
        // construction, in the bean's own fields.
        val requestBean =
            UnLockCellToService(requestPb, cellIdBeans, UserGuard.getDeviceId(), JsonHelper.getGsonParser()).apply {
                this.mainDeviceId = mainDeviceId
                this.subsidiaryCode = subDeskId
            }

        val body = JsonBodies.toRequestBody(Gson().toJson(requestBean))

        HttpApiHelper.handleResponse(
            HttpApiHelper.instance.mainApi.unlockCells(
                body
            )
        )
            .subscribe(UnlockCellsCallback(mCall))
    }

    /**
     * 通知服务器，取件完成
     */
    fun confirmOutOrder(orderId: String, onResultCallBack: HttpCallback<ResponseBooleanBean>) {
        val map = UserGuard.getRequestParams(MyApplication.getInstance()).apply {
            put("OrderId", orderId)
            // OutType is always "0" here, so callers cannot choose another out type through this
            // method.
            put("OutType", "0")
        }
        HttpApiHelper.handleResponse(
            HttpApiHelper.instance.mainApi.confirmOut(
                RequestParams.buildBody(
                    map,
                    UserGuard.getDeviceId()
                )
            )
        )
            .subscribe(OutOrderCallback(onResultCallBack))
    }

    /**
     *  缓存开箱订单数据
     */
    fun saveOrderCache(clear: Boolean, content: String) {
        // When clear is true, the entry is removed and content is ignored; otherwise content
        // replaces any earlier cache stored under the same key.
        if (clear) {
            SpUtils.remove(MyApplication.getInstance(), "package_order_cache")
        } else {
            SpUtils.putString(MyApplication.getInstance(), "package_order_cache", content)
        }
    }
    //endregion

    //region MQTT指令请求
    /**
     * 发送指令通知：退出入库
     */
    fun sendExitInStorage(mainDeviceSn: String) {
        // Every command method follows the same order: build base parameters with the account
        // mobile, name the command, address it by the client id derived from the device serial,
        // then post it.
        val base = MQTTBaseParams.getExitInStorage(mainDeviceSn, UserGuard.getAccountMobile())
        // 发送消息
        val cmd = CmdToServerContent(base, "ExitInStorage")
        val content = CmdToServerParent(
            cmd, MQTTBaseParams.getSmartClientId(mainDeviceSn)
        )
        // Posting only hands the command to EventBus subscribers of CmdToServerParent, and the
        // method returns no result; if nothing is subscribed, the command is not delivered.
        EventBus.getDefault().post(content)
    }

    /**
     *  发送指令通知，心跳检测查看设备状态
     */
    fun sendHeartAlive(mainDeviceSn: String) {
        // Base parameters come from getBaseStorage with only the serial and account mobile, and
        // the command is named HeartAlive.
        val base = MQTTBaseParams.getBaseStorage(mainDeviceSn, UserGuard.getAccountMobile())
        // 发送消息
        val cmd = CmdToServerContent(base, "HeartAlive")
        val content = CmdToServerParent(
            cmd, MQTTBaseParams.getSmartClientId(mainDeviceSn)
        )
        EventBus.getDefault().post(content)
    }

    /**
     * 发送指令通知，上传订单
     */
    fun sendOrderInfoInput(
        mainDeviceSn: String,
        exressNo: String,
        recvPhone: String,
        exressCode: String,
        model: OpenBoxModel?
    ) {
        // A null model is sent as an empty string; otherwise the whole OpenBoxModel is embedded in
        // the command parameters as Gson JSON text.
        val base = MQTTBaseParams.getOrderInfoInput(
            mainDeviceSn,
            UserGuard.getAccountMobile(),
            exressNo,
            recvPhone,
            exressCode,
            if (model == null) "" else Gson().toJson(model)
        )
        val cmd = CmdToServerContent(base, "OrderInfoInput")
        val content = CmdToServerParent(
            cmd, MQTTBaseParams.getSmartClientId(mainDeviceSn)
        )
        EventBus.getDefault().post(content)
    }

    /**
     *  发送指令通知，开启全部箱门
     */
    fun sendStartOpenAllBox(mainDeviceSn: String, count: Int, list: List<MQTTBox>) {
        // count is passed as text, so three boxes travel as "3" alongside the box list; nothing
        // here checks that count matches the list size.
        val base = MQTTBaseParams.getStartPackage(
            mainDeviceSn,
            count.toString(),
            list,
            UserGuard.getAccountMobile()
        )
        val cmd = CmdToServerContent(base, "StartOpenAllBox")
        val content = CmdToServerParent(cmd, MQTTBaseParams.getSmartClientId(mainDeviceSn))
        EventBus.getDefault().post(content)
    }

    /**
     * 发送指令通知，重新开启已关闭箱门
     */
    fun sendReOpenClosedBox(mainDeviceSn: String, count: Int, list: List<MQTTBox>, type: Int) {
        // Has the same shape as sendStartOpenAllBox, except that type is passed through to the
        // base parameters and the command is named ReOpenClosedBox.
        val base = MQTTBaseParams.getReOpenCloseBox(
            mainDeviceSn,
            count.toString(),
            list,
            UserGuard.getAccountMobile(),
            type
        )
        val cmd = CmdToServerContent(base, "ReOpenClosedBox")
        val content = CmdToServerParent(cmd, MQTTBaseParams.getSmartClientId(mainDeviceSn))
        EventBus.getDefault().post(content)
    }

    //endregion

    class SubmitSignCallback(private val callback: HttpCallback<ResponseBooleanBean>) :
        ApiErrorObserver<ResponseBooleanBean>() {
        /**
         * Forwards the sign result and any error code and message unchanged to the HttpCallback.
         */
        override fun onSuccess(t: ResponseBooleanBean) {
            callback.onSuccess(t)
        }

        override fun onError(code: Int, errorMsg: String) {
            callback.onError(code, errorMsg)
        }
    }

    class UploadOrderResultCallback(private val callback: DataCallback<MQTTUploadOrderResult>) :
        ApiErrorObserver<MQTTUploadOrderResult>() {
        /**
         * A null result is dropped, so in that case the caller receives neither onSuccess nor
         * onError.
         */
        override fun onSuccess(result: MQTTUploadOrderResult?) {
            result?.let { callback.onSuccess(it) }
        }

        override fun onError(code: Int, errorMsg: String) {
            callback.onError(code, errorMsg)
        }
    }

    class UnlockCellCallback(private val callback: DataCallback<ResponseBooleanBean>) :
        ApiErrorObserver<ResponseBooleanBean>() {
        /**
         * Unlike the other DataCallback adapters, this one passes a null bean straight through, so
         * the caller's onSuccess must accept null.
         */
        override fun onSuccess(bean: ResponseBooleanBean?) {
            callback.onSuccess(bean)
        }

        override fun onError(code: Int, errorMsg: String) {
            callback.onError(code, errorMsg)
        }
    }

    class UnlockCellsCallback(private val callback: DataCallback<ResponseBooleanBean>) :
        ApiErrorObserver<ResponseBooleanBean>() {
        override fun onSuccess(bean: ResponseBooleanBean?) {
            // As in UploadOrderResultCallback, a null bean produces no callback at all.
            bean?.let { callback.onSuccess(it) }
        }

        override fun onError(code: Int, errorMsg: String) {
            callback.onError(code, errorMsg)
        }
    }

    class OutOrderCallback(private val callback: HttpCallback<ResponseBooleanBean>) :
        ApiErrorObserver<ResponseBooleanBean>() {
        /**
         * Forwards the confirm-out result and any error code and message unchanged.
         */
        override fun onSuccess(t: ResponseBooleanBean) {
            callback.onSuccess(t)
        }

        override fun onError(code: Int, errorMsg: String) {
            callback.onError(code, errorMsg)
        }
    }
}
