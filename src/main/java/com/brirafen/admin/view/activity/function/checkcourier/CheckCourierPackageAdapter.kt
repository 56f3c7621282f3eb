/*
 * Binds each ExpressOrderBean to one row of the package management list. It fills the row's texts
 * from the bean and picks colours and visibility from its status codes. It forwards taps on the
 * row's three buttons, by position, to one registered listener. The host sets the listener and the
 * current search text. The search text is read only while a row is bound, so rows already on
 * screen change only when they are rebound.
 */
package com.brirafen.admin.view.activity.function.checkcourier

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat

import com.brirafen.admin.R
import com.brirafen.admin.db.bean.ExpressOrderBean
import com.brirafen.admin.utils.OrderValidator

import app.ui.adapter.BaseRecyclerAdapter
import app.ui.adapter.BaseViewHolder

/**
 * 包裹管理页-包裹适配
 */
class CheckCourierPackageAdapter : BaseRecyclerAdapter<ExpressOrderBean> {
    /**
     * Receives the resend, all-package and sign taps; while it is null, taps on those buttons do
     * nothing.
     */
    private var packageManagerBtnClickListener: OnPackageManagerBtnClickListener? = null
    /**
     * Search text from the host, compared in convert against four bean fields to decide whether
     * tvPackageOther is shown.
     */
    private var filterText:String? = null

    /**
     * Every row inflates item_check_courier_package_manager, so each view ID looked up in convert
     * must exist in that layout.
     */
    constructor(mContext: Context,mList:List<ExpressOrderBean>) : super(mContext,mList,R.layout.item_check_courier_package_manager)

