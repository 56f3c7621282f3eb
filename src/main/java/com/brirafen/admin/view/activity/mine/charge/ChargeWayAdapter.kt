/*
 * Lists payment methods, each with a name and an icon. A checkbox is enabled only on the selected
 * row. The selection starts on the first row and falls back to it whenever a new list is too short
 * to hold it.
 */
package com.brirafen.admin.view.activity.mine.charge

import androidx.viewbinding.ViewBinding
import com.brirafen.admin.databinding.ItemChargeWayBinding
import com.brirafen.admin.db.bean.charge.ChargeWayBean
import com.brirafen.admin.utils.glide.ImageLoader
import com.brirafen.admin.widget.adapter.QuickAdapter

open class ChargeWayAdapter : QuickAdapter<ItemChargeWayBinding, ChargeWayBean> () {

    init { selectedPosition = 0 }

    override fun setItems(list: MutableList<ChargeWayBean>?) {
        // Example: with selectedPosition 3 and a new list of 2 items, the selection resets to 0; a
        // null list also resets it.
        if (list == null || list.size <= selectedPosition) {
            selectedPosition = 0
        }
        super.setItems(list)
    }
    fun getSelectedItem(): ChargeWayBean? {
        if (selectedPosition in 0 until items.size) {
            return items[selectedPosition]
        }
        return null
    }

    override fun bindItem(holder: ItemChargeWayBinding, position: Int, data: ChargeWayBean): ViewBinding {
            holder.tvTitle.text = data.PaymentName
            // The checkbox's enabled state serves as the selection marker.
            holder.cbPaywaycheck.isEnabled = selectedPosition == position
            ImageLoader.loadImage(holder.ivPayway.context, data.PaymentUrl, holder.ivPayway)
        return holder
    }

    override fun selectItem(position: Int, data: ChargeWayBean) {
        selectedPosition = position
        // All rows are refreshed because the previously selected row's checkbox must also change.
        notifyDataSetChanged()
    }

}
