/*
 * Suspending pass-through that inserts a new package into an order through OrderController.
 */
package com.brirafen.admin.view.activity.function.warehouse

import com.brirafen.admin.db.controller.OrderController
import com.brirafen.admin.db.entity.Order

/**
 * 插入新订单
 *
 * @param order Order
 */
suspend fun insetNewPackageInOrder(order: Order) {
    OrderController.insetNewPackageInOrder(order)
}
