/*
 * Adapts a scan rule enum into a selector dialog item.
 */
package com.brirafen.admin.db.bean

import com.brirafen.admin.constant.ShelfCodeScanRuleEnum
import com.brirafen.admin.widget.dialog.common.SelectorDialog

class ShelfCodeScanRuleSelectData(var enum: ShelfCodeScanRuleEnum) :
    SelectorDialog.SelectorItem {
    /**
     * Appends the example only when simple is non-empty, so title A with simple B gives A(例:B).
     */
    override val title: String
        get() = enum.title + if (enum.simple.isEmpty()) "" else "(例:" + enum.simple + ")"
}
