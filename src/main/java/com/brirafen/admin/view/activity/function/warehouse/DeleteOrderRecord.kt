/*
 * Deletes the stored order with the given express number, printing and swallowing any exception so
 * callers never see it.
 */
package com.brirafen.admin.view.activity.function.warehouse

import com.brirafen.admin.db.controller.OrderController

/**
 * 删除订单记录
 * @param expressNo String
 */
suspend fun deleteOrderRecord(expressNo: String) {
    try {
        OrderController.deleteOrderByExpressNo(expressNo)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
