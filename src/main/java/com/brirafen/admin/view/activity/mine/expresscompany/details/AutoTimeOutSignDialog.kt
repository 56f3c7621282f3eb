/*
 * Bottom-sheet dialog that shows a single day-count input under a fixed title. Callers prefill it
 * with setDayText and read the trimmed entry back with getDayText.
 */
package com.brirafen.admin.view.activity.mine.expresscompany.details

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.EditText
import com.brirafen.admin.R
import com.brirafen.admin.widget.dialog.common.CommonBottomSheetDialog

/**
 * The layout is inflated with no parent because setChildView attaches it.
 */
@SuppressLint("InflateParams")
class AutoTimeOutSignDialog(context: Context) : CommonBottomSheetDialog(context) {

    private var dayInput: EditText? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_auto_time_out_sign, null)
        setChildView(view)
        // Looked up in the inflated child view, so it only resolves if the layout contains etDay.
        dayInput = view.findViewById(R.id.etDay)

        setTitleText("设置自动签收时效")
    }

    fun getDayText(): String {
        // Returns an empty string rather than null when the field or its text is missing.
        return dayInput?.text?.toString()?.trim() ?: ""
    }

    fun setDayText(str: String?) {
        dayInput?.setText(str)
        // Places the cursor after the last character so further typing appends.
        dayInput?.setSelection(dayInput?.length() ?: 0)
    }

}
