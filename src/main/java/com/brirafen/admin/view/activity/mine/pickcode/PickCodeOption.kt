/*
 * Entry shown in a SelectorDialog, built either from a title and rule name or from a title with
 * type and value; the fields a constructor skips stay 0 or null.
 */
package com.brirafen.admin.view.activity.mine.pickcode

import com.brirafen.admin.widget.dialog.common.SelectorDialog

class PickCodeOption :SelectorDialog.SelectorItem {

    override val title: String
    var type: Int = 0
        private set
    var value: Int = 0
        private set
    var ruleName: String? = null
        private set

    constructor(title: String, ruleName: String) {
        this.title = title
        this.ruleName = ruleName
    }

    constructor(title: String, type: Int, value: Int) {
        this.title = title
        this.type = type
        this.value = value
    }

    fun setSelected(selected: Boolean) {

    }
}
