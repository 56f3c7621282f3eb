/*
 * One picker entry: time feeds the send time and may be empty, and name is the text both display
 * interfaces return.
 */
package com.brirafen.admin.view.activity.mine.notice

import com.brirafen.admin.widget.dialog.common.SelectorDialog

data class MessageSendTimeInfo(
    val time: String,
    var name: String
) : SelectorDialog.SelectorItem, com.bigkoo.pickerview.model.IPickerViewData {
    override fun getPickerViewText(): String {
        return name
    }

    override val title: String
        get() = name
}
