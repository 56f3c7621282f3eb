/*
 * Bottom-sheet form for adding a printer, with a device-number field, a name field prefilled from
 * the station name, and a scan icon. Scanning is delegated to the listener, which can feed the
 * result back through setNumberText. Save checks that the number is non-empty and the name is at
 * most 15 characters, then dismisses and passes both values plus printType and printCount to
 * onSave. setListener must be called before the scan icon or Save is used, since both dereference
 * the listener with !!.
 */
package com.brirafen.admin.widget.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.brirafen.admin.R
import com.brirafen.admin.utils.OrderValidator
import com.brirafen.admin.utils.ToastUtils
import com.brirafen.admin.utils.UserGuard
import com.brirafen.admin.widget.dialog.common.CommonBottomSheetDialog

class AddPrintDialog(context: Context) : CommonBottomSheetDialog(context), View.OnClickListener {
    private var ivScan: ImageView? = null
    private var listener: AddPrintListener? = null

    private var etNo: EditText? = null
    private var etName: EditText? = null

    private var printType = 0
    private var printCount = 0

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_scan -> listener!!.onScan()
        }
    }

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_add_print, null)
        // The child view must be set before the findViewById calls below, or they would not find
        // the fields.
        setChildView(view)

        setTitleText("添加打印机")

        etNo = findViewById(R.id.et_no)
        etName = findViewById(R.id.et_name)
        ivScan = findViewById(R.id.iv_scan)

        initViews()
        ivScan!!.setOnClickListener(this)
        etName!!.setText(UserGuard.getStationName2() + "的打印机")
        setNegativeButton("取消", object : DialogButtonClickListener {
            override fun onClick(dialog: CommonBottomSheetDialog) {
                // Dismisses before notifying, so the listener sees the dialog already closed.
                // Cancel tolerates a missing listener.
                dismiss()
                listener?.cancel()
            }
        })

        setPositiveButton("保存", object : DialogButtonClickListener {
            override fun onClick(dialog: CommonBottomSheetDialog) {
                val ipNo: String = etNo!!.text.toString()
                if (OrderValidator.isEmpty(ipNo)) {
                    ToastUtils.showSafe(context, "请输入打印机设备编号")
                    // Returning keeps the dialog open so the user can correct the input.
                    return
                }

                val ipName: String = etName!!.text.toString().trim()
                // The limit applies after trimming; a 16-character name is rejected and the dialog
                // stays open.
                if (ipName.length > 15) {
                    ToastUtils.show(context, "备注名称15字以内~")
                    return
                }
                dismiss()
                // The first argument is the device number, sent untrimmed. The second is the
                // trimmed name, whatever the interface parameters are called.
                listener!!.onSave(etNo!!.text.toString(), ipName, printType, printCount)
            }
        })
    }

    private fun initViews() {
    }

    fun getNameText(): String {
        // The predicate strips every character up to and including the space, so control
        // characters at either end are removed too.
        return etName!!.text.toString().trim { it <= ' ' }
    }

    fun getNumberText(): String {
        return etNo!!.text.toString().trim { it <= ' ' }
    }

    fun setListener(l: AddPrintListener?) {
        this.listener = l
    }

    fun setNumberText(no: String?) {
        etNo!!.setText(no)
        // Moves the cursor to the end of the text just set, such as a scanned number.
        etNo!!.setSelection(etNo!!.getText().length)
    }

    interface AddPrintListener {
        fun onScan()

        fun onSave(name: String?, mark: String?, type: Int, isDel: Int)

        fun cancel()
    }
}
