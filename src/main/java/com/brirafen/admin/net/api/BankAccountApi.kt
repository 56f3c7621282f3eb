package com.brirafen.admin.net.api

import com.brirafen.admin.db.bean.withdraw.BankInfo
import com.brirafen.admin.db.bean.withdraw.BankInfoL2
import com.brirafen.admin.db.bean.withdraw.BindBankInfo
import com.brirafen.admin.db.bean.withdraw.ReApproveInfo
import com.brirafen.admin.net.response.DyJavaHttpResponse
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * 账户信息相关接口
 */
interface BankAccountApi {

    /**
     * 请求账户信息
     * */
    @POST("/paycenter/account/info")
    fun fetchAccountInfo(): Observable<DyJavaHttpResponse<BindBankInfo>>

    /**
     * 请求手机验证码
     * */
    @FormUrlEncoded
    @POST("/paycenter/account/code")
    fun sendAccountCode(
        @Field("mobile") mobile: String
    ): Observable<DyJavaHttpResponse<Boolean>>

    /**
     * 绑定账户
     * */
    @FormUrlEncoded
    @POST("/paycenter/account/bind")
    fun bindBankInfo(
        @Field("bankCd") title: String,
        @Field("bankNm") subTitle: String,
        @Field("userName") openAccount: String,
        @Field("cardNo") accountCode: String,
        @Field("bankCode") idCardNumber: String,
        @Field("bankName") phoneNumber: String,
        @Field("mobileNo") identifyCode: String,
        @Field("idCardNo") verifyNo: String,
        @Field("verifyNo") verify: String,
        @Field("cleanType") cleanType: String = "01",
        @Field("companyName") companyName: String = "",
        @Field("socialCreditCode") socialCreditCode: String = "",
        @Field("payChannel") payChannel: Int = 1,
        @Field("sourcePlatform") sourcePlatform: String = "1",
        @Field("entryway") entryway: String = "1"
    ): Observable<DyJavaHttpResponse<BindBankInfo>>

    /**
     * 获取二级银行支行号
     * @param bankCd
     * @param bankNm
     * @param payChannel
     */
    @FormUrlEncoded
    @POST("/paycenter/bank/list")
    fun requestBankListL2(
        @Field("bankCd") bankCd: String,
        @Field("bankName") bankNm: String = "",
        @Field("payChannel") payChannel: Int = 1
    ): Observable<DyJavaHttpResponse<List<BankInfoL2>>>

    /**
     * 获取一级银行名称
     * @param bankNm
     * @param payChannel
     */
    @FormUrlEncoded
    @POST("/paycenter/bank/type/list")
    fun requestBankListL1(
        @Field("bankNm") bankNm: String = "",
        @Field("payChannel") payChannel: Int = 1
    ): Observable<DyJavaHttpResponse<List<BankInfo>>>

    /**
     * 重新绑卡
     * @param bankCd 银行类型
     * @param bankNm 银行名称
     * @param cardNo 银行卡号
     * @param bankCode 银行行号
     * @param bankName 银行名称
     * @param mappingId 绑定id
     * @param payChannel 支付通道类型
     * @param sourcePlatform 来源
     */
    @FormUrlEncoded
    @POST("/paycenter/account/bank/mod")
    fun rebindBankInfo(
        @Field("bankCd") bankCd: String,
        @Field("bankNm") bankNm: String,
        @Field("cardNo") cardNo: String,
        @Field("bankCode") bankCode: String,
        @Field("bankName") bankName: String,
        @Field("mappingId") mappingId: String = "",
        @Field("payChannel") payChannel: Int = 1,
        @Field("sourcePlatform") sourcePlatform: String = "1",
    ): Observable<DyJavaHttpResponse<ReApproveInfo>>

    /**
     * 重新审核
     * @param mappingId
     * @param payChannel
     * @param sourcePlatform
     */
    @FormUrlEncoded
    @POST("/paycenter/account/reApprove")
    fun reApprove(
        @Field("mappingId") mappingId: String = "",
        @Field("sourcePlatform") sourcePlatform: Int = 1,
        @Field("payChannel") payChannel: Int = 1,
    ): Observable<DyJavaHttpResponse<ReApproveInfo>>
}
