/*
 * Shows one device's details as a header row followed by one row per divider tag, in a
 * RecyclerView built on QuickAdapter. Adapter position 0 is always the header (view type 0).
 * Positions 1 onward map to items shifted down by one, so every count and lookup adds or subtracts
 * one. setItems replaces the list, reapplies the stored sortType and refreshes, and setSortType
 * reorders the current list. deviceInfo and the two listeners are set from outside and are read
 * only while binding.
 */
package com.brirafen.admin.view.activity.function.device.info

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.brirafen.admin.databinding.ItemDividerTagBinding
import com.brirafen.admin.databinding.ItemDividerTagHeaderBinding
import com.brirafen.admin.db.bean.device.DiYiDividerInfo
import com.brirafen.admin.db.bean.device.DividerTagInfo
import com.brirafen.admin.widget.adapter.QuickAdapter

class DividerTagAdapter : QuickAdapter<ViewDataBinding, DividerTagInfo>() {


    /**
     * Receives the tag of a row whose check view is tapped; while no listener is set, taps do
     * nothing.
     */
    private var itemClickListener: ((DividerTagInfo) -> Unit)? = null
    private var deviceInfo: DiYiDividerInfo? = null
    private var headerBindListener: ((ItemDividerTagHeaderBinding) -> Unit)? = null
    /**
     * 0, or any value outside 1..4, leaves items in the order given; 1 and 2 sort by electric
     * quantity ascending and descending, 3 and 4 by shelf number.
     */
    private var sortType = 0

    /**
     * Fills either binding type: tag rows come from info, and the header comes from deviceInfo,
     * with info null for it.
     */
    fun bindItemView(
        holder: ViewDataBinding,
        i: Int,
        info: DividerTagInfo?
    ): ViewDataBinding {
        if (holder is ItemDividerTagBinding) {
            // i is the adapter position counting the header, so the first tag row gets 1.
            holder.position = i
            holder.tvId.text = info?.labelId.toString()
            holder.tvShelfNo.text = info?.shelfNo ?: ""
            // %.0f rounds away the decimals, so 87.6 shows as 88%.
            holder.tvElectricquantity.text =
                String.format("%.0f", info?.electricQuantity) + "%"

            holder.tvCheck.setOnClickListener { onCheckClick(info, it) }

        } else if (holder is ItemDividerTagHeaderBinding) {
            holder.tvDeviceName.text = deviceInfo?.deviceName.toString()
            holder.tvPickStatus.text = if (deviceInfo?.pickupStatus == true) "已开启" else "已关闭"
            holder.tvDelliverStatus.text = if (deviceInfo?.deliveryStatus == true) "已开启" else "已关闭"
            // This counts deviceInfo.labels, not the rows in items.
            holder.tvTagcount.text = (deviceInfo?.labels?.size ?: 0).toString() + " 个"
            holder.tvDevicestate.text = if (deviceInfo?.status == true) "在线" else "离线"
            holder.tvOptionDesk.text =
                if (TextUtils.isEmpty(deviceInfo?.customerSN)) "" else deviceInfo?.customerSN + " 号柜"
            holder.tvDeviceCode.text =
                if (TextUtils.isEmpty(deviceInfo?.deviceSN)) "暂无" else deviceInfo?.deviceSN
            // Runs after the fields above are set and before the lighting fields and check-all
            // visibility below, so any text the listener writes into those later views is
            // overwritten.
            headerBindListener?.invoke(holder)

            // A null lighting time falls back to 30 for retrieve and 3 for deliver.
            holder.tvPulllightTime.text = (deviceInfo?.retrieveLighting ?: 30).toString() + '秒'
            holder.tvPushlightTime.text = (deviceInfo?.deliverLighting ?: 3).toString() + '秒'
            // Work types 0, 1 and 2 each have a label; null or any other value shows the fallback
            // label.
            holder.tvPulllightWay.text = when (deviceInfo?.retrieveWorkType) {
                0 -> "不亮"
                1 -> "长亮"
                2 -> "闪烁"
                else -> "未配置"
            }
            holder.tvPushlightWay.text = when (deviceInfo?.deliverWorkType) {
                0 -> "不亮"
                1 -> "长亮"
                2 -> "闪烁"
                else -> "未配置"
            }
            // Shown only when the flag is true; false or null hides the view without keeping its
            // space.
            holder.tvCheckall.visibility =
                if (deviceInfo?.isOpenBatchCheckSmartShelf == true) View.VISIBLE else View.GONE

        }

        return holder
    }


