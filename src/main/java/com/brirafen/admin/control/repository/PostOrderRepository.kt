/*
 * Wraps the enterprise post order endpoints for package types, detail, refuse, print, fee update,
 * collect and abolish. Each method starts from the shared request parameters and adds its own
 * fields as strings. It then signs the map with the device id, serialises the map to a JSON body
 * and posts it to a path appended to ApiConstants.baseUrl. The response goes through
 * HttpApiHelper.handleResponse and then a nested observer, which forwards success or error to the
 * caller's HttpCallback. The class has no fields, so no state is kept between calls.
 */
package com.brirafen.admin.control.repository

import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.constant.ApiConstants
import com.brirafen.admin.db.bean.CompanyMailDetail
import com.brirafen.admin.db.bean.MailFeeInfo
import com.brirafen.admin.db.bean.PostPackageType
import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.brirafen.admin.net.HttpApiHelper
import com.brirafen.admin.net.codec.JsonBodies
import com.brirafen.admin.net.codec.RequestSigner
import com.brirafen.admin.utils.UserGuard
import com.brirafen.dynetlib.http.listener.HttpCallback
import com.brirafen.dynetlib.http.callback.ApiErrorObserver
import okhttp3.RequestBody
import java.math.BigDecimal

class PostOrderRepository {

    // 获取快递包裹类型
    fun getPackageTypes(call: HttpCallback<List<PostPackageType>>) {
        // Only the shared parameters are sent, because listing package types needs no order id.
        val map: MutableMap<String, String> = UserGuard.getRequestParams(MyApplication.getInstance())
        // The return value of sign is not used, and this same map is serialised on the next line.
        RequestSigner.sign(map, UserGuard.getDeviceId())
        val body: RequestBody = JsonBodies.toRequestBody(JsonBodies.toJson(map))
        // The full URL is built on each call from ApiConstants.baseUrl, so a changed base URL
        // takes effect on the next request.
        HttpApiHelper.handleResponse(
            HttpApiHelper.getInstance().mainApi.getPostPackageTypes(
                ApiConstants.baseUrl + "/EnterprisePostOrder/GetPackageType",
                body
            )
        ).subscribe(PackageTypeCallback(call))
    }

    // 获取产单详情
    fun getDetail(
        postOrderId: Long,
        call: HttpCallback<CompanyMailDetail>
    ) {
        val map: MutableMap<String, String> = UserGuard.getRequestParams(MyApplication.getInstance())
        // The id is sent as its decimal string, so 1024 becomes "1024".
        map["PostOrderId"] = postOrderId.toString()
        // Fields must be put into the map before this line so that they are part of the map the
        // signer receives. Any field added after signing would not have been seen by sign.
        RequestSigner.sign(map, UserGuard.getDeviceId())
        val body: RequestBody = JsonBodies.toRequestBody(JsonBodies.toJson(map))
        HttpApiHelper.handleResponse(
            HttpApiHelper.getInstance().mainApi.getPostOrderDetail(
                ApiConstants.baseUrl + "/EnterprisePostOrder/GetDetail",
                body
            )
        ).subscribe(DetailCallback(call))
    }

    // 拒绝产单请求
    fun refuse(
        postOrderId: Long,
        call: HttpCallback<ResponseBooleanBean>
    ) {
        val map: MutableMap<String, String> = UserGuard.getRequestParams(MyApplication.getInstance())
        map["PostOrderId"] = postOrderId.toString()
        RequestSigner.sign(map, UserGuard.getDeviceId())
        val body: RequestBody = JsonBodies.toRequestBody(JsonBodies.toJson(map))
        HttpApiHelper.handleResponse(
            HttpApiHelper.getInstance().mainApi.refusePostOrder(
                ApiConstants.baseUrl + "/EnterprisePostOrder/Refuse",
                body
            )
        ).subscribe(RefuseCallback(call))
    }

    // 打印面单
    fun print(
        postOrderId: Long,
        rePrint: Boolean,
        call: HttpCallback<ResponseBooleanBean>
    ) {
        val map: MutableMap<String, String> = UserGuard.getRequestParams(MyApplication.getInstance())
        map["PostOrderId"] = postOrderId.toString()
        // The flag is sent as the string "true" or "false".
        map["RePrint"] = rePrint.toString()
        RequestSigner.sign(map, UserGuard.getDeviceId())
        val body: RequestBody = JsonBodies.toRequestBody(JsonBodies.toJson(map))
        HttpApiHelper.handleResponse(
            HttpApiHelper.getInstance().mainApi.printPostOrder(
                ApiConstants.baseUrl + "/EnterprisePostOrder/Print",
                body
            )
        ).subscribe(PrintCallback(call))
    }

    // 提交费用 产单信息
    fun updateFee(
        postOrderId: Long,
        packageType: Int,
        packageWeight: Int,
        EstimatedPrice: BigDecimal,
        call: HttpCallback<MailFeeInfo>
    ) {
        // The same steps as getDetail, with three extra fields added before signing.
        val map: MutableMap<String, String> = UserGuard.getRequestParams(MyApplication.getInstance())
        map["PostOrderId"] = postOrderId.toString()
        map["PackageType"] = packageType.toString()
        map["PackageWeight"] = packageWeight.toString()
        // BigDecimal.toString keeps the scale, so 12.50 is sent as "12.50" and not as "12.5".
        map["EstimatedPrice"] = EstimatedPrice.toString()
        RequestSigner.sign(map, UserGuard.getDeviceId())
        val body: RequestBody = JsonBodies.toRequestBody(JsonBodies.toJson(map))
        HttpApiHelper.handleResponse(
            HttpApiHelper.getInstance().mainApi.updatePostOrderFee(
                ApiConstants.baseUrl + "/EnterprisePostOrder/UpdateFee",
                body
            )
        ).subscribe(UpdateFeeCallback(call))
    }

