/*
 * Binds each shelf-slot row with a striped background, the slot number, the sort index and a
 * status icon, label and text colour. Background depends on position parity: positions 0 and 2 get
 * white, positions 1 and 3 get colorF5F7FA. A slot with no sendOrderId shows as an empty slot. An
 * order with isLinger == 1 shows as a retained parcel in red. Any other order shows as holding a
 * parcel.
 */
package com.brirafen.admin.view.activity.mine.shelf.status

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ui.adapter.BaseRecyclerAdapter
import app.ui.adapter.BaseViewHolder
import com.brirafen.admin.R
import com.brirafen.admin.db.bean.shelfbox.ShelfBoxNumberStatusInfo

/**
 * Items are nullable; a null item gets only the background and no texts or status.
 */
internal class GoodsShelfNumberStatusAdapter : BaseRecyclerAdapter<ShelfBoxNumberStatusInfo?>(R.layout.item_goods_shelf_number_status) {
    override fun convert(context: Context?, holder: BaseViewHolder?, data: ShelfBoxNumberStatusInfo?, position: Int) {
        if (position % 2 == 0) {
            holder?.getView<View>(R.id.rlGoodsShelfParent)?.setBackgroundResource(R.color.white)
        } else {
            holder?.getView<View>(R.id.rlGoodsShelfParent)?.setBackgroundResource(R.color.colorF5F7FA)
        }
        if (null != data) {
            holder?.setText(R.id.tvGoodsShelfNumber, data.shelfNo)
            holder?.setText(R.id.tvGoodsShelfSerialNumber, "${data.shelfSort}")
            // A null or empty sendOrderId means the slot holds no order. This matches the rule the
            // activity uses to skip clicks on such rows.
            if (data.sendOrderId.isNullOrEmpty()) {
                holder?.getView<ImageView>(R.id.ivCurrentStatus)?.setBackgroundResource(R.drawable.shape_goods_shelf_number_status_by_empty)
                holder?.setText(R.id.tvCurrentStatus, "空格口")
                // Text colour is set in every branch because recycled rows would otherwise keep
                // the red from a retained row.
                holder?.getView<TextView>(R.id.tvCurrentStatus)?.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.black141F33))
            } else {
                // Only the value 1 marks a retained parcel; 0 or any other value shows as an
                // ordinary occupied slot.
                if (data.isLinger == 1) {
                    holder?.getView<ImageView>(R.id.ivCurrentStatus)?.setBackgroundResource(R.drawable.shape_goods_shelf_number_status_by_delay)
                    holder?.setText(R.id.tvCurrentStatus, "滞留件")
                    holder?.getView<TextView>(R.id.tvCurrentStatus)?.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.red))
                } else {
                    holder?.getView<ImageView>(R.id.ivCurrentStatus)?.setBackgroundResource(R.drawable.shape_goods_shelf_number_status_by_used)
                    holder?.setText(R.id.tvCurrentStatus, "有包裹")
                    holder?.getView<TextView>(R.id.tvCurrentStatus)?.setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.black141F33))
                }
            }
        }
    }
}
