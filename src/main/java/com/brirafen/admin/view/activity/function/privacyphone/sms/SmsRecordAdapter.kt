/*
 * Binds each sent SMS record to a list row, showing shelf number, send status, mail number,
 * express company and send time.
 */
package com.brirafen.admin.view.activity.function.privacyphone.sms

import android.content.Context
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ui.adapter.BaseRecyclerAdapter
import app.ui.adapter.BaseViewHolder
import com.brirafen.admin.R
import com.brirafen.admin.db.bean.privacy.SendSMSRecordInfo

class SmsRecordAdapter : BaseRecyclerAdapter<SendSMSRecordInfo>(R.layout.item_privacy_phone_sms_record) {

    override fun convert(context: Context?, holder: BaseViewHolder?, t: SendSMSRecordInfo, position: Int) {
        if (holder == null) return
        t.apply {
            // A missing shelf number is shown as two dashes.
            holder.setText3(R.id.tvShelfNumber, shelfNo ?: "--")
            // Status 1 gets the success drawable, blue text and a sent-successfully label, and any
            // other value gets the failure set. Both branches set all three, so a recycled row
            // never keeps the previous record's look.
            if (sendStatus == 1) {
                holder.findView<TextView>(R.id.tvSendStatus).setBackgroundResource(R.drawable.shape_send_sms_status_by_success)
                holder.findView<TextView>(R.id.tvSendStatus).setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.tab_bar_blue))
                holder.setText3(R.id.tvSendStatus, "发送成功")
            } else {
                holder.findView<TextView>(R.id.tvSendStatus).setBackgroundResource(R.drawable.shape_send_sms_status_by_fail)
                holder.findView<TextView>(R.id.tvSendStatus).setTextColor(ContextCompat.getColor(holder.itemView.context, R.color.red_44))
                holder.setText3(R.id.tvSendStatus, "发送失败")
            }
            // Unlike the shelf number, these three fields get no placeholder.
            holder.setText3(R.id.tvExpressNumber, mailNo)
            holder.setText3(R.id.tvExpressCompany, expressName)
            holder.setText3(R.id.tvSendTime, createTime)
        }
    }
}
