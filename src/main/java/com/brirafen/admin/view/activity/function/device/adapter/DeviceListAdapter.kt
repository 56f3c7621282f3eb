/*
 * Adapts a flat list of DeviceInfoBean into header rows and device rows. Each item's isItemHeader
 * flag picks the view type, and that type picks the layout and holder. Device rows get an icon
 * from their category. The optional item listener is read at bind time and attached to each device
 * row's click.
 */
package com.brirafen.admin.view.activity.function.device.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.brirafen.admin.R
import com.brirafen.admin.db.bean.DeviceInfoBean
import com.brirafen.basic.core.adapter.OnItemClickListener

class DeviceListAdapter(
    private val activity: Activity,
    private val datas: List<DeviceInfoBean>
)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Null until setOnItemClickListener is called; rows bound before that get no click handler
     * until they are bound again.
     */
    private var listener: OnItemClickListener<DeviceInfoBean>? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Type 1 is a header and type 2 is a device; any other type falls back to the device grid
        // layout.
        return when (viewType) {
            1 -> {
                val view = activity.layoutInflater.inflate(R.layout.item_device_list_header, parent, false)
                HeaderViewHolder(view)
            }
            2 -> {
                val view = activity.layoutInflater.inflate(R.layout.item_device_grid, parent, false)
                DeviceViewHolder(view)
            }
            else -> {
                val view = activity.layoutInflater.inflate(R.layout.item_device_grid, parent, false)
                DeviceViewHolder(view)
            }
        }
    }

    /**
     * No bounds check: a position outside datas throws IndexOutOfBoundsException.
     */
    fun getItem(position: Int): DeviceInfoBean {
        return datas[position]
    }

    fun isHeaderPosition(position: Int): Boolean {
        return datas[position].isItemHeader
    }

    override fun getItemCount() = datas.size

    /**
     * Must agree with onCreateViewHolder's cases, because the holder class chosen there decides
     * which branch onBindViewHolder runs.
     */
    override fun getItemViewType(position: Int): Int {
        return if (getItem(position).isItemHeader) 1
        else 2
    }

    fun setOnItemClickListener(listener: OnItemClickListener<DeviceInfoBean>) {
        this.listener = listener
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (holder is HeaderViewHolder) {
            holder.titleView.text = item.itemHeaderName
        } else if (holder is DeviceViewHolder) {
            holder.nameView.text = item.deviceName
            // A category with no matching branch leaves whatever icon the recycled holder last
            // showed, or the layout's default.
            when (item.category) {
                // Categories 1, 5 and 6 all share the camera icon.
                1, 5, 6 -> {
                    holder.logoView.setImageResource(R.drawable.icon_device_camera)
                }
                2 -> {
                    holder.logoView.setImageResource(R.drawable.icon_device_print)
                }
                3 -> {
                    holder.logoView.setImageResource(R.drawable.icon_device_pda)
                }
                4 -> {
                    holder.logoView.setImageResource(R.drawable.icon_device_high_scan)
                }
                // These named constants are checked after the literal cases, so if one of them
                // equals 1 to 4 its branch is never reached.
                DeviceInfoBean.CATEGORY_GATE -> {
                    holder.logoView.setImageResource(R.drawable.icon_device_door)
                }
                DeviceInfoBean.CATEGORY_DIVIDER -> {
                    holder.logoView.setImageResource(R.drawable.icon_device_divider)
                }
                DeviceInfoBean.CATEGORY_GATEDY -> {
                    holder.logoView.setImageResource(R.drawable.icon_device_brake)
                }

                100 -> {
                    holder.logoView.setImageResource(R.drawable.icon_device_robot)
                }
            }
            // The lambda captures this bind's item and position, so a click reports the data the
            // row showed when it was last bound.
            if (listener != null) {
                holder.itemView.setOnClickListener { v ->
                    onItemClick(
                        item,
                        position,
                        v
                    )
                }
            }
        }
    }


    /**
     * Checks the listener again because it is read when the click happens, not when the lambda was
     * created.
     */
    private fun onItemClick(model: DeviceInfoBean, position: Int, view: View) {
        if (listener != null) {
            listener!!.onItemClick(model, position)
        }
    }

    private class HeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The header layout's root view must itself be a TextView, or this cast throws
         * ClassCastException.
         */
        val titleView: TextView = itemView as TextView
    }

    private class DeviceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The !! fails fast if the grid layout lacks either view id.
         */
        val nameView: TextView = itemView.findViewById(R.id.tv_deviceName)!!
        val logoView: ImageView = itemView.findViewById(R.id.iv_deviceLogo)!!
    }
}
