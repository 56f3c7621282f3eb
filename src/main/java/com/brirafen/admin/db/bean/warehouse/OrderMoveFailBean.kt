/*
 * Immutable record of an order move that failed; only ExpressNo and ErrorMessage may be null.
 */
package com.brirafen.admin.db.bean.warehouse

data class OrderMoveFailBean(
        val ExpressNo: String?,
        val PickupCode: String,
        val Mobile: String,
        val ExpressId: String,
        val ErrorMessage: String?)
