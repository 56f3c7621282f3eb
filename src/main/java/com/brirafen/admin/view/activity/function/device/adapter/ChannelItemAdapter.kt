/*
 * Renders one channel row by showing its name followed by an offline or online suffix chosen from
 * the channel's online status.
 */
package com.brirafen.admin.view.activity.function.device.adapter

import android.content.Context
import app.ui.adapter.BaseRecyclerAdapter
import app.ui.adapter.BaseViewHolder
import com.brirafen.admin.R
import com.brirafen.admin.db.bean.device.Channel

class ChannelItemAdapter : BaseRecyclerAdapter<Channel>(R.layout.item_add_dh_device) {
    override fun convert(context: Context?, helper: BaseViewHolder?, item: Channel?, position: Int) {
        // Only an onlineStatus of exactly 0 gives the offline suffix, and every other value shows
        // online; item!! throws if the adapter ever passes a null item.
        helper?.setText(R.id.tv_deviceName, "${item?.channelName}${if (item!!.onlineStatus == 0) "(离线)" else "(在线)"}")
    }
}
