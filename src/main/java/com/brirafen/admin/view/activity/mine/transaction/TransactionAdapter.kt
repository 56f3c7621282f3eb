/*
 * Binds each paged HistoryRecord into an ItemTransactionNewBinding row showing type name, time, a
 * signed and coloured amount, and the remaining balance. bindItem hands the work to the bindRecord
 * extension and returns the same binding it received, so the row is filled in place.
 */
package com.brirafen.admin.view.activity.mine.transaction

import androidx.viewbinding.ViewBinding
import com.brirafen.admin.R
import com.brirafen.admin.databinding.ItemTransactionNewBinding
import com.brirafen.admin.db.bean.HistoryRecord
import com.brirafen.admin.utils.OrderValidator
import com.brirafen.admin.utils.formatNumberString
import com.brirafen.admin.widget.adapter.paging.QuickPagingAdapter

class TransactionAdapter : QuickPagingAdapter<HistoryRecord, ItemTransactionNewBinding>() {

    override fun bindItem(holder: ItemTransactionNewBinding, position: Int, data: HistoryRecord?): ViewBinding {
        holder.bindRecord(position, data)
        return holder
    }

    private fun ItemTransactionNewBinding.bindRecord(
        position: Int,
        data: HistoryRecord?
    ) {
        // When OrderValidator.isEmpty reports the type name as empty, a fixed unknown-type label
        // is shown in its place.
        if (OrderValidator.isEmpty(data?.typeNm)) {
            tvTypeName.text = "未知类型"
        } else {
            tvTypeName.text = data?.typeNm
        }
        tvDatetime.text = data?.time ?: ""

        // The amount is parsed only to choose the sign and colour, while the text itself is
        // formatted from the original string; a null amount becomes "0", and text that cannot be
        // parsed is caught and leaves 0, so both land in the non-negative branch.
        var amountValue = 0.0f
        try {
            amountValue = (data?.amount ?: "0").toFloat()
        } catch (e: Exception) {
            // 金额无法解析时按0处理
        }
        // Negative strings already carry their minus sign, so "-12.5" is shown formatted in red;
        // zero and positive amounts get a "+" prefix in blue.
        if (amountValue < 0.0f) {
            this.tvMoney.setTextColor(this.tvMoney.context.resources.getColor(R.color.red))
            this.tvMoney.text = (data?.amount ?: "0").formatNumberString()
        } else {
            this.tvMoney.setTextColor(this.tvMoney.context.resources.getColor(R.color.tab_bar_blue))
            this.tvMoney.text = "+${(data?.amount ?: "0").formatNumberString()}"
        }
        tvBalance.text = "余额${(data?.sufAmount ?: "0").formatNumberString()}"
    }

}
