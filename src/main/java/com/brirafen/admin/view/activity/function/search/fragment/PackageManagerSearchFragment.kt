/*
 * Shows one page-by-page list of package orders that match a search keyword, and lets the user
 * select orders and send them out in bulk. The refresh layout's refresh and load-more callbacks
 * ask the view model for a page, and the observers in observeStatusData put each result into the
 * shared orders list behind the adapter. The page field decides whether a result replaces that
 * list or is added to it. Orders leave the list when the view model reports them as sent out, and
 * when an ExpressOutEvent arrives through EventBus, which is registered in onCreateView and
 * unregistered in onDestroyView.
 */
package com.brirafen.admin.view.activity.function.search.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.brirafen.admin.R
import com.brirafen.admin.databinding.FragmentPackageSearchListBinding
import com.brirafen.admin.db.bean.ExpressOrderBean
import com.brirafen.admin.db.bean.expressout.ExpressOutEvent
import com.brirafen.admin.utils.OrderValidator
import com.brirafen.admin.utils.ToastUtils
import com.brirafen.admin.view.activity.function.retention.c.PackageRetentionAdapter
import com.brirafen.admin.view.activity.function.retention.dialog.ConfirmOutDialog
import com.brirafen.admin.view.activity.function.search.AllNetworkSearchActivity
import com.brirafen.admin.view.activity.function.search.PackageManagerSearchActivity
import com.brirafen.admin.view.activity.function.search.viewmodel.PackageManagerSearchViewModel
import com.brirafen.admin.view.activity.function.warehouse.out.expressnumber.SingleOrderOutActivity
import com.brirafen.admin.view.fragment.PackageManagerFragment
import com.brirafen.admin.widget.dialog.OrderOutProgressDialog
import com.brirafen.admin.widget.dialog.TitledMessageDialog
import com.brirafen.basic.core.binding.BaseDataBindingVMFragment
import com.brirafen.basic.utils.expand.launchResumeUI
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import app.ui.adapter.BaseRecyclerAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PackageManagerSearchFragment : BaseDataBindingVMFragment<PackageManagerSearchViewModel, FragmentPackageSearchListBinding>(), OnRefreshListener,
    OnLoadMoreListener, PackageRetentionAdapter.OnPackageItemClickListener, BaseRecyclerAdapter.OnItemClickListener,
    ConfirmOutDialog.OnConfirmListener {
    companion object {
        /**
         * Keeps type and keyword in the arguments bundle, where onCreate reads them back into
         * fields.
         */
        fun newInstance(type: Int, keyword: String?) = PackageManagerSearchFragment().apply {
            val bundle = Bundle()
            bundle.putInt("type", type)
            bundle.putString("keyword", keyword)
            arguments = bundle
        }
    }

    /**
     * Type 2 hides the bottom bar that holds select-all and bulk out; the type is also passed on
     * every data request.
     */
    private var type: Int = 0
    private var expressOutDialog: ConfirmOutDialog? = null
    private var uploadDialog: OrderOutProgressDialog? = null

    lateinit var mAdapter: PackageRetentionAdapter

    override fun getLayoutId(): Int {
        return R.layout.fragment_package_search_list
    }

    /**
     * Page to request next: refresh sets it to 1, load-more adds 1, and the list observer clears
     * old rows only when it is 1.
     */
    private var page = 1
    private var keyword = ""

    private val orders = ArrayList<ExpressOrderBean>()
    fun getOrders(): ArrayList<ExpressOrderBean> = orders

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Type falls back to 1 only when there are no arguments, since newInstance always stores
        // it.
        type = arguments?.getInt("type", 1) ?: 1
        keyword = arguments?.getString("keyword") ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        EventBus.getDefault().register(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }


    fun refreshKeyword(keyword: String?) {
        // Compared before the field is overwritten, so a new non-empty keyword such as "138" after
        // "" starts a refresh, while the same keyword again, or a null or empty one, only updates
        // the adapter's highlight.
        val isOldKeywordChanged = this.keyword != keyword
        this.keyword = keyword ?: ""
        lifecycleScope.launchResumeUI {
            mAdapter.setSearchKeyWord(keyword ?: "")
        }
        if (!TextUtils.isEmpty(keyword) && isOldKeywordChanged) {
            lifecycleScope.launchResumeUI { finishRefresh() }
        }
    }

    fun finishRefresh() {
        // autoRefresh runs the refresh animation and calls onRefresh, so this reloads page 1
        // instead of finishing a refresh.
        binding.refreshLayout.autoRefresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        uploadDialog?.dismiss()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Same page-1 request as onRefresh but without the pull animation, with an extra true flag
     * passed to the view model.
     */
    fun reloadData() {
        page = 1
        viewModel.getData(page, type, keyword, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hiding the bar removes every control that selects or sends out orders.
        binding.llBottom.setVisibility(if (type == 2) View.GONE else View.VISIBLE)
        mAdapter = PackageRetentionAdapter(baseContext, orders)
        mAdapter.setSearchKeyWord(keyword)
        binding.recyclerView.adapter = mAdapter
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setOnLoadMoreListener(this)
        mAdapter.setOnItemClickListener2(this)
        mAdapter.setOnItemClickListener(this)

        binding.llCheckAll.setOnClickListener(this::onCheckAllClick)
        binding.tvOneKeyOut.setOnClickListener(this::onOneKeyOutClick)
        binding.btnSearchOtherStation.setOnClickListener(this::onSearchOtherStationClick)
        // An empty keyword loads nothing until refreshKeyword gives one.
        if (!TextUtils.isEmpty(keyword)) {
            lifecycleScope.launchResumeUI { reloadData() }
        }
    }

    private fun onCheckAllClick(view: View) {
        // ivAll's selected state is kept in step by onSelectAllChanged and onSelectedCountChanged,
        // so one click flips between selecting all and none.
        val isAllSelected = binding.ivAll.isSelected
        mAdapter.selectAll(!isAllSelected)
    }

    private fun onOneKeyOutClick(view: View) {
        // The dialog is created once and reused; while the fragment has no host activity nothing
        // is shown.
        if (expressOutDialog == null) {
            val parentActivity = this.activity
            if (parentActivity != null) {
                expressOutDialog = ConfirmOutDialog(parentActivity, this)
            }
        }
        expressOutDialog?.show()
    }

    private fun onSearchOtherStationClick(view: View) {
        val searchIntent = Intent(baseContext, AllNetworkSearchActivity::class.java)
        // The keyword is passed to the other-station search only if it checks out as a mobile
        // number or an in-app order number; otherwise that screen opens empty.
        if (OrderValidator.isValidMobile(keyword) || OrderValidator.isValidOrderNoInApp(keyword)) {
            searchIntent.putExtra("KEYWORD_KEY", keyword)
        }
        startActivity(searchIntent)
    }

    override fun onSignClick(position: Int) {
        val intent = Intent()
        intent.setClass(baseContext, SingleOrderOutActivity::class.java)
        intent.putExtra("EXPRESS_NO", orders[position].expressNo)
        startActivity(intent)
    }

    override fun onRefresh(refreshLayout: RefreshLayout?) {
        page = 1
        viewModel.getData(page, type, keyword)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout?) {
        page = page + 1
        viewModel.getData(page, type, keyword)
    }

    override fun onAllPackageClick(position: Int) {
        // The search screen searches the customer's mobile; on the main screen's 包裹 tab the tab
        // opens the search screen with it.
        val receiverMobile = orders[position].receiverMobile
        // Outside PackageManagerSearchActivity, the parent fragment must be a
        // PackageManagerFragment or the cast throws.
        val host = activity
        if (host is PackageManagerSearchActivity) host.onScanResult(receiverMobile)
        else (parentFragment as PackageManagerFragment).search(receiverMobile)
    }

    /**
     * Here type is the out type from the confirm dialog, which hides the fragment's type field.
     */
    override fun onOneKeyOut(type: String) {
        val selectedItems = mAdapter.getSelectedItems()
        if (selectedItems.isNullOrEmpty()) {
            showMessage("没有选中订单!")
            return
        }
        viewModel.oneKeyOut(mAdapter.getSelectedItems(), type)
    }


    override fun onSelectAllChanged(isSelectedAll: Boolean) {
        binding.ivAll.setSelected(isSelectedAll)
    }

    override fun onSelectedCountChanged(selectedCount: Int) {
        // For example, 3 selected shows "一键出库(3件)" and enables the button, while 0 disables it and
        // clears the select-all mark.
        binding.tvOneKeyOut.text = "一键出库($selectedCount" + "件)"
        binding.tvOneKeyOut.isEnabled = selectedCount > 0
        if (selectedCount == 0) {
            binding.ivAll.setSelected(false)
        }
    }

    override fun onResendClick(position: Int) {
        val bean = orders[position]
        showResendDialog(bean)
    }

    private fun showResendDialog(bean: ExpressOrderBean) {
        // The dialog is shown first and its texts are set after that; a message is sent only after
        // the user confirms.
        var dialog = TitledMessageDialog(baseContext)
        dialog.show()
        dialog.setTitleText("提示")
        dialog.setContentText("单号" + bean.expressNo + ",确定要重发消息吗?")
        dialog.setCancelText("取消")
        dialog.setEnterText("确定")
        dialog.setActionListener(object : TitledMessageDialog.ActionListener {
            override fun onCancel() {
                dialog.dismiss()
            }

            override fun onConfirm() {
                dialog.dismiss()
                viewModel.sendMessage(bean)
            }
        })
    }

    override fun onItemClick(view: View?, position: Int) {
        // Orders that OrderValidator.checkCompanyOrder flags cannot be selected for bulk out and
        // must be signed one by one.
        if (OrderValidator.checkCompanyOrder(orders.get(position).expressCompanyId,orders.get(position).expressNo)) {
            ToastUtils.show2("京东包裹无法批量操作！请直接操作签收。");
            return;
        }
        if (!mAdapter.isSelectable(orders[position])) {
            return;
        }
        mAdapter.toggleSelect(position)
    }

    override fun observeStatusData() {
        super.observeStatusData()
        viewModel.listData.observe(this, Observer {
            // A page-1 result replaces the list and sets the selection count to 0; for later pages
            // new rows are added to the end.
            if (page == 1) {
                orders.clear()
                onSelectedCountChanged(0)
            }
            orders.addAll(it)
            mAdapter.setSearchKeyWord(keyword)
            mAdapter.notifyDataSetChanged()
            // An empty page stops load-more: for example, if page 3 comes back empty, the list
            // stays as it is and no more loads are offered.
            binding.refreshLayout.setNoMoreData(it == null || it.isEmpty())
            if (orders.isEmpty()) {
                binding.llNoData.visibility = View.VISIBLE
                binding.recyclerView.visibility = View.GONE
            } else {
                binding.llNoData.visibility = View.GONE
                binding.recyclerView.visibility = View.VISIBLE
            }
        })
        viewModel.listOrderTotal.observe(this, Observer {
            showFilterCount(it)
        })
        // 1: refresh finished, 2: load more finished, otherwise both
        viewModel.refreshResult.observe(this, Observer { enableRefresh ->
            if (enableRefresh == 1) {
                binding.refreshLayout.finishRefresh()
            } else if (enableRefresh == 2) {
                binding.refreshLayout.finishLoadMore()
            } else {
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
            }
        })
        viewModel.outOrderList.observe(this, Observer { outOrders ->
            getOrders().removeAll(outOrders)
            mAdapter.notifyDataSetChanged()
            mAdapter.notifySelectionChanged()
        })
        viewModel.outFinish.observe(this, Observer {
            // Once bulk out is finished, page 1 is reloaded to show the server's current list.
            onRefresh(binding.refreshLayout)
        })
        viewModel.uploadProgress.observe(this, Observer { currentProgress ->
            getUploadDialog().setCancelable(currentProgress >= 100)
            getUploadDialog().setProgress(currentProgress)
            getUploadDialog().showIfNeeded()
        })
        viewModel.uploadResult.observe(this, Observer { uploadContent ->
            getUploadDialog().setContent(uploadContent)
            getUploadDialog().showIfNeeded()
        })
    }

    private fun showFilterCount(filterCount: Int?) {
        ToastUtils.showNonEmptyText("筛选到" + filterCount + "条结果")
    }

    private fun getUploadDialog(): OrderOutProgressDialog {
        if (uploadDialog == null) {
            // Created on first use; this needs an attached activity, or the !! throws.
            uploadDialog = OrderOutProgressDialog(activity!!)
            uploadDialog?.setCancelable(false)
        }
        return uploadDialog!!
    }

    /**
     * Runs on the main thread, so the adapter is notified on the UI thread; only the first order
     * with the same express number is removed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ExpressOutEvent) {
        val bean = orders.find { it.expressNo == event.expressNo }
        if (bean != null) {
            orders.remove(bean)
            mAdapter.notifyDataSetChanged()
            mAdapter.notifySelectionChanged()
        }
    }

}
