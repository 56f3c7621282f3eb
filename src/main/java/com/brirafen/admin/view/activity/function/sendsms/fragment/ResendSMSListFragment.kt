/*
 * Shows one page of the resend-SMS list, filtered by the type argument and an optional search
 * keyword, and links it to ResendSMSListViewModel and ResendSmsAdapter. Every load calls
 * viewModel.getResendOrderList with pageIndex: onResume and pull-to-refresh reset it to 1,
 * load-more increments it, and the listData observer replaces the items on page 1 and appends them
 * otherwise. The fragment is also the adapter's Listener, so it mirrors the selection count on the
 * resend button and the select-all icon. Resending goes through a confirmation dialog, and both a
 * resend result and an edit returning 1002 trigger autoRefresh, which reloads page 1.
 */
package com.brirafen.admin.view.activity.function.sendsms.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ui.decoration.DividerItemDecoration
import com.brirafen.admin.R
import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.databinding.FragmentResendSmsListBinding
import com.brirafen.admin.db.bean.MessageBean
import com.brirafen.admin.utils.DensityUtils
import com.brirafen.admin.utils.ToastUtils
import com.brirafen.admin.view.activity.function.sendsms.ResendSmsEditActivity
import com.brirafen.admin.view.activity.function.sendsms.adapter.ResendSmsAdapter
import com.brirafen.admin.view.activity.function.sendsms.viewmodel.ResendSMSListViewModel
import com.brirafen.admin.widget.dialog.JdOutDialog
import com.brirafen.basic.core.adapter.OnItemClickListener
import com.brirafen.basic.core.binding.BaseDataBindingVMFragment
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

