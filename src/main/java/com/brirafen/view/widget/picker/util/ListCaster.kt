/*
 * Casts a plain list or a PickerItem list to a typed ArrayList and returns the same object;
 * because generics are erased, only the ArrayList type is checked at run time, never the elements.
 */
package com.brirafen.view.widget.picker.util

import com.brirafen.view.widget.picker.model.PickerItem
import com.brirafen.view.widget.picker.model.SectionItem

/**
 * 类型转换：List -> PickerItem 列表 / PickerItem 列表 -> SectionItem 列表
 *
 */
object ListCaster {

    fun castToItems(data: List<*>): ArrayList<PickerItem> {
        return data as ArrayList<PickerItem>
    }

    fun castToOptions(data: ArrayList<PickerItem>): ArrayList<SectionItem> {
        return data as ArrayList<SectionItem>
    }
}
