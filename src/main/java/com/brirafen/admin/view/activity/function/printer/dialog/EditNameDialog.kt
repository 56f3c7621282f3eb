/*
 * A bottom-sheet dialog for renaming a printer, with a text field and cancel/confirm buttons wired
 * up in init. The caller supplies the current name through setName and a listener through
 * setOnOperateListener. Confirm validates the trimmed text and passes it on without dismissing, so
 * closing the dialog is left to the listener.
 */
package com.brirafen.admin.view.activity.function.printer.dialog

import android.content.Context
import android.view.LayoutInflater
import android.widget.EditText
import app.log.ToastUtils
import com.brirafen.admin.R
import com.brirafen.admin.widget.dialog.common.CommonBottomSheetDialog
import com.brirafen.admin.widget.dialog.common.CommonBottomSheetDialog.DialogButtonClickListener

class EditNameDialog(context: Context) : CommonBottomSheetDialog(context) {

    private var operateListener: OnNameConfirmListener? = null
    private var nameInput: EditText? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_printer_edit_name, null)
        setChildView(view)
        this.setTitleText("修改名称")
        nameInput = view.findViewById(R.id.etPrinterName)

        this.setNegativeButton("取消", object : DialogButtonClickListener {
            override fun onClick(dialog: CommonBottomSheetDialog) {
                this@EditNameDialog.dismiss()
            }
        })

        this.setPositiveButton("确认修改", object : DialogButtonClickListener {
            override fun onClick(dialog: CommonBottomSheetDialog) {
                // A missing field or text becomes an empty string, so it fails the emptiness check
                // below.
                val name = nameInput?.text?.toString()?.trim() ?: ""
                if (name.isEmpty()) {
                    // An empty name shows the field's hint as the toast text.
                    ToastUtils.show(nameInput?.hint ?: "")
                    return
                } else if (name.length > 15) {
                    ToastUtils.show("备注名称15字以内~")
                    return
                }

                // With no listener set, a valid name is silently ignored.
                this@EditNameDialog.operateListener?.onNameConfirmed(this@EditNameDialog, name)
            }
        })
    }


    fun setName(name: String) {
        nameInput?.setText(name)
        // Puts the cursor after the last character of the preset name.
        nameInput?.setSelection(name.length)
    }


    fun setOnOperateListener(onOperateListener: OnNameConfirmListener) {
        this.operateListener = onOperateListener
    }

    interface OnNameConfirmListener {
        fun onNameConfirmed(dialog: EditNameDialog, name: String)
    }
}
