/*
 * Data record for one failed parcel arrival; only the courier company id and express number are
 * non-null, and amounts stay strings.
 */
package com.brirafen.admin.db.bean.expressarrive

data class OrderArriveFailBean(
        val ArrivePayAmount: String?,
        val ErrorMessage: String?,
        val ExpressCompanyId: String,
        val ExpressNo: String,
        val ImageNotify: Boolean,
        val InsteadPayAmount: String?,
        val PhotoUrl: String?,
        val ReceiverMobile: String?,
        val Time: String?
)
