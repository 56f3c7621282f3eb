/*
 * Shows a paged list of couriers in agreements, with pull-to-refresh and load-more, and sends each
 * row action to the view model after a confirmation dialog. Refresh and load-more change the
 * shared pageIndex and then ask the view model for that page. The list observer uses pageIndex to
 * choose between replacing and appending rows, and the result observer uses it to stop the
 * matching refresh indicator. When an agree or continue action succeeds, autoRefresh runs, which
 * reloads page 1. Unbinding first fetches the courier's money, and its observer then opens the
 * dialog.
 */
package com.brirafen.admin.view.activity.function.delivery.fee.agreecourier

import androidx.recyclerview.widget.LinearLayoutManager
import com.brirafen.admin.R
import com.brirafen.admin.databinding.FragmentAgreeDeliveryBinding
import com.brirafen.admin.db.bean.deliveryfee.AgreementCouriersInfo
import com.brirafen.admin.view.activity.function.delivery.fee.DeliverFeeActivity
import com.brirafen.admin.widget.dialog.JdOutDialog
import com.brirafen.admin.widget.dialog.MoneyDialog
import com.brirafen.admin.widget.status.CommonEmptyLayout
import com.brirafen.basic.core.binding.BaseDataBindingVMFragment
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import kotlin.math.abs

