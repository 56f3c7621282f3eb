/*
 * Backs a gate-device detail screen through four network calls: it loads gate info by serial
 * number, opens the gate remotely, edits device settings and unbinds the device. Results reach the
 * UI only through LiveData fields. eventGateInfo holds the loaded info, eventTip carries messages
 * from the open and load calls, and modifyInfoResult and unbindResult report edits and unbinding.
 * The screen must set deviceInfo, and should load the gate info, before it calls modifyMachineInfo
 * with defaults, because the defaults are read from both.
 */
package com.brirafen.admin.view.activity.function.device.info.dygate

import androidx.lifecycle.MutableLiveData
import com.brirafen.admin.db.bean.DeviceInfoBean
import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.brirafen.admin.db.bean.device.DiYiBrakeMachineInfo
import com.brirafen.admin.net.HttpApiHelper
import com.brirafen.admin.view.activity.function.device.api.DeviceApi
import com.brirafen.basic.core.mvvm.BaseViewModel
import com.brirafen.dynetlib.http.listener.HttpCallback
import com.brirafen.dynetlib.http.callback.ApiErrorObserver

class BrakeMachineInfoViewModel : BaseViewModel() {

    /**
     * Set through postValue. It is true only when the server accepts the unbind, and false both on
     * a rejection and on a transport error.
     */
    val unbindResult = MutableLiveData<Boolean>()
    /**
     * Carries the openBusinessHours value that was just saved, not a success flag, and is set only
     * when the server accepts the change.
     */
    val modifyInfoResult = MutableLiveData<Boolean>()

    var eventTip = MutableLiveData<String>()

    var eventGateInfo = MutableLiveData<DiYiBrakeMachineInfo>()

    /**
     * Never loaded here, so the screen must assign it. A successful edit writes its new name and
     * business-hours flag back into this object.
     */
    var deviceInfo: DeviceInfoBean? = null

    private val mDeviceOptionRepository: DeviceApi by lazy { DeviceApi() }

    /**
     * 修改闸机信息
     * */
    fun modifyMachineInfo(id: String = deviceInfo?.id ?: "", name: String = deviceInfo?.deviceName ?: "", category: Int = deviceInfo?.category ?: 0, openBusinessHours: Boolean = deviceInfo?.openBusinessHours
            ?: false, inOrOut: Boolean = eventGateInfo.value?.inOrOut == 1) {

        // Defaults are read again at each call. With no deviceInfo, the id and name become empty
        // and the category becomes 0. inOrOut is true only when the loaded gate's inOrOut equals
        // 1, so a value of 2 or a missing gate both give false.
        sendShowLoadingDialogMessage()

        mDeviceOptionRepository.updateDeviceExtend(id, name, category, false, openBusinessHours, inOrOut,
                object : HttpCallback<ResponseBooleanBean>() {
                    override fun onSuccess(t: ResponseBooleanBean) {
                        sendDismissDialogMessage()
                        // Mirrors the saved values locally so the screen need not reload. inOrOut
                        // is turned back into the server's encoding: true becomes 1 and false
                        // becomes 2.
                        if (t.isExcuteResult) {
                            deviceInfo?.deviceName = name
                            deviceInfo?.openBusinessHours = openBusinessHours
                            eventGateInfo.value?.let {
                                it.inOrOut = if (inOrOut) 1 else 2
                                // Reassigning the same object makes observers run again; changing
                                // its field alone would not notify them.
                                eventGateInfo.value = it
                            }

                            sendShowToastMessage("修改成功")
                            modifyInfoResult.value = openBusinessHours
                        } else {
                            sendShowToastMessage(t.excuteMsg)
                        }
                    }

                    // A failure leaves all local state untouched and emits no result.
                    override fun onError(code: Int, errorMsg: String) {
                        sendShowToastMessage(errorMsg)
                        sendDismissDialogMessage()
                    }
                })
    }

    /**
     * 设备使用app开门返回信息
     * */
    fun openBrakeMachine(deviceSn: String) {

        // Shows no loading dialog. Both the server's message and transport errors go to eventTip,
        // so that field alone does not tell success from failure.
        HttpApiHelper.handleResponse(HttpApiHelper.getInstance().apiV2.openBrakeMachine(deviceSn))
                .subscribe(object : ApiErrorObserver<ResponseBooleanBean>() {
                    override fun onSuccess(t: ResponseBooleanBean) {
                        eventTip.value = t.excuteMsg.toString()
                    }

                    override fun onError(code: Int, errorMsg: String) {
                        eventTip.value = errorMsg.toString()
                    }
                })
    }

    /**
     * 获取闸机信息
     * */
    fun requestGateInfo(deviceSn: String) {
        HttpApiHelper.handleResponse(HttpApiHelper.getInstance().apiV2.getBrakeMachineInfo(deviceSn))
                .subscribe(object : ApiErrorObserver<DiYiBrakeMachineInfo>() {

                    override fun onSuccess(t: DiYiBrakeMachineInfo) {
                        eventGateInfo.value = t
                    }

                    // A failed load leaves eventGateInfo unchanged, so any earlier value stays on
                    // screen.
                    override fun onError(code: Int, errorMsg: String) {
                        eventTip.value = errorMsg
                    }
                })
    }

    /**
     * 设备解绑
     * */
    fun unbindDevice(id: String, name: String, category: Int) {

        sendShowLoadingDialogMessage()

        mDeviceOptionRepository.updateDeviceBasic(id, name, category, true, object : HttpCallback<ResponseBooleanBean>() {
            override fun onSuccess(t: ResponseBooleanBean) {
                sendDismissDialogMessage()

                if (t.isExcuteResult) {
                    sendShowToastMessage("解绑成功")
                } else {
                    sendShowToastMessage(t.excuteMsg)
                }
                // Emitted after the toast on every server reply, so observers see false for a
                // rejection just as they do for a transport error.
                unbindResult.postValue(t.isExcuteResult)
            }

            override fun onError(code: Int, errorMsg: String) {
                sendShowToastMessage(errorMsg)
                sendDismissDialogMessage()
                unbindResult.postValue(false)
            }
        })
    }

}
