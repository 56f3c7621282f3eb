/*
 * Binds each LabelBean to a row: the label name goes into tvLabel, and isSelect drives that view's
 * selected state.
 */
package com.brirafen.admin.view.activity.function.warehouse.into.dialog

import android.widget.TextView
import com.brirafen.admin.R
import com.brirafen.admin.db.bean.LabelBean
import com.brirafen.basic.core.adapter.BaseListViewAdapter

class LabelAdapter :
    BaseListViewAdapter<LabelBean>(R.layout.item_edit_order_customer_label) {
    override fun bindViewHolder(viewHolder: BaseViewHolder, item: LabelBean, position: Int) {
        viewHolder.setText2(R.id.tvLabel, item.lableName)
        // 标签选中状态
        val tvPosition:TextView? = viewHolder.findView(R.id.tvLabel)
        val isSelected = item.isSelect
        // If findView returns null, the selected state is simply not set.
        tvPosition?.isSelected = isSelected
    }
}
