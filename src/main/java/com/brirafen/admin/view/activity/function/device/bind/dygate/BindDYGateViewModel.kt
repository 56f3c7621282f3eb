/*
 * Drives the gate binding flow over the network and reports every outcome through LiveData events
 * that the screen observes. requestBrakeMachineInfo stores the serial number and loads the gate
 * info. checkBindBrakeMachine then asks whether that serial is already bound, and it calls
 * bindBrakeMachine only when it is not. deviceSn is shared state, so it must be set before the
 * check or bind calls run. Failures in the info or check requests post a tip plus a back-to-scan
 * event, while a failed bind posts only a tip.
 */
package com.brirafen.admin.view.activity.function.device.bind.dygate

import androidx.lifecycle.MutableLiveData
import com.brirafen.admin.db.bean.DeviceInfoBean
import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.brirafen.admin.db.bean.device.BindResult
import com.brirafen.admin.db.bean.device.DiYiBrakeMachineInfo
import com.brirafen.admin.net.HttpApiHelper
import com.brirafen.basic.core.mvvm.BaseViewModel
import com.brirafen.dynetlib.http.callback.ApiErrorObserver
import org.json.JSONObject

class BindDYGateViewModel : BaseViewModel() {
    /**
     * Stays empty until requestBrakeMachineInfo sets it; the check and bind requests both send
     * this value.
     */
    var deviceSn: String = ""

    /**
     * The events are set with postValue, so they can be updated from the network callback's
     * thread.
     */
    var eventTip = MutableLiveData<String>()
    var eventBackToScan = MutableLiveData<Boolean>()
    var eventBindSuccess = MutableLiveData<Boolean>()
    var eventHasBindTip = MutableLiveData<Boolean>()
    var eventGateInfo = MutableLiveData<DiYiBrakeMachineInfo>()

    fun bindBrakeMachine(deviceName: String, isMirror: Boolean, inOutType: String) {
        val json = JSONObject()
        // 1 = entry, 2 = exit
        json.put("InOrOut", if (inOutType.contains("进站")) 1 else 2)
        HttpApiHelper.handleResponse(
            HttpApiHelper.getInstance().apiV2.bindBrakeMachine(
                deviceSn,
                DeviceInfoBean.CATEGORY_GATEDY.toString(),
                deviceName, isMirror,
                json.toString()
            )
        )
            .subscribe(object : ApiErrorObserver<BindResult>() {
                override fun onSuccess(bean: BindResult) {
                    // A false result still shows the server message but fires no success event.
                    if (bean.excuteResult) {
                        eventTip.postValue(bean.excuteMsg)
                        eventBindSuccess.postValue(true)
                    } else {
                        eventTip.postValue(bean.excuteMsg)
                    }
                }

                override fun onError(code: Int, errorMsg: String) {
                    eventTip.postValue(errorMsg)
                }
            })
    }

    fun checkBindBrakeMachine(deviceName: String, isMirror: Boolean, inOutType: String) {
        HttpApiHelper.handleResponse(HttpApiHelper.getInstance().apiV2.checkBrakeMachineBind(deviceSn))
            .subscribe(object :
                ApiErrorObserver<ResponseBooleanBean>() {
                override fun onSuccess(bean: ResponseBooleanBean) {
                    // True means the device is already bound, so only the hint event fires and no
                    // bind request is made.
                    if (bean.isExcuteResult) {
                        eventHasBindTip.postValue(true)
                    } else {
                        // The bind request is chained here, so it is sent only after the check
                        // reports the device as unbound.
                        bindBrakeMachine(deviceName, isMirror, inOutType)
                    }
                }

                override fun onError(code: Int, errorMsg: String) {
                    // Unlike bind errors, a check error also sends the user back to scanning.
                    eventTip.postValue(errorMsg)
                    eventBackToScan.postValue(true)
                }
            })
    }

    fun requestBrakeMachineInfo(deviceSn: String) {
        // Stored before the request, so the serial is kept even if the info lookup fails.
        this.deviceSn = deviceSn
        HttpApiHelper.handleResponse(HttpApiHelper.getInstance().apiV2.getBrakeMachineInfo(deviceSn))
            .subscribe(object :
                ApiErrorObserver<DiYiBrakeMachineInfo>() {
                public override fun onSuccess(bean: DiYiBrakeMachineInfo) {
                    eventGateInfo.postValue(bean)
                }

                public override fun onError(code: Int, errorMsg: String) {
                    eventTip.postValue(errorMsg)
                    eventBackToScan.postValue(true)
                }
            })
    }
}
