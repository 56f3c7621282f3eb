package com.brirafen.admin.net.api

import com.brirafen.admin.db.bean.NewIconBean
import com.brirafen.admin.db.bean.WalletTradeHistoryNewBean
import com.brirafen.admin.net.response.DyJavaHttpResponse
import io.reactivex.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 钱包交易历史相关接口
 */
interface WalletTradeApi {

    /**
     * 请求钱包交易历史
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @param typeNm 交易类型
     * @param size 请求数量
     * @param current 页码
     * */
    @FormUrlEncoded
    @POST("/fund/history/user/walletTradeHistory")
    fun getWalletTradeHistory(
        @Field("startTime") startTime: String,
        @Field("endTime") endTime: String,
        @Field("typeNm") typeNm: String,
        @Query("size") size: Int,
        @Query("current") current: Int
    ): Observable<DyJavaHttpResponse<WalletTradeHistoryNewBean>>

    /**
     * 请求类型列表
     * */
    @GET("/settlement/trade/detail/tradeTypeList")
    fun getTradeTypeList(): Observable<DyJavaHttpResponse<List<NewIconBean>>>
}
