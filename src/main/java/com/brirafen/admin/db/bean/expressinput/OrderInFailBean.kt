/*
 * Immutable value for one express entry in which only ErrorMessage may be null; being a data
 * class, it compares by value.
 */
package com.brirafen.admin.db.bean.expressinput

data class OrderInFailBean(val ErrorMessage: String?,
                      val ExpressCompanyId: Int,
                      val ExpressNo: String,
                      val ReceiverMobile: String,
                      val ShelfNo: String,
                      val Time: String,
                      val Type: String)