    override fun convert(
        mContext: Context,
        holder: BaseViewHolder?,
        bean: ExpressOrderBean?,
        position: Int
    ) {
        // Returns before touching any view, so a recycled row keeps whatever the previous item
        // left in it.
        if (holder == null || bean == null){
            return
        }

        val tvPackageOutType = holder.findView<TextView>(R.id.tv_package_out_type)//包裹出件类型
        val tvPackageInType = holder.findView<TextView>(R.id.tv_package_in_type)//包裹入件类型
        val tvPackageSmsType = holder.findView<TextView>(R.id.tv_package_sms_type)//短信类型

        tvPackageOutType.text = bean.expressOutTypeCn
        tvPackageInType.text = bean.expressInTypeCn
        tvPackageSmsType.text = bean.msgStatusCn
        holder.findView<TextView>(R.id.tv_express_name).text = bean.expressCompanyName//快递名称
        holder.findView<TextView>(R.id.tv_package_no).text = bean.expressNo//包裹单号
        holder.findView<TextView>(R.id.tv_package_phone).text = bean.receiverMobile//包裹手机号码
        holder.findView<TextView>(R.id.tv_package_username).text = bean.outName ?: ""

        val tvPackageTime = holder.findView<TextView>(R.id.tv_package_time)//时间
        val tvPackageOther = holder.findView<TextView>(R.id.tv_package_other)
        val tvPackageRetention = holder.findView<TextView>(R.id.tv_package_retention)//留存
        val btnPackageSign = holder.findView<Button>(R.id.btn_package_sign)//取件按钮
        val btnPackageReSend = holder.findView<Button>(R.id.btn_package_re_send)//重发按钮
        val btnPackageAllPackage = holder.findView<Button>(R.id.btn_package_all_package)//全部包裹按钮
        // The retention label is hidden on every bind and nothing in this adapter shows it again.
        tvPackageRetention.visibility = View.GONE

        // tvPackageOther is shown only when the filter equals none of phone, express number, shelf
        // number and password. For example, filter "1234" with password "1234" hides it. A null
        // filter equals only null fields.
        if (bean.receiverMobile != filterText && bean.expressNo != filterText && bean.shelfNo != filterText && bean.password != filterText) {
            tvPackageOther.visibility = View.VISIBLE
        } else {
            tvPackageOther.visibility = View.GONE
        }

        // Packages that are out show the out time and colour the out-type text: type 301 in black,
        // any other type in blue.
        if (bean.isExpressOut) {
            tvPackageTime.text = bean.expressOutTime
            when (bean.expressOutType) {
                301 -> {
                    tvPackageOutType?.setTextColor(ContextCompat.getColor(mContext,R.color.black141F33))
                }
                else -> {
                    tvPackageOutType?.setTextColor(ContextCompat.getColor(mContext,R.color.blue4b))
                }
            }
        } else {
            // Packages not yet out show expressInTime, falling back to createTime when it is
            // empty, and their out-type text is always red.
            if (OrderValidator.isEmpty(bean.expressInTime)) {
                tvPackageTime.text = bean.createTime
            } else {
                tvPackageTime.text = bean.expressInTime
            }
            tvPackageOutType?.setTextColor(ContextCompat.getColor(mContext,R.color.red_44))
        }
        // The storage card hides when shelf number and password are both empty. Otherwise in-type
        // 201 shows the shelf number, 202 shows the cabinet label and the password, and any other
        // in-type also hides the card.
        if (OrderValidator.isEmpty(bean.shelfNo) && OrderValidator.isEmpty(bean.password)) {
            holder.findView<CardView>(R.id.rl_package_huojia).setVisibility(View.GONE)
        } else {
            when (bean.expressInType) {
                201 -> {
                    holder.findView<CardView>(R.id.rl_package_huojia).setVisibility(View.VISIBLE)
                    holder.findView<TextView>(R.id.tv_package_type).text = "人工货架"
                    holder.findView<TextView>(R.id.tv_package_password).text = bean.shelfNo
                }
                202 -> {
                    holder.findView<CardView>(R.id.rl_package_huojia).setVisibility(View.VISIBLE)
                    // With customerSN "3" the label reads "3号智能柜"; a null customerSN gives the
                    // label without a number.
                    if (bean.customerSN == null) {
                        holder.findView<TextView>(R.id.tv_package_type).text = "智能柜"
                    } else {
                        holder.findView<TextView>(R.id.tv_package_type).text = bean.customerSN + "号智能柜"
                    }
                    holder.findView<TextView>(R.id.tv_package_password).text = bean.password
                }
                else ->{
                    holder.findView<CardView>(R.id.rl_package_huojia).setVisibility(View.GONE)
                }
            }
        }

        // Each lambda captures position at bind time, so a row that moves without being rebound
        // reports its old index.
        btnPackageReSend.setOnClickListener { v -> dispatchResend(position,v)}
        btnPackageAllPackage.setOnClickListener { v -> dispatchAllPackage(position,v)}
        btnPackageSign.setOnClickListener { v -> dispatchSign(position,v)}
    }

    /**
     * Stores the filter for later binds only; rows already bound keep their current tvPackageOther
     * visibility until they are rebound.
     */
    fun setFilterText(filter: String?,title: String?){
        filterText = filter
    }

    fun setOnPackageManagerBtnClickListener(listener: OnPackageManagerBtnClickListener?) {
        packageManagerBtnClickListener = listener
    }
    /**
     * Each of the three dispatchers forwards only the row position to the matching callback, and
     * only while a listener is set.
     */
    private fun dispatchResend(position: Int, v: View?) {
        if (packageManagerBtnClickListener != null) {
            packageManagerBtnClickListener?.onResendClick(position)
        }
    }

    private fun dispatchAllPackage(position: Int, v: View?) {
        if (packageManagerBtnClickListener != null) {
            packageManagerBtnClickListener?.onAllPackageClick(position)
        }
    }

    private fun dispatchSign(position: Int, v: View?) {
        if (packageManagerBtnClickListener != null) {
            packageManagerBtnClickListener?.onSignClick(position)
        }
    }

    /**
     * Implemented by the host page; every callback receives the position captured when the row was
     * last bound.
     */
    interface OnPackageManagerBtnClickListener{
        fun onResendClick(position: Int)
        fun onAllPackageClick(position: Int)
        fun onSignClick(position: Int)
    }
}
