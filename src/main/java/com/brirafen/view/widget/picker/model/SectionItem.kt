/*
 * Adds a nullable section name, which SectionDecoration uses to group consecutive rows.
 */
package com.brirafen.view.widget.picker.model

interface SectionItem : PickerItem {
    val section: String?
}
