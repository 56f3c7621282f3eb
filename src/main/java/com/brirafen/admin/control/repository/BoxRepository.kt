/*
 * Offers two server queries for a locker's compartments and two door-opening commands. The queries
 * add the selected main device id and subsidiary code to the user's request parameters, build a
 * body with the device id, and call the main API. Private observers then forward the results to
 * the caller's DataCallback. The open commands make no HTTP call. Each wraps the compartment list
 * and the account mobile into a command named StartOpenAllBox or StartSingleOpenAllBox, addresses
 * it with the smart client id derived from the device serial number, and posts it on the default
 * EventBus, where a CmdToServerParent subscriber takes it from there.
 */
package com.brirafen.admin.control.repository

import app.net.callback.DataCallback
import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.db.MQTTBean.CmdToServerContent
import com.brirafen.admin.db.MQTTBean.CmdToServerParent
import com.brirafen.admin.db.MQTTBean.MQTTBaseParams
import com.brirafen.admin.db.MQTTBean.MQTTBox
import com.brirafen.admin.db.MQTTBean.MQTTServiceBox
import com.brirafen.admin.db.MQTTBean.MainDeviceParent
import com.brirafen.admin.net.HttpApiHelper
import com.brirafen.admin.net.codec.RequestParams
import com.brirafen.admin.utils.LogUtils2
import com.brirafen.admin.utils.UserGuard
import com.brirafen.admin.utils.FileLogKt.writeLog
import com.brirafen.basic.core.mvvm.BaseMVVMMarker
import com.brirafen.dynetlib.http.callback.ApiErrorObserver
import org.greenrobot.eventbus.EventBus
import android.util.Log

/**
 * 说明：柜子格口管理仓库类
 */
class BoxRepository: BaseMVVMMarker() {

    /**
     * 查询服务商下的格口列表
     * */
    fun queryServiceBoxes(mainDeviceId: String, subDeskId: String, mCall: DataCallback<List<MQTTServiceBox>>) {
        val params = UserGuard.getRequestParams(MyApplication.getInstance())
        // Both selection keys are added on top of the standard user parameters before the body is
        // built. The same pair is used by queryMainDeviceParent.
        params["SelectDeviceId"] = mainDeviceId
        params["SelectSubsidiaryCode"] = subDeskId
        val body = RequestParams.buildBody(params, UserGuard.getDeviceId())

        val source = HttpApiHelper.getInstance().mainApi.getServiceBoxList(body)
        HttpApiHelper.handleResponse(source)
            .subscribe(ServiceBoxCallback(mCall))
    }

    /**
     * 查询在线柜子具体格口信息
     * */
    fun queryMainDeviceParent(mainDeviceId: String, subDeskId: String, mCall: DataCallback<MainDeviceParent>,isMulti:Boolean=false) {
        val params = UserGuard.getRequestParams(MyApplication.getInstance())
        params["SelectDeviceId"] = mainDeviceId
        params["SelectSubsidiaryCode"] = subDeskId
        // isMulti defaults to false and is sent as the string "true" or "false" under the IsMuti
        // key.
        params["IsMuti"] =isMulti.toString();
        // 是否查询订单： true
        params["IsQueryOrder"] = "true";

        val body = RequestParams.buildBody(params, UserGuard.getDeviceId())

        val source = HttpApiHelper.getInstance().mainApi.getMainDeviceBoxes(body)
        HttpApiHelper.handleResponse(source)
            .subscribe(MainDeviceCallback(mCall))
    }

    /**
     * 分批开门
     * */
    fun startOpenAllBox(mainDeviceSn: String, deskNo: Int, list: List<MQTTBox>) {
        /** ↓↓↓↓↓↓↓↓↓↓ 封装为mqtt格式的数据 ↓↓↓↓↓↓↓↓↓↓ */
        //获取开门参数信息
        val cmdContent = MQTTBaseParams.getStartPackage(mainDeviceSn, deskNo.toString(), list, UserGuard.getAccountMobile())
        //封装命令类
        val cmdParent = CmdToServerContent(cmdContent, "StartOpenAllBox")
        //封装推送类
        val publish = CmdToServerParent(cmdParent, MQTTBaseParams.getSmartClientId(mainDeviceSn))
        //通过EventBus发布推送命令
        EventBus.getDefault().post(publish)
    }

    /**
     * 分单开门
     * */
    fun startSingleOpenAllBox(mainDeviceSn: String, deskNo: Int, list: List<MQTTBox>) {
        // This string is built only for the log line. Each box number is prefixed with a comma, so
        // boxes 3 and 7 give ", 3, 7", and an empty list gives an empty string. Apart from this
        // logging and the command name, the method builds and posts the command the same way
        // startOpenAllBox does.
        var boxList = StringBuilder()
        for (box in list) {
            boxList.append(", ${box.deskBoxNo}")
        }
        // 记录开启格口日志
        LogUtils2.logWithTag("nextDevice", "开启格口: $mainDeviceSn, $deskNo -> $boxList")
        /** ↓↓↓↓↓↓↓↓↓↓ 封装为mqtt格式的数据 ↓↓↓↓↓↓↓↓↓↓ */
        //获取开门参数信息
        val cmdContent = MQTTBaseParams.getStartPackage(mainDeviceSn, deskNo.toString(), list, UserGuard.getAccountMobile())
        //封装命令类
        val cmdParent = CmdToServerContent(cmdContent, "StartSingleOpenAllBox")
        //封装推送类
        val publish = CmdToServerParent(cmdParent, MQTTBaseParams.getSmartClientId(mainDeviceSn))
        //通过EventBus发布推送命令
        EventBus.getDefault().post(publish)
    }

    /**
     * 查询服务商下的格口列表回调
     * */
    private class ServiceBoxCallback(private val callback: DataCallback<List<MQTTServiceBox>>): ApiErrorObserver<List<MQTTServiceBox>>() {
        override fun onSuccess(t: List<MQTTServiceBox>?) {
            // A null list is dropped. Neither onSuccess nor onError reaches the caller, so a
            // caller waiting on this request gets no reply.
            t?.run {
                callback.onSuccess(this)
            }
        }

        override fun onError(code: Int, errorMsg: String) {
            callback.onError(code, errorMsg)
        }
    }

    /**
     * 查询在线格口回调
     * */
    private class MainDeviceCallback(private val callback: DataCallback<MainDeviceParent>): ApiErrorObserver<MainDeviceParent>() {
        override fun onSuccess(t: MainDeviceParent?) {
            // Unlike ServiceBoxCallback, this callback forwards a null body to the caller as null.
            callback.onSuccess(t)
        }

        /**
         * Throwable failures are written to the file log twice, first the message and then the
         * full stack trace from Log.getStackTraceString. Only after that are they passed to the
         * base observer's own handling.
         */
        override fun onError(e: Throwable) {
            writeLog("批量投柜获取格口信息请求失败:" + e.message)
            writeLog("批量投柜获取格口信息请求失败:" + Log.getStackTraceString(e))
            super.onError(e)
        }

        /**
         * Coded errors go straight to the caller without any file logging.
         */
        override fun onError(code: Int, errorMsg: String) {
            callback.onError(code, errorMsg)
        }
    }
}
