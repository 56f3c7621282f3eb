/*
 * Binds each history reason string into the tvLabel view of one label item for the reason dialog's
 * flow view.
 */
package com.brirafen.admin.view.activity.function.warehouse.out.problem

import com.brirafen.admin.R
import com.brirafen.basic.core.adapter.BaseListViewAdapter

class ReasonLabelAdapter : BaseListViewAdapter<String>(R.layout.item_reason_by_other_label) {
    override fun bindViewHolder(viewHolder: BaseViewHolder, item: String, position: Int) {
        viewHolder.setText2(R.id.tvLabel, item)
    }
}
