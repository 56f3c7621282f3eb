/*
 * Shows one withdrawal request: it reads an order id from the launching Intent, asks its presenter
 * to fetch the record, and then fills the labels when the presenter calls showDetail, or toasts
 * the message when it calls onError. Money values are BigDecimal and are rounded to two places
 * half-up before display, and the status text is colored by OrderStatus.
 */
package com.brirafen.admin.view.activity.mine.withdraw.withdrawdetail

import androidx.core.content.ContextCompat
import com.brirafen.admin.R
import com.brirafen.admin.databinding.ActivityWithdrawDetailBinding
import com.brirafen.admin.db.bean.withdraw.WithdrawInfoDetailBean
import com.brirafen.admin.utils.ToastUtils
import com.brirafen.admin.view.activity.mine.withdraw.withdrawlist.WithDrawListView
import com.brirafen.admin.view.base.BaseManyMvpActivity
import java.math.BigDecimal

/**
 * 提现申请详情 Activity。
 *
 */
class WithDrawDetailActivity : BaseManyMvpActivity<ActivityWithdrawDetailBinding, WithDrawListView,
        WithDrawDetailPresenter>(), WithDrawDetailView {

    override fun initData() {
        setStatusBarColor("#579CFC")

        contentBinding.tvBack.setOnClickListener {
            finish()
        }

        // The key must match the extra that WithDrawListActivity.onItemClick puts; if it is
        // absent, nothing is fetched and the labels keep their layout defaults.
        val orderId = intent.getStringExtra("orderId")
        if (orderId != null) {
            presenter.loadDetail(orderId)
        }
    }

    override fun createPresenter(): WithDrawDetailPresenter {
        val position = WithDrawDetailPresenter(this)
        position.attachView(this)
        return position
    }

    override fun getTitleText(): String {
        return ""
    }

    override fun createContentBinding(): ActivityWithdrawDetailBinding {
        return ActivityWithdrawDetailBinding.inflate(layoutInflater)
    }

    override fun showDetail(detail: WithdrawInfoDetailBean) {
        contentBinding.tvWithdrawAmount.text = detail.Amount.setScale(2, BigDecimal.ROUND_HALF_UP).toString()

        contentBinding.tvStatus.text = detail.OrderStatusName
        // The arrival amount is Amount minus ServiceFee, rounded after the subtraction: 100.005
        // minus 2 gives 98.005, which is shown as ￥98.01. The withdrawal amount above carries no ￥
        // prefix.
        contentBinding.tvArrivalAmount.text = "￥${detail.Amount.subtract(detail.ServiceFee).setScale(2, BigDecimal.ROUND_HALF_UP)}"
        contentBinding.tvServiceCharge.text = "￥${detail.ServiceFee.setScale(2, BigDecimal.ROUND_HALF_UP)}"
        contentBinding.tvWithdrawType.text = detail.PayTypeName
        contentBinding.tvCreateTime.text = detail.CreateTime
        contentBinding.tvApplyOrderNo.text = detail.OrderId

        // Codes 0 and 1 use the blue tab color, 3 and 4 use red, and 2 or any other code uses the
        // default text color.
        when (detail.OrderStatus) {
            0, 1 -> {
                contentBinding.tvStatus.setTextColor(ContextCompat.getColor(this, R.color.tab_bar_blue))
            }
            2 -> {
                contentBinding.tvStatus.setTextColor(ContextCompat.getColor(this, R.color.text_color1))
            }
            3, 4 -> {
                contentBinding.tvStatus.setTextColor(ContextCompat.getColor(this, R.color.text_red))
            }
            else -> {
                contentBinding.tvStatus.setTextColor(ContextCompat.getColor(this, R.color.text_color1))
            }
        }
    }

    override fun onError(code: Int, message: String) {
        ToastUtils.showNonEmpty(this, message)
    }
}
