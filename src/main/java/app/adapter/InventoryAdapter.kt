/*
 * Binds each InventoryBean into a row showing the cell code, phone, courier name, bill code and
 * message status, and loads the courier logo when a URL is present. A row whose status text
 * contains 失败 gets a red style and a visible infoState view. Tapping that view opens a
 * JdOutDialog, and confirming it passes the row position to the OnResendListener. The listener is
 * read only at confirm time, so it can be set or replaced through setListener after rows are
 * bound.
 */
package app.adapter

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.ui.adapter.BaseRecyclerAdapter
import app.ui.adapter.BaseViewHolder
import com.brirafen.admin.R
import com.brirafen.admin.db.bean.InventoryBean
import com.brirafen.admin.utils.glide.ImageLoader
import com.brirafen.admin.utils.shape.ShapeHelper
import com.brirafen.admin.widget.dialog.JdOutDialog
import com.brirafen.ocr.util.DimensionUtils

/**
 * 包裹列表的适配器，消息发送失败时可重发
 */
class InventoryAdapter(context: Context, list: ArrayList<InventoryBean>) :
    BaseRecyclerAdapter<InventoryBean>(context, list, R.layout.item_inventory_shelf_single) {

    // 重发监听器
    private var listener: OnResendListener? = null

    /**
     * A null bean or holder leaves the row untouched, so a recycled view keeps whatever it showed
     * before.
     */
    override fun convert(mContext: Context, holder: BaseViewHolder?, bean: InventoryBean?, position: Int) {
        if (bean != null && holder != null) {
            holder.setText3(R.id.shelfNo, bean.cellCode)
            holder.setText3(R.id.receiverPhone, bean.outMobile)
            holder.setText3(R.id.courierName, bean.expressName)
            holder.setText3(R.id.orderNo, bean.billCode)
            holder.setText3(R.id.msgStatusCn, bean.msgStatusCn)
            val courierLogo = holder.findView(R.id.courierLogo) as ImageView?
            // 加载快递公司logo
            if (bean.logoURL != null) {
                ImageLoader.loadImage(mContext, bean.logoURL, courierLogo)
            } else {
                // Holders are recycled, so the image must be cleared here; otherwise a row with no
                // logo URL would keep the logo of the row that last used this view.
                courierLogo?.setImageDrawable(null)
            }

            // The status view is cast without a null check, so the layout must contain
            // msgStatusCn; infoState is optional and every use of it is null-safe.
            val msgStatus = holder.findView(R.id.msgStatusCn) as TextView
            val infoState = holder.findView(R.id.infoState) as TextView?
            // 根据消息状态设置不同样式
            if (bean.msgStatusCn?.contains("失败") == true) {
                ShapeHelper.setFilledBackground(DimensionUtils.applyUnit(msgStatus, 6), R.color.ffe7e6, msgStatus)// 设置背景色
                msgStatus.setTextColor(androidx.core.content.ContextCompat.getColor(mContext, R.color.red_44))// 设置文字颜色
                infoState?.visibility = View.VISIBLE// 显示信息状态
            } else {
                ShapeHelper.setFilledBackground(DimensionUtils.applyUnit(msgStatus, 6), R.color.ebf3ff, msgStatus)// 设置背景色
                msgStatus.setTextColor(androidx.core.content.ContextCompat.getColor(mContext, R.color.blue4b))// 设置文字颜色
                infoState?.visibility = View.GONE// 隐藏信息状态
            }

            // The click handler is set again on every bind so that it captures this bean's
            // billCode and this position. A null billCode shows as an empty number in the dialog
            // text.
            infoState?.setOnClickListener{
                // 点击重发按钮
                showResendDialog(bean.billCode ?: "", position)// 显示重发对话框
            }

        }
    }

    /**
     * 显示重发对话框
     * @param str 单号
     * @param position 位置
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
                    // Only showCloth triggers the resend; hideCloth does nothing.
                    listener?.onResend(position)// 点击确定按钮
                }
                override fun hideCloth() {}
            })
        }
    }

    /**
     * 设置重发按钮监听器
     */
    fun setListener(listener: OnResendListener?) {
        this.listener = listener
    }

    /**
     * Implemented by the caller to do the resend for the row at position; the adapter itself never
     * changes its data.
     */
    interface OnResendListener {
        fun onResend(position: Int)
    }

}
