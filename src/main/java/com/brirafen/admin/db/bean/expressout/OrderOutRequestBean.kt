/*
 * Immutable request record whose fields mostly share names with OrderOutFailBean. Here ReasonType
 * is an Int, and Value and SubValue are added. No field has a default.
 */
package com.brirafen.admin.db.bean.expressout

data class OrderOutRequestBean(val ExpressNo: String?,
                               val PhotoUrl: String?,
                               val ReasonType: Int,
                               val Remark: String?,
                               val SendOrderId: String?,
                               val Time: String,
                               val Type: Int,
                               val Value: Int,
                               val SubValue: Int)
