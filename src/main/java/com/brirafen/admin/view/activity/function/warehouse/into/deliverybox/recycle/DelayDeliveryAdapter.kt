/*
 * Binds each DelayDeliveryInfo to a row that shows the waybill and cell labels, a 1-based sequence
 * number and the error text. It also shows a status badge whose text and colours depend on
 * recycleStatus. Only status 1 leaves the error line visible.
 */
package com.brirafen.admin.view.activity.function.warehouse.into.deliverybox.recycle

import android.content.Context
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ui.adapter.BaseRecyclerAdapter
import app.ui.adapter.BaseViewHolder
import com.brirafen.admin.R
import com.brirafen.admin.db.bean.DelayDeliveryInfo

/**
 * 滞留件回收情况适配器
 */
class DelayDeliveryAdapter : BaseRecyclerAdapter<DelayDeliveryInfo>(R.layout.item_recycle_delay_delivery) {
    override fun convert(context: Context?, holder: BaseViewHolder?, item: DelayDeliveryInfo?, position: Int) {
        // A null item skips the whole row, so the row's views keep whatever they showed before.
        val info = item ?: return
        holder?.setText3(R.id.tvExpressNo, "运单号:" + info.billCode)
        holder?.setText3(R.id.tvBoxNo, "格口号：" + info.cellCode)
        // Position is zero-based, so the first row shows "1".
        holder?.setText3(R.id.tvSort, (position + 1).toString())
        holder?.setText3(R.id.tvErrorMessage, info.errorMessage ?: "")

        // If the holder or the status view is missing, the badge is left untouched.
        val tvStatus = holder?.findView<TextView>(R.id.tvStatus) ?: return
        // Any value other than 1 or 2, including 0, falls into the pending branch.
        when (info.recycleStatus) {
            1 -> {
                holder.setVisible(R.id.tvErrorMessage, true)
                tvStatus.text = "回收失败"
                // Context is asserted non-null here, and the second getColor call reuses it
                // through a smart cast.
                tvStatus.setTextColor(ContextCompat.getColor(context!!, R.color.jiuhong))
                tvStatus.setBackgroundColor(ContextCompat.getColor(context, R.color.color_ffe7e6))
            }
            2 -> {
                holder.setVisible(R.id.tvErrorMessage, false)
                tvStatus.text = "回收成功"
                tvStatus.setTextColor(ContextCompat.getColor(context!!, R.color.blue4b))
                tvStatus.setBackgroundColor(ContextCompat.getColor(context, R.color.ebf3ff))
            }

            else -> {
                holder.setVisible(R.id.tvErrorMessage, false)
                tvStatus.text = "待回收"
                tvStatus.setTextColor(ContextCompat.getColor(context!!, R.color.ed6a0c))
                tvStatus.setBackgroundColor(ContextCompat.getColor(context, R.color.color_FFFBE8))
            }
        }
    }
}
