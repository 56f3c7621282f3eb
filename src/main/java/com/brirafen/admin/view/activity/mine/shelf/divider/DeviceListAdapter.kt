/*
 * Lists devices by name in a popup and passes the tapped device to a single optional callback.
 */
package com.brirafen.admin.view.activity.mine.shelf.divider

import com.brirafen.admin.databinding.PopListItemv2Binding
import com.brirafen.admin.db.bean.DeviceInfoBean
import com.brirafen.admin.widget.adapter.QuickAdapter

class DeviceListAdapter : QuickAdapter<PopListItemv2Binding, DeviceInfoBean>() {
    private var onItemSelected: ((DeviceInfoBean) -> Unit)? = null

    /**
     * A public entry point that just runs bindItem and returns the same binding.
     */
    fun onBindViewHolder(
        binding: PopListItemv2Binding,
        position: Int,
        data: DeviceInfoBean
    ): PopListItemv2Binding {
        bindItem(binding, position, data)
        return binding
    }

    override fun bindItem(
        binding: PopListItemv2Binding,
        position: Int,
        data: DeviceInfoBean
    ): PopListItemv2Binding {
        // The string template turns a null deviceName into the text "null".
        binding.tvNum.text = "${data.deviceName}"
        return binding
    }

    override fun notifyItemSelected(position: Int, item: DeviceInfoBean) {
        onItemSelected?.invoke(item)
    }

    /**
     * Passing null removes the callback, after which a selection does nothing.
     */
    fun setOnItemSelectedListener(listener: ((DeviceInfoBean) -> Unit)?) {
        onItemSelected = listener
    }

}
