/*
 * Searches across the whole network by a typed or scanned keyword and shows paged results in a
 * list with pull-to-refresh and load-more. Each search path (intent keyword, query button, scan
 * result, refresh, load-more) sets or advances the view model's currentPageNo, then calls
 * queryData. Results come back through searchData, and finishQuery stops the refresh and load-more
 * spinners. The page number is shared state: the observer reads it to decide between replacing and
 * appending, and rolls it back when a later page comes back empty.
 */
package com.brirafen.admin.view.activity.function.search

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.brirafen.admin.R
import com.brirafen.admin.databinding.ActivityWaybillSearchAllNewtorkBinding
import com.brirafen.admin.utils.KeyboardUtils
import com.brirafen.admin.view.activity.function.search.adapter.AllNetworkSearchAdapter
import com.brirafen.admin.view.activity.function.search.viewmodel.AllNetworkSearchViewModel
import com.brirafen.admin.view.base.ScanBarActivity
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import kotlinx.android.synthetic.main.activity_waybill_search_all_newtork.*

/**
 * 全网查询
 */
class AllNetworkSearchActivity :
    ScanBarActivity<AllNetworkSearchViewModel, ActivityWaybillSearchAllNewtorkBinding>() {

    private lateinit var mAdapter: AllNetworkSearchAdapter

    // Keyword from the launching intent. When it is present, the screen searches it at once and
    // onResume skips the delayed keyboard focus.
    private var keyword: String? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_waybill_search_all_newtork
    }

    override fun isOrderMode(): Boolean {
        return false
    }

    override fun initView() {
        super.initView()
        initTitleBar()

        keyword = intent.getStringExtra("KEYWORD_KEY")

        recyclerViewShelfNumberOutWarehouse.layoutManager = LinearLayoutManager(this)

        mAdapter = AllNetworkSearchAdapter()

        recyclerViewShelfNumberOutWarehouse.setAdapter(mAdapter)

        // The ?: "" fallback only satisfies the type, since isNullOrEmpty has already ruled out
        // null.
        if (!keyword.isNullOrEmpty()) {
            searHKeyword(keyword ?: "")
        }

        bindListeners()
    }

    private fun bindListeners() {
        refreshLayoutNumberOutWarehouse.setEnableLoadMore(true)
        refreshLayoutNumberOutWarehouse.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshlayout: RefreshLayout) { //上拉加载更多
                // The page advances before the query. The searchData observer decrements it again
                // if this page is empty, so repeated empty pulls do not keep skipping ahead.
                viewModel.currentPageNo++
                viewModel.queryData(etExpressNumber.text.toString().trim())
            }

            override fun onRefresh(refreshlayout: RefreshLayout) {//下拉刷新
                viewModel.currentPageNo = 1
                viewModel.queryData(etExpressNumber.text.toString().trim())
            }
        })

        btnQuery.setOnClickListener {
            // Keeps the adapter's keyword in step with the query text before page 1 is requested.
            mAdapter.setKeyword(etExpressNumber.text.toString().trim())
            viewModel.currentPageNo = 1
            viewModel.queryData(etExpressNumber.text.toString().trim())
        }
        ivSearch.setOnClickListener {
            requestCameraPermission()
        }
    }

    override fun onScanResult(result: String) {
        searHKeyword(result)
    }

    private fun requestInputFocus() {
        etExpressNumber?.requestFocus()
        KeyboardUtils.showSoftInput(this, etExpressNumber)
    }

    // Shared by the intent and scan paths. It fills the field, puts the cursor at the end, and
    // runs a fresh page-1 query; for example, "ABC" gives selection 3.
    private fun searHKeyword(keyword: String) {
        etExpressNumber.setText(keyword)
        etExpressNumber.setSelection(keyword.length)
        mAdapter.setKeyword(etExpressNumber.text.toString().trim())
        viewModel.currentPageNo = 1
        viewModel.queryData(etExpressNumber.text.toString().trim())
    }

    override fun onResume() {
        super.onResume()
        if (keyword.isNullOrEmpty()) {
            // Focus and keyboard are requested 800 ms after every resume, and only when no intent
            // keyword started a search.
            etExpressNumber.postDelayed({
                requestInputFocus()
            }, 800)

        }
    }

    override fun getTitleText(): String {
        return "全网查询"
    }

    override fun observeStatusData() {
        super.observeStatusData()
        // Stops both spinners whichever gesture started the query, so the one not in use is also
        // told to finish.
        viewModel.finishQuery.observe(this) {
            refreshLayoutNumberOutWarehouse.finishRefresh()
            refreshLayoutNumberOutWarehouse.finishLoadMore()
        }

        viewModel.searchData.observe(
            this
        ) { numberOutWarehouseBeans ->
            if (numberOutWarehouseBeans.isNullOrEmpty()) {
                // An empty page 1 clears the list and shows the empty view. An empty later page
                // only undoes the load-more increment; for example, an empty page 3 returns
                // currentPageNo to 2 and leaves the list unchanged.
                if (viewModel.currentPageNo == 1) {
                    mAdapter.clear()
                    llSearchEmpty.visibility = View.VISIBLE
                } else {
                    viewModel.currentPageNo--
                }
                return@observe
            }
            // Page 1 replaces the list and later pages append to it. Any non-empty result hides
            // the empty view.
            if (viewModel.currentPageNo == 1) {
                mAdapter.setAll(numberOutWarehouseBeans)
            } else {
                mAdapter.addAll(numberOutWarehouseBeans)
            }
            if (llSearchEmpty.visibility != View.GONE) llSearchEmpty.visibility = View.GONE
        }
    }
}
