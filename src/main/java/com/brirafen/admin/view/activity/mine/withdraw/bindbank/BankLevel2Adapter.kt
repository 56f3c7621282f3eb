/*
 * Binds second-level bank entries into list rows, showing each entry's toString text, and passes
 * row taps to a listener that the owner sets.
 */
package com.brirafen.admin.view.activity.mine.withdraw.bindbank

import androidx.viewbinding.ViewBinding
import com.brirafen.admin.databinding.PopListItemv2Binding
import com.brirafen.admin.db.bean.withdraw.BankInfoL2
import com.brirafen.admin.widget.adapter.QuickAdapter

class BankLevel2Adapter : QuickAdapter<PopListItemv2Binding, BankInfoL2>() {
    private var itemClickListener: ((BankInfoL2) -> Unit)? = null
    /**
     * Accepts any ViewBinding and casts it, so a binding other than PopListItemv2Binding throws
     * ClassCastException.
     */
    fun onBindViewHolder(
        holder: ViewBinding,
        position: Int,
        item: BankInfoL2
    ): ViewBinding {
        return bindItem(holder as PopListItemv2Binding, position, item)
    }

    override fun bindItem(holder: PopListItemv2Binding, position: Int, data: BankInfoL2): ViewBinding {
        holder.apply {
            tvNum.text=data.toString()
        }
        return holder
    }

    /**
     * Does nothing when no listener is set, and passing null to setItemClickListener clears the
     * listener.
     */
    override fun onItemClick(position: Int, data: BankInfoL2) {
        itemClickListener?.invoke(data)
    }

    fun setItemClickListener(listener: ((BankInfoL2) -> Unit)?) {
        itemClickListener = listener
    }
}
