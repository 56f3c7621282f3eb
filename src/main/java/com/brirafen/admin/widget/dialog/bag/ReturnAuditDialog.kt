/*
 * Shows a dialog for returning a package, whose text and cancel button depend on an audit state
 * code. The constructor shows it with cancel and confirm labels and the listener, and
 * showReturnState then rewrites the message and shows it again.
 */
package com.brirafen.admin.widget.dialog.bag

import android.content.Context
import com.brirafen.admin.utils.OrderValidator
import com.brirafen.admin.widget.dialog.JdOutDialog

/**
 * 包裹退回弹窗
 */
class ReturnAuditDialog(private val context: Context, onClick: JdOutDialog.OnJdOutListener) {

    private var dialog: JdOutDialog? = JdOutDialog(context)
    private val listener: JdOutDialog.OnJdOutListener = onClick


    init {

        dialog?.show()
        dialog?.apply {
            setCancelText("取消")
            setEnterText("确定")
            setListener(listener)
        }
    }

    fun showReturnState(expressNumber: String, state: Int, quantity: Int) {
        var content = ""
        // State 1 keeps cancel visible so the user can decline to submit for merchant review,
        // while states 2 and 3 are notices with only confirm. Any other state leaves the content
        // empty and the cancel button as it was.
        when (state) {
            1 -> { //需要审核
                dialog?.setCancelVisible(true)
                content = if (quantity > 1) {
                    String.format("运单号“%s”有%s个快递包裹，退回需要商家审核,是否提交审核?", OrderValidator.beforeDash(expressNumber), quantity)
                } else {
                    // With a single package the raw expressNumber is shown, not its beforeDash
                    // form.
                    String.format("包裹“%s”退回需要商家审核，是否提交审核？", expressNumber)
                }
            }
            2 -> { //请等待
                dialog?.setCancelVisible(false)
                content = "商家正在审核您的拒收请求，请耐心等待"
            }
            3 -> {
                dialog?.setCancelVisible(false)
                content = "未获取到包裹信息，请重试"
            }
        }

        dialog?.setContentText(content)
        dialog?.show()
    }


}
