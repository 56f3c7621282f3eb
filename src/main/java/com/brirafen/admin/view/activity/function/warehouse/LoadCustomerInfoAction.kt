/*
 * Fills the edit dialog's customer section from the order's customerInfo when invoked after
 * customer info loads.
 */
package com.brirafen.admin.view.activity.function.warehouse

import com.brirafen.admin.db.entity.Order

internal class LoadCustomerInfoAction(
    private val handler: CommonViewHandler,
    private val editOrder: Order,
) : () -> Unit {

    override fun invoke() {
        handler.editDialog?.fillCustomer(editOrder.customerInfo)
    }
}
