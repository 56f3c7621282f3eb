/*
 * Runs after labels are fetched for an order. It puts them, or an empty list when there are none,
 * into the edit dialog. It then requests customer info unless the name is "新用户", filling it
 * through LoadCustomerInfoAction.
 */
package com.brirafen.admin.view.activity.function.warehouse

import com.brirafen.admin.db.bean.LabelBean
import com.brirafen.admin.db.entity.Order

/**
 * 加载客户标签
 */
internal class LoadCustomerLabelsAction(
    private val editOrder: Order,
    private val handler: CommonViewHandler,
) : () -> Unit {

    override fun invoke() {
        if (editOrder.customerLabels.isNullOrEmpty()) {
            handler.editDialog?.setLabels(arrayListOf())
        } else {
            handler.editDialog?.setLabels(editOrder.customerLabels as ArrayList<LabelBean>)
        }
        if (editOrder.customerName != "新用户") {
            handler.viewModel.getCustomerInfo(
                editOrder, LoadCustomerInfoAction(handler, editOrder)
            )
        }
    }
}
