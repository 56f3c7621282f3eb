/*
 * Shows each desk-lite entry in a paging list as a cabinet label, with a special unbind entry at
 * the top. Both convertBinding and the bindItem override fill the same tvNum field.
 */
package com.brirafen.admin.view.activity.function.device.adapter

import androidx.viewbinding.ViewBinding
import com.brirafen.admin.databinding.PopListItemv2Binding
import com.brirafen.admin.db.bean.device.StateDeskLiteInfo
import com.brirafen.admin.widget.adapter.paging.QuickPagingAdapter

class StateDeskLiteAdapter : QuickPagingAdapter<StateDeskLiteInfo, PopListItemv2Binding>() {
    /**
     * Delegates to bindItem and returns the same binding, so both paths give identical text.
     */
    fun convertBinding(holder: PopListItemv2Binding, position: Int, item: StateDeskLiteInfo?): PopListItemv2Binding {
        bindItem(holder, position, item)
        return holder
    }

    override fun onItemClick(position: Int, item: StateDeskLiteInfo?) {
        super.onItemClick(position, item)
    }

    override fun bindItem(holder: PopListItemv2Binding, position: Int, item: StateDeskLiteInfo?): ViewBinding {
        // The unbind label appears only when the first row has no deviceGroupId; later rows with a
        // null group id still get the cabinet label, which may read "null 号柜".
        if (item?.deviceGroupId == null && position == 0) {
            holder.tvNum.text = "解绑"
        } else
            holder.tvNum.text = "${item?.customerSN} 号柜"
        return holder
    }
}
