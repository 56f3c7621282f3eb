/*
 * Renders one log entry per row: a status line, a time line and a description line. The first row
 * is drawn in the primary text colour and every later row in grey. The description shows either a
 * notice message or the operator's mobile number, depending on msgType.
 */
package app.adapter

import android.content.Context
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ui.adapter.BaseRecyclerAdapter
import app.ui.adapter.BaseViewHolder
import com.brirafen.admin.R
import com.brirafen.admin.db.bean.DelayBean

class DelayLogAdapter(mContext: Context, mList: List<DelayBean>) :
    BaseRecyclerAdapter<DelayBean?>(mContext, mList, R.layout.item_package_info_log) {
    override fun convert(context: Context?, holder: BaseViewHolder?, bean: DelayBean?, position: Int) {
        if (null == holder || bean == null) {
            return
        }
        val tvStatus: TextView = holder.findView(R.id.tv_status)
        // Example: remark "Delayed" with logistInfo "Hub" gives "Delayed(Hub)". A null or empty
        // logistInfo shows the remark alone.
        if (bean.logistInfo.isNullOrEmpty()) {
            tvStatus.text = bean.remark
        } else {
            tvStatus.text = bean.remark + "(" + bean.logistInfo + ")"
        }
        val tvEventTime: TextView = holder.findView(R.id.tv_time_desc)
        tvEventTime.text = bean.timeDesc + "   " + bean.submitServerTime
        // Only position 0 gets the primary colour. The non-null assertion means a null context
        // throws here.
        if (position == 0) {
            tvStatus.setTextColor(ContextCompat.getColor(context!!, R.color.primarytext))
            tvEventTime.setTextColor(ContextCompat.getColor(context, R.color.primarytext))
        } else {
            tvStatus.setTextColor(ContextCompat.getColor(context!!, R.color.black99A0AD))
            tvEventTime.setTextColor(ContextCompat.getColor(context, R.color.black99A0AD))
        }
        // msgType is compared as a string, so only "1" or "2" shows sendNoticeMsg. Any other
        // value, null included, shows "操作员：" followed by accountMobile.
        if (("1" == bean.msgType) || ("2" == bean.msgType)) {
            val tvCustomerInfo: TextView = holder.findView(R.id.tv_desc)
            tvCustomerInfo.text = bean.sendNoticeMsg
        } else {
            val tvOperateInfo: TextView = holder.findView(R.id.tv_desc)
            tvOperateInfo.text = "操作员：" + bean.accountMobile
        }
    }
}
