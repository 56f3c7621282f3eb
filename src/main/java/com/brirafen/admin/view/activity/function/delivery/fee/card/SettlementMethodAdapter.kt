/*
 * A single-choice list of settlement methods, where each row shows a label and a radio button. The
 * chosen position is held in selectedIndex, with -1 meaning none. Radio-button taps and the
 * fragment's setSelectedIndex both change it and redraw every row, so at most one button stays
 * checked. getSelectedItem maps the index back to its data item.
 */
package com.brirafen.admin.view.activity.function.delivery.fee.card

import android.content.Context
import android.view.View
import android.widget.RadioButton
import app.ui.adapter.BaseRecyclerAdapter
import app.ui.adapter.BaseViewHolder
import com.brirafen.admin.R
import com.brirafen.admin.db.bean.deliveryfee.SettlementMethodsInfo

class SettlementMethodAdapter : BaseRecyclerAdapter<SettlementMethodsInfo.SettlementMethodsEnumItemInfo>(R.layout.item_delivery_fee_type) {

    /**
     * -1 means that no settlement method is selected.
     */
    private var selectedIndex = -1

    override fun convert(context: Context?, holder: BaseViewHolder?, model: SettlementMethodsInfo.SettlementMethodsEnumItemInfo?, position: Int) {
        model ?: return
        // The listener captures the position this row was bound to.
        holder!!.findView<RadioButton>(R.id.radioButton).setOnClickListener { view -> onItemSelected(position, view) }
        holder.setText3(R.id.tvType, model.lable ?: "")
        // The checked state is recomputed on each bind, because recycled rows keep their old radio
        // state.
        holder.findView<RadioButton>(R.id.radioButton).isChecked = selectedIndex == position
    }

    private fun onItemSelected(position: Int, view: View) {
        selectedIndex = position
        // A full refresh is needed to clear the previously checked button.
        notifyDataSetChanged()
    }

    fun getSelectedItem(): SettlementMethodsInfo.SettlementMethodsEnumItemInfo? {
        // buildCard treats a null result as "no selection" and prompts the user.
        if (selectedIndex < 0) {
            return null
        }
        return getData()[selectedIndex]
    }

    fun setSelectedIndex(selectedIndex: Int) {
        this.selectedIndex = selectedIndex
        notifyDataSetChanged()
    }
}
