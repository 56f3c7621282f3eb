/*
 * Shows each box-based price entry as a card in the item_post_express_price layout, with the
 * province names and four fee tiers. Edit and delete taps are passed on, together with the row's
 * position and item, to one listener that the host registers through setOnItemOperateListener.
 */
package com.brirafen.admin.view.activity.mine.expresscompany.post.price

import android.content.Context
import android.view.View

import com.brirafen.admin.R
import com.brirafen.admin.db.bean.expresscompany.post.PostExpressPriceByBoxInfo
import com.brirafen.admin.utils.ext.trimTrailingZeros

import app.ui.adapter.BaseRecyclerAdapter
import app.ui.adapter.BaseViewHolder

class PostExpressPriceByBoxAdapter : BaseRecyclerAdapter<PostExpressPriceByBoxInfo>(R.layout.item_post_express_price) {

    /**
     * Stays null until the host registers a listener, so taps before then do nothing because of
     * the safe calls.
     */
    private var onItemOperateListener: OnItemOperateListener? = null

    override fun convert(context: Context?, holder: BaseViewHolder?, info: PostExpressPriceByBoxInfo?, position: Int) {
        // Visibility is set on every bind, so a reused view holder keeps no state from an earlier
        // bind: the weight price and icon are hidden and the box price area is shown.
        holder?.setVisible(R.id.tvWeightPrice, false)
        holder?.setVisible(R.id.tvBoxPrice, true)
        holder?.setVisible(R.id.ivIcon, false)

        holder?.setText(R.id.tvProvinces, info?.provinceNames ?: "")
        // Tiers are written from Level4 (huge) down to Level1 (small). Each fee is turned into
        // text and passed through trimTrailingZeros before the currency sign is put in front.
        holder?.setText(R.id.tvSmartBoxLevel4Price, "超大:￥${info?.hugePostFee.toString().trimTrailingZeros()}")
        holder?.setText(R.id.tvSmartBoxLevel3Price, "大:￥${info?.bigPostFee.toString().trimTrailingZeros()}")
        holder?.setText(R.id.tvSmartBoxLevel2Price, "中:￥${info?.middlePostFee.toString().trimTrailingZeros()}")
        holder?.setText(R.id.tvSmartBoxLevel1Price, "小:￥${info?.smallPostFee.toString().trimTrailingZeros()}")
        // Both handlers look up the item in data at the bound position rather than using info.
        holder?.findView<View>(R.id.cardView)?.setOnClickListener { 
            onItemOperateListener?.onItemEdit(position, data[position])
        }
        holder?.findView<View>(R.id.tvDelete)?.setOnClickListener { 
            onItemOperateListener?.onItemDelete(position, data[position])
        }
    }

    fun setOnItemOperateListener(onItemOperateListener: OnItemOperateListener) {
        this.onItemOperateListener = onItemOperateListener
    }

    fun onPriceChanged(position: Int) {

    }

    /**
     * The host implements this to react to a card tap (edit) or a tvDelete tap (delete). The
     * adapter does not change its own data in response.
     */
    interface OnItemOperateListener {

        fun onItemEdit(position: Int, info: PostExpressPriceByBoxInfo)

        fun onItemDelete(position: Int, info: PostExpressPriceByBoxInfo)
    }
}
