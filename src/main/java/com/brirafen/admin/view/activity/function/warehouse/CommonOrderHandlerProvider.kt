/*
 * Each call to this lambda returns a new CommonOrderHandler.
 */
package com.brirafen.admin.view.activity.function.warehouse

import com.brirafen.admin.order.CommonOrderHandler

val commonOrderHandlerProvider: () -> CommonOrderHandler = {
    CommonOrderHandler()
}
