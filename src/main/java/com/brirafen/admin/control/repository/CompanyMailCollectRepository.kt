/*
 * Fetches the enterprise post-order collect list for a phone and building, and refuses a single
 * post order. Both calls work the same way. They start from the shared user request parameters and
 * add their own fields, each as text. They sign the map with the device id and serialize it into a
 * JSON body for an EnterprisePostOrder endpoint. A nested observer then forwards the success data
 * or the error code and message to the caller's HttpCallback.
 */
package com.brirafen.admin.control.repository

import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.constant.ApiConstants
import com.brirafen.admin.db.bean.CompanyMailItem
import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.brirafen.admin.net.HttpApiHelper
import com.brirafen.admin.net.codec.JsonBodies
import com.brirafen.admin.net.codec.RequestSigner
import com.brirafen.admin.utils.UserGuard
import com.brirafen.dynetlib.http.listener.HttpCallback
import com.brirafen.dynetlib.http.callback.ApiErrorObserver

class CompanyMailCollectRepository {

    fun fetchCollectList(
        page: Int,
        phone: String,
        buildingId: Int,
        call: HttpCallback<List<CompanyMailItem>>
    ) {
        // Numbers go into the map as text, so page 2 and building 15 are sent as "2" and "15".
        var map = UserGuard.getRequestParams(MyApplication.getInstance())
        map["Phone"] = phone
        map["Page"] = page.toString()
        map["buildingId"] = buildingId.toString()
        // Signing runs once every field is in the map and before the map is turned into JSON, so
        // the signer does not see any field added after this line.
        RequestSigner.sign(map,UserGuard.getDeviceId())

        var body = JsonBodies.toRequestBody(JsonBodies.toJson(map))
        HttpApiHelper
            .handleResponse(
                HttpApiHelper.instance.mainApi.getCollect(
                    ApiConstants.baseUrl + "/EnterprisePostOrder/GetCollect", body
                )
            )
            .subscribe(CollectCallback(call))
    }

    /**
     * Follows the same pipeline as fetchCollectList, with only the order id added, and reports the
     * server's boolean response bean.
     */
    fun refuseOrder(postOrderId: Long, call: HttpCallback<ResponseBooleanBean>) {
        var map = UserGuard.getRequestParams(MyApplication.getInstance())
        map["PostOrderId"] = postOrderId.toString()
        RequestSigner.sign(map,UserGuard.getDeviceId())

        var body = JsonBodies.toRequestBody(JsonBodies.toJson(map))
        HttpApiHelper
            .handleResponse(
                HttpApiHelper.instance.mainApi.refuse(
                    ApiConstants.baseUrl + "/EnterprisePostOrder/Refuse", body
                )
            )
            .subscribe(RefuseCallback(call))
    }

    /**
     * Adapts the library observer to the caller's callback and passes success data, error code and
     * message through unchanged.
     */
    class CollectCallback(private val callback: HttpCallback<List<CompanyMailItem>>) :
        ApiErrorObserver<List<CompanyMailItem>>() {

        override fun onSuccess(t: List<CompanyMailItem>) {
            callback.onSuccess(t)
        }

        override fun onError(code: Int, errorMsg: String) {
            callback.onError(code, errorMsg)
        }
    }

    class RefuseCallback(private val callback: HttpCallback<ResponseBooleanBean>) :
        ApiErrorObserver<ResponseBooleanBean>() {

        override fun onSuccess(t: ResponseBooleanBean) {
            callback.onSuccess(t)
        }

        override fun onError(code: Int, errorMsg: String) {
            callback.onError(code, errorMsg)
        }
    }
}
