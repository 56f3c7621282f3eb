/*
 * Shows each BluetoothDevice as a row that contains only its name, using an empty string when the
 * device or its name is null.
 */
package com.brirafen.admin.view.activity.function.printer.adapter

import android.bluetooth.BluetoothDevice
import android.content.Context

import com.brirafen.admin.R

import app.ui.adapter.BaseRecyclerAdapter
import app.ui.adapter.BaseViewHolder

class BluetoothDeviceAdapter : BaseRecyclerAdapter<BluetoothDevice>(R.layout.item_bluetooth) {

    override fun convert(mContext: Context?, helper: BaseViewHolder?, itemData: BluetoothDevice?, position: Int) {
        helper?.setText(R.id.tvConnectDeviceName,itemData?.name ?: "")
    }
}
