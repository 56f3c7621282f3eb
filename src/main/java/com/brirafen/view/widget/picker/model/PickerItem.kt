package com.brirafen.view.widget.picker.model

/**
 * content() supplies the text that PickerAdapter shows in each row; child() may return null.
 */
interface PickerItem {
    fun content(): String

    fun child(): List<*>?
}
