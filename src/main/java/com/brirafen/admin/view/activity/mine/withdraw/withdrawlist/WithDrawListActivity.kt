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

    /**
     * One-based page number. onRefresh resets it to 1, and showList checks for 1 to decide between
     * replacing and appending.
     */
    private var pageIndex = 1
    /**
     * The adapter holds this same list, so showList changes it in place and then notifies.
     */
    private var withdrawList = mutableListOf<WithDrawInfoBean>()
    private lateinit var adapter: WithDrawListAdapter

    override fun initData() {
        mContentBinding.lvRefresh.setOnRefreshLoadMoreListener(this)

        adapter = WithDrawListAdapter(this, withdrawList)
        adapter.setOnItemClickListener(this)

        mContentBinding.rvList.adapter = adapter
        // Fires onRefresh after a 50 ms delay, which loads the first page.
        mContentBinding.lvRefresh.autoRefresh(50)
    }

    override fun getTitleText(): String {
        return getString(R.string.withdraw_list)
    }

    override fun onRefresh(refreshLayout: RefreshLayout?) {
        pageIndex = 1
        mPresenter.loadPage(pageIndex)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout?) {
        // Each load-more requests the following page, and showList appends the results.
        pageIndex++
        mPresenter.loadPage(pageIndex)
    }

    override fun createPresenter(): WithDrawListPresenter {
        val position = WithDrawListPresenter(this)
        position.attachView(this)
        return position
    }

    override fun createContentBinding(): ActivityWithdrawListBinding {
        return ActivityWithdrawListBinding.inflate(layoutInflater)
    }

    /**
     * The empty-state view is only decided on the first page. An empty later page leaves the
     * current list and visibility unchanged.
     */
    override fun showList(list: List<WithDrawInfoBean>) {
        if (pageIndex == 1) {
            withdrawList.clear()

            if (list.isEmpty()) {
                mContentBinding.ivEmpty.visibility = View.VISIBLE
                mContentBinding.rvList.visibility = View.GONE
            } else {
                mContentBinding.rvList.visibility = View.VISIBLE
                mContentBinding.ivEmpty.visibility = View.GONE
            }
        }
        withdrawList.addAll(list)

        adapter.notifyDataSetChanged()

        // Both finishers run because this one callback serves both refresh and load-more.
        mContentBinding.lvRefresh.finishRefresh()
        mContentBinding.lvRefresh.finishLoadMore()
    }

    override fun onError(code: Int, message: String) {
        mContentBinding.lvRefresh.finishRefresh()
        mContentBinding.lvRefresh.finishLoadMore()
        ToastUtils.showNonEmpty(this, message)
    }

    /**
     * position indexes withdrawList, which is the list the adapter displays.
     */
    override fun onItemClick(view: View?, position: Int) {
        val intent = Intent(this, WithDrawDetailActivity::class.java)
        intent.putExtra("orderId", withdrawList[position].orderId)
        startActivity(intent)
    }

}
