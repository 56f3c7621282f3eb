/*
 * Lists Bluetooth devices in a RecyclerView, one row per device showing its name and address, and
 * passes row taps to an optional listener as the row position. The list given to the constructor
 * is kept as is, and a null list shows zero rows. Each bound row also stores its device in the row
 * layout's tag.
 */
package com.brirafen.dyprintlib.ui

import android.annotation.SuppressLint
import android.bluetooth.BluetoothDevice
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brirafen.dyprintlib.R

/**
 * Adapter to show blue tooth device info in a list
 */
class DeviceListAdapter(devices: ArrayList<BluetoothDevice>?) : RecyclerView.Adapter<DeviceListAdapter.DeviceViewHolder>() {

    private var devices: List<BluetoothDevice>? = devices

    /**
     * Interface for recycler view item listener
     */
    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    private var listener: OnItemClickListener? = null

    override fun getItemCount(): Int {
        return devices?.size ?: 0
    }

    /**
     * Forwards an item click to the registered listener
     */
    private fun onItemClicked(position: Int, view: View) {
        listener?.onItemClick(position)
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    @SuppressLint("MissingPermission")
    override fun onBindViewHolder(holder: DeviceViewHolder, position: Int) {
        // RecyclerView only binds positions below getItemCount, which is zero for a null list, so
        // the list is non-null whenever this runs.
        val device = devices!![position]
        holder.deviceNameView.text = device.name
        holder.deviceAddressView.text = device.address
        holder.itemLayout.tag = device
        // The click handler captures the position from this bind, so a tap reports the position
        // the row had when it was last bound.
        holder.itemLayout.setOnClickListener {
            this.onItemClicked(position, it)
        }
    }

    @SuppressLint("InflateParams")
    override fun onCreateViewHolder(parent: ViewGroup, type: Int): DeviceViewHolder {
        return DeviceViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_print_lib_blue_tooth_manager, null))
    }

    class DeviceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * The !! makes creation fail at once if the inflated layout lacks one of these ids.
         */
        val deviceNameView: TextView = itemView.findViewById(R.id.tv_print_lib_device_name)!!

        val deviceAddressView: TextView = itemView.findViewById(R.id.tv_print_lib_device_address)!!

        val itemLayout: View = itemView.findViewById(R.id.ll_print_lib_parent)!!

    }
}
