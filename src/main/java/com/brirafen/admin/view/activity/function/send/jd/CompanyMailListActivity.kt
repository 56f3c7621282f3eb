/*
 * Lists the pickup orders waiting for collection in one building, taken from the buildingId extra,
 * with paging, a phone-number search and per-order reject and collect actions. Refresh and
 * load-more pass page, searchKeyword and buildingId to getMailOrderList. The list observer fills
 * items and toggles the empty-state view, and the error observer undoes a failed page step. A
 * confirmed rejection reloads page one. Returning OK from an order's detail screen triggers
 * autoRefresh, and every loaded list sets RESULT_OK on this activity for the screen that opened
 * it.
 */
package com.brirafen.admin.view.activity.function.send.jd

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import com.brirafen.admin.R
import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.databinding.ActivityCompanyMailListBinding
import com.brirafen.admin.db.bean.CompanyMailItem
import com.brirafen.admin.utils.ToastUtils
import com.brirafen.admin.view.activity.function.send.jd.adapter.CompanyMailAdapter
import com.brirafen.admin.view.activity.function.send.jd.viewmodel.CompanyMailListViewModel
import com.brirafen.admin.widget.dialog.JdOutDialog
import com.brirafen.basic.core.activity.BaseDataBindingVMActivity
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import app.ui.adapter.BaseRecyclerAdapter

/**
 * 类：CompanyMailListActivity
 * 功能描述：待揽收
 */
class CompanyMailListActivity :
    BaseDataBindingVMActivity<CompanyMailListViewModel, ActivityCompanyMailListBinding>(),
    OnRefreshListener, BaseRecyclerAdapter.OnItemClickListener, CompanyMailAdapter.OnItemOperateListener,
    OnLoadMoreListener {

    /**
     * Building filter, read once in initViews; it is 0 when the extra is missing.
     */
    private var buildingId = 0
    /**
     * Kept in step with the search box on every edit and sent with each page request, so load-more
     * pages stay under the same filter.
     */
    private var searchKeyword = ""
    private lateinit var adapter: CompanyMailAdapter
    /**
     * Created on the first rejection and reused afterwards.
     */
    private var rejectDialog: JdOutDialog? = null
    private var page = 1
    private var items: ArrayList<CompanyMailItem> = arrayListOf()

    override fun getPageTitle(): String = "待揽收"

    override fun getLayoutId(): Int = R.layout.activity_company_mail_list

    override fun observeStatusData() {
        super.observeStatusData()
        viewModel.list.observe(this) {
            dataBinding.refreshLayout.finishRefresh()
            if (page == 1) {
                items.clear()
            }

            dataBinding.refreshLayout.setNoMoreData(it.size >= 10)
            items.addAll(it)
            adapter.notifyDataSetChanged()
            // The empty view checks the merged items, so it shows only when page 1 came back empty
            // and nothing was appended afterwards.
            if (items.isEmpty()) {
                dataBinding.llNoOrder.visibility = View.VISIBLE
            } else {
                dataBinding.llNoOrder.visibility = View.GONE
            }
            setResult(RESULT_OK)
        }
        viewModel.errorMessage.observe(this) {
            // Undo the increment from onLoadMore so that retrying load-more requests the same
            // page; page 1 stays as it is.
            if (page > 1) page--
            dataBinding.refreshLayout.finishRefresh()
            dataBinding.refreshLayout.finishLoadMore()
        }

        viewModel.rejectionSuccess.observe(this) {
            // Reloads page one by calling the view model directly rather than through autoRefresh,
            // so no pull-down animation is started.
            if (it) {
                page = 1
                viewModel.getMailOrderList(page, searchKeyword, buildingId)
            }
        }
    }

    override fun initViews() {
        initTitleBar()
        buildingId = intent.getIntExtra("buildingId", 0)
        adapter = CompanyMailAdapter(this, items)
        dataBinding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener(this)
        dataBinding.refreshLayout.setOnRefreshListener(this)
        dataBinding.refreshLayout.setEnableLoadMore(true)
        dataBinding.refreshLayout.setOnLoadMoreListener(this)
        adapter.setListener(this)
        dataBinding.tvTopSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                searchKeyword = s.toString()

                // Reaching exactly 11 characters starts a search automatically; shorter or longer
                // text only updates searchKeyword until the search key is pressed.
                if (s.toString().length == 11) {
                    dataBinding.refreshLayout.autoRefresh()
                }
            }
        })

        dataBinding.tvTopSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (searchKeyword.length == 11) {
                    dataBinding.refreshLayout.autoRefresh()
                } else {
                    if (searchKeyword.isNotEmpty()) ToastUtils.showSafe(MyApplication.getInstance(), "手机号格式不正确")
                    else dataBinding.refreshLayout.autoRefresh()
                }
                // Returning true consumes the search action; other actions return false and keep
                // their default handling.
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        dataBinding.refreshLayout.postDelayed({
            dataBinding.refreshLayout.autoRefresh()
        }, 100)


    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        viewModel.getMailOrderList(page, searchKeyword, buildingId)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page++
        viewModel.getMailOrderList(page, searchKeyword, buildingId)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any request code is accepted, so the detail screen opened with 1000 reloads this list
        // from page one when it reports OK.
        if (resultCode == RESULT_OK) {
            dataBinding.refreshLayout.autoRefresh()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onItemClick(view: View?, position: Int) {
        val companyMailItem = items[position]
        startActivityForResult(
            Intent(this@CompanyMailListActivity, CompanyMailDetailActivity::class.java).putExtra(
                "postOrderId",
                companyMailItem.postOrderId
            ), 1000
        )
    }

    override fun onRejection(companyMailItem: CompanyMailItem) {
        if (rejectDialog == null) {
            rejectDialog = JdOutDialog(this)

        }
        rejectDialog?.show()
        // The texts and listener are set again on each call, so the reused dialog's confirm
        // callback captures the item just tapped.
        rejectDialog?.apply {
            setTitleText("拒收订单")
            setContentText("确认拒收该订单吗？")
            setCancelText("取消")
            setEnterText("确认")
            setListener(object : JdOutDialog.OnJdOutListener {
                // Confirming sends rejectionOrder for this item's postOrderId; the reload then
                // follows from rejectionSuccess.
                override fun showCloth() {
                    viewModel.rejectionOrder(companyMailItem.postOrderId)
                }

                override fun hideCloth() {

                }
            })
        }
    }

    /**
     * Collecting opens the same detail screen, with the same request code, as tapping the row.
     */
    override fun onCollect(companyMailItem: CompanyMailItem) {
        startActivityForResult(
            Intent(this@CompanyMailListActivity, CompanyMailDetailActivity::class.java).putExtra(
                "postOrderId",
                companyMailItem.postOrderId
            ), 1000
        )
    }
}
