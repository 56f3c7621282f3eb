/*
 * Shows a bottom sheet with one text field for a bill number. Confirm passes non-empty text to the
 * listener, clears the field and closes the sheet; cancel closes it and keeps whatever was typed.
 */
package com.brirafen.admin.view.activity.function.send.jd.dialog

import android.content.Context
import android.text.TextUtils
import android.widget.Button
import android.widget.EditText
import androidx.core.content.ContextCompat
import com.brirafen.admin.R
import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.utils.ToastUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import android.view.View

/**
 * If the listener is null, confirm still clears the field and closes the sheet.
 */
class InputBillNoDialog(context: Context, private val listener: OnBillNoInputListener?) :
    BottomSheetDialog(context) {
    private var contentView: View
    private lateinit var etContent: EditText

    init {
        window?.run {
            decorView?.setBackgroundColor(
                ContextCompat.getColor(this@InputBillNoDialog.context, R.color.transparent)
            )
        }
        contentView = layoutInflater.inflate(R.layout.dialog_input_bill_no,null)
        setContentView(contentView)
        initViews()
    }

    private fun initViews() {
        etContent = contentView.findViewById(R.id.et_conent)!!

        contentView.findViewById<Button>(R.id.btn_cancel)!!.setOnClickListener {
            dismiss()
        }

        contentView.findViewById<Button>(R.id.btn_ok)!!.setOnClickListener {
            // Only emptiness is checked, so text made only of spaces is passed on as entered.
            if (TextUtils.isEmpty(etContent.text)) {
                ToastUtils.showSafe(MyApplication.getInstance(), "请输入货单号！")
            } else {
                listener?.onBillNoConfirmed(etContent.text.toString())
                // The field is cleared before dismiss, so a reused dialog opens blank after a
                // successful entry.
                etContent.setText("")
                dismiss()
            }
        }
    }

    interface OnBillNoInputListener {
        fun onBillNoConfirmed(billNo: String)
    }
}
