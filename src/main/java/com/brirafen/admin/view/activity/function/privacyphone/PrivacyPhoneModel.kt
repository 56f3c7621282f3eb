package com.brirafen.admin.view.activity.function.privacyphone

import android.content.Context
import com.brirafen.admin.db.bean.privacy.PrivacyWayBillInfo
import com.brirafen.admin.db.bean.privacy.SendSMSDTO
import com.brirafen.admin.db.bean.privacy.SendSMSResultInfo
import com.brirafen.admin.net.HttpApiHelper
import com.brirafen.admin.net.codec.RequestParams
import com.brirafen.admin.net.codec.RequestSigner
import com.brirafen.admin.utils.UserGuard
import com.brirafen.dynetlib.http.callback.HttpCallback
import com.brirafen.dynetlib.http.callback.ApiErrorObserver
import com.solbelix.framelibrary.avtivity.mvp.BaseModel
import com.solbelix.framelibrary.avtivity.mvp.Releasable

class PrivacyPhoneModel(mContext: Context) : BaseModel(mContext), Releasable {

    /**
     * Nothing is held, so there is nothing to free.
     */
    override fun release() {
    }

    /**
     * 查询运单信息
     */
    fun queryWaybillInfo(expressNumber: String, onResultCallBack: HttpCallback<PrivacyWayBillInfo>) {
        val params = UserGuard.getRequestParams(context)
        // The waybill number goes into the body before it is built, and it is also passed as a
        // separate argument.
        params["waybillno"] = expressNumber
        val body = RequestParams.buildBody(params, UserGuard.getDeviceId())
        HttpApiHelper.executeRequest(HttpApiHelper.getInstance().mainApi.queryWaybillExtendInfo(expressNumber, body))
            .subscribe(WaybillInfoCallback(onResultCallBack))
    }

    /**
     * 发送短信
     */
    fun sendSmsList(data: MutableList<SendSMSDTO>, onRequestCallBack: HttpCallback<List<SendSMSResultInfo>>) {
        val params = UserGuard.getRequestParams(context)
        // Copied into a map typed Any so the list can be stored under Data next to the user
        // parameters.
        val tempParams = HashMap<String, Any>()
        for (item in params) {
            tempParams[item.key] = item.value
        }
        tempParams["Data"] = data
        val api = HttpApiHelper.getInstance().mainApi
        // Signed only after Data is added, so the signing sees the full parameter set.
        RequestSigner.sign(tempParams, UserGuard.getDeviceId())
        HttpApiHelper.executeRequest(api.sendShelfNo(tempParams))
            .subscribe(SendSmsResultCallback(onRequestCallBack))
    }

    /**
     * Forwards both outcomes to the caller unchanged.
     */
    internal class WaybillInfoCallback(private val callback: HttpCallback<PrivacyWayBillInfo>) :
        ApiErrorObserver<PrivacyWayBillInfo>() {
        override fun onSuccess(bean: PrivacyWayBillInfo) {
            callback.onSuccess(bean)
        }

        override fun onError(code: Int, errorMsg: String) {
            callback.onError(code, errorMsg)
        }
    }

    /**
     * Forwards the per-item result list or the error to the caller unchanged.
     */
    internal class SendSmsResultCallback(private val callback: HttpCallback<List<SendSMSResultInfo>>) :
        ApiErrorObserver<List<SendSMSResultInfo>>() {

        override fun onSuccess(resultList: List<SendSMSResultInfo>) {
            callback.onSuccess(resultList)
        }

        override fun onError(code: Int, errorMsg: String) {
            callback.onError(code, errorMsg)
        }
    }
}
