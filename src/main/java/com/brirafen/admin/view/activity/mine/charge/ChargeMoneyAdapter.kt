/*
 * Renders the charge amount options with one highlighted selection, starting on the first item.
 * The input item shows an editable field instead of a label. bindItem styles each row by comparing
 * its position with selectedPosition and routes clicks and focus to selectItem. selectItem records
 * the new position, marks the old and new rows changed and reports the item and its amount to the
 * listener. While a row is selected, edits in its field are also reported as amounts with the 元
 * suffix removed.
 */
package com.brirafen.admin.view.activity.mine.charge

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.viewbinding.ViewBinding
import com.brirafen.admin.R
import com.brirafen.admin.databinding.ItemChargeMoneyv2Binding
import com.brirafen.admin.db.bean.charge.ChargeMoneyBeanV2
import com.brirafen.admin.utils.LogUtils2
import com.brirafen.admin.widget.adapter.QuickAdapter

open class ChargeMoneyAdapter : QuickAdapter<ItemChargeMoneyv2Binding, ChargeMoneyBeanV2> () {

    /**
     * The first row is highlighted before any click, so getSelectedItem returns items[0] as soon
     * as items exist.
     */
    init { selectedPosition = 0 }

    private var listener: ChargeMoneySelectListener ? = null

    @SuppressLint("ServiceCast")
    override fun bindItem(holder: ItemChargeMoneyv2Binding, position: Int, data: ChargeMoneyBeanV2): ViewBinding {
        holder.bean = data
        val context = holder.root.context
        // Input items hide the label and show the EditText, and other items do the reverse; both
        // branches set both views because a view may be reused from a row of the other kind.
        if (data!!.isInput) {
            holder.tvName.visibility = View.GONE
            holder.etValue.visibility = View.VISIBLE
        } else {
            holder.tvName.visibility = View.VISIBLE
            holder.etValue.visibility = View.GONE
            holder.tvName.requestFocus()
        }

        // Every color is set in both branches so a reused view never keeps the styling of the row
        // it showed before.
        if (position == selectedPosition) {
            holder.root.setBackgroundResource(R.drawable.bg_blue_radius_5dp)
            holder.tvName.setTextColor(Color.WHITE)
            holder.etValue.setTextColor(Color.WHITE)
            holder.etValue.setHintTextColor(Color.WHITE)
        } else {
            holder.root.setBackgroundResource(R.drawable.bg_white_radius_5dp)
            holder.tvName.setTextColor(context.resources.getColor(R.color.primarytext))
            holder.etValue.setTextColor(context.resources.getColor(R.color.primarytext))
            holder.etValue.setHintTextColor(context.resources.getColor(R.color.primarytext))
        }

        // The click only calls selectItem when the row is not already selected, which avoids
        // repeated rebinds and listener calls. For the input item it also swaps the label for the
        // field, prefills it with the item's amount and focuses it.
        holder.tvName.setOnClickListener {
            if (selectedPosition != position) {
                selectItem(position, data)
            }
            if (data.isInput) {
                holder.tvName.visibility = View.GONE
                holder.etValue.setText(data.amount.toString())
                holder.etValue.visibility = View.VISIBLE
                holder.etValue.requestFocus()
            }
        }

        holder.etValue.setOnClickListener {
            if (selectedPosition != position) {
                selectItem(position, data)
            }
        }

        // Only the input item's field selects its row on gaining focus; other rows clear the
        // listener because their view may still carry one from an earlier bind.
        if (data.isInput) {
            holder.etValue.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
                if (hasFocus && selectedPosition != position) {
                    selectItem(position, data)
                }
            }
        } else {
            holder.etValue.onFocusChangeListener = null
        }

        (holder.etValue.getTag(R.id.et_value) as? TextWatcher)?.let { holder.etValue.removeTextChangedListener(it) }
        // A new watcher is made on each bind to capture this position; the one from the previous
        // bind, kept under the R.id.et_value tag, is removed first so a reused field does not also
        // report for an old position.
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(editable: Editable) {
                // Only the selected row reports changes. The setText in the label click also lands
                // here, so the prefilled amount is reported; typing "50元" reports "50".
                if (selectedPosition == position) {
                    listener?.let {
                        val value = editable.toString().replace("元","")
                        it.onAmountChanged(value)
                    }
                }
            }

        }
        holder.etValue.addTextChangedListener(watcher)
        // Stored so that the next bind of this view can find and remove it.
        holder.etValue.setTag(R.id.et_value, watcher)

        return holder
    }

    /**
     * notifyItemChanged is called with the previous and new positions. The listener then gets the item and its
     * amount, which is "" for the input item.
     */
    override fun selectItem(position: Int, data: ChargeMoneyBeanV2) {
        LogUtils2.logWithTag("charge", "点击了项目" + position + " " + LogUtils2.toJson2(data))
        // The old position is kept so its row can be restyled; a negative value means nothing was
        // selected, so only the new row is marked changed.
        val lastPosition = selectedPosition
        selectedPosition = position
        if (lastPosition >= 0) {
            notifyItemChanged(lastPosition)
        }
        notifyItemChanged(selectedPosition)
        listener?.onItemSelected(data)
        listener?.onAmountChanged(data.amount ?: "")
    }

    fun setSelectListener(listener: ChargeMoneySelectListener?) {
        this.listener = listener
    }

    /**
     * onItemSelected fires only when the selection changes, while onAmountChanged fires then and
     * on every edit of the selected field.
     */
    interface ChargeMoneySelectListener {
        fun onItemSelected(charge: ChargeMoneyBeanV2)
        fun onAmountChanged(amount: String)
    }

    fun getSelectedItem() : ChargeMoneyBeanV2 ? {
        // Returns null whenever selectedPosition falls outside the list, for example before any
        // items are set.
        if (selectedPosition in 0 until items.size) {
            return items[selectedPosition]
        }

       return null
    }

}
