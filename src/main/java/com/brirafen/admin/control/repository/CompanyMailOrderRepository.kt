/*
 * Requests one page of enterprise post orders from the GetOrders endpoint and hands the parsed
 * response to the caller. The page number is added to the shared user parameters as text. The map
 * is then signed with the device id and sent as a JSON body, and OrdersCallback relays the success
 * data or the error code and message unchanged.
 */
package com.brirafen.admin.control.repository

import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.constant.ApiConstants
import com.brirafen.admin.db.bean.CompanyMailResponse
import com.brirafen.admin.net.HttpApiHelper
import com.brirafen.admin.net.codec.JsonBodies
import com.brirafen.admin.net.codec.RequestSigner
import com.brirafen.admin.utils.UserGuard
import com.brirafen.dynetlib.http.listener.HttpCallback
import com.brirafen.dynetlib.http.callback.ApiErrorObserver

class CompanyMailOrderRepository {

    fun fetchOrders(page: Int, call: HttpCallback<CompanyMailResponse>) {
        var map = UserGuard.getRequestParams(MyApplication.getInstance())
        map["Page"] = page.toString()
        // Signing must come after the last field is added to the map, or the signer does not see
        // that field.
        RequestSigner.sign(map,UserGuard.getDeviceId())

        var body = JsonBodies.toRequestBody(JsonBodies.toJson(map))
        HttpApiHelper
            .handleResponse(
                HttpApiHelper.instance.mainApi.getOrders(
                    ApiConstants.baseUrl + "/EnterprisePostOrder/GetOrders", body
                )
            )
            .subscribe(OrdersCallback(call))
    }

    class OrdersCallback(private val callback: HttpCallback<CompanyMailResponse>) :
        ApiErrorObserver<CompanyMailResponse>() {

        override fun onSuccess(t: CompanyMailResponse) {
            callback.onSuccess(t)
        }

        override fun onError(code: Int, errorMsg: String) {
            callback.onError(code, errorMsg)
        }
    }
}
