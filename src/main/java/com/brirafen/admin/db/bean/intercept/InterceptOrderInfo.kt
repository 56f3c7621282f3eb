package com.brirafen.admin.db.bean.intercept

import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable and default to null, so an unset value stays null; callers must
 * null-check, and isExpressOut null differs from false.
 */
data class InterceptOrderInfo(
    @SerializedName("CellSn") var cellSn: String? = null,
    @SerializedName("CreateTime") var createTime: String? = null,
    @SerializedName("ExpressCompanyId") var expressCompanyId: Int? = null,
    @SerializedName("ExpressCompanyName") var expressCompanyName: String? = null,
    @SerializedName("ExpressInTime") var expressInTime: String? = null,
    @SerializedName("ExpressInType") var expressInType: Int? = null,
    @SerializedName("ExpressInTypeCn") var expressInTypeCn: String? = null,
    @SerializedName("ExpressNo") var expressNo: String? = null,
    @SerializedName("ExpressOutTime") var expressOutTime: String? = null,
    @SerializedName("ExpressOutType") var expressOutType: Int? = null,
    @SerializedName("ExpressOutTypeCn") var expressOutTypeCn: String? = null,
    @SerializedName("ExpressOutTypeName") var expressOutTypeName: String? = null,
    @SerializedName("ExpressType") var expressType: Int? = null,
    @SerializedName("IsExpressOut") var isExpressOut: Boolean? = null,
    @SerializedName("MsgStatusCn") var msgStatusCn: String? = null,
    @SerializedName("SendOrderId") var sendOrderId: String? = null,
    @SerializedName("ShelfNo") var shelfNo: String? = null,
    @SerializedName("SubStatus") var subStatus: Int? = null
)
