/*
 * Declares the Retrofit endpoints for bag and waybill lookups, express-company queries, order
 * status, recast checks and unsigned waybills. Retrofit builds the implementation. Each method
 * returns either an RxJava Observable, which sends the request once subscribed, or a Call, which
 * the caller runs with execute or enqueue. Several paths have both forms, so the same request can
 * be made reactively or synchronously. Most bodies are RequestBody objects the caller prepares.
 */
package com.brirafen.admin.net.api

import com.brirafen.admin.db.bean.BagInformationBean
import com.brirafen.admin.db.bean.ExpressAndPhoneBean
import com.brirafen.admin.db.bean.IsExpressInBean
import com.brirafen.admin.db.bean.JudgeReCastFlagBean
import com.brirafen.admin.db.bean.NotSignedWaybillBean
import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.brirafen.admin.db.bean.warehouse.MultiplePackagesInfo
import com.brirafen.dynetlib.bean.base.HttpResponse
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * 扫描运单号相关接口
 */
interface SendOrderApi {

    /**
     * 请求运单号信息
     * */
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    /**
     * The Headers annotation makes the request declare JSON whatever the body's own media type is.
     * getBagInfoCall posts to the same path without it, so there the RequestBody's media type is
     * what gets sent.
     */
    @POST("V2/SendOrder/Baginformation")
    fun getBagInfo(@Body requestBody: RequestBody): Observable<HttpResponse<BagInformationBean>>

    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    @POST("V2/SendOrder/NewBaginformation")
    fun getNewBagInfo(@Body requestBody: RequestBody): Observable<HttpResponse<BagInformationBean>>

    @POST("V2/SendOrder/Baginformation")
    fun getBagInfoCall(@Body requestBody: RequestBody): Call<HttpResponse<BagInformationBean>>

    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    @POST("V2/SendOrder/NewBaginformation")
    fun getNewBagInfoCall(@Body requestBody: RequestBody): Call<HttpResponse<BagInformationBean>>

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * segment of the base URL, unlike the relative paths around it.
     */
    @POST("/V2/SendOrder/SearchOrder")
    fun searchOrder(@Body requestBody: RequestBody): Observable<HttpResponse<List<MultiplePackagesInfo>>>

    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    /**
     * Takes a map instead of a prepared RequestBody, so turning it into the request body is left
     * to the converter configured on the Retrofit instance.
     */
    @POST("SendOrder/QueryExpressCompanyByExpressNoV2")
    fun queryExpressCompanyCall(@Body requestBody: HashMap<String, Any?>): Call<HttpResponse<ExpressAndPhoneBean>>

    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    @POST("SendOrder/QueryExpressCompanyByExpressNoV2")
    fun queryExpressCompanyByBody(@Body requestBody: RequestBody): Observable<HttpResponse<ExpressAndPhoneBean>>

    @POST("SendOrder/QueryExpressCompanyByExpressNoV2")
    fun queryExpressCompany(@Body requestBody: HashMap<String, Any?>): Observable<HttpResponse<ExpressAndPhoneBean>>

    /**
     * 请求单号状态
     * */
    @Headers(
        "Content-Type: application/json",
        "Accept: application/json"
    )
    @POST("V2/SendOrder/Status")
    fun getOrderStatus(@Body requestBody: RequestBody): Observable<HttpResponse<IsExpressInBean>>

    @POST("V2/SendOrder/Status")
    fun getOrderStatusCall(@Body requestBody: RequestBody): Call<HttpResponse<IsExpressInBean>>

    /**
     * Neither this method nor submitReCast declares headers, so the media type comes only from the
     * RequestBody the caller builds.
     */
    @POST("V2/SendOrder/JudgeReCastFlag")
    fun judgeReCastFlag(@Body requestBody: RequestBody): Observable<HttpResponse<JudgeReCastFlagBean>>

    @POST("V2/SendOrder/SubmitReCast")
    fun submitReCast(@Body requestBody: RequestBody): Observable<HttpResponse<ResponseBooleanBean>>

    @POST("V2/SendOrder/GetNotSignedWaybill")
    fun getNotSignedWaybill(@Body requestBody: RequestBody): Observable<HttpResponse<NotSignedWaybillBean>>
}
