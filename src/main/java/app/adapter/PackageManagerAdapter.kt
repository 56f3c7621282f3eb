/*
 * Fills one package row from an ExpressOrderBean. It shows the in, out and message status texts,
 * the company, the tracking number, the receiver and a time line, and it decides which action
 * buttons appear. The button set is chosen by expressType, and the "all package" button also
 * depends on parcelNumber being above 1. A shelf or locker card appears depending on
 * expressInType. The three buttons only report the row position to a PackageActionListener, so the
 * host performs the resend, group view or forced sign.
 */
package app.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import app.ui.adapter.BaseRecyclerAdapter
import app.ui.adapter.BaseViewHolder
import com.brirafen.admin.R
import com.brirafen.admin.db.bean.ExpressOrderBean

/**
 * 包裹Adapter
 */
class PackageManagerAdapter(mContext: Context, mList: List<ExpressOrderBean>) :
    BaseRecyclerAdapter<ExpressOrderBean?>(mContext, mList, R.layout.item_package_manager) {
    /**
     * Set through setOnPackageManagerBtnClickListener. It is read on each click, so a null value
     * simply turns clicks into no-ops.
     */
    private var listener: PackageActionListener? = null
    override fun convert(
        mContext: Context,
        holder: BaseViewHolder?,
        bean: ExpressOrderBean?,
        position: Int
    ) {
        if (null == holder || bean == null) {
            return
        }
        // Every bind writes the whole bean as JSON to the log under the tag "refresh".
        com.brirafen.admin.utils.LogUtils2.logWithTag(
            "refresh",
            "adapter 刷新布局:" + com.brirafen.admin.utils.LogUtils2.toJson2(bean)
        )

        //界面赋值
        val tvPackageOutType = holder.findView<TextView>(R.id.tv_package_out_type)
        tvPackageOutType.text = bean.expressOutTypeCn
        val inType = holder.findView<TextView>(R.id.tv_package_in_type)
        inType.text = bean.expressInTypeCn
        val smsType = holder.findView<TextView>(R.id.tv_package_sms_type)
        smsType.text = bean.msgStatusCn


        val expressName = holder.findView<TextView>(R.id.tv_express_name)
        expressName.text = bean.expressCompanyName

        val tvPackageNo = holder.findView<TextView>(R.id.tv_package_no)
        tvPackageNo.text = bean.expressNo

        val tvPackagePhone = holder.findView<TextView>(R.id.tv_package_phone)
        tvPackagePhone.text = bean.receiverMobile

        val userName = holder.findView<TextView>(R.id.tv_package_username)
        // An empty outName shows as empty text. Otherwise the name is converted to a string by
        // concatenation.
        userName.text = if (TextUtils.isEmpty(bean.outName)) "" else "" + bean.outName

        val tvTime = holder.findView<TextView>(R.id.tv_package_time)
        val tvPackageOther = holder.findView<TextView>(R.id.tv_package_other)
        val tvPackageRetention = holder.findView<TextView>(R.id.tv_package_retention)
        val tvSign = holder.findView<Button>(R.id.btn_package_sign)
        val reSend = holder.findView<Button>(R.id.btn_package_re_send)
        val allPackage = holder.findView<Button>(R.id.btn_package_all_package)

        // The retention view is hidden on every bind and never shown by this adapter.
        tvPackageRetention.visibility = View.GONE
        // Example: parcelNumber 3 shows the extra-parcel marker, while 1 or 0 hides it.
        if (bean.parcelNumber > 1) {
            tvPackageOther.visibility = View.VISIBLE
        } else {
            tvPackageOther.visibility = View.GONE
        }

        // An out-of-stock package shows its out time, in dark text for out type 301 and in blue
        // for any other type. A package that is still in stock shows its in time when one is set,
        // otherwise its create time, and its out-type text is red.
        if (bean.isExpressOut) {
            tvTime.text = "出库：" + bean.expressOutTime
            if (bean.expressOutType == 301) {
                tvPackageOutType.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.black141F33
                    )
                )
            } else {
                tvPackageOutType.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.blue4b
                    )
                )
            }
        } else {
            if (com.brirafen.admin.utils.OrderValidator.isEmpty(bean.expressInTime)) {
                tvTime.text = "创建：" + bean.createTime
            } else {
                tvTime.text = "入库：" + bean.expressInTime
            }
            tvPackageOutType.setTextColor(ContextCompat.getColor(mContext, R.color.red_44))
        }
        // Chooses which action buttons appear. Types 1, 6, 7 and 8 show only sign. Types 2 and 3
        // show sign and resend. Types 4 and 5 show only resend. Type 14 shows resend, plus sign
        // unless the in type is 202. Any other type hides all three. In every listed case, "all
        // package" also appears when parcelNumber is greater than 1. Example: type 2 with
        // parcelNumber 3 shows sign, resend and all package.
        when (bean.expressType) {
            1, 6, 7, 8 -> {
                tvSign.visibility = View.VISIBLE
                reSend.visibility = View.GONE
                if (bean.parcelNumber > 1) {
                    allPackage.visibility = View.VISIBLE
                } else {
                    allPackage.visibility = View.GONE
                }
            }

            2, 3 -> {
                tvSign.visibility = View.VISIBLE
                reSend.visibility = View.VISIBLE
                if (bean.parcelNumber > 1) {
                    allPackage.visibility = View.VISIBLE
                } else {
                    allPackage.visibility = View.GONE
                }
            }

            4, 5 -> {
                tvSign.visibility = View.GONE
                if (bean.parcelNumber > 1) {
                    allPackage.visibility = View.VISIBLE
                } else {
                    allPackage.visibility = View.GONE
                }
                reSend.visibility = View.VISIBLE
            }

            14 -> {
                // 202：智能柜入库
                if (bean.expressInType == 202) {
                    tvSign.visibility = View.GONE
                } else {
                    tvSign.visibility = View.VISIBLE
                }
                if (bean.parcelNumber > 1) {
                    allPackage.visibility = View.VISIBLE
                } else {
                    allPackage.visibility = View.GONE
                }
                reSend.visibility = View.VISIBLE
            }

            else -> {
                tvSign.visibility = View.GONE
                reSend.visibility = View.GONE
                allPackage.visibility = View.GONE
            }
        }

        val huojiaLayout: CardView = holder.findView(R.id.rl_package_huojia)
        // The card is hidden when both shelfNo and password are empty. When either is present, in
        // type 201 shows shelfNo, 202 shows password, and any other in type still hides the card.
        if (com.brirafen.admin.utils.OrderValidator.isEmpty(bean.shelfNo)
            && com.brirafen.admin.utils.OrderValidator.isEmpty(bean.password)
        ) {
            huojiaLayout.visibility = View.GONE
        } else {
            // 入库方式：201 人工货架，202 智能柜
            when (bean.expressInType) {
                201 -> {
                    huojiaLayout.visibility = View.VISIBLE
                    holder.findView<TextView>(R.id.tv_package_type).text = "人工货架"
                    holder.findView<TextView>(R.id.tv_package_password).text = bean.shelfNo
                }

                202 -> {
                    huojiaLayout.visibility = View.VISIBLE
                    holder.findView<TextView>(R.id.tv_package_type).text = "智能柜"
                    holder.findView<TextView>(R.id.tv_package_password).text = bean.password
                }

                else -> huojiaLayout.visibility = View.GONE
            }
        }


        //再次派件
        reSend.setOnClickListener { v: View? ->
            if (null != listener) {
                listener!!.onResend(position)
            }
        }
        //查看同包裹
        allPackage.setOnClickListener { v: View? ->
            if (null != listener) {
                listener!!.onAllPackage(position)
            }
        }
        //强制签收
        tvSign.setOnClickListener { v: View? ->
            if (null != listener) {
                listener!!.onSign(position)
            }
        }
    }

    /**
     * 设置包裹管理Btn点击事件监听
     */
    fun setOnPackageManagerBtnClickListener(listener: PackageActionListener?) {
        // Passing null stops all three buttons from reporting clicks.
        this.listener = listener
    }

    /**
     * 点击事件监听
     */
    interface PackageActionListener {
        fun onResend(position: Int) // 再次派件

        fun onAllPackage(position: Int) // 查看同包裹

        fun onSign(position: Int) //强制签收
    }
}
