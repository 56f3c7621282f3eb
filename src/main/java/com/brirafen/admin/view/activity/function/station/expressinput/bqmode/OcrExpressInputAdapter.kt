/*
 * Binds each nullable ExpressInputInfo to an item_express_input_by_ocr row with waybill number,
 * company name and receiver mobile, but no logo. Delete taps are passed on to an
 * OcrExpressInputItemListener registered through the setter; with no listener set, the taps do
 * nothing.
 */
package com.brirafen.admin.view.activity.function.station.expressinput.bqmode

import android.content.Context
import android.view.View
import app.ui.adapter.BaseRecyclerAdapter
import app.ui.adapter.BaseViewHolder
import com.brirafen.admin.R
import com.brirafen.admin.db.entity.ExpressInputInfo

/**
 * OCR模块面单录入适配类
 */
class OcrExpressInputAdapter : BaseRecyclerAdapter<ExpressInputInfo?>(R.layout.item_express_input_by_ocr) {

    private var itemListener: OcrExpressInputItemListener? = null

    override fun convert(
        context: Context?,
        baseViewHolder: BaseViewHolder?,
        expressBean: ExpressInputInfo?,
        position: Int
    ) {
        baseViewHolder?.let {
            baseViewHolder.setText (R.id.tv_express_number, expressBean!!.expressNo)
            baseViewHolder.setText (R.id.tvExpressCompanyName, expressBean.expressName)
            baseViewHolder.setText (R.id.tvPhone, expressBean.receiverMobile)
            // The position captured here is the bind-time index and is passed unchanged to
            // onItemDelete.
            baseViewHolder.findView<View>(R.id.iv_delete).setOnClickListener { v: View? -> onDeleteClick(expressBean, position, v) }
        }
    }

    private fun onDeleteClick(info: ExpressInputInfo, position: Int, view: View?) {
        itemListener?.onItemDelete(info, position)
    }

    fun setOnExpressInputItemListener(onExpressInputItemListener: OcrExpressInputItemListener) {
        itemListener = onExpressInputItemListener
    }

    /**
     * Implemented by the owner to remove an entry; bean is the bound item and position its
     * bind-time index.
     */
    interface OcrExpressInputItemListener {
        fun onItemDelete(bean: ExpressInputInfo?, position: Int)
    }
}
