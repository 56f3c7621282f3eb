/*
 * Keeps a selection flag on each order row and enforces two rules: at most maxSelectCount rows are
 * selected, and rows that OrderValidator.isCompanyOrderInt flags are never selected together with
 * unflagged rows. selectAll and toggleSelect change the flags, then report the selected count and
 * a check-all state to the listener and redraw every row. setSelectListener must be called first,
 * because until then every notification is skipped.
 */
package com.brirafen.admin.view.activity.function.warehouse.out.appoint.adapter

import app.log.ToastUtils
import com.brirafen.admin.R
import com.brirafen.admin.databinding.ItemAppointOrderListBinding
import com.brirafen.admin.db.bean.expressout.AppointOrderBean
import com.brirafen.admin.utils.OrderValidator
import com.brirafen.basic.core.adapter.BaseBindingAdapter

class AppointOrderAdapter : BaseBindingAdapter<AppointOrderBean, ItemAppointOrderListBinding>(69) {
    override fun getLayoutId(): Int = R.layout.item_appoint_order_list
    /**
     * The cap applies to both bulk and single selection; it defaults to 100 and nothing in this
     * class changes it.
     */
    private var maxSelectCount = 100 // 最多可选数量

    interface OnAppointSelectListener {
        fun onSelectCountChanged(count: Int)
        fun onCheckAllChanged(checkAll: Boolean)

    }

    private var listener :OnAppointSelectListener? = null

    /**
     * 判断某个订单是否可选择
     */
    fun isSelectable(order: AppointOrderBean): Boolean {
        // Flagged orders are not selectable, so selectAll never checks them.
        val result = OrderValidator.isCompanyOrderInt(order.ExpressId, order.BillCode)
        return !result
    }

    /**
     * 一键全选 / 全不选
     */
    fun selectAll(isChecked: Boolean) {
        // Rows are walked in list order, so with 150 selectable rows and isChecked true the first
        // 100 are selected and the last 50 are cleared; with isChecked false every row is cleared
        // and count ends at 0.
        var count = 0
        getItems().forEach { item ->
            // 超过最大选择数量时直接不选
            item.isSelected = when {
                count >= maxSelectCount -> false
                isChecked && isSelectable(item) -> true
                else -> false
            }
            if (item.isSelected) count++
        }
        // 通知外部刷新
        listener?.onSelectCountChanged(count)
        // This reports isChecked as given, not whether every row ended up selected.
        listener?.onCheckAllChanged(isChecked)
        notifyDataSetChanged()
    }

    /**
     * 切换单个 item 的选中状态
     */
    fun toggleSelect(item: AppointOrderBean) {
        var count = 0

        // 若当前为新单
        val isNewOrder = OrderValidator.isCompanyOrderInt(item.ExpressId, item.BillCode)

        // A flagged order clears every row with a different BillCode, while an unflagged order
        // clears only the flagged rows. This clearing happens before the cap check below, so it
        // stays in place even when the toggle is refused.
        if (isNewOrder) {
            // 选中新单 -> 清空其他单
            getItems().forEach { if (it.BillCode != item.BillCode) it.isSelected = false }
        } else {
            // 选中普通单 -> 清空所有新单
            getSelectedOrders().forEach { if (OrderValidator.isCompanyOrderInt(it.ExpressId, it.BillCode)) it.isSelected = false }
        }

        // 若已达到上限且要选中当前单
        if (!item.isSelected && getSelectedOrders().size >= maxSelectCount) {
            ToastUtils.show("一次只能操作${maxSelectCount}个包裹，请先操作重发")
            return
        }

        // 切换当前选项
        item.isSelected = !item.isSelected

        // 统计选中数量
        count = getSelectedOrders().size

        // 通知外部数量和全选状态变化
        val allSelected = count == itemCount || count >= maxSelectCount
        listener?.onCheckAllChanged(allSelected)
        listener?.onSelectCountChanged(count)
        notifyDataSetChanged()
    }

    /**
     * 获取选中的订单列表
     */
    fun getSelectedOrders(): List<AppointOrderBean> {
        // Builds a new list on each call, in adapter order.
        val list = mutableListOf<AppointOrderBean>()
        for (item in getItems()) {
            if (item.isSelected) list.add(item)
        }
        return list
    }

    /**
     * Gives the same notifications as toggleSelect but changes no flags and redraws nothing. It
     * suits cases where the items were replaced or edited from outside this class.
     */
    fun refreshSelectState() {
        val selectedCount = getSelectedOrders().size
        val allSelected = selectedCount == itemCount || selectedCount >= maxSelectCount
        listener?.onCheckAllChanged(allSelected)
        listener?.onSelectCountChanged(selectedCount)
    }

    fun setSelectListener(mAppointOrderItemClickListener: OnAppointSelectListener) {
        listener = mAppointOrderItemClickListener
    }
}
