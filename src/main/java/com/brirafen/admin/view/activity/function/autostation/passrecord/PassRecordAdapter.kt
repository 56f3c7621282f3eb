/*
 * Binds pass records into rows that show mobile, user code, time and remark. The remark is styled
 * by whether it reads as normal, and a tap on the row's button goes to the constructor callback
 * along with the record and its row position.
 */
package com.brirafen.admin.view.activity.function.autostation.passrecord

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ui.adapter.BaseRecyclerAdapter
import app.ui.adapter.BaseViewHolder
import com.brirafen.admin.R
import com.brirafen.admin.db.bean.StationPassRecordInfo

/**
 * 通行记录列表适配器
 */
class PassRecordAdapter(private var listener: (info:StationPassRecordInfo, position:Int)->Unit) : BaseRecyclerAdapter<StationPassRecordInfo>(R.layout.item_pass_record){
    override fun convert(
        context: Context?,
        holder: BaseViewHolder?,
        info: StationPassRecordInfo?,
        position: Int
    ) {
        holder?.setText3(R.id.tvMobile, info?.mobile?:"")
        holder?.setText3(R.id.tvPersonCode, info?.userCode?:"")
        holder?.setText3(R.id.tvTime, info?.createTime?:"")
        holder?.setText3(R.id.tvRemark, info?.remark?:"")
        val tvRemark = holder!!.findView(R.id.tvRemark) as TextView
        // A remark counts as normal only when it contains 正常. A null remark yields false, so null
        // and any other text both get the second colour and background.
        val isNormal = info?.remark?.contains("正常")?:false
        if (isNormal) {
            tvRemark.setTextColor(ContextCompat.getColor(context!!, R.color.tab_bar_blue))
            tvRemark.setBackgroundResource(R.drawable.bg_gray_radius_stock_4dp_eb)
        }else{
            tvRemark.setTextColor(ContextCompat.getColor(context!!, R.color.ed6a0c))
            tvRemark.setBackgroundResource(R.color.FFFBEB)
        }

        // Taps on a row whose record is null are ignored, so the callback only ever receives a
        // non-null record.
        holder.findView<View>(R.id.btn).setOnClickListener {
            info?.let {
                listener.invoke(info, position)
            }
        }
    }
}
