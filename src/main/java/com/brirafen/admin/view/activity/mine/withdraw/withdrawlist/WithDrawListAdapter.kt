/*
 * Binds each withdrawal request to a row of item_withdraw_list: a fixed title, the creation time,
 * the amount rounded to two places half-up, and the status name colored by OrderStatus.
 */
package com.brirafen.admin.view.activity.mine.withdraw.withdrawlist

import android.content.Context
import android.graphics.Color
import app.ui.adapter.BaseRecyclerAdapter
import app.ui.adapter.BaseViewHolder
import com.brirafen.admin.R
import com.brirafen.admin.db.bean.withdraw.WithDrawInfoBean
import com.brirafen.admin.utils.LogUtils2
import java.math.BigDecimal

class WithDrawListAdapter(mContext: Context, list: MutableList<WithDrawInfoBean>?, layoutId: Int = R.layout.item_withdraw_list) :
        BaseRecyclerAdapter<WithDrawInfoBean>(mContext, list, layoutId) {

    override fun convert(mContext: Context, holder: BaseViewHolder?, bean: WithDrawInfoBean?, position: Int) {
        // Rows with a null holder or bean are left unbound.
        if (holder == null || bean == null) {
            return
        }
        // Each bind writes the bean as JSON to the log under the tag test.
        LogUtils2.logWithTag("test", "崩溃消息: ${LogUtils2.toJson2(bean)}")
        holder.setText3(R.id.tv_title, "收益提现")
        holder.setText3(R.id.tv_time, bean.CreateTime)
        holder.setText3(R.id.tv_money, bean.Amount.setScale(2, BigDecimal.ROUND_HALF_UP).toString())
        holder.setText3(R.id.tv_status, bean.OrderStatusName)

        // Uses the same grouping as the detail screen, but with literal colors: 0 and 1 are blue,
        // 3 and 4 are red, and 2 and all other codes are dark grey.
        when (bean.OrderStatus) {
            0, 1 -> {
                holder.setTextColor3(R.id.tv_status, Color.parseColor("#0081EB"))
            }
            2 -> {
                holder.setTextColor3(R.id.tv_status, Color.parseColor("#333333"))
            }
            3, 4 -> {
                holder.setTextColor3(R.id.tv_status, Color.parseColor("#E02020"))
            }
            else -> {
                holder.setTextColor3(R.id.tv_status, Color.parseColor("#333333"))
            }
        }
    }
}
