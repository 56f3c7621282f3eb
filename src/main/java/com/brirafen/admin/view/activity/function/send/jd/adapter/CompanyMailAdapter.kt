/*
 * Binds each company mail item into a row of item_company_mail_list, showing the enterprise, fee,
 * sender and receiver fields, and passes taps on the row's rejection and collect buttons to one
 * listener held by the adapter. The listener is given through setListener after construction;
 * until then taps do nothing.
 */
package com.brirafen.admin.view.activity.function.send.jd.adapter

import android.content.Context
import com.brirafen.admin.R
import com.brirafen.admin.db.bean.CompanyMailItem
import app.ui.adapter.BaseRecyclerAdapter
import app.ui.adapter.BaseViewHolder

class CompanyMailAdapter(
    context: Context?,
    list: List<CompanyMailItem>?
) : BaseRecyclerAdapter<CompanyMailItem>(
    context,
    list,
    R.layout.item_company_mail_list
) {
    /**
     * Null until setListener runs. The click handlers read it at tap time, so a listener set later
     * still reaches rows that were already bound.
     */
    private var listener: OnItemOperateListener? = null

    override fun convert(
        mContext: Context,
        holder: BaseViewHolder,
        t: CompanyMailItem,
        position: Int,
    ) {
        holder.run {
            t.run {
                setText3(R.id.tv_companyName, enterpriseName)
                setText3(R.id.tv_price, "￥$postFee")
                setText3(R.id.tv_sendName, senderName)
                setText3(R.id.tv_sendPhone, senderPhone)
                setText3(R.id.tv_sendAddress, senderAddress)
                setText3(R.id.tv_receiveName, receiverName)
                setText3(R.id.tv_receivePhone, receiverPhone)
                setText3(R.id.tv_receiveAddress, receiverAddress)

                // Inside t.run, this is the bound item, so each tap reports the item the row
                // currently shows. A rebind registers new handlers for the row's new item.
                setOnClickListener2(R.id.btn_rejection) {
                    listener?.onRejection(this)
                }
                setOnClickListener2(R.id.btn_collect) {
                    listener?.onCollect(this)
                }
            }
        }
    }

    fun setListener(listener: OnItemOperateListener) {
        this.listener = listener
    }

    interface OnItemOperateListener {
        fun onRejection(item: CompanyMailItem)
        fun onCollect(item: CompanyMailItem)
    }
}
