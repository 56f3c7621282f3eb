/*
 * Binds each TowerInfo into an item_tower_list row, showing the building name, its address and its
 * item count inside a fixed label. It keeps no state and handles no clicks.
 */
package com.brirafen.admin.view.activity.function.send.jd.adapter

import android.content.Context
import com.brirafen.admin.R
import com.brirafen.admin.db.bean.TowerInfo
import app.ui.adapter.BaseRecyclerAdapter
import app.ui.adapter.BaseViewHolder

class TowerAdapter(
    context: Context?,
    list: List<TowerInfo>?
) : BaseRecyclerAdapter<TowerInfo>(
    context,
    list,
    R.layout.item_tower_list
) {
    override fun convert(
        mContext: Context,
        holder: BaseViewHolder,
        t: TowerInfo,
        position: Int,
    ) {
        holder.run {
            t.run {
                setText3(R.id.tv_towerName, buildingName)
                setText3(R.id.tv_towerAddress, address)
                setText3(R.id.tv_orderCount, "共${count}件")
            }
        }
    }
}
