/*
 * Lists items of any type with one highlighted row, turning each item into its label through a
 * caller-set text provider. Tapping a row records its position and rebinds all rows, so only that
 * row gets the selected card and text colours. getSelectedItem returns the item at that position,
 * falling back to the first item when the position is out of range.
 */
package com.brirafen.admin.view.activity.function.autostation.passrecord

import android.content.Context
import android.graphics.Color
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import app.ui.adapter.BaseRecyclerAdapter
import app.ui.adapter.BaseViewHolder
import com.brirafen.admin.R
import com.brirafen.admin.utils.LogUtils2

/**
 * 设备区域选择适配器
 */
class SelectDeviceAreaAdapter : BaseRecyclerAdapter<Any>(R.layout.item_select_device_area_monitor) {
    private var selectedPosition = 0

    /**
     * When no provider is set, every row shows an empty label.
     */
    private var textProvider: ((Any?)->String?)? = null

    override fun convert(
        context: Context?,
        viewHolder: BaseViewHolder?,
        item: Any?,
        position: Int
    ) {
        // Logs each bound item as JSON under the cameras tag.
        LogUtils2.logWithTag("cameras", "数据:${LogUtils2.toJson2(item)}")
        viewHolder!!.setText3(R.id.tvProvince, textProvider?.invoke(item)?:"")
        viewHolder.itemView.setOnClickListener {
            selectedPosition = position
            notifyDataSetChanged()
        }

        // The selected row gets a light blue card and blue text; every other row gets a grey card
        // and the primary text colour.
        if (selectedPosition == position) {
            viewHolder.findView<CardView>(R.id.cardViewSelectArea).setCardBackgroundColor(Color.parseColor("#E8EFFA"))
            viewHolder.findView<TextView>(R.id.tvProvince).setTextColor(ContextCompat.getColor(context!!, R.color.blue))
        }else {
            viewHolder.findView<CardView>(R.id.cardViewSelectArea).setCardBackgroundColor(Color.parseColor("#F5F7FA"))
            viewHolder.findView<TextView>(R.id.tvProvince).setTextColor(ContextCompat.getColor(context!!, R.color.primarytext))
        }
    }

    fun getSelectedItem(): Any? {
        if (getData().isEmpty()) {
            return null
        }
        // Resets a stale position to the first item. For example, a selection of 5 after the list
        // shrinks to 3 items returns item 0 and also stores 0.
        if (selectedPosition !in getData().indices) {
            selectedPosition = 0
        }
        return getData()[selectedPosition]
    }

    /**
     * The provider is read only when a row is bound, and nothing is refreshed here, so rows
     * already drawn keep their old labels until they are rebound.
     */
    fun setTextProvider(provider: ((Any?)->String?)?) {
        this.textProvider = provider
    }
}
