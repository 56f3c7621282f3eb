/*
 * A bottom sheet that lists either main devices or sub desks, one text row per entry. setData
 * copies the entries and marks one of them. display shows the sheet only when there is something
 * to pick. The caller learns the choice only through the position passed to onSelected.
 */
package com.brirafen.admin.view.activity.function.warehouse.into.deliverybox.dialog

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brirafen.admin.R
import com.brirafen.admin.databinding.DialogDeskBoxSelectBinding
import com.brirafen.admin.widget.dialog.common.CommonBottomSheetDialog

/**
 * 选择主柜 / 副柜: lists the devices; a tap on an enabled row marks it and hands its position to
 * [onSelected]. Disabled rows (no free cell) are greyed and cannot be picked.
 */
class DeskBoxSelectDialog<T : SelectableItem>(
    activity: Activity,
    isMain: Boolean,
    private val onSelected: (Int) -> Unit
) : CommonBottomSheetDialog(activity) {

    /**
     * Holds the same entry objects passed to setData, so setSelect here also changes the caller's
     * objects.
     */
    private val items = ArrayList<T>()
    private val contentView: View = layoutInflater.inflate(R.layout.dialog_desk_box_select, null, false)
    private val binding = DataBindingUtil.bind<DialogDeskBoxSelectBinding>(contentView)

    private val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            layoutInflater.inflate(android.R.layout.simple_list_item_1, parent, false)) {}

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            (holder.itemView as TextView).apply {
                text = if (isMain) "主柜 ${item.content()}" else "副柜 ${item.content()}"
                // Disabled wins over selected: a row that is disabled and selected is still grey.
                setTextColor(if (!item.isEnable) Color.GRAY else if (item.isSelect) Color.BLUE else Color.BLACK)
            }
            // item and position are captured at bind time; setData rebinds every row through
            // notifyDataSetChanged.
            holder.itemView.setOnClickListener {
                if (!item.isEnable) return@setOnClickListener
                items.forEachIndexed { i, it -> it.setSelect(i == position) }
                // The sheet closes before onSelected runs.
                dismiss()
                onSelected(position)
            }
        }
    }

    init {
        binding?.tvTitle?.text = if (isMain) "选择主柜" else "选择副柜"
        binding?.recyclerView?.layoutManager = LinearLayoutManager(activity)
        binding?.recyclerView?.adapter = adapter
        setChildView(contentView)
        setCloseListener { dismiss() }
    }

    fun setData(list: List<T>, selectPosition: Int) {
        items.clear()
        items.addAll(list)
        // A selectPosition outside the list, such as -1, leaves every entry unselected.
        items.forEachIndexed { i, it -> it.setSelect(i == selectPosition) }
        adapter.notifyDataSetChanged()
    }

    fun display() {
        // Does nothing when there are no entries or the sheet is already showing.
        if (items.isNotEmpty() && !isShowing) show()
    }
}
