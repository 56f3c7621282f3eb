/*
 * Shows a paged, searchable list of logistic exception orders, filtered by express company and a
 * date range, and opens an order's detail screen on tap. Searches from the keyboard action, a scan
 * result or the clear button click tvSearch, and that click, like a company or date choice, calls
 * autoRefresh, which runs onRefresh to reset pageIndex to 1 and request the first page. Load-more
 * raises pageIndex and requests the next page. Results arrive through the listData and
 * refreshResult observers, and handleListData reads pageIndex to choose between replacing and
 * appending, so pageIndex must be set before each request. The query fields expressCompanyId,
 * startTime and endTime are shared state read by every request.
 */
package com.brirafen.admin.view.activity.function.logistics

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.brirafen.admin.R
import com.brirafen.admin.databinding.ActivityLogisticsExceptionBinding
import com.brirafen.admin.db.bean.LogisticExceptionOrder
import com.brirafen.admin.utils.DateUtils
import com.brirafen.admin.utils.KeyboardUtils
import com.brirafen.admin.utils.ext.setToolbarBackground
import com.brirafen.admin.view.activity.function.PackageManagerInfoActivity
import com.brirafen.admin.view.activity.function.logistics.adapter.LogisticsExceptionAdapter
import com.brirafen.admin.view.activity.function.logistics.viewmodel.LogisticsExceptionViewModel
import com.brirafen.admin.view.activity.function.retention.dialog.CompanySelectPopupWindow
import com.brirafen.admin.view.activity.function.retention.dialog.DateIntervalSelectPopupWindow
import com.brirafen.admin.view.base.ScanBarActivity
import com.brirafen.basic.core.adapter.OnItemClickListener
import com.scwang.smartrefresh.layout.api.RefreshLayout
import java.util.Calendar

