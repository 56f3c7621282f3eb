/*
 * Binds each Order row of the uploading list. It maps the numeric order type and upload status to
 * Chinese labels, colours the status badge red for failed states and blue otherwise, and fills the
 * time, courier, tracking number, phone and pickup code fields. BaseRecyclerAdapter calls convert
 * for each bound row with the order at that position.
 */
package com.brirafen.admin.view.activity.function.location.order

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.ui.adapter.BaseRecyclerAdapter
import app.ui.adapter.BaseViewHolder
import com.brirafen.admin.R
import com.brirafen.admin.db.entity.Order
import com.brirafen.admin.utils.DateUtils

class OrderUploadingAdapter(mContext: Context, mData: List<Order>) :
    BaseRecyclerAdapter<Order>(mContext, mData, R.layout.item_order_uploading_list) {
    override fun convert(mContext: Context, holder: BaseViewHolder, t: Order, position: Int) {
        // Type 212 is split by deliveryAddressCode: null or empty gives the robot label, and any
        // other value gives the unmanned vehicle label. Codes not listed here fall to the
        // unknown-type label.
        val packageType = when (t.type) {
            0 -> "到站"
            201 -> "货架"
            212 -> if (t.deliveryAddressCode.isNullOrEmpty()) "机器人" else "无人车"
            202 -> "智能柜"
            211 -> "智能货架"
            203 -> "外送"
            301 -> "签收"
            303 -> "拒收"
            220 -> "移库"
            306 -> "滞留"
            304 -> "退回"
            else -> "未知类型"
        }

        //  :签收:301   拒收:303   滞留:306   退回:304   移库:220
        holder.setText(R.id.tv_packageType, packageType)

        val tvPackageStatus = holder.findView<TextView>(R.id.tv_packageStatus)
        val tvUploadFailReason = holder.findView<TextView>(R.id.tv_uploadFailReason)
        // Statuses 7, 8 and 10 are the same three that the when below labels as upload failed, so
        // the reason row and red badge stay in step with the text. Rows are recycled, so the else
        // branch must hide the reason and reset the blue background.
        if (t.upStatus == 7 ||
            t.upStatus == 8 ||
            t.upStatus == 10
        ) {
            tvUploadFailReason.visibility = View.VISIBLE
            // The count suffix appears only from the fifth failure on: upFailCount 4 shows just
            // the message, and 5 appends "失败5次".
            tvUploadFailReason.text = "失败原因：${t.upFailMsg}" +
                    if (t.upFailCount >= 5) "失败${t.upFailCount}次" else ""
            tvPackageStatus.setBackgroundResource(R.drawable.bg_red_radius_2dp)
        } else {
            tvUploadFailReason.visibility = View.GONE
            tvPackageStatus.setBackgroundResource(R.drawable.bg_blue_radius_2dp)
        }

        // Status 0 means stored and 6 means success. Status 1, status 2 and any unlisted code all
        // show as uploading.
        val packageStatus = when (t.upStatus) {
            0 -> "存库"
            7 -> "上传失败"
            8 -> "上传失败"
            10 -> "上传失败(锁定)"
            1, 2 -> "上传中"
            6 -> "上传成功"
            else -> "上传中"
        }
        tvPackageStatus.text = packageStatus

        val timeStr = DateUtils.formatTime(t.time)
        holder.setText(
            R.id.tv_packageTime, timeStr
        )
        holder.setText(R.id.tv_express_name, t.expressName)
        holder.setText(R.id.tv_package_no, t.expressNo)
        holder.setText(R.id.tv_package_phone, t.receiverMobile)
        // The pickup code row is hidden when huoHao is null or empty. The text is set in both
        // branches, so a recycled row never keeps an earlier order's code.
        val llPackagePassword = holder.findView<LinearLayout>(R.id.ll_packagePassword)
        if (TextUtils.isEmpty(t.huoHao)) {
            llPackagePassword.visibility = View.GONE
            holder.setText(R.id.tv_package_password, t.huoHao)
        } else {
            llPackagePassword.visibility = View.VISIBLE
            holder.setText(R.id.tv_package_password, t.huoHao)
        }
    }
}