class ResendSMSListFragment : BaseDataBindingVMFragment<ResendSMSListViewModel, FragmentResendSmsListBinding>(),
    OnRefreshListener, OnLoadMoreListener, OnItemClickListener<MessageBean>,
    ResendSmsAdapter.Listener {

    companion object {
        /**
         * The type stored here is read back in onCreate, which falls back to 1.
         */
        fun newInstance(type: Int): ResendSMSListFragment {
            val fragment = ResendSMSListFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            fragment.arguments = bundle
            return fragment
        }

        // 重发按钮点击
        private fun onResendAllClicked(fragment: ResendSMSListFragment, v: View) {
            // The dialog opens only when something is selected. Otherwise a message is shown
            // instead.
            fragment.mAdapter.getSelectedItems().let { t ->
                t.takeIf { it.isNotEmpty() }?.let {
                    fragment.showResendDialog(t)
                } ?: run {
                    fragment.showMessage("没有选中订单!")
                }
            }
        }

        // 全选按钮点击
        private fun onCheckAllClicked(fragment: ResendSMSListFragment, v: View) {
            // Inverts the icon's current state, so the icon, not the items, decides whether this
            // click selects or clears.
            val select = fragment.binding.ivAll.isSelected
            fragment.mAdapter.selectAll(!select)
        }

        // 处理viewmodel通过liveData通知的数据更新
        private fun onListDataChanged(fragment: ResendSMSListFragment, list: List<MessageBean>) {
            // pageIndex is read when the result arrives, so it must still hold the page that was
            // requested.
            if (fragment.pageIndex == 1) {
                fragment.mAdapter.setItems(list)
                // Also clears the select-all icon, because updateResendCount turns it off at a
                // count of 0.
                fragment.updateResendCount(0)
            } else {
                fragment.mAdapter.addItems(list)
                fragment.mAdapter.updateSelectionState()
            }
            fragment.mAdapter.notifyDataSetChanged()
            // Only an empty page stops load-more. A short, non-empty page leaves it enabled.
            fragment.binding.refreshLayout.setNoMoreData(list.isEmpty())
            // Checks the whole adapter rather than this page, so an empty later page keeps the
            // existing rows visible.
            if (fragment.mAdapter.getItems().isEmpty()) {
                fragment.showEmptyView()
            } else {
                fragment.showRecyclerView()
            }
        }

        // 处理viewmodel通过liveData通知的总数
        private fun onTotalChanged(integer: Int?) {
            ToastUtils.showNonEmptyText("筛选到$integer" + "条结果")
        }

        // 处理viewmodel通过liveData通知的刷新结果
        private fun onRefreshResult(fragment: ResendSMSListFragment, integer: Int?) {
            // 1 ends the pull-to-refresh, 2 ends load-more, and any other value, including null,
            // ends both.
            if (integer == 1) {
                fragment.binding.refreshLayout.finishRefresh()
            } else if (integer == 2) {
                fragment.binding.refreshLayout.finishLoadMore()
            } else {
                fragment.binding.refreshLayout.finishRefresh()
                fragment.binding.refreshLayout.finishLoadMore()
            }
        }

        // 处理viewmodel通过liveData通知的重发结果
        private fun onResendResult(fragment: ResendSMSListFragment, b: Boolean?) {
            // Reloads whatever the value of b is.
            fragment.refreshData()
        }
    }

    override fun observeStatusData() {
        super.observeStatusData()
        // The observers are tied to the fragment's lifecycle, so updates stop once it is
        // destroyed.
        viewModel.listData.observe(this) { t -> onListDataChanged(this, t) }
        viewModel.listOrderTotal.observe(this) { integer -> onTotalChanged(integer) }
        viewModel.refreshResult.observe(this) { integer -> onRefreshResult(this, integer) }
        viewModel.resendResult.observe(this) { b -> onResendResult(this, b) }
    }

    /**
     * Holds -1 only until onCreate reads the arguments.
     */
    private var orderType = -1 // 订单类型，由 arguments 的 type 传入

    /**
     * Lazy, so there is one adapter per fragment, created on first use.
     */
    private val mAdapter by lazy { ResendSmsAdapter() }
    private var pageIndex = 1 // 用于分页
    private var emptyView: View? = null
    private var searchKeyword: String = "" // 用于搜索功能

    fun setSearchKeyword(keyword: String?) {
        this.searchKeyword = keyword ?: ""
    }

    override fun showEmptyView() {
        if (emptyView == null) {
            // Inflated at most once. emptyView keeps the inflated view for later show and hide
            // calls.
            emptyView = binding.viewStub.viewStub?.inflate()
            emptyView?.findViewById<TextView>(R.id.tv_empty)?.text = "未搜索到相关内容～"
        }
        emptyView?.visibility = View.VISIBLE
        binding.recyclerView.visibility = View.GONE
    }

    private fun showRecyclerView() {
        // Inflates here too, so the empty view exists and is hidden before the list is shown.
        if (emptyView == null) {
            emptyView = binding.viewStub.viewStub?.inflate()
            emptyView?.findViewById<TextView>(R.id.tv_empty)?.text = "未搜索到相关内容～"
        }
        emptyView?.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE
    }

    private var resendDialog: JdOutDialog? = null
    private fun showResendDialog(t: List<MessageBean>) {
        // 每次都重新创建dialog
        resendDialog?.dismiss()
        // The earlier dialog is dismissed first so only one stays open. activity!! requires the
        // fragment to be attached.
        resendDialog = JdOutDialog(activity!!)
        resendDialog?.show()
        resendDialog?.let { dia ->
            dia.setContentText("你有${t.size}件包裹需要重发消息")
            dia.setCancelText("取消")
            dia.setEnterText("确认重发")
            dia.setListener(object : JdOutDialog.OnJdOutListener {
                override fun showCloth() {
                    // Reads the selection again at confirm time rather than reusing the list
                    // passed to showResendDialog.
                    viewModel.resendAllOrder(mAdapter.getSelectedItems())
                }

                override fun hideCloth() {

                }
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Falls back to 1 when there are no arguments or no "type" key.
        orderType = arguments?.getInt("type", 1) ?: 1
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismissed here so the dialog does not outlive the fragment's view.
        resendDialog?.dismiss()
    }

    override fun onResume() {
        super.onResume()
        pageIndex = 1
        // Reloads page 1 on every resume, including returns from other screens, and passes the
        // extra true flag that onRefresh omits.
        viewModel.getResendOrderList(pageIndex, orderType, searchKeyword, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(
                activity!!,
                0,
                DensityUtils.dp2px(
                    MyApplication.getInstance(),
                    6f
                ),
                ContextCompat.getColor(activity!!, R.color.transparent)
            ).apply {
                setDrawLastItem(true)
            }
        )
        // Adapter and listeners are wired here, before any user interaction can reach them.
        binding.recyclerView.setAdapter(mAdapter)
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setOnLoadMoreListener(this)
        mAdapter.setOnItemClickListener(this)
        mAdapter.setListener(this)
        // 全选设置
        binding.llCheckAll.setOnClickListener { v -> onCheckAllClicked(this, v) }
        // 重发按钮设置
        binding.tvResendAll.setOnClickListener { v -> onResendAllClicked(this, v) }
    }

    // 下拉刷新，从第一页重新加载
    override fun onRefresh(refreshLayout: RefreshLayout?) {
        pageIndex = 1
        viewModel.getResendOrderList(pageIndex, orderType, searchKeyword)
    }

    override fun setSelectAllState(b: Boolean) {
        // This icon state is what onCheckAllClicked inverts on the next tap.
        binding.ivAll.isSelected = b
    }

    override fun updateResendCount(selectCount: Int) {
        binding.tvResendAll.text = "消息重发($selectCount" + "件)"
        binding.tvResendAll.isEnabled = selectCount > 0
        // 选中数量为空时自动关闭全选功能
        if (selectCount == 0) {
            binding.ivAll.isSelected = false
        }
    }

    // 上拉加载下一页
    override fun onLoadMore(refreshLayout: RefreshLayout?) {
        // Incremented before the request so the listData observer appends rather than replaces.
        ++pageIndex
        viewModel.getResendOrderList(pageIndex, orderType, searchKeyword)
    }

    override fun onItemClick(item: MessageBean, position: Int) {
        mAdapter.toggleSelect(item)
    }

    override fun openEditPage(messageBean: MessageBean) {
        // Passes the bean's company, number, pickup code, phone, delivery way and station to the
        // edit screen.
        val intent = Intent(baseContext, ResendSmsEditActivity::class.java)
        intent.putExtra("company", messageBean.expressCompanyId)
        intent.putExtra("smsNumber", messageBean.expressNo)
        intent.putExtra("quhuoCode", messageBean.pickupCode)
        intent.putExtra("phoneNumber", messageBean.receiverMobile)
        intent.putExtra("distributeWay", messageBean.expressInType)
        intent.putExtra("stationId", messageBean.stationId)
        // Request code 1001 is matched in onActivityResult.
        startActivityForResult(intent, 1001)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only result code 1002 from the edit screen triggers a reload. Any other result leaves
        // the list as it is.
        if (requestCode == 1001 && resultCode == 1002) {
            refreshData()
        }
    }

    fun refreshData() {
        // autoRefresh runs onRefresh through the refresh layout, which resets pageIndex to 1.
        binding.refreshLayout.autoRefresh()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_resend_sms_list
    }

}