class DeliveryAgreeCourierFragment : BaseDataBindingVMFragment<DeliveryAgreeCourierViewModel, FragmentAgreeDeliveryBinding>(),
    AgreeCourierAdapter.OnAgreeOnClickListener {

    private val adapter: AgreeCourierAdapter by lazy { AgreeCourierAdapter() }
    /**
     * A 1-based page number. It must be set before each request and stay unchanged until results
     * arrive, because both observers read it to interpret the reply.
     */
    private var pageIndex = 1
    /**
     * Holds at most one confirmation dialog. Any earlier dialog is dismissed before a new one is
     * created.
     */
    private var messageDialog: MoneyDialog? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_agree_delivery
    }

    override fun initView() {
        super.initView()
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
        adapter.setOnAgreeOnClickListener(this)
        // Refresh resets to page 1 and load-more increments first. A failed load-more is rolled
        // back in the result observer.
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageIndex = 1
                requestCourierList()
                // Only pull-to-refresh updates the parent activity; load-more does not.
                refreshParentActivity()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                pageIndex++
                requestCourierList()
            }
        })

        val commonEmptyLayout = CommonEmptyLayout(context)
        commonEmptyLayout.setText("暂无合作的快递员")
        // The empty view's button reloads the current pageIndex without resetting it.
        commonEmptyLayout.setButtonStatusText("刷新") {
            showLoadingView()
            requestCourierList()
        }
        getStatusLayout()?.setEmptyView(commonEmptyLayout)
    }

    private fun requestCourierList() {
        viewModel.getAgreementCourierList(pageIndex)
    }

    override fun onRetry() {
        super.onRetry()
        requestCourierList()
    }

    override fun observeStatusData() {
        super.observeStatusData()
        // An empty page turns off load-more and clears rows only on page 1. For example, if page 3
        // comes back empty, load-more is disabled and the rows already shown stay.
        viewModel.agreementCourierListLiveData.observe(this) {
            if (it.isNullOrEmpty()) {
                binding.refreshLayout.setEnableLoadMore(false)
                if (pageIndex == 1) {
                    adapter.clear()
                }
            } else {
                binding.refreshLayout.setEnableLoadMore(true)
                if (pageIndex == 1) {
                    adapter.setAll(it)
                } else {
                    adapter.addAll(it)
                }
            }
            // The empty or content view depends on all rows in the adapter, not just the page that
            // arrived.
            if (adapter.data.isEmpty()) {
                // 空界面
                showEmptyView()
            } else {
                // 内容界面
                showContentView()
            }
        }
        // On failure, pageIndex steps back so the next load-more asks for the same page again. For
        // example, if page 3 fails, pageIndex drops to 2, and the next load-more requests 3 again.
        viewModel.agreementCourierResultLiveData.observe(this) {
            if (pageIndex == 1) {
                binding.refreshLayout.finishRefresh()
            } else {
                binding.refreshLayout.finishLoadMore()
            }
            if (!it) {
                if (pageIndex > 1) pageIndex--
                getStatusLayout()?.showLoadError()
            }
        }
        viewModel.agreeCooperationSuccessLiveData.observe(this) {
            // autoRefresh triggers onRefresh, which reloads page 1 and updates the parent
            // activity.
            binding.refreshLayout.autoRefresh()
        }
        viewModel.continueOrSuspendSuccessLiveData.observe(this) {
            binding.refreshLayout.autoRefresh()
        }
        viewModel.currentCourierRechargeMoneyLiveData.observe(this) {
            showUnboundDialog(it)
        }
    }

    /**
     * Confirming sends 1 to agree or 2 to refuse, with the row's id converted to Int and the row
     * position.
     */
    override fun onAgreeOrRefuse(agreementCourierInfo: AgreementCouriersInfo.AgreementCourierInfo, position: Int, agree: Boolean) {
        messageDialog?.dismiss()
        // show is called both inside apply and again below. context!! throws if the fragment is
        // detached.
        messageDialog = MoneyDialog(context!!).apply {
            show()
            setContent(if (agree) "同意与快递员合作后，投递对应快递公司包裹，将收取快递员派件费用" else "确认拒绝与该快递员合作吗？")
            setCancelText("取消")
            setCloseVisible(true)
            setEnterText("确认")
            setCancelable(true)
            setListener(object : MoneyDialog.ActionListener {
                override fun onCancel() {
                    messageDialog?.dismiss()
                }

                override fun onConfirm() {
                    messageDialog?.dismiss()
                    viewModel.agreeCooperation(if (agree) 1 else 2, agreementCourierInfo.id.toInt(), position)
                }
            })
        }
        messageDialog?.show()
    }

    /**
     * Confirming sends 3 to continue or 4 to unlink, with the same id and position arguments.
     */
    override fun onContinueOrUnlink(agreementCourierInfo: AgreementCouriersInfo.AgreementCourierInfo, position: Int, agree: Boolean) {
        messageDialog?.dismiss()
        messageDialog = MoneyDialog(context!!).apply {
            show()
            setContent(if (agree) "是否继续合作？" else "确认与该快递员解除协议吗？解除协议后未完成订单将不再结算。")
            setCancelText("取消")
            setCloseVisible(true)
            setEnterText("确认")
            setCancelable(true)
            setListener(object : MoneyDialog.ActionListener {
                override fun onCancel() {
                    messageDialog?.dismiss()
                }

                override fun onConfirm() {
                    messageDialog?.dismiss()
                    viewModel.continueOrSuspend(if (agree) 3 else 4, agreementCourierInfo.id.toInt(), position)
                }
            })
        }
        messageDialog?.show()
    }

    override fun onUnbound(agreementCourierInfo: AgreementCouriersInfo.AgreementCourierInfo, position: Int) {
        // No dialog is opened here. The money result reaches the observer on
        // currentCourierRechargeMoneyLiveData, which calls showUnboundDialog.
        viewModel.getCourierRechargeMoney(agreementCourierInfo)
    }

    /**
     * 显示解除合作dialog
     */
    private fun showUnboundDialog(money: Float) {
        // A negative amount is shown and sent as its absolute value. For example, -12.5 displays
        // 12.5 and calls unboundCourier(12.5). Zero or positive amounts send 0f.
        if (money < 0) {
            val jdOutDialog = JdOutDialog(context!!).apply {
                setContentText("该快递员已欠费：" + abs(money) + "元，\n确认解约，该欠费将从您的账户中扣除")
                setCancelVisible(false)
                setEnterText("我知道了，继续解约")
                setListener(object : JdOutDialog.OnJdOutListener {
                    // The unbind request is sent only from showCloth; hideCloth does nothing.
                    override fun showCloth() {
                        viewModel.unboundCourier(abs(money))
                    }

                    override fun hideCloth() {
                    }
                })
            }
            jdOutDialog.show()
        } else {
            val jdOutDialog = JdOutDialog(context!!).apply {
                setContentText("解约成功后，将解除线上合作。请确认")
                setCancelVisible(false)
                setEnterText("我要解约")
                setListener(object : JdOutDialog.OnJdOutListener {
                    override fun showCloth() {
                        viewModel.unboundCourier(0f)
                    }

                    override fun hideCloth() {
                    }
                })
            }
            jdOutDialog.show()
        }
    }

    /**
     * Only a DeliverFeeActivity host gets refreshCount; any other host is skipped.
     */
    private fun refreshParentActivity() {
        val activity = activity
        if (activity is DeliverFeeActivity) {
            activity.refreshCount()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Every resume, including the first showing, reloads from page 1. This provides the initial
     * load, since initView makes no request.
     */
    override fun onResume() {
        super.onResume()
        pageIndex = 1
        requestCourierList()
    }
}
