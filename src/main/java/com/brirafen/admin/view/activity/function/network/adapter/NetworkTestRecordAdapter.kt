/*
 * Binds saved network test records to list rows through the base binding adapter. It adds a
 * position label numbered from the list size down to one.
 */
package com.brirafen.admin.view.activity.function.network.adapter

import com.brirafen.admin.R
import com.brirafen.admin.databinding.ItemNetTestRecordBinding
import com.brirafen.admin.db.bean.NetworkDetectionInfo
import com.brirafen.basic.core.adapter.BaseBindingAdapter
import com.brirafen.basic.core.adapter.BindingViewHolder

// 69 is the data binding variable id of the item layout
class NetworkTestRecordAdapter :
  BaseBindingAdapter<NetworkDetectionInfo, ItemNetTestRecordBinding>(69) {
  override fun bindItem(holder: BindingViewHolder<ItemNetTestRecordBinding>, bean: NetworkDetectionInfo, position: Int) {
    // The base class binds the bean first, and the label is set afterwards.
    super.bindItem(holder, bean, position)
    // With 5 items, position 0 is labelled 5 and position 4 is labelled 1.
    holder.binding.tvItemLabel.text = "位置${getItems().size - position}"
  }

  override fun getLayoutId(): Int = R.layout.item_net_test_record
}
