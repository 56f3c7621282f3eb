/*
 * A RecyclerView adapter for shelved orders, with the row layout (PDA or regular) chosen once at
 * construction by isPdaOrPhone. Each bind in convert looks up the express company logo through
 * ExpressCompanyDaoManager. It then fills the text fields with fallbacks, styles the customer tag,
 * and shows the delivery address only for type 212 orders that have an address code. Tapping a
 * row's delete area reports the bound position and order to the single listener set by
 * setOnItemOperateListener. getItemHeight measures one inflated row once and caches the height.
 */
package com.brirafen.admin.view.activity.function.warehouse.into.shelf

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ui.adapter.BaseRecyclerAdapter
import app.ui.adapter.BaseViewHolder
import com.brirafen.admin.R
import com.brirafen.admin.db.controller.ExpressCompanyDaoManager
import com.brirafen.admin.db.entity.Order
import com.brirafen.admin.utils.ext.isPdaOrPhone
import com.brirafen.admin.utils.glide.ImageLoader

/**
 * The layout id is fixed for the adapter's lifetime; getItemHeight inflates this same layoutId.
 */
class ShelfOrderAdapter : BaseRecyclerAdapter<Order>(
        if (isPdaOrPhone()) R.layout.item_shelf_by_pda else R.layout.item_shelf
) {

    private var listener: OnItemOperateListener? = null

    private fun onOperateClick(position: Int, item: Order, view: View) {
        listener?.onItemOperate(position, item)
    }

    /**
     * Looks the company up by code with type 0 on every bind. An unknown code gives an empty URL,
     * which is still passed to ImageLoader.
     */
    private fun getExpressLogoUrl(expressCompanyId: String): String {
        val expressCompany = ExpressCompanyDaoManager.getExpressWithCodeAndType(expressCompanyId, 0)
        return expressCompany?.logoUrl ?: ""
    }

    override fun setAll(items: List<Order>?) {
        super.setAll(items)
    }

    override fun convert(
            context: Context?,
            holder: BaseViewHolder?,
            item: Order?,
            position: Int
    ) {
        // Both item and holder must be non-null; the !! operators throw otherwise.
        val logoUrl = getExpressLogoUrl(item!!.expressCompanyId)
        ImageLoader.load(context, logoUrl, holder!!.findView<ImageView>(R.id.ivExpressCompanyLogo))
        // "--" stands in for a missing express name, number, shelf code or phone. A missing
        // customer name becomes empty text and is then hidden on the next line.
        holder.setText3(R.id.tvExpressCompany, item.expressName ?: "--")
        holder.setText3(R.id.tvExpressNumber, item.expressNo ?: "--")
        holder.setText3(R.id.tvShelfNumber, item.huoHao ?: "--")
        holder.setText3(R.id.tvPhone, item.receiverMobile ?: "--")
        holder.setText3(R.id.tvUserName, item.customerName ?: "")
        holder.setVisible(R.id.tvUserName, !item.customerName.isNullOrEmpty())
        // Only an exact "新用户" (new user) name gets white text on the new-user tag. Every other
        // value, including empty, gets blue on the old-user tag. Both branches set the style, so a
        // recycled row never keeps the previous one.
        if (item.customerName == "新用户") {
            holder.findView<TextView>(R.id.tvUserName).setTextColor(ContextCompat.getColor(context!!, R.color.white))
            holder.findView<TextView>(R.id.tvUserName).setBackgroundResource(R.drawable.shape_user_new_tag)
        } else {
            holder.findView<TextView>(R.id.tvUserName).setTextColor(ContextCompat.getColor(context!!, R.color.blue4b))
            holder.findView<TextView>(R.id.tvUserName).setBackgroundResource(R.drawable.shape_user_old_tag)
        }

        // type为212且deliveryAddressCode不为空时，显示deliveryAddressName
        if (item.type == 212) {
            if (!item.deliveryAddressCode.isNullOrEmpty()) {
                holder.setVisible(R.id.tvDeliveryAddress, true)
                holder.setText3(R.id.tvDeliveryAddress, item.deliveryAddressName ?: "")
            } else {
                // The address is hidden on both non-matching paths so a recycled row does not keep
                // another order's address.
                holder.setVisible(R.id.tvDeliveryAddress, false)
            }
        } else {
            holder.setVisible(R.id.tvDeliveryAddress, false)
        }

        // The listener receives the position captured when this row was bound, together with its
        // order.
        holder.findView<View>(R.id.llDelete).setOnClickListener { onOperateClick(position, item, it); }

    }


    /**
     * -1 marks "not measured yet"; any value from 0 up is a cached height.
     */
    private var cachedItemHeight: Int = -1

    /**
     * 获取item高度，首次测量后缓存
     */
    fun getItemHeight(context: Context): Int {
        // Measures only on the first call. Later calls return the cached value, even when given a
        // different context.
        if (cachedItemHeight < 0) {
            val inflater = LayoutInflater.from(context)
            val itemView = inflater.inflate(layoutId, null, false)

            // 测量方式（适用于单布局）
            itemView.measure(
                    View.MeasureSpec.UNSPECIFIED,
                    View.MeasureSpec.UNSPECIFIED
            )
            cachedItemHeight = itemView.measuredHeight
        }
        return cachedItemHeight
    }


    /**
     * An empty payload list means a full rebind through the two-argument onBindViewHolder. A
     * non-empty list must start with a Bundle, or the cast throws ClassCastException.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        super.onBindViewHolder(holder, position, payloads)
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            val change: Bundle = payloads.get(0) as Bundle

        }
    }


    /**
     * Holds one listener; a later call replaces the earlier one.
     */
    fun setOnItemOperateListener(listener: OnItemOperateListener) {
        this.listener = listener
    }


    interface OnItemOperateListener {
        fun onItemOperate(position: Int, item: Order);
    }
}
