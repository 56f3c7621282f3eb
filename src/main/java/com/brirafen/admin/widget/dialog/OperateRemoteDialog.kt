/*
 * Bottom sheet with up to four operation rows and a cancel row. showitems lists which of the
 * indices 0 to 3 are shown, and a tap on a shown row dismisses the sheet, then passes that index
 * to call.
 */
package com.brirafen.admin.widget.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.brirafen.admin.R
import com.brirafen.admin.databinding.DialogOperateRemoteBinding
import com.brirafen.admin.widget.dialog.common.CommonBottomSheetDialog

/**
 * 远程柜操作提示框
 */
class OperateRemoteDialog(context: Context, showitems: Array<Int>, call: (Int) -> Unit) :
    CommonBottomSheetDialog(context) {

    init {
        val binding: DialogOperateRemoteBinding = DataBindingUtil.bind(
            LayoutInflater.from(context).inflate(R.layout.dialog_operate_remote, null, false)
        )!!
        setContentView(binding.root)

        // A hidden row gets no click listener, so call never receives an index missing from
        // showitems; entries outside 0 to 3 have no effect.
        if (showitems.contains(0)) {
            binding.tvOperation1.setOnClickListener {
                dismiss()
                call(0)
            }
        } else {
            binding.tvOperation1.visibility = View.GONE
        }

        if (showitems.contains(1)) {
            binding.tvOperation2.setOnClickListener {
                dismiss()
                call(1)
            }
        } else {
            binding.tvOperation2.visibility = View.GONE
        }

        if (showitems.contains(2)) {
            binding.tvOperation3.setOnClickListener {
                dismiss()
                call(2)
            }
        } else {
            binding.tvOperation3.visibility = View.GONE
        }

        if (showitems.contains(3)) {
            binding.tvOperation4.setOnClickListener {
                dismiss()
                call(3)
            }
        } else {
            binding.tvOperation4.visibility = View.GONE
        }

        // Cancel only dismisses; call is not invoked.
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
    }
}
