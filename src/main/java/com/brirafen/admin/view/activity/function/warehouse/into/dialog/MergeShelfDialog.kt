/*
 * Asks whether packages that share a waybill number should have their pickup codes merged, after
 * showOrder has filled in the message from the given order. A selector toggle is saved in
 * PrinterInfoCache on every tap. Cancel closes the dialog, and if the selector is on, it also
 * turns off the merge setting in SettingBean. Confirm passes the stored order to
 * MergeShelfListener without closing the dialog.
 */
package com.brirafen.admin.view.activity.function.warehouse.into.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.brirafen.admin.R
import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.db.bean.SettingBean
import com.brirafen.admin.db.entity.Order
import com.brirafen.admin.utils.BindingAdapters
import com.brirafen.admin.utils.PrinterInfoCache

class MergeShelfDialog(context: Context) : Dialog(context, R.style.Dialog) {
    private val contentView: View
    private var messageView: TextView? = null
    private var selectorView: ImageView? = null
    private var listener: MergeShelfListener? = null
    /**
     * Set by showOrder, which must run before confirm is tapped, or the lateinit read fails.
     */
    private lateinit var order: Order

    init {
        contentView = LayoutInflater.from(context)
            .inflate(R.layout.dialog_jd_package_merge_shelf, null)
        messageView = contentView.findViewById(R.id.tvMessage)
        selectorView = contentView.findViewById(R.id.ivSelector)
        selectorView?.setOnClickListener {
            selectorView!!.setSelected(!selectorView!!.isSelected)
            PrinterInfoCache.setMergeShelfSelected(selectorView!!.isSelected)
        }
        contentView.findViewById<View>(R.id.dialog_msg_cancel)!!.setOnClickListener {
            dismiss()
            // Checked after dismiss: a selected box on cancel switches off merging for later
            // packages through the saved setting.
            if (selectorView!!.isSelected) {
                val bean = SettingBean.getInstance(MyApplication.getInstance())
                bean.setMergeJDPackageShelf(false)
                SettingBean.putSettingBean(MyApplication.getInstance(), bean)
            }
        }
        contentView.findViewById<View>(R.id.dialog_msg_enter)!!
            .setOnClickListener {
                listener?.onConfirm(this, order)
            }
    }

    @SuppressLint("SetTextI18n")
    fun showOrder(order: Order) {
        this.order = order
        val list = BindingAdapters.splitOrderNo(order.expressNo)
        // The order is stored even when the split result is too short, but in that case the
        // message is left as it was.
        if (list == null || list.size < 4) {
            return
        }
        // The third split element is read as the package count and the message shows one less. For
        // example, "3" gives 2 other packages. An unparsable element counts as 0.
        var total: Int = list[2]?.toIntOrNull() ?: 0
        if (null != messageView) {
            val info = StringBuffer()
            info.append("该包裹取件码为【")
                .append(order.huoHao.toString())
                .append("】与该包裹运单号相同的包裹还有")
                .append(total - 1)
                .append("个，是否将取件码合并，合并后将只发送一条取件通知客户？")
            messageView?.text = info.toString()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(contentView)
        // The dialog cannot be closed by back or an outside tap, so only the two buttons end it.
        setCancelable(false)
    }

    fun setOnOperateListener(listener: MergeShelfListener) {
        this.listener = listener
    }

    interface MergeShelfListener {
        fun onConfirm(dialog: MergeShelfDialog?, order: Order)
    }
}
