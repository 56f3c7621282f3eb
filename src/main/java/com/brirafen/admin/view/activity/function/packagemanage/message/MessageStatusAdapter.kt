/*
 * Fills one row of the send-record list from a MessageStatusInfo. The status code picks the badge
 * colour and the label of the return-time row. The channel, status name and send time are always
 * written. The return-time row and the failure reason are shown only when their fields are
 * non-empty.
 */
package com.brirafen.admin.view.activity.function.packagemanage.message

import android.content.Context
import android.view.View
import com.brirafen.admin.R
import com.brirafen.admin.db.bean.MessageStatusInfo
import app.ui.adapter.BaseRecyclerAdapter
import app.ui.adapter.BaseViewHolder

class MessageStatusAdapter : BaseRecyclerAdapter<MessageStatusInfo>(R.layout.item_message_status) {

    override fun convert(mContext: Context?, holder: BaseViewHolder?, info: MessageStatusInfo?, position: Int) {
        // A null item throws here, so the rest of convert can use info directly; a null holder
        // makes each later call a no-op.
        info!!
        // Status codes 2, 3 and 6 get the blue badge, and any other code, such as 4, gets the red
        // one.
        if (info.smsStatus == 2 || info.smsStatus == 3 || info.smsStatus == 6) {
            holder?.findView<View>(R.id.tvMessageStatus)?.setBackgroundResource(R.drawable.bg_blue_radius_2dp)
        } else {
            holder?.findView<View>(R.id.tvMessageStatus)?.setBackgroundResource(R.drawable.bg_red_radius_2dp)
        }
        holder?.setText3(R.id.tvMessageChannelType, info.smsSendTypeName)
        holder?.setText3(R.id.tvMessageStatus, info.smsStatusName)
        holder?.setText3(R.id.tvMessageTime, info.smsSendTime)
        // Both branches set visibility, because a recycled row keeps whatever state it had for its
        // earlier item.
        if (info.smsStatusReturnTime.isNullOrEmpty()) {
            holder?.setVisible(R.id.llMessageSuccessTime, false)
        } else {
            holder?.setVisible(R.id.llMessageSuccessTime, true)
            // Only status 3 gets the success-time label. Statuses 2 and 6 also have a blue badge,
            // but they fall into the failure-time label.
            if (info.smsStatus == 3) {
                holder?.setText3(R.id.tvMessageSuccessTimeHint, "成功时间")
            } else {
                holder?.setText3(R.id.tvMessageSuccessTimeHint, "失败时间")
            }
            holder?.setText3(R.id.tvMessageSuccessTime, info.smsStatusReturnTime)
        }
        if (info.msgFailReason.isNullOrEmpty()) {
            holder?.setVisible(R.id.tvMessageHint, false)
        } else {
            holder?.setVisible(R.id.tvMessageHint, true)
            // The reason text is added after a fixed failure-reason prefix.
            holder?.setText3(R.id.tvMessageHint, "失败原因：" + info.msgFailReason)
        }
    }
}
