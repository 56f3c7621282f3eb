/*
 * Binds statistics rows to item_data_list and chooses which count each row shows. After the base
 * binding, onBindViewHolder overwrites tvSendOrderCount with ArriveOrderCount or SendOrderCount,
 * depending on showArriveCount. bindItem passes the row position and the same flag to the item
 * binding.
 */
package com.brirafen.admin.view.activity.function.datacenter.adapter

import android.widget.TextView
import com.brirafen.admin.R
import com.brirafen.admin.databinding.ItemDataListBinding
import com.brirafen.admin.db.bean.StatisticsDeliveryBean
import com.brirafen.basic.core.adapter.BaseBindingAdapter
import com.brirafen.basic.core.adapter.BindingViewHolder

class DeliveryStatisticsAdapter : BaseBindingAdapter<StatisticsDeliveryBean, ItemDataListBinding>(69) {

    /** 是否展示到货量，否则展示派件量 */
    var showArriveCount = true

    override fun getLayoutId(): Int = R.layout.item_data_list

    override fun onBindViewHolder(holder: BindingViewHolder<ItemDataListBinding>, position: Int) {
        super.onBindViewHolder(holder, position)
        if (showArriveCount) {
            holder.itemView.findViewById<TextView>(R.id.tvSendOrderCount)!!.text = getItems()[position].ArriveOrderCount.toString()
        } else {
            holder.itemView.findViewById<TextView>(R.id.tvSendOrderCount)!!.text = getItems()[position].SendOrderCount.toString()
        }
    }

    override fun bindItem(holder: BindingViewHolder<ItemDataListBinding>, item: StatisticsDeliveryBean, position: Int) {
        super.bindItem(holder, item, position)
        holder.binding.setVariable(46, position)
        holder.binding.setIsExpressCompany(showArriveCount)
    }
}
