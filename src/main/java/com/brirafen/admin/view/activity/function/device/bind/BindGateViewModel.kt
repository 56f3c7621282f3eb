/*
 * Binds a gate device found by QR scan and reports every outcome to the UI through LiveData
 * events. requestGateInfo must run first: it stores the serial and fetches the gate info whose
 * model number bindGate later sends. A failed lookup posts a tip and asks the UI to return to
 * scanning. A bind response posts its message, and only a successful one also posts
 * eventBindSuccess.
 */
package com.brirafen.admin.view.activity.function.device.bind

import androidx.lifecycle.MutableLiveData
import com.brirafen.admin.db.bean.DeviceInfoBean
import com.brirafen.admin.db.bean.device.BindResult
import com.brirafen.admin.db.bean.device.DiYiGateInfo
import com.brirafen.admin.net.HttpApiHelper
import com.brirafen.basic.core.mvvm.BaseViewModel
import com.brirafen.dynetlib.http.callback.ApiErrorObserver

class BindGateViewModel : BaseViewModel() {

    /**
     * Each event is set with postValue, so the network callbacks can update it from a background
     * thread.
     */
    var eventTip = MutableLiveData<String>()
    var eventBackToScan = MutableLiveData<Boolean>()
    var eventBindSuccess = MutableLiveData<Boolean>()
    var eventGateInfo = MutableLiveData<DiYiGateInfo>()

    /**
     * Stays an empty string until requestGateInfo runs, and bindGate sends whatever value is
     * stored here.
     */
    var deviceSn = ""
    fun bindGate(deviceName: String, openTime: Boolean) {
       // The model number is read from the last posted gate info, so it is null if the info
       // request failed or has not finished yet.
       HttpApiHelper.handleResponse( HttpApiHelper.instance.apiV2.addDeviceByScanWithHours(
            deviceSn, DeviceInfoBean.CATEGORY_GATE.toString(),
            eventGateInfo.value?.modelNumber, deviceName, openTime))
           .subscribe(object : ApiErrorObserver<BindResult>() {
               override fun onSuccess(result: BindResult) {
                   if (result.excuteResult) {
                       eventTip.postValue(result.excuteMsg)
                       eventBindSuccess.postValue(true)
                   } else {
                       eventTip.postValue(result.excuteMsg)
                   }
               }

               override fun onError(code: Int, message: String) {
                   eventTip.postValue(message)
               }
           })
    }

    fun requestGateInfo(deviceSn: String) {
        // The serial is stored before the request, so it is kept even when the lookup fails.
        this.deviceSn = deviceSn
       HttpApiHelper.handleResponse( HttpApiHelper.instance.apiV2.getDiYiGateInfo(deviceSn))
           .subscribe(object : ApiErrorObserver<DiYiGateInfo>() {
               override fun onSuccess(body: DiYiGateInfo) {
                   eventGateInfo.postValue(body)
               }

               override fun onError(code: Int, message: String) {
                   eventTip.postValue(message)
                   eventBackToScan.postValue(true)
               }
           })
    }
}
