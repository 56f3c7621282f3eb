/*
 * Declares the Retrofit calls to one gateway: every method POSTs to the same relative path
 * gateway.do/ and picks the remote operation only through its X-Zop-Name header. Each call returns
 * an Observable of TXHttpResponse wrapping the typed result, so nothing is sent until it is
 * subscribed. Most methods send form-encoded fields, while batchInbound sends a body the caller
 * builds. Kotlin default values fill the optional fields when a caller leaves them out.
 */
package com.elvaren.orderhandler.net.api

import com.elvaren.orderhandler.bean.reponse.tx.ExpressInResult
import com.elvaren.orderhandler.bean.reponse.tx.ExpressOutResult
import com.elvaren.orderhandler.bean.reponse.tx.TXUserDetail
import com.elvaren.orderhandler.bean.reponse.tx.TxExpressInfo
import com.elvaren.orderhandler.bean.reponse.tx.UserLoginInfo
import com.elvaren.orderhandler.net.reponse.TXHttpResponse
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Headers
import retrofit2.http.POST

interface TxService {

    // 帐号登入
    @Headers("X-Zop-Name: tuxi.spm.account.accountLoginByPwd")
    @FormUrlEncoded
    @POST("gateway.do/")
    fun accountLogin(
            @Field("authorization") authorization: String,
            @Field("deviceId") deviceId: String,
            @Field("fromUrl") fromUrl: String?,
            @Field("operatingSystem") operatingSystem: String?,
            @Field("platformName") platformName: String,
            @Field("platformVersion") platformVersion: String?,
            @Field("redirectUrl") redirectUrl: String?,
            @Field("site") site: String?,
            @Field("userAgent") userAgent: String?,
            @Field("verifyId") verifyId: String?): Observable<TXHttpResponse<UserLoginInfo>>

    /**
     * Sends the single staffCode field; unlike the other operation names, this header value has no
     * dotted prefix.
     */
    @Headers("X-Zop-Name: getStaffByStaffCodeWithLoginCheck")
    @FormUrlEncoded
    @POST("gateway.do/")
    fun getStaffDetail(@Field("staffCode") staffCode: String): Observable<TXHttpResponse<TXUserDetail>>


    /**
     * Only depotCode and billCode are required, and the other three default to ZTO, 0 and 0, so
     * queryWaybillInfo(d, b) still sends five form fields.
     */
    @Headers("X-Zop-Name: tuxi.spm.stock.read.queryWaybillInfo")
    @FormUrlEncoded
    @POST("gateway.do/")
    fun queryWaybillInfo(@Field("depotCode") depotCode: String,
                         @Field("billCode") billCode: String,
                         @Field("expressCompanyCode") expressCompanyCode: String = "ZTO",
                         @Field("inboundMode") inboundMode: Int = 0,
                         @Field("modifyCxpressCompanyCodeFlag") modifyCxpressCompanyCodeFlag: Int = 0): Observable<TXHttpResponse<TxExpressInfo>>

    @Headers("X-Zop-Name: tuxi.spm.stock.batchInbound")
    @POST("gateway.do/")
    fun batchInbound(@Body tx: RequestBody): Observable<TXHttpResponse<List<ExpressInResult>>>


    /**
     *
     * @param billCode 运单号
     */

    @Headers("X-Zop-Name: tuxi.spm.stock.outbound")
    @FormUrlEncoded
    @POST("gateway.do/")
    fun stockOutbound(@Field("billCode") billCode: String,
                      @Field("receiveMan") receiveMan: String,
                      @Field("takeDate") takeDate: String): Observable<TXHttpResponse<ExpressOutResult>>

    /**
     * Every field but billCode has a default, and takeDate's default is read from
     * System.currentTimeMillis() at each call, so a clock reading of 1234 ms sends takeDate=1234,
     * whereas stockOutbound needs takeDate passed in.
     */
    @Headers("X-Zop-Name: tuxi.spm.stock.retreatOutbound")
    @FormUrlEncoded
    @POST("gateway.do/")
    fun retreatsOutbound(@Field("billCode") billCode: String,
                         @Field("retreatsInfo") retreatsInfo: String = "8",
                         @Field("expressCompanyCode") expressCompanyCode: String = "ZTO",
                         @Field("takeDate") takeDate: String = System.currentTimeMillis().toString(),
                         @Field("takeType") takeType: Int = 1): Observable<TXHttpResponse<ExpressOutResult>>


}
