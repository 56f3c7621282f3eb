package com.brirafen.admin.view.activity.function.register.viewmodel

import androidx.lifecycle.MutableLiveData
import app.ui.widget.AppInfoUtils
import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.control.repository.SecureParamsRepository
import com.brirafen.admin.net.codec.RequestSigner
import com.brirafen.admin.utils.ToastUtils
import com.brirafen.basic.core.mvvm.BaseViewModel
import com.brirafen.dynetlib.http.callback.HttpCallback

class PerfectStationInfoStep2ViewModel : BaseViewModel(),HttpCallback<HashMap<String, String>>() {

    private val mPerfectStationInfoStep2Repository: SecureParamsRepository by lazy {
        SecureParamsRepository()
    }

    val jdStationName = MutableLiveData<String>()

    override fun onError(errorCode: Int, errorMsg: String) {
        sendDismissDialogMessage()
        ToastUtils.showNonEmptyText(errorMsg)
    }
    
    /**
     * Common fields are filled first and params is merged last, so a caller key with the same
     * name, such as ReqTime, replaces the built-in value.
     */
    fun getJdStationName(params: Map<String, String>){
        val map = HashMap<String, String>()
        map["ReqTime"] = System.currentTimeMillis().toString()
        map["AppID"] = "10100"
        map["TerminalType"] = "Android"
        map["TerminalVersion"] = AppInfoUtils.getVersionName(MyApplication.getApplication()).toString()
        // A new 20-character random Nonce is drawn for every request and sent alongside ReqTime.
        val s=RequestSigner.getRandomStringByLength(20)
        map["Nonce"] =s
        val userInfo = MyApplication.getApplication().userInfo
        // With no user info, AccountId, TenantID and StationId are left out entirely; StationId is
        // also left out when stationFirst is null.
        if (userInfo != null) {
            map["AccountId"] = userInfo.accountId
            map["TenantID"] = userInfo.tenantId
            userInfo.stationFirst?.let {
                map["StationId"] = it.stationId
            }
        }
        // map参数添加到map 然后请求服务器
        map.putAll(params)
        sendShowLoadingDialogMessage()
        mPerfectStationInfoStep2Repository.loadSecureParams(map, this)
    }

    /**
     * jdStationName changes only for a present, non-empty StationName; otherwise observers keep
     * the previous value and no message is shown.
     */
    override fun onSuccess(t: HashMap<String, String>) {
        sendDismissDialogMessage()
        if (t.containsKey("StationName")){
            t["StationName"]?.let {
                if (it.isNotEmpty()){
                    jdStationName.value=it
                }
            }
        }
    }
}
