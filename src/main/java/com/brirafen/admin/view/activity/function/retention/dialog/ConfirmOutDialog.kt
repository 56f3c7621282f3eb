package com.brirafen.admin.view.activity.function.retention.dialog

import android.app.Activity
import android.app.AlertDialog
import com.brirafen.admin.constant.OrderSignRemark

/**
 * 确认出库: the user picks how the parcels are signed for (本人签收 first) and confirms; the listener gets the
 * picked remark as the out type.
 */
class ConfirmOutDialog(private val activity: Activity, private val listener: OnConfirmListener) {
    private val remarks = OrderSignRemark.values().map { it.remark }.toTypedArray()
    private var checked = OrderSignRemark.SELF_SIGN.position
    private var dialog: AlertDialog? = null

    fun show() {
        dialog = AlertDialog.Builder(activity)
            .setTitle("确认出库")
            .setSingleChoiceItems(remarks, checked) { _, which -> checked = which }
            .setNegativeButton("取消", null)
            .setPositiveButton("确定") { _, _ -> listener.onConfirm(remarks[checked]) }
            .show()
    }

    fun dismiss() {
        dialog?.dismiss()
    }

    /** Screens name the answer differently; each name hands on to the next. */
    interface OnConfirmListener {
        fun onConfirm(outType: String) = onOneKeyOut(outType)

        fun onOneKeyOut(type: String) = onOneKeyOutConfirmed(type)

        fun onOneKeyOutConfirmed(type: String) {}
    }
}
