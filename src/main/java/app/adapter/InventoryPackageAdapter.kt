/*
 * Shows the packages waiting to go out as selectable rows, keeping the selection in each bean's
 * isSelected flag rather than in the adapter. selectAll and toggleSelection change those flags,
 * apply the maxSelect cap, report the selected count and select-all state to the
 * SelectionListener, and then redraw. getSelectedItems recounts from the data on every call.
 * Orders for which OrderValidator.isCompanyOrderLong is true follow a group rule: picking one
 * selects every row whose upload express number contains the same beforeDash prefix and clears all
 * other rows. Rows whose status contains 失败 show a resend control that goes through a confirm
 * dialog to onResend.
 */
package app.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.log.ToastUtils
import app.ui.adapter.BaseRecyclerAdapter
import app.ui.adapter.BaseViewHolder
import com.brirafen.admin.R
import com.brirafen.admin.db.bean.InventoryWaitPackageListBean
import com.brirafen.admin.utils.OrderValidator
import com.brirafen.admin.utils.glide.ImageLoader
import com.brirafen.admin.utils.shape.ShapeHelper
import com.brirafen.admin.widget.dialog.JdOutDialog
import com.brirafen.ocr.util.DimensionUtils

/**
 * 存放要出库的包裹列表的适配器
 */