class LogisticsExceptionActivity : ScanBarActivity<LogisticsExceptionViewModel, ActivityLogisticsExceptionBinding>(),
    CompanySelectPopupWindow.CompanySelectListener,
    DateIntervalSelectPopupWindow.DateRangeListener,
    OnRefreshListener,
    OnLoadMoreListener,
    View.OnClickListener,
    OnItemClickListener<LogisticExceptionOrder>
{

    private val adapter by lazy { LogisticsExceptionAdapter() }
    /**
     * Inflated from the view stub on first need and then reused, because a stub can be inflated
     * only once; it stays null until then.
     */
    private var emptyView:View? = null
    /**
     * Both popups are built on first click and kept, so later clicks reuse the same instance.
     */
    private var companySelectPopup: CompanySelectPopupWindow? = null
    private var dateSelectPopup: DateIntervalSelectPopupWindow? = null
    /**
     * 快递公司id
     */
    private var expressCompanyId = "-1"
    /**
     * 开始时间
     */
    private var startTime = ""
    /**
     * 结束时间
     */
    private var endTime = ""

    /**
     * 1-based page number; while it is 1 the next listData result replaces the list, and higher
     * values append to it.
     */
    private var pageIndex = 1

    override fun getLayoutId(): Int {
        return R.layout.activity_logistics_exception
    }

    override fun getToolbarTitle(): String {
        return "物流异常"
    }

    override fun initView() {
        super.initView()
        setToolbarBackground(this)
        // The first load spans the last 90 days up to now, both with the current time of day; at
        // 14:05:00, start is the date 90 days back at 14:05:00.
        startTime = getDateString(90)
        endTime = getDateString(0)
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setOnLoadMoreListener(this)
        binding.recyclerView.adapter = adapter
        binding.flCompanySelect.setOnClickListener(this::onCompanySelectClick)
        binding.flDateSelect.setOnClickListener(this::onDateSelectClick)
        binding.etContent.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Shows the clear icon instead of the scan icon while the field has text, and
                // swaps back when it is emptied.
                val empty = s != null && s.isEmpty()
                if (!empty) {
                    binding.ivClear.setVisibility(View.VISIBLE)
                    binding.ivScan.setVisibility(View.GONE)
                } else {
                    binding.ivClear.setVisibility(View.GONE)
                    binding.ivScan.setVisibility(View.VISIBLE)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })
        binding.ivScan.setOnClickListener(this)
        binding.ivClear.setOnClickListener(this)
        binding.tvSearch.setOnClickListener(this)
        adapter.setOnItemClickListener(this)

        // Set before the request so handleListData replaces the list with the first result.
        pageIndex = 1
        viewModel.getOrderList(pageIndex, binding.etContent.text.toString(), expressCompanyId, startTime, endTime, true)

        // Gives the keyboard a search action, which onSearchEditorAction turns into a tvSearch
        // click.
        binding.etContent.setImeActionLabel("搜索", EditorInfo.IME_ACTION_SEARCH)
        binding.etContent.setOnEditorActionListener(this::onSearchEditorAction)
    }

    override fun showEmptyView() {
        if(emptyView == null) {
            emptyView = binding.viewStub.viewStub?.inflate()
            emptyView?.findViewById<TextView>(R.id.tv_empty)?.text = "未搜索到相关内容～"
        }
        emptyView?.visibility = View.VISIBLE
        binding.recyclerView.visibility = View.GONE
    }

    /**
     * Inflates the stub too, so a later showEmptyView reuses the same view, then hides it behind
     * the list.
     */
    private fun showListView() {
        if(emptyView == null) {
            emptyView = binding.viewStub.viewStub?.inflate()
            emptyView?.findViewById<TextView>(R.id.tv_empty)?.text = "未搜索到相关内容～"
        }
        emptyView?.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE
    }

    override fun observeStatusData() {
        super.observeStatusData()
        viewModel.listData.observe(this) {
            handleListData(it?.toMutableList())
        }
        viewModel.refreshResult.observe(this) {
            handleRefreshResult(it)
        }
    }

    /**
     * 处理列表数据
     */
    private fun handleListData(list: MutableList<LogisticExceptionOrder>?) {
        // After two load-mores pageIndex is 3, so the page is appended. An empty page sets
        // no-more-data but keeps earlier rows visible, because the empty check uses the adapter's
        // total.
        if(pageIndex == 1) {
            adapter.setItems(list!!)
        } else {
            adapter.addItems(list!!)
        }
        adapter.notifyDataSetChanged()
        binding.refreshLayout.setNoMoreData(list.isEmpty())
        if(adapter.getItems().isEmpty()) {
            showEmptyView()
        } else {
            showListView()
        }
    }

    /**
     * 处理刷新结果
     */
    private fun handleRefreshResult(result: Int?) {
        // 1 ends the pull-to-refresh animation and 2 ends load-more; any other value, or null,
        // ends both so no spinner is left running.
        when(result) {
            1 -> {
                binding.refreshLayout.finishRefresh()
            }
            2 -> {
                binding.refreshLayout.finishLoadMore()
            }
            else -> {
                binding.refreshLayout.finishRefresh()
                binding.refreshLayout.finishLoadMore()
            }
        }
    }


    /**
     * Passes the order's id and in time as extras to the detail screen.
     */
    override fun onItemClick(bean: LogisticExceptionOrder, position: Int) {
        startActivity(Intent(this@LogisticsExceptionActivity, PackageManagerInfoActivity::class.java)
            .putExtra("SendOrderId", bean.orderId)
            .putExtra("CreateTime", bean.inTime)
        )
    }

    /**
     * Runs for the pull gesture and for every autoRefresh call, reading the field's current text
     * each time.
     */
    override fun onRefresh(refreshLayout: RefreshLayout?) {
        pageIndex = 1
        viewModel.getOrderList(
            pageIndex,
            binding.etContent.text.toString(),
            expressCompanyId,
            startTime,
            endTime
        )
    }

    override fun onLoadMore(refreshLayout: RefreshLayout?) {
        // Raised before the request so the arriving page is appended; filters changed since the
        // last refresh also apply to this page.
        pageIndex += 1
        viewModel.getOrderList(
            pageIndex,
            binding.etContent.text.toString(),
            expressCompanyId,
            startTime,
            endTime,
        )
    }

    /**
     * Handles only the search action; returning false for other actions lets the default handling
     * run.
     */
    private fun onSearchEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            binding.tvSearch.performClick()
            return true
        }
        return false
    }

    override fun onScanResult(result: String) {
        binding.etContent.setText(result)
        // Moves the cursor to the end, then runs a search with the scanned text.
        binding.etContent.setSelection(binding.etContent.length())
        binding.tvSearch.performClick()
    }

    override fun onClick(v: View) {
        when(v.id) {
            R.id.iv_scan -> {
                requestCameraPermission()
            }
            R.id.iv_clear -> {
                // Clearing runs the search again, so the list drops the text filter.
                binding.etContent.text.clear()
                binding.tvSearch.performClick()
            }
            R.id.tv_search -> {
                KeyboardUtils.hideSoftInput(this)
                // autoRefresh leads to onRefresh, so the keyboard hides and page 1 reloads with
                // the current filters.
                binding.refreshLayout.autoRefresh()
            }
        }
    }

    override fun onCompanySelected(companyName: String, companyId: String) {
        //设置快递公司
        binding.tvExpressCompany.text = if ("全部" == companyName) "全部快递公司" else companyName
        // The id is stored as given and applies to the refresh below and every later page.
        expressCompanyId = companyId
        binding.refreshLayout.autoRefresh()
    }


    override fun onRangeConfirmed(start: String, end: String) {
        // A blank start falls back to 30 days ago, not the 90 used on first load. A picked date
        // "yyyy-MM-dd" becomes "yyyy-MM-dd 00:00:00" for the start, and the end date gets
        // " 23:59:59" so its whole day is included.
        startTime = if (!TextUtils.isEmpty(start)) {
            start + " 00:00:00"
        } else {
            getDateString(30)
        }
        endTime = if (!TextUtils.isEmpty(end)) {
            end + " 23:59:59"
        } else {
            getDateString(0)
        }
        //日期范围
        binding.tvDataSelect.text = if (TextUtils.isEmpty(start) && TextUtils.isEmpty(end)) {
            "日期"
        } else {
            "${DateUtils.formatDisplayDate(start)}至${DateUtils.formatDisplayDate(end)}"
        }
        // The new range applies to this refresh and every later page until it changes again.
        binding.refreshLayout.autoRefresh()
    }

    override fun onCompanySelectDismiss() {
        // Restores the grey idle look that onCompanySelectClick replaced while the popup was open.
        binding.tvExpressCompany.setTextColor(ContextCompat.getColor(this, R.color.black616B80))
        binding.ivExpressCompanyArrow.setImageResource(R.drawable.icon_triangle_gray)
    }

    private fun onCompanySelectClick(v:View) {
        if (companySelectPopup == null) {
            // The refresh layout height is read on the first click only, since the popup is then
            // cached.
            companySelectPopup =
                CompanySelectPopupWindow(binding.refreshLayout.height, this, this)
        }
        companySelectPopup?.showPopup(binding.flCompanySelect)
        binding.tvExpressCompany.setTextColor(ContextCompat.getColor(this,R.color.black141F33))
        binding.ivExpressCompanyArrow.setImageResource(R.drawable.icon_triangle_black)
    }

    override fun onPickerDismissed() {
        binding.tvDataSelect.setTextColor(ContextCompat.getColor(this, R.color.black616B80))
        binding.ivDateArrow.setImageResource(R.drawable.icon_triangle_gray)
    }

    private fun onDateSelectClick(v:View) {
        if (dateSelectPopup == null) {
            dateSelectPopup =
                DateIntervalSelectPopupWindow(binding.refreshLayout.height, this, this)
        }
        dateSelectPopup?.togglePopup(binding.flDateSelect)
        // Darkened while the picker is open; onPickerDismissed sets it back to grey.
        binding.tvDataSelect.setTextColor(ContextCompat.getColor(this,R.color.black141F33))
        binding.ivDateArrow.setImageResource(R.drawable.icon_triangle_black)
    }

    /**
     * 获取 day 天前的时间
     */
    private fun getDateString(day: Int): String {
        // Day 0 returns now. Other values move the calendar back that many days and keep the
        // current time of day, so day 30 at 09:15:00 gives the date 30 days earlier at 09:15:00,
        // formatted as yyyy-MM-dd HH:mm:ss.
        return if (day == 0) {
            DateUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")
        } else {
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.DATE, -day)
            DateUtils.formatTime(calendar.timeInMillis, "yyyy-MM-dd HH:mm:ss")
        }
    }


}
