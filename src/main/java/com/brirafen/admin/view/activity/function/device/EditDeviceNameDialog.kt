/*
 * Shows a bottom sheet for editing a device name. The inflated layout is the text field itself,
 * and its input is limited by a regex filter.
 */
package com.brirafen.admin.view.activity.function.device

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.EditText
import com.brirafen.admin.R
import com.brirafen.admin.utils.ext.addRegexInputFilter
import com.brirafen.admin.widget.dialog.common.CommonBottomSheetDialog

@SuppressLint("InflateParams")
class EditDeviceNameDialog(context: Context) : CommonBottomSheetDialog(context) {
    private var nameEditText: EditText? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_edit_camera_name, null)
        setChildView(view)
        // The layout's root must be an EditText, or this cast throws.
        nameEditText = view as EditText
        setTitleText("编辑设备名称")
        nameEditText?.addRegexInputFilter("[a-zA-Z0-9-\u4e00-\u9fa5]*")
    }

    val deviceName: String get() = nameEditText?.text.toString()

}
