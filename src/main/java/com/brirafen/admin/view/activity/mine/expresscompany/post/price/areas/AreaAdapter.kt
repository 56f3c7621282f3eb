/*
 * Shows a grouped province list in which type 1 rows are initial-letter headers and type 2 rows
 * are selectable province tiles. getItemViewType reads each item's isGroup flag,
 * onCreateViewHolder inflates the matching layout, and convert binds the text and, for provinces,
 * the selection styling. A tap flips isSelected on the shared data item and rebinds only that row,
 * so selection lives in the data list rather than in the views.
 */
package com.brirafen.admin.view.activity.mine.expresscompany.post.price.areas

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.cardview.widget.CardView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ui.adapter.BaseRecyclerAdapter
import app.ui.adapter.BaseViewHolder
import com.brirafen.admin.R
import com.brirafen.admin.db.bean.expresscompany.post.ProvinceInfo

class AreaAdapter : BaseRecyclerAdapter<ProvinceInfo>(R.layout.item_select_areas_group) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        context = parent.context
        val view: View
        if (viewType == 1) {
            view = LayoutInflater.from(context).inflate(R.layout.item_select_areas_group, parent, false)
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_select_areas_child, parent, false)
        }
        return BaseViewHolder(view)
    }

    override fun convert(context: Context?, holder: BaseViewHolder?, provinceInfo: ProvinceInfo?, position: Int) {
        if (getItemViewType(position) == 1) {
            holder?.setText3(R.id.tvGroupName, provinceInfo?.pinYin ?: "")
        } else if (getItemViewType(position) == 2) {
            holder!!.setText3(R.id.tvProvince, provinceInfo?.provinceName ?: "")
            holder.itemView.setOnClickListener {
                // The flag lives on the item object itself, and the view model reads these same
                // objects when it rebuilds the list.
                data[position].isSelected = !data[position].isSelected
                notifyItemChanged(position)
            }
            // Both branches set the background, the text colour and the check icon, so a recycled
            // holder never keeps the styling of the row it showed before.
            if (data[position].isSelected) {
                (holder.findView(R.id.cardViewSelectArea) as CardView).setCardBackgroundColor(Color.parseColor("#E8EFFA"))
                (holder.findView(R.id.tvProvince) as TextView).setTextColor(ContextCompat.getColor(context!!, R.color.blue))
                holder.setVisible(R.id.ivSelectArea, true)
            } else {
                (holder.findView(R.id.cardViewSelectArea) as CardView).setCardBackgroundColor(Color.parseColor("#F5F7FA"))
                (holder.findView(R.id.tvProvince) as TextView).setTextColor(ContextCompat.getColor(context!!, R.color.primarytext))
                holder.setVisible(R.id.ivSelectArea, false)
            }
        }
    }

    /**
     * The activity's span lookup also depends on 1 meaning a header, which it stretches across the
     * whole grid row.
     */
    override fun getItemViewType(position: Int): Int {
        return if (data[position].isGroup) 1 else 2
    }

}
