package com.brirafen.admin.db.bean.intercept

/**
 * All fields are nullable and default to null, so an unset value stays null; callers must
 * null-check, and IsExpressOut null differs from false.
 */
data class InterceptOrderInfo(
    var CellSn: String? = null,
    var CreateTime: String? = null,
    var ExpressCompanyId: Int? = null,
    var ExpressCompanyName: String? = null,
    var ExpressInTime: String? = null,
    var ExpressInType: Int? = null,
    var ExpressInTypeCn: String? = null,
    var ExpressNo: String? = null,
    var ExpressOutTime: String? = null,
    var ExpressOutType: Int? = null,
    var ExpressOutTypeCn: String? = null,
    var ExpressOutTypeName: String? = null,
    var ExpressType: Int? = null,
    var IsExpressOut: Boolean? = null,
    var MsgStatusCn: String? = null,
    var SendOrderId: String? = null,
    var ShelfNo: String? = null,
    var SubStatus: Int? = null
)
