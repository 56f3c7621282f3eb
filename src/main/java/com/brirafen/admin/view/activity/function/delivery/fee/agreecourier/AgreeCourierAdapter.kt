/*
 * Fills each courier agreement row: text fields fall back to "--" when null, the balance is
 * coloured by its sign, and one of three button modes is chosen from showAgree and showUnlink.
 * Every click goes to the single listener given to setOnAgreeOnClickListener, along with the row's
 * info and the position it was bound at. Until a listener is set, clicks do nothing.
 */
package com.brirafen.admin.view.activity.function.delivery.fee.agreecourier

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ui.adapter.BaseRecyclerAdapter
import app.ui.adapter.BaseViewHolder
import com.brirafen.admin.R
import com.brirafen.admin.db.bean.deliveryfee.AgreementCouriersInfo
import com.brirafen.admin.utils.glide.ImageLoader

class AgreeCourierAdapter : BaseRecyclerAdapter<AgreementCouriersInfo.AgreementCourierInfo>(R.layout.item_delivery_fee_agree_courier) {

    /**
     * Nullable, and every click calls it with ?., so taps before setOnAgreeOnClickListener are
     * silently ignored.
     */
    private var listener: OnAgreeOnClickListener? = null
    /**
     * Returns early only for a null holder. A null info throws at the !! below, and context is
     * forced non-null only when the balance colour is resolved.
     */
    override fun convert(context: Context?, holder: BaseViewHolder?, info: AgreementCouriersInfo.AgreementCourierInfo?, position: Int) {
        if (holder == null) return
        info!!
        holder.setText3(R.id.tvExpressCompany, info.expressName ?: "--")
        holder.setText3(R.id.tvTime, info.createTime ?: "--")
        holder.setText3(R.id.tvDeliverFeeUnit, "${info.price}元/每件")
        holder.setText3(R.id.tvUserName, info.applicantName ?: "--")
        holder.setText3(R.id.tvUserPhone, info.mobile ?: "--")
        // Only a strictly positive balance gets the normal colour. A balance of 0 or -5 shows in
        // red, for example "0.0元".
        if (info.accountMoney > 0) {
            holder.findView<TextView>(R.id.tvUserBalance).setTextColor(ContextCompat.getColor(context!!, R.color.black141F33))
        } else {
            holder.findView<TextView>(R.id.tvUserBalance).setTextColor(ContextCompat.getColor(context!!, R.color.red_44))
        }
        holder.setText3(R.id.tvUserBalance, "${info.accountMoney}元")

        // 未合作的同意或拒绝合作按钮显示；已合作的判断可以续约按钮是否显示
        if (info.showAgree) {
            holder.findView<View>(R.id.tvAgree).visibility = View.VISIBLE
            holder.findView<View>(R.id.tvNegative).visibility = View.VISIBLE
            holder.setText3(R.id.tvAgree, "同意合作")
            holder.setText3(R.id.tvNegative, "拒绝合作")
            holder.findView<View>(R.id.tvAgree).setOnClickListener { listener?.onAgreeOrRefuse(info, position, true) }
            holder.findView<View>(R.id.tvNegative).setOnClickListener { listener?.onAgreeOrRefuse(info, position, false) }
            // The unbind button follows isAllowUnbound in this mode and in the no-button mode, but
            // is forced hidden in the continue/unlink mode.
            holder.setVisible(R.id.tvAllowUnbound, info.isAllowUnbound)
        } else if (info.showUnlink) {
            holder.findView<View>(R.id.tvAgree).visibility = View.VISIBLE
            holder.findView<View>(R.id.tvNegative).visibility = View.VISIBLE
            holder.setText3(R.id.tvAgree, "继续合作")
            holder.setText3(R.id.tvNegative, "解除合作")
            // Same two views as the agree branch, but they are rewired to the continue/unlink
            // callback. The boolean is true for the left button.
            holder.findView<View>(R.id.tvAgree).setOnClickListener { listener?.onContinueOrUnlink(info, position, true) }
            holder.findView<View>(R.id.tvNegative).setOnClickListener { listener?.onContinueOrUnlink(info, position, false) }
            holder.setVisible(R.id.tvAllowUnbound, false)
        } else {
            // The click listeners set by an earlier binding stay attached here. The views are just
            // hidden so they cannot be tapped.
            holder.findView<View>(R.id.tvAgree).visibility = View.GONE
            holder.findView<View>(R.id.tvNegative).visibility = View.GONE
            holder.setVisible(R.id.tvAllowUnbound, info.isAllowUnbound)
        }

        // Attached in every mode, even when the view is hidden. The position captured is the one
        // at bind time.
        holder.findView<View>(R.id.tvAllowUnbound).setOnClickListener { listener?.onUnbound(info, position) }

        ImageLoader.loadImage(context, info.logoUrl, holder.findView<ImageView>(R.id.ivExpressCompanyLogo))
    }

    fun setOnAgreeOnClickListener(onAgreeOnClickListener: OnAgreeOnClickListener) {
        this.listener = onAgreeOnClickListener
    }

    interface OnAgreeOnClickListener {
        fun onAgreeOrRefuse(info: AgreementCouriersInfo.AgreementCourierInfo, position: Int, isAgree: Boolean) // 同意或拒绝合作
        fun onContinueOrUnlink(info: AgreementCouriersInfo.AgreementCourierInfo, position: Int, isContinue: Boolean) // 继续合作或解除合作
        fun onUnbound(info: AgreementCouriersInfo.AgreementCourierInfo, position: Int) // 解除合作
    }
}
