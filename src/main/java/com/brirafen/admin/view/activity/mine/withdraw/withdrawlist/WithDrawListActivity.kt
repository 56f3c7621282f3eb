/*
 * Shows withdrawal requests as a paged list with pull-to-refresh and load-more. The refresh layout
 * drives paging through onRefresh and onLoadMore, which set pageIndex and ask the presenter for
 * that page; the presenter answers with showList or onError. pageIndex is the shared state:
 * showList uses it to choose between replacing and appending rows, and onError steps it back.
 * Tapping a row opens WithDrawDetailActivity with that row's order id.
 */
package com.brirafen.admin.view.activity.mine.withdraw.withdrawlist

import android.content.Intent
import android.view.View
import com.brirafen.admin.R
import com.brirafen.admin.databinding.ActivityWithdrawListBinding
import com.brirafen.admin.db.bean.withdraw.WithDrawInfoBean
import com.brirafen.admin.utils.ToastUtils
import com.brirafen.admin.view.activity.mine.withdraw.withdrawdetail.WithDrawDetailActivity
import com.brirafen.admin.view.base.BaseManyMvpActivity
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import app.ui.adapter.BaseRecyclerAdapter

/**
 * 提现申请列表 Activity。
 *
 */
class WithDrawListActivity : BaseManyMvpActivity<ActivityWithdrawListBinding, WithDrawListView,
        WithDrawListPresenter>(), WithDrawListView, OnRefreshLoadMoreListener, BaseRecyclerAdapter.OnItemClickListener {

    private var pageIndex = 1
    /**
     * Handed to the adapter at creation and never reassigned; showList changes it in place and
     * then notifies the adapter.
     */
    private var withdrawList = mutableListOf<WithDrawInfoBean>()
    private lateinit var adapter: WithDrawListAdapter

    override fun initData() {
        contentBinding.lvRefresh.setOnRefreshLoadMoreListener(this)

        adapter = WithDrawListAdapter(this, withdrawList)
        adapter.setOnItemClickListener(this)

        contentBinding.rvList.adapter = adapter
        // Starts the first load: after a 50 ms delay the layout triggers onRefresh, which requests
        // page 1.
        contentBinding.lvRefresh.autoRefresh(50)
    }

    override fun getTitleText(): String {
        return getString(R.string.withdraw_list)
    }

    override fun onRefresh(refreshLayout: RefreshLayout?) {
        pageIndex = 1
        presenter.loadPage(pageIndex)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout?) {
        // The index moves before the request, and onError steps it back, so after a failed load of
        // page 4 the next pull asks for page 4 again.
        pageIndex++
        presenter.loadPage(pageIndex)
    }

    override fun createPresenter(): WithDrawListPresenter {
        val position = WithDrawListPresenter(this)
        position.attachView(this)
        return position
    }

    override fun createContentBinding(): ActivityWithdrawListBinding {
        return ActivityWithdrawListBinding.inflate(layoutInflater)
    }

    override fun showList(list: List<WithDrawInfoBean>) {
        // Whether rows are cleared depends on the current pageIndex, not on which page the
        // response answers.
        if (pageIndex == 1) {
            withdrawList.clear()

            if (list.isEmpty()) {
                contentBinding.ivEmpty.visibility = View.VISIBLE
                contentBinding.rvList.visibility = View.GONE
            } else {
                contentBinding.rvList.visibility = View.VISIBLE
                contentBinding.ivEmpty.visibility = View.GONE
            }
        }
        // An empty later page appends nothing and leaves the empty image as it was; no
        // no-more-data state is set, so each further pull requests the next page number.
        withdrawList.addAll(list)

        adapter.notifyDataSetChanged()

        // Both are finished because showList cannot tell which gesture started the request.
        contentBinding.lvRefresh.finishRefresh()
        contentBinding.lvRefresh.finishLoadMore()
    }

    override fun onError(code: Int, message: String) {
        if (pageIndex > 1) {
            pageIndex--
        }
        contentBinding.lvRefresh.finishRefresh()
        contentBinding.lvRefresh.finishLoadMore()
        ToastUtils.showNonEmpty(this, message)
    }

    override fun onItemClick(view: View?, position: Int) {
        val intent = Intent(this, WithDrawDetailActivity::class.java)
        intent.putExtra("orderId", withdrawList[position].OrderId)
        startActivity(intent)
    }

}
