/*
 * Bottom-sheet dialog for a device name whose whole layout is a single EditText restricted by a
 * regex input filter. The caller reads the result through getInputText.
 */
package com.brirafen.admin.widget.dialog

import android.content.Context
import android.view.LayoutInflater
import android.widget.EditText
import com.brirafen.admin.R
import com.brirafen.admin.utils.ext.addRegexInputFilter
import com.brirafen.admin.widget.dialog.common.CommonBottomSheetDialog

class EditDeviceNameDialog(context: Context) : CommonBottomSheetDialog(context) {
    private var editText: EditText? = null

     fun getInputText(): String {
        // If editText is null, the safe call yields null and toString turns it into the string
        // "null", not an empty string.
        return editText?.text.toString()
    }

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_edit_text, null)
        setChildView(view)
        // The layout root itself must be an EditText, or this cast throws during construction.
        editText = view as EditText?
        setTitleText("编辑设备名称")

        //仅允许输入字母、数字、横线和中文
        editText?.addRegexInputFilter("[a-zA-Z0-9-\u4e00-\u9fa5]*")
    }

    // 不做任何处理
    fun setInputText(text: String?) {}
}
