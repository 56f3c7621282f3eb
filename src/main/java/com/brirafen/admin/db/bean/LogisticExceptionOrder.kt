package com.brirafen.admin.db.bean

import com.google.gson.annotations.SerializedName

/**
 * position is the only mutable field, and expressCompanyLogo is the only one that may be null.
 */
data class LogisticExceptionOrder (
        @SerializedName("BillCode") val billCode: String,       //单号
        @SerializedName("ExpressCompanyId") val expressCompanyId: String,  //快递公司id
        @SerializedName("ExpressCompanyLogo") val expressCompanyLogo: String?,    //快递logo
        @SerializedName("ExpressCompanyName") val expressCompanyName: String,     //快递名称
        @SerializedName("InTime") val inTime: String,     //运单创建时间
        @SerializedName("LogisticStatus") val logisticStatus: String,     //物流状态
        @SerializedName("OrderId") val orderId: String,     //订单id
        @SerializedName("OutMobile") val outMobile: String,      //手机号
        @SerializedName("PickupCode") val pickupCode: String,     //取件码
        @SerializedName("Position") var position: String
)
