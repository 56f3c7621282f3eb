/*
 * Wraps the gate-device screen's network actions and turns their results into LiveData and
 * base-class dialog and toast messages for the view. Renaming, changing opening hours and
 * unbinding go through DeviceApi behind a loading dialog that each callback dismisses. Opening the
 * gate and loading gate details call apiV2 through HttpApiHelper without a dialog and report
 * errors on eventTip. Renaming and unbinding share updateDeviceBasic and differ only in its
 * boolean argument: false for a rename, true for an unbind.
 */
package com.brirafen.admin.view.activity.function.device.info

import androidx.lifecycle.MutableLiveData
import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.brirafen.admin.db.bean.device.DiYiGateInfo
import com.brirafen.admin.net.HttpApiHelper
import com.brirafen.admin.view.activity.function.device.api.DeviceApi
import com.brirafen.basic.core.mvvm.BaseViewModel
import com.brirafen.dynetlib.http.listener.HttpCallback
import com.brirafen.dynetlib.http.callback.ApiErrorObserver

class GateInfoViewModel : BaseViewModel() {

    private val mDeviceOptionRepository: DeviceApi by lazy { DeviceApi() }

    // 操作结果
    val modifyResult = MutableLiveData<String>()
    /**
     * Posted on every unbind outcome, including false on a network error, so an observer can
     * always leave its waiting state.
     */
    val unbindResult = MutableLiveData<Boolean>()
    /**
     * Carries the hours flag that was just saved, and is set only when the server accepts it.
     */
    val modifyOpenBusinessResult = MutableLiveData<Boolean>()

    /**
     * Shared message channel for openGate and requestGateInfo. Both write their failures here, and
     * openGate also writes its success message here.
     */
    var eventTip = MutableLiveData<String>()
    var eventGateInfo = MutableLiveData<DiYiGateInfo>()

    /**
     * 修改设备名称
     * @param id 设备序列
     * @param name 设备名
     */
    fun modifyDeviceName(id: String, name: String, netType: Int) {
        sendShowLoadingDialogMessage()
        // Passing false selects a plain name update, while unbindDevice sends the same call with
        // true.
        mDeviceOptionRepository.updateDeviceBasic(id, name, netType, false,
                object : HttpCallback<ResponseBooleanBean>() {
                    override fun onError(code: Int, errorMsg: String) {
                        sendShowToastMessage(errorMsg)
                        // The dialog is dismissed on both paths so that a failed request does not
                        // leave the loading spinner showing.
                        sendDismissDialogMessage()
                    }

                    override fun onSuccess(responseBean: ResponseBooleanBean) {
                        sendDismissDialogMessage()
                        if (responseBean.isExcuteResult) {
                            sendShowToastMessage("修改成功")
                            // Only emitted on an accepted change, so a rejected name leaves
                            // observers on the old name.
                            modifyResult.value = name
                        } else {
                            sendShowToastMessage(responseBean.excuteMsg)
                        }
                    }
                })
    }

    // 修改营业时间
    fun modifyOpenBusiness(id: String, name: String, netType: Int, isOpenBusiness: Boolean) {
        sendShowLoadingDialogMessage()
        mDeviceOptionRepository.updateDeviceHours(id, name, netType, false, isOpenBusiness,
                object : HttpCallback<ResponseBooleanBean>() {
                    override fun onError(code: Int, errorMsg: String) {
                        sendShowToastMessage(errorMsg)
                        sendDismissDialogMessage()
                    }

                    override fun onSuccess(responseBean: ResponseBooleanBean) {
                        sendDismissDialogMessage()
                        if (responseBean.isExcuteResult) {
                            sendShowToastMessage("修改成功")
                            modifyOpenBusinessResult.value = isOpenBusiness
                        } else {
                            sendShowToastMessage(responseBean.excuteMsg)
                        }
                    }
                })
    }

    // 开门
    fun openGate(deviceSn: String) {
        // No loading dialog is shown here, and the result reaches the view only as text on
        // eventTip.
        HttpApiHelper.handleResponse(HttpApiHelper.getInstance().apiV2.openGate(deviceSn))
                .subscribe(object : ApiErrorObserver<ResponseBooleanBean>() {
                    override fun onError(code: Int, errorMsg: String) {
                        eventTip.value = errorMsg
                    }

                    override fun onSuccess(responseBean: ResponseBooleanBean) {
                        // The server message is shown whether or not isExcuteResult is true, so a
                        // refused opening still appears as a plain tip.
                        eventTip.value = responseBean.excuteMsg.toString()
                    }
                })
    }

    // 获取设备信息
    fun requestGateInfo(deviceSn: String) {
        HttpApiHelper.handleResponse(HttpApiHelper.getInstance().apiV2.getGateInfo(deviceSn))
                .subscribe(object : ApiErrorObserver<DiYiGateInfo>() {
                    override fun onError(code: Int, errorMsg: String) {
                        eventTip.value = errorMsg
                    }

                    override fun onSuccess(responseBean: DiYiGateInfo) {
                        // Assigning value must happen on the main thread, unlike the postValue
                        // calls in unbindDevice.
                        eventGateInfo.value = responseBean
                    }
                })
    }

    /**
     * 解绑设备
     * @param id 设备序列
     * @param name 设备名
     */
    fun unbindDevice(id: String, name: String, netType: Int) {
        sendShowLoadingDialogMessage()
        mDeviceOptionRepository.updateDeviceBasic(id, name, netType, true,
                object : HttpCallback<ResponseBooleanBean>() {
                    override fun onError(code: Int, errorMsg: String) {
                        sendShowToastMessage(errorMsg)
                        sendDismissDialogMessage()
                        // postValue may be called from any thread and delivers on the main thread.
                        // If several posts happen before delivery, only the last one is seen.
                        unbindResult.postValue(false)
                    }

                    override fun onSuccess(responseBean: ResponseBooleanBean) {
                        sendDismissDialogMessage()
                        if (responseBean.isExcuteResult) {
                            sendShowToastMessage("解绑成功")
                        } else {
                            sendShowToastMessage(responseBean.excuteMsg)
                        }
                        // Emitted for both accepted and refused results, so the observer learns
                        // the outcome even when the toast shows a server refusal.
                        unbindResult.postValue(responseBean.isExcuteResult)
                    }
                })
    }
}
