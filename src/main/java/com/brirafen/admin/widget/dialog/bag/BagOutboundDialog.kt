/*
 * Shows a confirmation dialog that the user cannot cancel, asking whether every package under a
 * bag's waybill should go out of the warehouse, built as coloured HTML from the bag's express
 * number and package count. The constructor opens the dialog and attaches the click listener once.
 * The warehouse methods later rewrite the question on the same dialog and can show it again.
 */
package com.brirafen.admin.widget.dialog.bag

import android.content.Context
import android.text.Html
import android.text.Spanned
import com.brirafen.admin.db.bean.BagInformationBean
import com.brirafen.admin.utils.OrderValidator
import com.brirafen.admin.widget.dialog.JdOutDialog

class BagOutboundDialog(private val context: Context, bean: BagInformationBean, onClick: JdOutDialog.OnJdOutListener) {

    private var dialog: JdOutDialog? = JdOutDialog(context)
    private val listener: JdOutDialog.OnJdOutListener = onClick

    init {
        dialog!!.makeNotCancelable()
        dialog!!.show()
        val content =
            "<font color=#666666>运单号“</font><font color=#333333>" + OrderValidator.beforeDash(bean.bagExpressNo) + "</font><font color=#666666>”有</font><font color=#456EFC>" + bean.allbagQuatity +
                    "</font><font color=#666666>个快递包裹，确定全部出库?</font>"
        val spanned = Html.fromHtml(content)
        dialog?.setContentSpanned(spanned)
        dialog?.setListener(listener)

    }


    /**
     * Replaces only the text, with warehouseType as the action word in the question; the
     * constructor's listener stays and the dialog is not shown again, so use
     * showWarehouseConfirmAndShow if it may have been dismissed.
     */
    fun showWarehouseConfirm(bean: BagInformationBean, warehouseType: String) {
        val content =
            "<font color=#666666>运单号“</font><font color=#333333>" + OrderValidator.beforeDash(bean.bagExpressNo) + "</font><font color=#666666>”有</font><font color=#456EFC>" + bean.allbagQuatity +
                    "</font><font color=#666666>个快递包裹，确定全部${warehouseType}?</font>"
        val spanned = Html.fromHtml(content)
        dialog?.apply {
            setContentSpanned(spanned)
        }
    }

    /**
     * 展示仓储确认对话框
     */
    fun showWarehouseConfirmAndShow(bean: BagInformationBean, warehouseType: String) {
        showWarehouseConfirm(bean, warehouseType)
        dialog?.show()
    }

}