    // 收取快递，提交费用 产单信息
    fun collect(
        postOrderId: Long,
        packageType: Int,
        packageWeight: Int,
        EstimatedPrice: BigDecimal,
        DiscountAmount: BigDecimal,
        PackageFee: BigDecimal,
        PremiumFee: BigDecimal,
        call: HttpCallback<ResponseBooleanBean>
    ) {
        // Sends the fields of updateFee plus the discount, package and premium fees. Only a
        // boolean result comes back, not a MailFeeInfo.
        val map: MutableMap<String, String> = UserGuard.getRequestParams(MyApplication.getInstance())
        map["PostOrderId"] = postOrderId.toString()
        map["PackageType"] = packageType.toString()
        map["PackageWeight"] = packageWeight.toString()
        map["EstimatedPrice"] = EstimatedPrice.toString()
        map["DiscountAmount"] = DiscountAmount.toString()
        map["PackageFee"] = PackageFee.toString()
        // Each amount keeps its scale, as in updateFee.
        map["PremiumFee"] = PremiumFee.toString()
        RequestSigner.sign(map, UserGuard.getDeviceId())
        val body: RequestBody = JsonBodies.toRequestBody(JsonBodies.toJson(map))
        HttpApiHelper.handleResponse(
            HttpApiHelper.getInstance().mainApi.collectPostOrder(
                ApiConstants.baseUrl + "/EnterprisePostOrder/Collect",
                body
            )
        ).subscribe(CollectCallback(call))
    }

    // 废除产单
    fun abolish(
        postOrderId: Long,
        call: HttpCallback<ResponseBooleanBean>
    ) {
        // Sends only the order id, like refuse and getDetail, but posts to its own path.
        val map: MutableMap<String, String> = UserGuard.getRequestParams(MyApplication.getInstance())
        map["PostOrderId"] = postOrderId.toString()
        RequestSigner.sign(map, UserGuard.getDeviceId())
        val body: RequestBody = JsonBodies.toRequestBody(JsonBodies.toJson(map))
        HttpApiHelper.handleResponse(
            HttpApiHelper.getInstance().mainApi.abolishPostOrder(
                ApiConstants.baseUrl + "/EnterprisePostOrder/Abolish",
                body
            )
        ).subscribe(AbolishCallback(call))
    }

    /**
     * Each callback class here passes onSuccess and onError on to the caller without changes. They
     * differ only in the result type.
     */
    class PackageTypeCallback(
        private val call: HttpCallback<List<PostPackageType>>
    ) : ApiErrorObserver<List<PostPackageType>>() {
        override fun onSuccess(t: List<PostPackageType>) {
            call.onSuccess(t)
        }

        override fun onError(code: Int, errorMsg: String) {
            call.onError(code, errorMsg)
        }
    }

    class DetailCallback(
        private val call: HttpCallback<CompanyMailDetail>
    ) : ApiErrorObserver<CompanyMailDetail>() {
        override fun onSuccess(t: CompanyMailDetail) {
            call.onSuccess(t)
        }

        override fun onError(code: Int, errorMsg: String) {
            call.onError(code, errorMsg)
        }
    }

    class RefuseCallback(
        private val call: HttpCallback<ResponseBooleanBean>
    ) : ApiErrorObserver<ResponseBooleanBean>() {
        override fun onSuccess(t: ResponseBooleanBean) {
            call.onSuccess(t)
        }

        override fun onError(code: Int, errorMsg: String) {
            call.onError(code, errorMsg)
        }
    }

    class PrintCallback(
        private val call: HttpCallback<ResponseBooleanBean>
    ) : ApiErrorObserver<ResponseBooleanBean>() {
        override fun onSuccess(t: ResponseBooleanBean) {
            call.onSuccess(t)
        }

        override fun onError(code: Int, errorMsg: String) {
            call.onError(code, errorMsg)
        }
    }

    class UpdateFeeCallback(
        private val call: HttpCallback<MailFeeInfo>
    ) : ApiErrorObserver<MailFeeInfo>() {
        override fun onSuccess(t: MailFeeInfo) {
            call.onSuccess(t)
        }

        override fun onError(code: Int, errorMsg: String) {
            call.onError(code, errorMsg)
        }
    }

    class CollectCallback(
        private val call: HttpCallback<ResponseBooleanBean>
    ) : ApiErrorObserver<ResponseBooleanBean>() {
        override fun onSuccess(t: ResponseBooleanBean) {
            call.onSuccess(t)
        }

        override fun onError(code: Int, errorMsg: String) {
            call.onError(code, errorMsg)
        }
    }

    class AbolishCallback(
        private val call: HttpCallback<ResponseBooleanBean>
    ) : ApiErrorObserver<ResponseBooleanBean>() {
        override fun onSuccess(t: ResponseBooleanBean) {
            call.onSuccess(t)
        }

        override fun onError(code: Int, errorMsg: String) {
            call.onError(code, errorMsg)
        }
    }
}