    private fun onCheckClick(item: DividerTagInfo?, v: View) {
        // Only tag rows wire this click, and getItem gives those rows an item from the list.
        itemClickListener?.invoke(item!!)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(createBinding(parent, viewType))

    // Rows are bound here rather than by the base class, which knows nothing of the header row.
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        bindItemView(holder.binding as ViewDataBinding, position, getItem(position))
    }

    /**
     * viewType 0 inflates the header layout; every other value inflates a tag row.
     */
    fun createBinding(parent: ViewGroup, viewType: Int): ViewDataBinding {
        return if (viewType == 0) {
            ItemDividerTagHeaderBinding.inflate((LayoutInflater.from(parent.context)), parent, false)
        } else {
            ItemDividerTagBinding.inflate((LayoutInflater.from(parent.context)), parent, false)
        }
    }

    /**
     * Goes through the same binding path as onBindViewHolder, so both give a row the same content.
     */
    override fun bindItem(holder: ViewDataBinding, position: Int, item: DividerTagInfo): ViewDataBinding {
        bindItemView(holder, position, item)
        return holder
    }

    fun getItem(position: Int): DividerTagInfo? {
        // Position 0 has no item. Other positions map to index position-1, so position 3 reads
        // items[2].
        return if(position == 0){
            null
        }else{
            items[position-1]
        }
    }

    override fun setItems(items: MutableList<DividerTagInfo>?) {

        // Clearing, refilling, sorting and notifying happen under one lock on items. The current
        // sortType is reapplied to every new list.
        synchronized(this.items){
            this.items.clear()
            // A null list leaves the adapter with only the header row.
            if (items != null) {
                this.items.addAll(items)
            }
            sortItems()
            notifyDataSetChanged()
        }

    }

    fun setDeviceInfo(g: DiYiDividerInfo?) {
        // Does not refresh by itself; the header shows the new values at its next rebind, such as
        // after setItems or setSortType.
        this.deviceInfo = g
    }

    fun setItemClickListener(itemClickListener: ((DividerTagInfo) -> Unit)?) {
        this.itemClickListener = itemClickListener
    }

    fun setHeaderBindListener(headerBindListener: ((ItemDividerTagHeaderBinding) -> Unit)?) {
        this.headerBindListener = headerBindListener
    }

    /**
     * 设置排序方式并刷新列表
     */
    fun setSortType(type: Int) {
        // The type is kept, so later setItems calls sort the same way.
        this.sortType = type
        sortItems()
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return if(position==0) 0 else 1
    }

    /**
     * Sorts items in place. Lists with 0 or 1 items are left alone.
     */
    fun sortItems(){
        // compareValues ranks null below any value, so nulls come first in the ascending orders
        // and last in the descending ones.
        when(sortType){
            1->{
                if (this.items.size > 1) {
                    this.items.sortWith(ElectricAscComparator())
                }
            }
            2->{
                if (this.items.size > 1) {
                    this.items.sortWith(ElectricDescComparator())
                }
            }
            3 -> {
                if (this.items.size > 1) {
                    this.items.sortWith(ShelfNoAscComparator())
                }
            }
            4 -> {
                if (this.items.size > 1) {
                    this.items.sortWith(ShelfNoDescComparator())
                }
            }
        }
    }

    override fun getItemCount(): Int {
        // The extra one is the header row, so with no tags the list still shows the header alone.
        return super.getItemCount()+1
    }
}
