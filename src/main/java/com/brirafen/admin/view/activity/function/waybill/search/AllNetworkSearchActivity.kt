/*
 * Runs a whole-network waybill search from a keyword that comes from the launching intent, from a
 * scan or from the input field. Each search path writes the trimmed keyword into the adapter, sets
 * the presenter's page, and calls share. The presenter answers through showSearchResults, which
 * replaces or appends rows and toggles the empty-result view. With no starting keyword, the input
 * gets focus and the soft keyboard on resume.
 */
package com.brirafen.admin.view.activity.function.waybill.search

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brirafen.admin.R
import com.brirafen.admin.ViewIds.Ids
import com.brirafen.admin.db.bean.WholeNetworkSearchBean
import com.brirafen.admin.utils.KeyboardUtils
import com.brirafen.admin.view.activity.function.waybill.search.WaybillSearchContract.WaybillSearchView
import com.brirafen.admin.view.base.BaseScanActivity
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

class AllNetworkSearchActivity : BaseScanActivity<WaybillSearchView, WaybillSearchPresenter>(), WaybillSearchView {

    private lateinit var adapter: WholeNetworkSearchAdapter

    /**
     * Set from the "KEYWORD_KEY" extra in initViews. It is null when the extra is absent, and
     * onResume checks it before raising the keyboard.
     */
    private var keyword: String? = null
    /**
     * A scan goes through search, the same path as a keyword passed in by intent.
     */
    override fun onScanResult(result: String) {
        search(result)
    }

    override fun initViews() {
        keyword = intent.getStringExtra("KEYWORD_KEY")
        findViewById<RecyclerView>(Ids.recyclerViewShelfNumberOutWarehouse)!!.layoutManager = LinearLayoutManager(this)
        adapter = WholeNetworkSearchAdapter()
        findViewById<RecyclerView>(Ids.recyclerViewShelfNumberOutWarehouse)!!.adapter = adapter
        // The automatic search runs only for a non-empty extra, and after the adapter exists,
        // because search writes adapter.keyWord.
        if (keyword?.isNotEmpty() == true) {
            search(keyword ?: "")
        }

    }

    override fun onResume() {
        super.onResume()
        // True when the keyword is null or empty. Because it sits in onResume, focus and keyboard
        // are requested again on every resume, after an 800 ms post on the input view.
        if ((keyword == null || keyword?.isNotEmpty() == false)) {
            findViewById<EditText>(Ids.etExpressNumber).postDelayed({
                findViewById<EditText>(Ids.etExpressNumber)?.requestFocus()
                KeyboardUtils.showSoftInput(this, findViewById<EditText>(Ids.etExpressNumber))
            }, 800)
        }
    }

    override fun initListeners() {
        super.initListeners()
        findViewById<SmartRefreshLayout>(Ids.refreshLayoutNumberOutWarehouse).a(true)
        // Both callbacks read the input again, so text edited since the last query is what refresh
        // and load-more search for.
        findViewById<SmartRefreshLayout>(Ids.refreshLayoutNumberOutWarehouse).setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                presenter.setPageNum(1)
                presenter.share(findViewById<EditText>(Ids.etExpressNumber).text.toString().trim())
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                presenter.setPageNum(presenter.getPageNum() + 1)
                presenter.share(findViewById<EditText>(Ids.etExpressNumber).text.toString().trim())
            }
        })
        // Runs the same steps as search() but keeps the typed text, starting again from page 1.
        findViewById<TextView>(Ids.btnQuery).setOnClickListener {
            adapter.keyWord = findViewById<EditText>(Ids.etExpressNumber).text.toString().trim()
            presenter.setPageNum(1)
            presenter.share(findViewById<EditText>(Ids.etExpressNumber).text.toString().trim())
        }
        findViewById<ImageView>(Ids.ivSearch).setOnClickListener {
            requestPage(0)
        }
    }

    /**
     * The keyword is written into the field and then read back trimmed, so the adapter and the
     * presenter get the same value: " AB12 " becomes "AB12".
     */
    private fun search(keyWord: String) {
        findViewById<EditText>(Ids.etExpressNumber).setText(keyWord)
        findViewById<EditText>(Ids.etExpressNumber).setSelection(keyWord.length)
        adapter.keyWord = findViewById<EditText>(Ids.etExpressNumber).text.toString().trim()
        presenter.setPageNum(1)
        presenter.share(findViewById<EditText>(Ids.etExpressNumber).text.toString().trim())
    }

    override fun getTitleText(): String {
        return "全网查询"
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_waybill_search_all_newtork
    }

    override fun createPresenter(): WaybillSearchPresenter {
        return WaybillSearchPresenter(this)
    }

    override fun isScanEnabled(): Boolean {
        return false
    }

    override fun finishRefreshing() {
        findViewById<SmartRefreshLayout>(Ids.refreshLayoutNumberOutWarehouse).l()
        findViewById<SmartRefreshLayout>(Ids.refreshLayoutNumberOutWarehouse).m()
    }

    /**
     * An empty first page clears the rows and shows the empty view. An empty later page only steps
     * the page back and returns, leaving the rows and the empty view as they were.
     */
    override fun showSearchResults(data: List<WholeNetworkSearchBean.ListDataBean>) {
        if (data.isEmpty()) {
            if (presenter.getPageNum() == 1) {
                adapter.clearData()
                findViewById<LinearLayout>(Ids.llSearchEmpty).visibility = View.VISIBLE
            } else {
                presenter.setPageNum(presenter.getPageNum() - 1)
            }
            return
        }
        if (presenter.getPageNum() == 1) {
            adapter.setDatas(data)
        } else {
            adapter.appendData(data)
        }
        // Any non-empty result hides the empty view; the check skips setting visibility when it is
        // already GONE.
        if (findViewById<LinearLayout>(Ids.llSearchEmpty).visibility != View.GONE) {
            findViewById<LinearLayout>(Ids.llSearchEmpty).visibility = View.GONE
        }
    }

    companion object
}
