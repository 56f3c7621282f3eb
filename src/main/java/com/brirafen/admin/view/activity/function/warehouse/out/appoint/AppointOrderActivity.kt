/*
 * Lists appointment orders in pages with pull-to-refresh and load-more, lets the user select
 * several orders, and sends them out in one batch. The pageNo field connects the refresh and
 * load-more callbacks to the listData observer, which replaces the list on page 1 and appends to
 * it on later pages. The view model reports out progress and results through the progress dialog.
 * A finished batch reloads the list from page 1. If exactly one valid order is selected, its bill
 * code is returned to the caller instead of being sent out.
 */
package com.brirafen.admin.view.activity.function.warehouse.out.appoint

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import com.brirafen.admin.R
import com.brirafen.admin.databinding.ActivityAppointOrderListBinding
import com.brirafen.admin.db.bean.expressout.AppointOrderBean
import com.brirafen.admin.utils.OrderValidator
import com.brirafen.admin.utils.ext.setToolbarBackground
import com.brirafen.admin.view.activity.function.retention.dialog.ConfirmOutDialog
import com.brirafen.admin.view.activity.function.warehouse.out.appoint.adapter.AppointOrderAdapter
import com.brirafen.admin.view.activity.function.warehouse.out.appoint.viewmodel.AppointOrderViewModel
import com.brirafen.admin.widget.dialog.OrderOutProgressDialog
import com.brirafen.basic.core.activity.BaseDataBindingVMActivity
import com.brirafen.basic.core.adapter.OnItemClickListener
import com.scwang.smartrefresh.layout.api.RefreshLayout

