/*
 * Generic full-width PopupWindow around a ListView backed by PopListAdapter. setItems hands the
 * data to the adapter, showDropDown places the popup under an anchor, and the item of a tapped row
 * goes to the lambda set with setOnItemSelected.
 */
package com.brirafen.admin.widget.popup

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.PopupWindow
import app.adapter.PopListAdapter

/**
 * Drop-down list of items shown by their text (toString); a tap hands the item to the listener, which
 * decides whether to dismiss.
 */
class ListPopup<T>(context: Context) : PopupWindow(context) {
    private val adapter = PopListAdapter<T>(context)
    private var onItemSelected: ((T) -> Unit)? = null

    init {
        val listView = ListView(context)
        listView.adapter = adapter
        // Taps made before a listener is set are ignored.
        listView.setOnItemClickListener { _, _, position, _ -> onItemSelected?.invoke(adapter.getItem(position)) }
        contentView = listView
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        setBackgroundDrawable(ColorDrawable(0xFFFFFFFF.toInt()))
        isFocusable = true
        isOutsideTouchable = true
    }

    fun setItems(items: List<T>) = adapter.setData(items)

    fun setOnItemSelected(listener: (T) -> Unit) {
        onItemSelected = listener
    }

    fun showDropDown(anchor: View) = showAsDropDown(anchor)
}
