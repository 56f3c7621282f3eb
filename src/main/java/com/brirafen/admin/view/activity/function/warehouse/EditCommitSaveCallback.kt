/*
 * Applies a confirmed edit when the customer-info save calls back. It copies the chosen company,
 * shelf number, phone and, if one is picked, the delivery address onto the order. It then closes
 * the edit dialog, prints if requested, replaces the list row and writes the order to the
 * database.
 */
package com.brirafen.admin.view.activity.function.warehouse

import com.brirafen.admin.db.controller.OrderController
import com.brirafen.admin.db.entity.ExpressCompany
import com.brirafen.admin.db.entity.Order
import com.brirafen.admin.utils.shelf.PrinterManager
import com.brirafen.admin.utils.shelf.ShelfManager
import kotlin.jvm.internal.Ref

internal class EditCommitSaveCallback(
    private val expressCompany: ExpressCompany?,
    private val editOrder: Order,
    private val shelfNo: String?,
    private val phone: String?,
    private val handler: CommonViewHandler,
    private val isDoPrint: Boolean,
    private val temp: Ref.ObjectRef<ShelfManager?>,
    private val position: Int,
) : (Boolean) -> Unit {

    override fun invoke(p1: Boolean) {
        expressCompany?.let {
            editOrder.expressCompanyId = it.expressId
            editOrder.expressCompanyName = it.expressName
            editOrder.expressName = it.expressName
        }
        editOrder.huoHao = shelfNo
        editOrder.receiverMobile = phone
        if (handler.editDialog!!.getDeliveryAddress() != null) {
            editOrder.deliveryAddressName = handler.editDialog!!.getDeliveryAddress()?.name
            editOrder.deliveryAddressCode = handler.editDialog!!.getDeliveryAddress()?.code
        }

        handler.editDialog?.dismiss()
        // temp.element is non-null here because isDoPrint is true only on EditCommitAction's print
        // path, which sets it first.
        if (isDoPrint) {
            PrinterManager.getInstance()
                .printOrder(editOrder, temp.element!!)
        }
        // editOrder is the object taken from this row when the edit dialog opened, so position
        // must still point at it.
        handler.adapter.data[position] = editOrder
        handler.adapter.notifyItemChanged(position)
        // 更新数据库
        OrderController.insertNewOrder(editOrder)
    }
}
