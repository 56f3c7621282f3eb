/*
 * Renders one device-info row with its name, its status in parentheses and a visible arrow, using
 * the same row layout as the channel adapter.
 */
package com.brirafen.admin.view.activity.function.device.adapter

import android.content.Context
import app.ui.adapter.BaseRecyclerAdapter
import app.ui.adapter.BaseViewHolder
import com.brirafen.admin.R
import com.brirafen.admin.db.bean.DeviceInfoBean

class DeviceInfoItemAdapter : BaseRecyclerAdapter<DeviceInfoBean>(R.layout.item_add_dh_device) {
    override fun convert(context: Context?, helper: BaseViewHolder?, item: DeviceInfoBean?, position: Int) {
        helper?.setText(R.id.tv_deviceName, "${item?.deviceName}(${item?.deviceStatus})")
        // The arrow is switched on here because the shared layout is also used by the channel
        // list, which never sets it.
        helper?.setVisible(R.id.ivArrow, true)
    }
}
