/*
 * Binds each ExpressCompany to a list row: its name, logo, report status label and an optional
 * auto-sign badge. Taps on the row card and on its delete view are forwarded through
 * OnItemOperateListener with the bound position and company. The hosting screen therefore decides
 * what opening or deleting means, and with no listener set, taps do nothing.
 */
package com.brirafen.admin.view.activity.mine.expresscompany

import android.content.Context
import android.view.View
import android.widget.ImageView
import app.ui.adapter.BaseRecyclerAdapter
import app.ui.adapter.BaseViewHolder
import com.brirafen.admin.R
import com.brirafen.admin.db.entity.ExpressCompany
import com.brirafen.admin.utils.OrderValidator
import com.brirafen.admin.utils.glide.ImageLoader

class ExpressCompanyAdapter : BaseRecyclerAdapter<ExpressCompany>(R.layout.item_delivery_express_company) {

    interface OnItemOperateListener {
        fun onDelete(position: Int, expressCompany: ExpressCompany)

        fun onItemClick(position: Int, expressCompany: ExpressCompany)
    }

    /**
     * Set by the host after construction and read at tap time, so a listener assigned later still
     * applies to rows that are already bound.
     */
    var onItemOperateListener: OnItemOperateListener? = null

    override fun convert(context: Context, holder: BaseViewHolder, expressCompany: ExpressCompany, position: Int) {
        holder.setText(R.id.tvExpressCompanyName, expressCompany.expressName)
        val logoIv = holder.findView<ImageView>(R.id.ivExpressCompanyLogo)
        // 加载快递公司图片
        try {
            // A blank or missing logoUrl ends up as a fixed non-empty string, so loadImage never
            // receives null or empty input.
            var url: String? = ""
            if (OrderValidator.isNotEmpty(expressCompany.logoUrl)) {
                url = expressCompany.logoUrl
            }
            if (!OrderValidator.isNotEmpty(url)) url = "a"
            ImageLoader.loadImage(context, url, logoIv)
        } catch (e: Exception) {
            // If loading throws, the default image loader is tried with the raw logoUrl.
            e.printStackTrace()
            ImageLoader.loadDefaultImage(context, expressCompany.logoUrl, logoIv)
        }

        // Listeners are reattached on every bind, so a recycled holder reports the position and
        // company from its latest bind.
        holder.findView<View>(R.id.tvDelete).setOnClickListener { view: View ->
            dispatchDelete(
                position,
                expressCompany,
                view
            )
        }
        holder.findView<View>(R.id.cardView).setOnClickListener { view: View ->
            dispatchItemClick(
                position,
                expressCompany,
                view
            )
        }
        // reportStatus mapping: 0 shows the report button with 未报备, and 3 hides it with 未对接. 1
        // shows 已启用, and any other value, for example 2, shows 已停用. INVISIBLE keeps the button's
        // space, so the row layout does not shift.
        if (expressCompany.reportStatus == 0) {
            holder.findView<View>(R.id.tvReport).visibility = View.VISIBLE
            holder.setText(R.id.tvDeliveryState, "未报备")
        } else if (expressCompany.reportStatus == 3) {
            holder.findView<View>(R.id.tvReport).visibility = View.INVISIBLE
            holder.setText(R.id.tvDeliveryState, "未对接")
        } else {
            holder.findView<View>(R.id.tvReport).visibility = View.INVISIBLE
            if (expressCompany.reportStatus == 1) {
                holder.setText(R.id.tvDeliveryState, "已启用")
            } else {
                holder.setText(R.id.tvDeliveryState, "已停用")
            }
        }

        // Only replaceSignStatus 1 shows the badge; for example, replaceSignTime 3 yields
        // 超时3天自动签收.
        if (expressCompany.replaceSignStatus == 1) {
            holder.setVisible(R.id.cvDay, true)
            holder.setText(R.id.tvDay, "超时" + expressCompany.replaceSignTime + "天自动签收")
        } else {
            holder.setVisible(R.id.cvDay, false)
        }

    }

    private fun dispatchDelete(position: Int, expressCompany: ExpressCompany, view: View) {
        onItemOperateListener?.onDelete(position, expressCompany)
    }

    private fun dispatchItemClick(position: Int, expressCompany: ExpressCompany, view: View) {
        onItemOperateListener?.onItemClick(position, expressCompany)
    }
}