class InventoryPackageAdapter(context: Context, list: ArrayList<InventoryWaitPackageListBean>) :
    BaseRecyclerAdapter<InventoryWaitPackageListBean>(context, list, R.layout.item_inventory_wait_package) {

    private var listener: SelectionListener? = null
    /**
     * Upper limit on selected rows, enforced by selectAll and toggleSelection and also used to
     * decide the select-all flag.
     */
    private var maxSelect = 100

    interface SelectionListener {
        /** 选择列表发生变化时回调 */
        fun onSelectedCountChanged(selectedCount: Int)

        /** 请求对某一个包裹进行重发 */
        fun onResend(position: Int)

        /** 全选状态发生变化时回调 */
        fun onSelectAllChanged(isAllSelected: Boolean)
    }

    fun setListener(listener: SelectionListener?) {
        this.listener = listener
    }

    override fun convert(mContext: Context?, holder: BaseViewHolder?, bean: InventoryWaitPackageListBean?, position: Int) {
        if (bean != null && holder != null) {
            // Selection drives three views at once: the row, the selector view and the check icon.
            holder.itemView.isSelected = bean.isSelected
            holder.findView<View>(R.id.viewSelector).isSelected = bean.isSelected
            holder.setVisible(R.id.iv_check, bean.isSelected)// 选中状态显示对勾
            val cellCode = bean.cellCode
            if (cellCode.isNullOrEmpty()) {
                // INVISIBLE rather than GONE keeps the shelf number's space in the layout, so the
                // other columns stay in place.
                holder.findView<View>(R.id.shelfNo).visibility = View.INVISIBLE// 格子号为空时隐藏
            } else {
                holder.findView<View>(R.id.shelfNo).visibility = View.VISIBLE
            }
            holder.setText3(R.id.shelfNo, bean.cellCode)
            holder.setText3(R.id.receiverPhone, bean.outMobile)
            holder.setText3(R.id.courierName, bean.expressName)
            holder.setText3(R.id.orderNo, bean.billCode)
            holder.setText3(R.id.msgStatusCn, bean.msgStatusCn)
            val courierLogo = holder.findView(R.id.courierLogo) as ImageView?
            // 设置快递公司logo
            if (bean.logoURL != null) {
                ImageLoader.loadImage(mContext, bean.logoURL, courierLogo)// 加载快递公司logo
            } else {
                courierLogo?.setImageDrawable(null)
            }

            val msgStatus = holder.findView(R.id.msgStatusCn) as TextView
            val infoState = holder.findView(R.id.infoState) as TextView?
            infoState?.let{
                // The handler is attached whatever the status is, and it captures this bind's
                // billCode and position; a null billCode becomes an empty string.
                infoState.setOnClickListener {
                    // 点击重发
                    showResendDialog(bean.billCode.orEmpty(), position)// 显示重发对话框
                }
            }
            // 根据消息状态设置不同文字颜色
            if (bean.msgStatusCn?.contains("失败") == true) {
                ShapeHelper.setFilledBackground(DimensionUtils.applyUnit(msgStatus, 6), R.color.ffe7e6, msgStatus)// 设置背景色
                // mContext!! throws if the base class binds with a null context.
                msgStatus.setTextColor(androidx.core.content.ContextCompat.getColor(mContext!!, R.color.red_44))// 设置文字颜色
                infoState?.visibility = View.VISIBLE// 显示信息状态
            } else {
                ShapeHelper.setFilledBackground(DimensionUtils.applyUnit(msgStatus, 6), R.color.ebf3ff, msgStatus)// 设置背景色
                msgStatus.setTextColor(androidx.core.content.ContextCompat.getColor(mContext!!, R.color.blue4b))// 设置文字颜色
                infoState?.visibility = View.GONE// 隐藏信息状态
            }
        }
    }

    /**
     * 显示重发对话框
     */
    private fun showResendDialog(str: String, position: Int) {
        val dialog = JdOutDialog(context)// 创建重发对话框
        if (!dialog.isShowing) {
            dialog.show()
            dialog.setContentText("单号$str，确定要重发消息吗?")
            dialog.setCancelText("取消")
            dialog.setEnterText("确定")
            dialog.setListener(object : JdOutDialog.OnJdOutListener {
                override fun showCloth() {
                    // 点击重发
                    listener?.onResend(position) // 重发消息
                }

                override fun hideCloth() {}
            })
        }
    }

    /**
     * 全选
     * @param isSelected true:全选 false:取消全选
     */
    fun selectAll(isSelected: Boolean) {
        // The count grows in list order, so the first maxSelect eligible rows win. Example: with
        // 150 eligible rows and isSelected true, rows 0–99 are selected, rows 100–149 are cleared
        // and the count is 100. Company long orders are never picked by select-all, and isSelected
        // false clears every row.
        var count = 0
        data.forEachIndexed { _, beanIn ->
            beanIn.isSelected = count < maxSelect && isSelected && !OrderValidator.isCompanyOrderLong(
                beanIn.expressId, beanIn.billCode)
            if (beanIn.isSelected) {
                count++
            }
        }
        listener?.onSelectedCountChanged(count)
        // The listener receives the requested flag rather than a value derived from the count. If
        // every row is a company long order, select-all reports true with a count of 0.
        listener?.onSelectAllChanged(isSelected)
        notifyDataSetChanged()
    }

    /**
     * 选中做了标记
     */
    fun toggleSelection(position: Int) {
        // 限制一次出库数量
        if (!data[position].isSelected && getSelectedItems().size >= maxSelect) {
            // The cap is checked only when turning a row on; deselecting always goes ahead.
            // Example: with 100 already selected, tapping an unselected row only shows this toast,
            // with no listener callback and no redraw.
            ToastUtils.show("一次只能出库" + maxSelect + "个包裹，请先操作出库")
            return
        }
        // 公司长单号需要批量选择
        if (OrderValidator.isCompanyOrderLong(data[position].expressId, data[position].billCode)) {
            // The prefix of the tapped bill code is the key that groups related rows.
            val jdOrderNumber = OrderValidator.beforeDash( data[position].billCode)
            // 获取要对其设置的状态
            val state = !data[position].isSelected
            // 对数组的新单号进行匹配
            data.forEach {
                // Each row that does not match is cleared, including ordinary ones, so a group
                // selection never mixes with other rows. The group's size is not checked against
                // maxSelect.
                if (it.getUpLoadExpressNo().contains(jdOrderNumber)) {
                    it.isSelected = state
                } else {
                    it.isSelected = false
                }
            }
        } else {
            // 公司单号设置为false
            data.forEach {
                // Choosing an ordinary row first clears any selected company long orders, so the
                // two kinds are never selected together.
                if (OrderValidator.isCompanyOrderLong(it.expressId, it.billCode)) {
                    it.isSelected = false
                }
            }
            data[position].isSelected = !data[position].isSelected
        }

        // 统计选中的包裹数量
        val count = getSelectedItems().size
        // This counts as all selected when the count reaches maxSelect or equals itemCount. With itemCount at
        // 150, 100 selected reports true. With itemCount at 8, 5 selected reports false.
        if (count < maxSelect && count != itemCount) {
            listener?.onSelectAllChanged(false)
        } else {
            listener?.onSelectAllChanged(true)
        }
        listener?.onSelectedCountChanged(count)
        // A full redraw is needed because the group rules can change many rows, not just the
        // tapped one.
        notifyDataSetChanged()
    }

    /** Reports the selected count and select-all state of the current list to the listener. */
    fun notifyselectionChanged() = getSelectedItems().size.let { listener?.onSelectedCountChanged(it); listener?.onSelectAllChanged(it > 0 && (it >= maxSelect || it == itemCount)) }

    /**
     * 获取选中的包裹列表
     */
    fun getSelectedItems(): List<InventoryWaitPackageListBean> {
        // Returns a new list built by scanning all data on each call; toggleSelection calls it
        // twice per tap.
        val list = ArrayList<InventoryWaitPackageListBean>()
        for (item in data) {
            if (item.isSelected) { // 选中的包裹
                list.add(item)
            }
        }
        return list
    }

    /**
     * 选中改变时调用
     */
    fun notifySelectionChanged() {
        // Uses the same rule as toggleSelection. Unlike notifyselectionChanged, it reports true
        // for an empty list (count 0 equals itemCount 0), and it sends the select-all state before
        // the count.
        val count = getSelectedItems().size
        if (count < maxSelect && count != itemCount) {
            listener?.onSelectAllChanged(false)
        } else {
            listener?.onSelectAllChanged(true)
        }
        listener?.onSelectedCountChanged(count)// 统计选中的包裹数量
    }
}
