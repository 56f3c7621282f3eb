/*
 * Shows the user's wallet transactions as a paged list, filtered by a date range and a category,
 * with income and payout totals above it. The shared fields startDate, endDate, isMonthMode and
 * selectedType hold the current query. The time dropdown, the type dropdown and pull-to-refresh
 * change those fields and then call getHistoryData. getHistoryData cancels the previous collection
 * and sends new paging data to the adapter. The adapter's load-state listener stops the refresh
 * spinner and switches between the list and the empty view, and the totals observer redraws the
 * date label from the same fields.
 */
package com.brirafen.admin.view.activity.mine.transaction

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.brirafen.admin.R
import com.brirafen.admin.databinding.ActivityTransactionNewBinding
import com.brirafen.admin.db.bean.NewIconBean
import com.brirafen.admin.db.bean.WalletTradeMoneyBean
import com.brirafen.admin.utils.DateUtils
import com.brirafen.admin.utils.LogUtils2
import com.brirafen.admin.utils.NumberFormatUtils
import com.brirafen.admin.view.activity.mine.TransactionActivity
import com.brirafen.admin.widget.dialog.TransactionTimeDialog
import com.brirafen.basic.core.activity.BaseDataBindingVMActivity
import com.brirafen.basic.utils.expand.launchCreateUI
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class TransactionActivityNew : BaseDataBindingVMActivity<TransactionViewModel, ActivityTransactionNewBinding>() {

    private var typeDialog: TransactionNewTypeDialog? = null
    private var timeDialog: TransactionTimeDialog? = null
    private var selectedType: NewIconBean? = null
    /**
     * Holds the coroutine that is collecting the current paging flow, so a new query can cancel
     * it. Without the cancel, an older flow would keep submitting pages to the same adapter.
     */
    private var historyJob: Job? = null

    private lateinit var layoutManager: LinearLayoutManager
    lateinit var adapter: TransactionAdapter

    //统计模式，默认月模式（月份展示）
    private var isMonthMode = true
    /**
     * The default range is the current month. The time suffixes make each bound a full datetime
     * string that includes the whole first and last day.
     */
    private var startDate = DateUtils.getMonthStartDate() + " 00:00:00"
    private var endDate = DateUtils.getMonthEndDate() + " 23:59:59"


    /**
     * Filled by the eventIconList observer and handed to the type dialog. It stays empty until
     * that list arrives.
     */
    private val iconList: MutableList<NewIconBean> = mutableListOf()


    override fun observeStatusData() {
        super.observeStatusData()
        viewModel.eventWalletTradeMoneyBean.observe(this) { money ->
            if (DateUtils.compareDate(startDate, endDate) > 0) {
                var temp = startDate
                startDate = endDate
                endDate = temp
            }
            // In month mode the label takes the first seven characters, yyyy-MM. The dash is
            // replaced with the year string and the month string is appended. Otherwise it shows
            // both yyyy-MM-dd parts joined by the "to" string.
            binding.tvTransactionDatetime.text = if (isMonthMode) {
                val yearStr = getString(R.string.year)
                val str = startDate.subSequence(0, 7).toString().replace("-", yearStr)
                str + getString(R.string.mouth)
            } else {
                "${startDate.subSequence(0, 10)}${getString(R.string.to)}${endDate.subSequence(0, 10)}"
            }
            // A null totals object shows 0.00 for both income and payout.
            money?.let {
                val income = NumberFormatUtils.formatFloat(it.getGetMoney())
                val payOut = NumberFormatUtils.formatFloat(it.getOutMoney())
                binding.tvMoneyIn.text = "${getString(R.string.income_label)}${income}"
                binding.tvMoneyOut.text = "${getString(R.string.pay_out_label)}${payOut}"
            } ?: kotlin.run {
                binding.tvMoneyIn.text = "${getString(R.string.income_label)}0.00"
                binding.tvMoneyOut.text = "${getString(R.string.pay_out_label)}0.00"
            }
        }

        // Replaces the contents rather than appending, so repeated emissions do not duplicate
        // categories.
        viewModel.eventIconList.observe(this) { dataList ->
            iconList.clear()
            iconList.addAll(dataList)
        }

        //获取流水类型
        viewModel.getIconList()

        //获取新版交易流水
        getHistoryData()
    }

    /**
     * Creates the "all categories" entry on first use. Its key "-1" means getHistoryData sends no
     * category filter, and it is also passed to the type dialog as the current choice.
     */
    private fun getOrCreateSelectedType(): NewIconBean {
        if (selectedType == null) {
            selectedType = NewIconBean().apply {
                name = "全部类别"
                key = "-1"
                isSelect = false
            }
        }
        return selectedType!!
    }

    private fun dismissTimeDialog() {
        timeDialog?.apply {
            if (isShowing) {
                dismiss()
            }
        }
    }

    private fun dismissTypeDialog() {
        typeDialog?.apply {
            if (isShowing) {
                dismiss()
            }
        }
    }

    /**
     * A new dialog is built on every open. For type 0 (month), start is expected to begin with
     * yyyy-MM, so "yyyy-MM" becomes "yyyy-MM-01 00:00:00" and the end uses that month's last day.
     * Any other type uses start and end as whole days. Either way the list is reloaded.
     */
    private fun showTimeDialog() {
        timeDialog = TransactionTimeDialog(this)
        timeDialog?.apply {
            showAsDropDown(binding.activityTransactionTop)
            setOnQueryListener { type, start, end ->
                isMonthMode = type == 0
                if (type == 0) {
                    startDate = "${start}-01 00:00:00"
                    endDate = "${start.substring(0, 7)}-${DateUtils.getLastDayOfMonth(start)} 23:59:59"
                } else {
                    startDate = "$start 00:00:00"
                    endDate = "$end 23:59:59"
                }
                getHistoryData()
            }

        }
    }

    private fun showTypeDialog() {
        // Receives the current selection and the loaded category list. A pick updates the button
        // text and selectedType, then reloads.
        typeDialog = TransactionNewTypeDialog(this, getOrCreateSelectedType(), iconList)
        typeDialog?.apply {
            showAsDropDown(binding.activityTransactionTop)
            setOnSelectListener {
                binding.btnTransactionType.text = it.name
                selectedType = it
                getHistoryData()
            }
        }
    }


    fun getHistoryData() {
        historyJob?.cancel()
        historyJob = lifecycleScope.launch {

            if (getOrCreateSelectedType() == null) {
                selectedType = NewIconBean().apply {
                    name = this@TransactionActivityNew.getString(R.string.all_type)
                    key = "-1"
                    isSelect = false
                }
            }
            // The category argument is an empty string for the "-1" entry; otherwise it is the
            // chosen category's name.
            viewModel.getHistoryDataForFlow(
                startDate, endDate,
                if (getOrCreateSelectedType().key == "-1") "" else "${getOrCreateSelectedType().name}"
            ).collect {
                // Each call replaces the previous collection, and every page set is handed to the adapter.
                adapter.submitData(it)
            }
        }
    }

    override fun initView() {
        layoutManager = LinearLayoutManager(this@TransactionActivityNew)
        binding.rvDatas.layoutManager = layoutManager
        adapter = TransactionAdapter()
        binding.rvDatas.adapter = adapter
        // Load-more is switched off, so only pull-down refresh is active, and it restarts the
        // whole query.
        binding.srlDatas.setEnableLoadMore(false)
        binding.srlDatas.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {}
            override fun onRefresh(refreshLayout: RefreshLayout) {
                LogUtils2.logWithTag("paging", "开始刷新")
                getHistoryData()
            }
        })
        binding.btnTransactionType.text = "全部类别"
        binding.btnTransactionType.setOnClickListener { _ ->
            dismissTimeDialog()
            showTypeDialog()
        }
        binding.btnTransactionDate.setOnClickListener { _ ->
            dismissTypeDialog()
            showTimeDialog()
        }
        // Opens the older transaction screen.
        setRightButton("旧数据") {
            startActivity(Intent(this@TransactionActivityNew, TransactionActivity::class.java))
        }
        initTitleBar()
        // Only the refresh state is examined. Both NotLoading and Error stop the spinner, but only
        // NotLoading changes which views are visible.
        adapter.addLoadStateListener { state ->
            LogUtils2.logWithTag("paging", "收到状态更新事件: ${state.refresh}, 当前项目总数: ${adapter.itemCount}")
            when (state.refresh) {
                // 加载完成
                is LoadState.NotLoading -> {
                    lifecycleScope.launchCreateUI {
                        binding.srlDatas.apply { finishRefresh() }
                    }
                    // 无数据时显示空视图
                    if (adapter.itemCount == 0) {
                        // An empty result hides both the totals row and the list and shows the
                        // empty text; any items restore them.
                        binding.llAmountstat.visibility = View.GONE
                        binding.rvDatas.visibility = View.GONE
                        binding.tvEmpty.visibility = View.VISIBLE
                    } else {
                        binding.llAmountstat.visibility = View.VISIBLE
                        binding.rvDatas.visibility = View.VISIBLE
                        binding.tvEmpty.visibility = View.GONE
                    }
                }

                // 加载错误
                is LoadState.Error -> {
                    lifecycleScope.launchCreateUI {
                        binding.srlDatas.apply { finishRefresh() }
                    }
                }
                // 加载中
                is LoadState.Loading -> {
                }
            }
        }
    }


    /**
     * If a dropdown is showing, a call to finish only closes it, with the type dialog checked
     * first. The activity finishes on a later call when neither is open.
     */
    override fun finish() {
        typeDialog?.let {
            if (it.isShowing) {
                dismissTypeDialog()
                return
            }
        }

        timeDialog?.let {
            if (it.isShowing) {
                dismissTimeDialog()
                return
            }
        }
        super.finish()
    }

    /**
     * Only defers to the base class. historyJob runs in lifecycleScope, which is cancelled when
     * the activity is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_transaction_new
    }

    override fun getTitleText(): CharSequence {
        return "交易明细"
    }
}
