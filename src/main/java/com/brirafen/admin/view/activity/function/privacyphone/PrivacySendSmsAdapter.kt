/*
 * Binds each SendSMSDTO to a row showing shelf number, mail number and company name, and lets a
 * row delete its own item. The delete click removes the item from the adapter's data, refreshes
 * the whole list, then reports the removed index to the registered listener.
 */
package com.brirafen.admin.view.activity.function.privacyphone

import android.content.Context
import android.view.View
import app.ui.adapter.BaseRecyclerAdapter
import app.ui.adapter.BaseViewHolder
import com.brirafen.admin.R
import com.brirafen.admin.db.bean.privacy.SendSMSDTO

class PrivacySendSmsAdapter : BaseRecyclerAdapter<SendSMSDTO>(R.layout.item_privacy_phone_sms_send) {

    private var deleteListener: OnItemDeleteListener? = null
    override fun convert(context: Context?, holder: BaseViewHolder, bean: SendSMSDTO, position: Int) {
        holder.setText3(R.id.tvPrivacyShelfNumber, bean.shelfNo)
        holder.setText3(R.id.tvPrivacyExpressNumber, bean.mailNo)
        holder.setText3(R.id.tvPrivacyExpressCompany, bean.expressName)
         holder.getView<View>(R.id.ivPrivacyDelete).setOnClickListener { v ->
             val index = getData().indexOfFirst { it === bean }
             if (index < 0) return@setOnClickListener
             getData().removeAt(index)
             notifyDataSetChanged()
             deleteListener?.onItemDelete(index)
         }
    }

    fun setOnItemDeleteListener(onItemDeleteListener: OnItemDeleteListener) {
        this.deleteListener = onItemDeleteListener
    }

    interface OnItemDeleteListener {
        fun onItemDelete(position: Int)
    }
}
