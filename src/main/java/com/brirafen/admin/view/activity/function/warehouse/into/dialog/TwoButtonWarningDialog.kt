/*
 * Shows a warning dialog with a close icon and two action buttons, each tied to a callback given
 * by the caller. Both action buttons close the dialog first and then run their callback; the close
 * icon only closes it. onCreate makes the window full width with wrapped height and sets the
 * layout parameters on the content.
 */
package com.brirafen.admin.view.activity.function.warehouse.into.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.brirafen.admin.R
import com.brirafen.admin.databinding.DialogOrderNotUploadWarningBinding
import com.brirafen.ocr.util.DimensionUtils

/**
 * 带两个按钮的告警 弹窗
 */
class TwoButtonWarningDialog(
    context: Context,
    listenerLeft: () -> Unit,
    listenerRight: () -> Unit,
) : Dialog(context, R.style.Dialog) {

    /**
     * Inflated when the dialog is constructed, so init can attach listeners before onCreate sets
     * it as the content view.
     */
    private var binding: DialogOrderNotUploadWarningBinding = DataBindingUtil.inflate(
        layoutInflater, R.layout.dialog_order_not_upload_warning, null, false
    )

    private fun onCloseClick(view: View) {
        dismiss()
    }

    /**
     * Dismisses before calling the callback, so the callback runs with this dialog already closed.
     */
    private fun onEnterClick(listenerRight: () -> Unit, view: View) {
        dismiss()
        listenerRight()
    }

    private fun onCancelClick(listenerLeft: () -> Unit, view: View) {
        dismiss()
        listenerLeft()
    }

    init {
        binding.ivCommonClose.setOnClickListener { onCloseClick(it) }
        binding.dialogMsgEnter.setOnClickListener { onEnterClick(listenerRight, it) }
        binding.dialogMsgCancel.setOnClickListener { onCancelClick(listenerLeft, it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        // The window spans the full width, so 32dp margins on each side keep the card off the
        // screen edges.
        val lp = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT).apply {
            marginStart = DimensionUtils.toPixels(32f).toInt()
            marginEnd = DimensionUtils.toPixels(32f).toInt()
        }
        binding.root.layoutParams = lp
    }
}