class AppointOrderActivity :
        BaseDataBindingVMActivity<AppointOrderViewModel, ActivityAppointOrderListBinding>(),
        OnRefreshListener, OnLoadMoreListener,
        OnItemClickListener<AppointOrderBean>, AppointOrderAdapter.OnAppointSelectListener,
        ConfirmOutDialog.OnConfirmListener {
    /**
     * Created on first use. It stays non-cancelable until the upload progress reaches 100.
     */
    private val progressDialog by lazy {
        OrderOutProgressDialog(this).apply { setCancelable(false) }
    }

    override fun observeStatusData() {
        super.observeStatusData()
        viewModel.listData.observe(this) {
            // Page 1 means a refresh: the items are replaced and the selection count is reset to
            // 0. Later pages are appended, and the selection state is recomputed over the longer
            // list.
            if (pageNo == 1) {
                mAdapter.setItems(it)
                onSelectCountChanged(0)
            } else {
                mAdapter.addItems(it)
                mAdapter.refreshSelectState()
            }
            mAdapter.notifyDataSetChanged()
            // A page with no items marks the list as having no more data, which stops further
            // load-more.
            binding.refreshLayout.setNoMoreData(it.isEmpty())
            if (mAdapter.getItems().isEmpty()) {
                binding.llNoData.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.GONE
            } else {
                binding.llNoData.visibility = View.GONE
                binding.recyclerView.visibility = View.VISIBLE
            }
        }
        viewModel.refreshResult.observe(this) {
            // Code 1 ends a refresh and code 2 ends a load-more. Any other code ends both, so the
            // spinner stops whichever request was running.
            if (it == 1) {
                binding.refreshLayout.finishRefresh()
            } else if (it == 2) {
                binding.refreshLayout.finishLoadMore()
            } else {
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
            }
        }
        viewModel.outOrderList.observe(this, object : Observer<List<AppointOrderBean>> {
            override fun onChanged(list: List<AppointOrderBean>) {
                // Removes the orders that were sent out. The subtraction compares with
                // AppointOrderBean equality, so only equal beans are dropped.
                mAdapter.setItems(mAdapter.getItems() - list.toSet())
                mAdapter.notifyDataSetChanged()
                mAdapter.refreshSelectState()
            }
        })
        viewModel.outFinish.observe(this, object : Observer<Boolean> {
            override fun onChanged(t: Boolean) {
                // Reloads from page 1 whatever boolean is posted.
                this@AppointOrderActivity.onRefresh(binding.refreshLayout)
            }
        })
        viewModel.uploadProgress.observe(this, object : Observer<Int> {
            override fun onChanged(t: Int) {
                // For example, a progress of 60 keeps the dialog modal, and 100 lets the user
                // dismiss it.
                progressDialog.setCancelable(t >= 100)
                progressDialog.setProgress(t)
                progressDialog.showIfNeeded()
            }
        })
        viewModel.uploadResult.observe(this, object : Observer<String> {
            override fun onChanged(t: String) {
                progressDialog.setContent(t)
                progressDialog.showIfNeeded()
            }
        })
    }

    override fun onRefresh(refreshLayout: RefreshLayout?) {
        pageNo = 1
        viewModel.getOrderList(pageNo)
    }

    override fun onCheckAllChanged(checked: Boolean) {
        binding.ivAll.isSelected = checked
    }

    private val mAdapter by lazy {
        AppointOrderAdapter()
    }

    override fun initView() {
        setToolbarBackground()
        initTitleBar()
        binding.recyclerView.adapter = mAdapter
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setOnLoadMoreListener(this)
        mAdapter.setOnItemClickListener(this)
        mAdapter.setSelectListener(this)
        binding.llCheckAll.setOnClickListener {
            // Flips the selection using the current state of the select-all icon. The adapter then
            // reports the new state back through onCheckAllChanged.
            val isSelected = binding.ivAll.isSelected
            mAdapter.selectAll(!isSelected)
        }
        binding.tvOneKeyOut.setOnClickListener {
            val orders = mAdapter.getSelectedOrders()
            // Shortcut: one selected order that passes OrderValidator is returned as the
            // "expressNo" result with RESULT_OK, and the screen closes without a batch out.
            if (orders.size == 1 && OrderValidator.matchesExpressAndBill(orders[0].ExpressId, orders[0].BillCode)) {
                setResult(Activity.RESULT_OK, Intent().putExtra("expressNo", orders[0].BillCode))
                finish()
            } else {
                // The confirm dialog is built on first use and reused afterwards.
                if (confirmDialog == null) confirmDialog = ConfirmOutDialog(this@AppointOrderActivity, this@AppointOrderActivity)
                confirmDialog?.show()
            }
        }

        // Starts the first load; the refresh layout calls onRefresh, which requests page 1.
        binding.refreshLayout.autoRefresh()
    }

    override fun onItemClick(bean: AppointOrderBean, position: Int) {
        mAdapter.toggleSelect(bean)
    }

    override fun onSelectCountChanged(count: Int) {
        binding.tvOneKeyOut.text = "一键出库(${count}件)"
        binding.tvOneKeyOut.isEnabled = count > 0
        if (count == 0) {
            binding.ivAll.isSelected = false
        }
    }

    /**
     * Must hold the page that was just requested, because the listData observer reads it to decide
     * between replacing and appending.
     */
    private var pageNo = 1
    override fun onLoadMore(refreshLayout: RefreshLayout?) {
        // The number is incremented before the request, for example from 1 to 2, so the result is
        // appended.
        pageNo++
        viewModel.getOrderList(pageNo)
    }

    private var confirmDialog: ConfirmOutDialog? = null
    override fun onConfirm(type: String) {
        // Checked again at confirm time, because the selection can change after the dialog is
        // opened.
        if (mAdapter.getSelectedOrders().isNullOrEmpty()) {
            showToast("没有选中订单!")
        } else {
            // Passes the out type chosen in the dialog, together with the currently selected
            // orders.
            viewModel.oneKeyOut(mAdapter.getSelectedOrders(), type)
        }
    }

    override fun getTitleText() = "预约取件"

    override fun getLayoutId(): Int = R.layout.activity_appoint_order_list
}
