/*
 * Shows a list of time strings with exactly one highlighted row. Tapping a row stores its position
 * and rebinds every row, so the old highlight clears and the new one appears; getSelectedItem then
 * reads the string at that stored position.
 */
package com.brirafen.admin.view.activity.function.autostation.passrecord

import android.content.Context
import android.widget.TextView
import app.ui.adapter.BaseRecyclerAdapter
import app.ui.adapter.BaseViewHolder
import com.brirafen.admin.R

/**
 * 运单时间适配器
 */
class MonitorTimeAdapter : BaseRecyclerAdapter<String>(R.layout.item_select_monitor_time) {
    /**
     * Index into the current data, starting at the first row.
     */
    private var selectedPosition = 0

    // A new list always starts with its first item selected
    override fun setAll(list: MutableList<String>?) {
        selectedPosition = 0
        super.setAll(list)
    }

    override fun convert(
        context: Context?,
        viewHolder: BaseViewHolder?,
        item: String?,
        position: Int
    ) {
        viewHolder!!.setText3(R.id.tvTime, item?:"")
        viewHolder.itemView.setOnClickListener {
            selectedPosition = position
            notifyDataSetChanged()
        }

        // Selection is worked out again on every bind, so the text state and the check icon both
        // follow selectedPosition.
        viewHolder.findView<TextView>(R.id.tvTime).isSelected = selectedPosition == position
        viewHolder.setVisible(R.id.ivSelect, selectedPosition == position)
    }

    fun getSelectedItem(): String? {
        // An empty list gives null instead of indexing into it.
        if (getData().isEmpty()) {
            return null
        }
        return getData()[selectedPosition]
    }
}
