/*
 * Turns server box cells into BoxState objects and sends the smart-box and device-list queries.
 * Each request starts from the user-info base parameters, adds its own keys, builds the body with
 * the device id and subscribes through HttpApiHelper.handleResponse. An ApiErrorObserver forwards
 * success and error unchanged to the caller's DataCallback. requestBoxInfo and
 * requestBoxInfoNoOrder call the same endpoint and differ only in NotQueryOrder and in whether
 * SubsidiaryCodes is sent.
 */
package com.brirafen.admin.view.activity.function.smartInfo

import app.net.callback.DataCallback
import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.db.bean.boxinfo.DySmartInfoBean
import com.brirafen.admin.db.bean.device.DeviceSimpleInfo
import com.brirafen.admin.net.HttpApiHelper
import com.brirafen.admin.net.codec.RequestParams
import com.brirafen.admin.utils.NumberFormatUtils
import com.brirafen.admin.utils.UserGuard
import com.brirafen.admin.widget.BoxState
import com.brirafen.dynetlib.http.callback.ApiErrorObserver

class SmartInfoRequest {

    /**
     * Appends one letter for the count: a to j for 1 to 10 and k to z for 12 to 27. A count with
     * no branch, such as 0 or anything above 27, appends nothing.
     */
    fun appendLetter(config: StringBuilder, count: Int) {
        when (count) {
            1 -> config.append("a")
            2 -> config.append("b")
            3 -> config.append("c")
            4 -> config.append("d")
            5 -> config.append("e")
            6 -> config.append("f")
            7 -> config.append("g")
            8 -> config.append("h")
            9 -> config.append("i")
            10 -> config.append("j")
            12 -> config.append("k")
            13 -> config.append("l")
            14 -> config.append("m")
            15 -> config.append("n")
            16 -> config.append("o")
            17 -> config.append("p")
            18 -> config.append("q")
            19 -> config.append("r")
            20 -> config.append("s")
            21 -> config.append("t")
            22 -> config.append("u")
            23 -> config.append("v")
            24 -> config.append("w")
            25 -> config.append("x")
            26 -> config.append("y")
            27 -> config.append("z")
        }
    }

    /**
     * 根据箱格信息创建对象并添加进列表
     */
    fun addBoxState(boxState: MutableList<BoxState>, box: DySmartInfoBean.BoxCell) {
        // The subsidiary code and box code are each parsed and passed twice. The linger and reject
        // flags are merged into one argument, so either one sets it.
        val state = BoxState(
            NumberFormatUtils.parseIntSafe(box.subsidiaryCode),
            NumberFormatUtils.parseIntSafe(box.subsidiaryBoxCode),
            NumberFormatUtils.parseIntSafe(box.subsidiaryCode),
            NumberFormatUtils.parseIntSafe(box.subsidiaryBoxCode),
            1,
            box.lockStatus,
            box.takeOverStatus,
            box.badStatus,
            box.isLinger || box.isReject,
            0,
            box.rentStatus,
            box.pactStatus,
            NumberFormatUtils.parseIntSafe(box.cellSN),
            NumberFormatUtils.parseIntSafe(box.cellId),
            NumberFormatUtils.parseIntSafe(box.cellTypeId),
            box.isSelect,
            box.cellHeightRate,
            box.countDown,
            box.relateOrderId,
            box.relateOrderType)
        // 依次按 rentStatus、pactStatus、badStatus、lockStatus、preLockStatus 确定状态类型
        state.statusType = when {
            // The first true branch wins. A box with rentStatus 1 and badStatus 1 gets 2, and
            // pactStatus 2 or preLockStatus 1 gives 5 only when none of the earlier flags is 1.
            box.rentStatus == 1 -> 2
            box.pactStatus == 1 -> 1
            box.badStatus == 1 -> 3
            box.lockStatus == 1 -> 4
            box.pactStatus == 2 || box.preLockStatus == 1 -> 5
            else -> 0
        }
        // Appends to the caller's list, so calling once per cell keeps the cells in the order they
        // are passed.
        boxState.add(state)
    }

    /**
     * 请求箱子状态
     */
    fun requestBoxInfo(
        deviceGroupSN: String,
        deviceId: String,
        subsidiaryCodes: String,
        mCall: DataCallback<DySmartInfoBean>
    ) {
        // Starts from the shared user-info base parameters. The keys below are added to that map
        // before the body is built with the device id.
        val map = UserGuard.getBaseParamsHaveUserInfo(MyApplication.getApplication())
        map["DeviceGroupSN"] = deviceGroupSN
        map["DeviceId"] = deviceId
        map["SubsidiaryCodes"] = subsidiaryCodes
        // Sent as the string "false". Apart from SubsidiaryCodes, this is the only key that
        // differs from requestBoxInfoNoOrder, which sends "true".
        map["NotQueryOrder"] = "false"
        HttpApiHelper.handleResponse(
            HttpApiHelper.instance.mainApi.querySmartBoxInfo(RequestParams.buildBody(map,UserGuard.getDeviceId()))
        ).subscribe(object : ApiErrorObserver<DySmartInfoBean>() {
            // Passes the response on as received, null included. Errors reach the callback's
            // onError with the code and message unchanged.
            override fun onSuccess(deviceInfos: DySmartInfoBean?) {
                mCall.onSuccess(deviceInfos)
            }

            override fun onError(errCode: Int, errorMsg: String) {
                mCall.onError(errCode, errorMsg)
            }

        })
    }

    /**
     * 请求箱子状态
     */
    fun requestBoxInfoNoOrder(
        deviceGroupSN: String,
        deviceId: String,
        mCall: DataCallback<DySmartInfoBean>
    ) {
        val map = UserGuard.getBaseParamsHaveUserInfo(MyApplication.getApplication())
        map["DeviceGroupSN"] = deviceGroupSN
        map["DeviceId"] = deviceId
        // Unlike requestBoxInfo, no SubsidiaryCodes key is added here, so the query carries only
        // the device group and device ids on top of the base parameters.
        map["NotQueryOrder"] = "true"
        HttpApiHelper.handleResponse(
            HttpApiHelper.instance.mainApi.querySmartBoxInfo(RequestParams.buildBody(map,UserGuard.getDeviceId()))
        ).subscribe(object : ApiErrorObserver<DySmartInfoBean>() {
            override fun onSuccess(deviceInfos: DySmartInfoBean?) {
                mCall.onSuccess(deviceInfos)
            }

            override fun onError(errCode: Int, errorMsg: String) {
                mCall.onError(errCode, errorMsg)
            }

        })
    }

    /**
     * 请求设备列表
     */
    fun requestDeviceList(mCall: DataCallback<List<DeviceSimpleInfo>>) {
        val map = UserGuard.getBaseParamsHaveUserInfo(MyApplication.getApplication())
        // Sends only the base parameters. The observer is typed with ArrayList, which the callback
        // receives as a List.
        HttpApiHelper.handleResponse(
            HttpApiHelper.instance.mainApi.queryDeviceList(RequestParams.buildBody(map,UserGuard.getDeviceId()))
        ).subscribe(object : ApiErrorObserver<ArrayList<DeviceSimpleInfo>>() {
            override fun onSuccess(deviceInfos: ArrayList<DeviceSimpleInfo>?) {
                mCall.onSuccess(deviceInfos)
            }

            override fun onError(errCode: Int, errorMsg: String) {
                mCall.onError(errCode, errorMsg)
            }

        })
    }
}
