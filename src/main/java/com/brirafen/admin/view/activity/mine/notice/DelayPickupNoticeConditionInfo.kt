/*
 * Pairs a numeric retention value with the label that a selector dialog shows for it.
 */
package com.brirafen.admin.view.activity.mine.notice

import com.brirafen.admin.widget.dialog.common.SelectorDialog

data class DelayPickupNoticeConditionInfo(val day: Int, private var name: String) : SelectorDialog.SelectorItem {
    /**
     * 用于将数据展示到选择列表中
     */
    override val title: String get() = name

}
