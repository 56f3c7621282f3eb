/*
 * An adapter for a single-choice list of settlement methods that keeps the selected row as an
 * index, with -1 meaning none. When nothing is selected, binding adopts the first item whose check
 * flag is set. The screen resets the index to -1 before loading new data, and sets it to the
 * tapped row after a successful change.
 */
package com.brirafen.admin.view.activity.function.delivery.fee.settlement

import android.content.Context
import android.widget.ImageView
import app.ui.adapter.BaseRecyclerAdapter
import app.ui.adapter.BaseViewHolder
import com.brirafen.admin.R
import com.brirafen.admin.db.bean.deliveryfee.SettlementMethodsInfo

class SettlementMethodsAdapter : BaseRecyclerAdapter<SettlementMethodsInfo.SettlementMethodsEnumItemInfo>(R.layout.item_delivery_fee_setlement_type) {

    private var selectedPosition: Int = -1

    fun isNotSelected(position: Int) = position != selectedPosition

    override fun convert(context: Context?, holder: BaseViewHolder?, item: SettlementMethodsInfo.SettlementMethodsEnumItemInfo?, position: Int) {
        item?.let {
            // Example: if rows 1 and 3 are both checked and nothing is selected, binding row 1
            // first makes it the selection. Row 3's flag is then ignored.
            if(selectedPosition == -1 && it.check) {
               selectedPosition = position
            }
            holder!!.setText3(R.id.tvType, it.lable ?: "")
            holder.findView<ImageView>(R.id.ivCheck).setSelected(selectedPosition == position)
        }
    }


    /**
     * A full notifyDataSetChanged is used because both the previously selected row and the new one
     * need their icon redrawn.
     */
    fun setSelectedPosition(position: Int) : Boolean{
        if(selectedPosition ==  position) return false
        selectedPosition = position
        notifyDataSetChanged()
        return true
    }
}
