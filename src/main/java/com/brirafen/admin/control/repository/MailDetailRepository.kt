/*
 * Fetches one company mail detail by bill number. The common request parameters get BillNo, are
 * signed in place, serialized to JSON, and posted to a URL built from ApiConstants.baseUrl plus a
 * fixed path. A private observer forwards success or error to the caller's HttpCallback.
 */
package com.brirafen.admin.control.repository

import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.constant.ApiConstants
import com.brirafen.admin.db.bean.CompanyMailDetail
import com.brirafen.admin.net.HttpApiHelper
import com.brirafen.admin.net.codec.JsonBodies
import com.brirafen.admin.net.codec.RequestSigner
import com.brirafen.admin.utils.UserGuard
import com.brirafen.dynetlib.http.listener.HttpCallback
import com.brirafen.dynetlib.http.callback.ApiErrorObserver

class MailDetailRepository {

    fun getMailDetail(billNo: String, call: HttpCallback<CompanyMailDetail>) {
        val params = UserGuard.getRequestParams(MyApplication.getInstance())
        params["BillNo"] = billNo
        // Signing runs before toJson, so the JSON body reflects the map after signParams has
        // handled it, BillNo included.
        RequestSigner.signParams(params, UserGuard.getDeviceId())
        val body = JsonBodies.toRequestBody(JsonBodies.toJson(params))
        HttpApiHelper.handleResponse(HttpApiHelper.instance.mainApi.getCompanyMailDetail(ApiConstants.baseUrl + "/EnterprisePostOrder/GetDetail",body)).subscribe(MailDetailCallback(call))
    }

    private class MailDetailCallback(private val callback: HttpCallback<CompanyMailDetail>) : ApiErrorObserver<CompanyMailDetail>() {
        override fun onSuccess(result: CompanyMailDetail) {
            callback.onSuccess(result)
        }

        override fun onError(code: Int, errorMsg: String) {
            callback.onError(code, errorMsg)
        }
    }

}
