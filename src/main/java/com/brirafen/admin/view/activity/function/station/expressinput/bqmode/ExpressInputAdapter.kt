/*
 * Binds each ExpressInputInfo to an item_express_input row that shows the waybill number, company
 * name, receiver mobile and a company logo, and passes delete taps on to a listener. The logo
 * comes from the entry's own logoUrl. When that is null or empty, it comes from the local express
 * company table, looked up by the entry's company id. The owner must register an
 * ExpressInputItemListener through the setter before delete taps do anything.
 */
package com.brirafen.admin.view.activity.function.station.expressinput.bqmode

import android.content.Context
import android.view.View
import android.widget.ImageView
import app.ui.adapter.BaseRecyclerAdapter
import app.ui.adapter.BaseViewHolder
import com.brirafen.admin.R
import com.brirafen.admin.db.controller.ExpressCompanyDaoManager
import com.brirafen.admin.db.entity.ExpressInputInfo
import com.brirafen.admin.utils.glide.ImageLoader

/**
 * 面单录入适配类
 */
class ExpressInputAdapter : BaseRecyclerAdapter<ExpressInputInfo>(R.layout.item_express_input) {

    /**
     * Null until setOnExpressInputItemListener is called; delete taps are dropped while it is
     * null.
     */
    private var itemListener: ExpressInputItemListener? = null

    override fun convert(
        context: Context?,
        baseViewHolder: BaseViewHolder?,
        expressBean: ExpressInputInfo?,
        position: Int
    ) {
        // Nothing is bound when the adapter passes a null holder.
        baseViewHolder?.let {
            baseViewHolder.setText (R.id.tv_ep_no, expressBean!!.expressNo)
            baseViewHolder.setText (R.id.tvExpressCompanyName, expressBean.expressName)
            baseViewHolder.setText (R.id.tvPhone, expressBean.receiverMobile)
            // A null or empty logoUrl falls back to the table lookup, which yields an empty string
            // when no company matches the id.
            if (expressBean.logoUrl.isNullOrEmpty()) {
                ImageLoader.loadImage(
                    context,
                    getLogoUrlByCode(expressBean.expressCompanyId),
                    baseViewHolder.findView(R.id.iv_ep_icom) as ImageView?
                )
            } else {
                ImageLoader.loadImage(context, expressBean.logoUrl, baseViewHolder.findView(R.id.iv_ep_icom) as ImageView?)
            }
            // The lambda captures the position given at bind time, so the listener receives that
            // index.
            baseViewHolder.findView<View>(R.id.delete).setOnClickListener { v: View? -> onDeleteClick(expressBean, position, v) }
        }
    }

    /**
     * Queries the company record by code with type 0 and returns its logoUrl, or an empty string
     * when no record or no logo is found.
     */
    private fun getLogoUrlByCode(code: String): String {
        val expressBean =
            ExpressCompanyDaoManager.getExpressWithCodeAndType(
                code,
                0
            )
        return expressBean?.logoUrl ?: ""
    }

    private fun onDeleteClick(info: ExpressInputInfo, position: Int, view: View?) {
        itemListener?.onItemDelete(info, position)
    }

    fun setOnExpressInputItemListener(onExpressInputItemListener: ExpressInputItemListener) {
        itemListener = onExpressInputItemListener
    }

    interface ExpressInputItemListener {
        fun onItemDelete(bean: ExpressInputInfo?, position: Int)
    }
}
