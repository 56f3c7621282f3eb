/*
 * Immutable record of an order's upload details plus an error message. Only ErrorMessage has a
 * default, an empty string, so every other argument must be passed, even the nullable ones.
 */
package com.brirafen.admin.db.bean.expressout

data class  OrderOutFailBean(val ErrorMessage:String?="",
                             val ExpressCompanyId:Int?,
                             val ExpressNo:String,
                             val PhotoUrl: String?,
                             val ReasonType: String?,
                             val Remark: String?,
                             val SendOrderId:String,
                             val Time:String,
                             val Type:Int) {
}
