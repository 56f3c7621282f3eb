/*
 * Binds each normal-mode price row: province names always, then either the box price view or the
 * first-weight and renewed-weight price text with an icon, depending on the type. setType must be
 * called before rows are bound. Clicks on the card or the delete button are forwarded to the
 * listener from setOnItemOperateListener.
 */
package com.brirafen.admin.view.activity.mine.expresscompany.post.price

import android.content.Context
import android.view.View
import com.brirafen.admin.R
import com.brirafen.admin.db.bean.expresscompany.post.PostExpressPriceByNormalInfo
import com.brirafen.admin.utils.ext.trimTrailingZeros
import app.ui.adapter.BaseRecyclerAdapter
import app.ui.adapter.BaseViewHolder

class PriceByNormalAdapter :
    BaseRecyclerAdapter<PostExpressPriceByNormalInfo>(R.layout.item_post_express_price) {

    private var listener: OnItemOperateListener? = null

    /**
     * 2 selects the box layout; 1 and any other value select the weight layout and differ only in
     * the icon.
     */
    private var type = 1

    override fun convert(context: Context?, holder: BaseViewHolder?, info: PostExpressPriceByNormalInfo?, position: Int) {
        /*省份*/
        holder!!.setText3(R.id.tvProvinces, info!!.provinceNames ?: "")
        // Type 2 hides the weight text and icon and shows tvBoxPrice.
        if (type == 2) {
            holder?.setVisible(R.id.tvWeightPrice, false)
            holder?.setVisible(R.id.tvBoxPrice, true)
            holder?.setVisible(R.id.ivIcon, false)
        } else {
            holder?.setVisible(R.id.tvWeightPrice, true)
            holder?.setVisible(R.id.tvBoxPrice, false)
            holder?.setVisible(R.id.ivIcon, true)
            // Type 1 gets the plain price tag, and any other type except 2 gets the in-door tag.
            if (type == 1) {
                holder?.setImageResource(R.id.ivIcon, R.drawable.ic_post_express_price_tag)
            } else {
                holder?.setImageResource(
                    R.id.ivIcon,
                    R.drawable.ic_post_express_price_tag_by_in_door
                )
            }

            /*首重续重*/
            holder.setText3(
                R.id.tvWeightPrice,
                "首重:${(info.firstWeightPrice).toString().trimTrailingZeros()}元，"
                    .plus("续重:${(info.renewedCostPrice).toString().trimTrailingZeros()}元")
            )
        }

        //点击整体编辑数据
        holder?.findView<View>(R.id.cardView)?.setOnClickListener {
            // The position captured at bind time is used to index data when the card is clicked.
            listener?.onEditItem(position, data[position])
        }
        //删除方案
        holder?.findView<View>(R.id.tvDelete)?.setOnClickListener {
            listener?.onDeleteItem(position, data[position])
        }
    }

    interface OnItemOperateListener {
        fun onEditItem(position: Int, info: PostExpressPriceByNormalInfo)
        fun onDeleteItem(position: Int, info: PostExpressPriceByNormalInfo)
    }

    fun setType(type: Int) {
        this.type = type
    }

    fun setOnItemOperateListener(onItemOperateListener: OnItemOperateListener) {
        this.listener = onItemOperateListener
    }

}
