/*
 * Lets the user choose one of three box-opening types and hands the chosen code to an
 * OpenBoxTypeListener on confirm. Each radio click records its code in selectedType and sets the
 * checked state of all three buttons itself, so exactly one stays checked. Confirm reports
 * selectedType and dismisses, while cancel dismisses without a callback. The views are bound in
 * onCreate, so they exist only after the dialog has been created.
 */
package com.brirafen.admin.widget.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import com.brirafen.admin.R

/**
 * 选择开箱类型对话框
 */
class OpenBoxTypeDialog(context: Context) : Dialog(context, R.style.Dialog), View.OnClickListener {

    /**
     * Stays 0 if the user confirms without tapping any option.
     */
    private var selectedType: Int = 0 // 0: 全部开, 1: 开启有格口, 2: 开启失败
    private var listener: OpenBoxTypeListener? = null

    interface OpenBoxTypeListener {
        fun onOpenBoxTypeSelected(type: Int)
    }

    lateinit var dialogMsgCancel: TextView
    lateinit var dialogMsgEnter: TextView
    lateinit var radioGroup: RadioGroup
    lateinit var openAllBox: RadioButton
    lateinit var openAllOccupyBox: RadioButton
    lateinit var openAllFailedBox: RadioButton

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layoutInflater = LayoutInflater.from(context)
        val contentView = layoutInflater.inflate(R.layout.dialog_open_box_select_type, null)
        setContentView(contentView)
        // Outside taps are ignored, so the dialog closes through cancel, confirm or the back key.
        setCanceledOnTouchOutside(false)

        dialogMsgCancel = contentView.findViewById(R.id.dialog_msg_cancel)!!
        dialogMsgEnter = contentView.findViewById(R.id.dialog_msg_enter)!!
        radioGroup = contentView.findViewById(R.id.radioGroup)!!
        openAllBox = contentView.findViewById(R.id.openAllBox)!!
        openAllOccupyBox = contentView.findViewById(R.id.openAllOccupyBox)!!
        openAllFailedBox = contentView.findViewById(R.id.openAllFailedBox)!!

        // 设置点击事件
        openAllBox.setOnClickListener(this)
        openAllOccupyBox.setOnClickListener(this)
        openAllFailedBox.setOnClickListener(this)
        dialogMsgCancel.setOnClickListener(this)
        dialogMsgEnter.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.dialog_msg_cancel -> {
                dismiss()
            }
            R.id.dialog_msg_enter -> {
                // With no listener set, confirm only closes the dialog.
                listener?.onOpenBoxTypeSelected(selectedType)
                dismiss()
            }
            R.id.openAllBox -> {
                // Each branch sets all three checked states by hand instead of leaving it to the
                // group.
                selectedType = 0
                openAllOccupyBox.isChecked = false
                openAllFailedBox.isChecked = false
                openAllBox.isChecked = true
            }
            R.id.openAllOccupyBox -> {
                selectedType = 1
                openAllBox.isChecked = false
                openAllOccupyBox.isChecked = true
                openAllFailedBox.isChecked = false
            }
            R.id.openAllFailedBox -> {
                selectedType = 2
                openAllBox.isChecked = false
                openAllOccupyBox.isChecked = false
                openAllFailedBox.isChecked = true
            }
        }
    }

    fun setOnSelectOpenBoxTypeListener(listener: OpenBoxTypeListener) {
        this.listener = listener
    }
}
