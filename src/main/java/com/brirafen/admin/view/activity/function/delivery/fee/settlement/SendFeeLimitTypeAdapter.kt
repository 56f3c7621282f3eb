/*
 * An adapter for a single-choice list of limit types, where selectedPosition is -1 when no row is
 * selected. While it is -1, binding takes the first item flagged isCheck as the selection. After
 * that, only setSelectedPosition changes it.
 */
package com.brirafen.admin.view.activity.function.delivery.fee.settlement

import android.content.Context
import android.widget.ImageView
import app.ui.adapter.BaseRecyclerAdapter
import app.ui.adapter.BaseViewHolder
import com.brirafen.admin.R
import com.brirafen.admin.db.bean.SendFeeLimitTypeBean

class SendFeeLimitTypeAdapter : BaseRecyclerAdapter<SendFeeLimitTypeBean>(R.layout.item_delivery_fee_setlement_type) {

    private var selectedPosition: Int = -1

    fun isNotSelected(position: Int) = position != selectedPosition

    override fun convert(context: Context?, holder: BaseViewHolder?, item: SendFeeLimitTypeBean?, position: Int) {
        item?.let {
            // Once a row is selected, the isCheck flags are ignored until the selection is reset
            // to -1.
            if (selectedPosition == -1 && it.isCheck) {
                selectedPosition = position
            }
            holder!!.setText3(R.id.tvType, it.name ?: "")
            holder.findView<ImageView>(R.id.ivCheck).setSelected(selectedPosition == position)
        }
    }


    /**
     * Returns false and skips the redraw if position is already selected. Otherwise it rebinds
     * every row so both the old and new icons update.
     */
    fun setSelectedPosition(position: Int): Boolean {
        if (selectedPosition == position) return false
        selectedPosition = position
        notifyDataSetChanged()
        return true
    }
}
