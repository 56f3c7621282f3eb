/*
 * Builds the paged request for sent SMS records, sends it through the shared API helper and passes
 * the result back through an HttpCallback. The nested observer only forwards success and error, so
 * the caller decides what the UI does with them.
 */
package com.brirafen.admin.view.activity.function.privacyphone.sms

import android.content.Context
import com.brirafen.admin.db.bean.BasePageBean
import com.brirafen.admin.db.bean.privacy.SendSMSRecordInfo
import com.brirafen.admin.net.HttpApiHelper
import com.brirafen.admin.net.codec.RequestParams
import com.brirafen.admin.utils.UserGuard
import com.brirafen.dynetlib.http.callback.ApiErrorObserver
import com.brirafen.dynetlib.http.listener.HttpCallback
import com.solbelix.framelibrary.avtivity.mvp.BaseModel
import com.solbelix.framelibrary.avtivity.mvp.Releasable

class PrivacyPhoneSMSRecordModel(context: Context) : BaseModel(context), Releasable {


    /**
     * Parameters start from the user's common request params. The page number and a fixed page
     * size of 15 are sent as strings, and the body is built with the device id. The mail number
     * may be null.
     */
    fun requestRecords(createTime: String, pageIndex: Int, mailNo: String?,
                       callback: HttpCallback<BasePageBean<SendSMSRecordInfo>>) {
        val params = UserGuard.getRequestParams(context)
        params.put("MailNo", mailNo)
        params.put("CreateTime", createTime)
        params.put("PageIndex", pageIndex.toString())
        params.put("PageSize", "15")
        val requestBody = RequestParams.buildBody(params, UserGuard.getDeviceId())
        HttpApiHelper.handleResponse(HttpApiHelper.getInstance().mainApi.querySendSmsRecords(requestBody))
                .subscribe(RecordRequestCallback(callback))
    }

    override fun release() {

    }

    class RecordRequestCallback(private val callback: HttpCallback<BasePageBean<SendSMSRecordInfo>>)
        : ApiErrorObserver<BasePageBean<SendSMSRecordInfo>>() {
        override fun onSuccess(t: BasePageBean<SendSMSRecordInfo>) {
            callback.onSuccess(t)
        }

        override fun onError(i: Int, errorMsg: String) {
            callback.onError(i, errorMsg)
        }
    }
}
