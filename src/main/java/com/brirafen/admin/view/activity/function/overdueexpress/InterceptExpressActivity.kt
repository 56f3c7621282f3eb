/*
 * Shows a paged list of intercepted parcels, filtered by express company and by a date range. The
 * filters live in startTime, endTime and expressCompanyId. The company and date popups call back
 * into this activity, which updates the labels and calls refreshLayout.autoRefresh(); the refresh
 * listener then runs refreshOrderData. refreshOrderData cancels the previous collection and feeds
 * the view model's paging flow into the adapter. The adapter's refresh load state stops the
 * pull-to-refresh spinner and switches between the empty view and the list.
 */
package com.brirafen.admin.view.activity.function.overdueexpress

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.view.ViewStub
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import com.brirafen.admin.R
import com.brirafen.admin.databinding.ActivityInterceptExpressBinding
import com.brirafen.admin.utils.DateUtils
import com.brirafen.admin.utils.ext.setToolbarBackground
import com.brirafen.admin.view.activity.function.PackageManagerInfoActivity
import com.brirafen.admin.view.activity.function.retention.dialog.CompanySelectPopupWindow
import com.brirafen.admin.view.activity.function.retention.dialog.DateIntervalSelectPopupWindow
import com.brirafen.admin.view.base.measure.MutableDeviceActivity
import com.brirafen.basic.utils.expand.launchCreateUI
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlin.coroutines.coroutineContext
import java.util.Calendar

/**
 * 拦截件查询
 * */
class InterceptExpressActivity :
    MutableDeviceActivity<InterceptExpressViewModel, ActivityInterceptExpressBinding>(),
    CompanySelectPopupWindow.CompanySelectListener, DateIntervalSelectPopupWindow.DateRangeListener {
    /**
     * Created lazily from the ViewStub by whichever of showEmptyView or showRecyclerView runs
     * first, then reused.
     */
    private var emptyView: View? = null
    private val adapter by lazy {
        InterceptExpressAdapter(lifecycleScope).apply {
            // Opens the parcel detail screen with two string extras. If the item is null, both
            // extras hold the text "null" because of the safe call followed by toString().
            setOnItemClickListener { data ->
                startActivity(
                    Intent(this@InterceptExpressActivity, PackageManagerInfoActivity::class.java)
                        .putExtra("SendOrderId", data?.sendOrderId.toString())
                        .putExtra("CreateTime", data?.expressInTime.toString())
                )
            }
            // Only the refresh state is watched, so append loads never touch the spinner or the
            // empty view.
            addLoadStateListener {
                when (it.refresh) {
                    is LoadState.NotLoading -> {
                        lifecycleScope.launchCreateUI {
                            dataBinding.refreshLayout.apply {
                                finishRefresh()
                            }
                        }
                        // itemCount is read once a refresh finishes. Zero items shows the empty
                        // view; anything else shows the list.
                        if (itemCount == 0) {
                            showEmptyView()
                        } else {
                            showRecyclerView()
                        }
                    }
                    is LoadState.Loading -> {}
                    is LoadState.Error -> {
                        // On error the spinner is stopped but the list and empty view are left as
                        // they were.
                        lifecycleScope.launchCreateUI {
                            dataBinding.refreshLayout.apply {
                                finishRefresh()
                            }
                        }
                    }
                }
            }
        }
    }
    private var companyPopup: CompanySelectPopupWindow? = null
    private var datePopup: DateIntervalSelectPopupWindow? = null
    /**
     * Holds the coroutine currently collecting the paging flow, so the next refresh can cancel it.
     */
    private var orderJob: Job? = null

    //开始时间
    private var startTime = ""
    private var endTime = ""

    //快递公司标识
    private var expressCompanyId = "0"
    override fun observeStatusData() {
        super.observeStatusData()
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_intercept_express
    }

    override fun getTitleText(): String {
        return "拦截件查询"
    }

    override fun initView() {
        initToolbar()
        setToolbarBackground(this)
        // The default range is a single day, today to today, so the label shows that date twice.
        startTime = formatDate(0)
        endTime = formatDate(0)
        //设置默认起始时间
        dataBinding.tvDataSelect.text =
            if (TextUtils.isEmpty(startTime) && TextUtils.isEmpty(endTime)) "日期"
            else DateUtils.formatDisplayDate(startTime) + "至" + DateUtils.formatDisplayDate(endTime)
        dataBinding.refreshLayout.run {
            // Pull-up loading is turned off; only a pull-down refresh reruns the query.
            setEnableLoadMore(false)
            setOnRefreshListener {
                refreshOrderData()
            }
        }
        dataBinding.recyclerView.adapter = this.adapter
        //快递公司选择
        dataBinding.flCompanySelect.setOnClickListener {
            // The popup is built on the first click using the refresh layout's height at that
            // moment, then reused with that height.
            if (companyPopup == null) {
                companyPopup = CompanySelectPopupWindow(
                    dataBinding.refreshLayout.height,
                    this@InterceptExpressActivity,
                    this@InterceptExpressActivity
                )
            }
            companyPopup?.showPopup(dataBinding.flCompanySelect)
            // The label and arrow are darkened while the popup is open; onCompanySelectDismiss
            // turns them gray again.
            dataBinding.tvExpressCompany.setTextColor(
                ContextCompat.getColor(
                    this@InterceptExpressActivity,
                    R.color.black141F33
                )
            )
            dataBinding.ivExpressCompanyArrow.setImageResource(R.drawable.icon_triangle_black)
        }
        //日期选择
        dataBinding.flDateSelect.setOnClickListener {
            if (datePopup == null) {
                datePopup =
                    DateIntervalSelectPopupWindow(
                        dataBinding.refreshLayout.height,
                        this@InterceptExpressActivity,
                        this@InterceptExpressActivity
                    )
            }
            // Unlike the company popup, this one toggles, so a second click on the same view is
            // expected to close it.
            datePopup?.togglePopup(dataBinding.flDateSelect)
            dataBinding.tvDataSelect.setTextColor(
                ContextCompat.getColor(
                    this,
                    R.color.black141F33
                )
            )
            dataBinding.ivDateArrow.setImageResource(R.drawable.icon_triangle_black)

        }
        //首次进入刷新数据
        refreshOrderData()
    }

    /**
     * Each call starts a new collection that feeds every emitted page set into the adapter,
     * replacing the previous collection.
     */
    fun refreshOrderData() {
        lifecycleScope.launchCreateUI {
            // The old job is cancelled before being replaced. Otherwise two flows would both call
            // submitData on the same adapter.
            orderJob?.cancel()
            // Takes the Job of the coroutine just launched, which is the one a later refresh will
            // cancel.
            orderJob = coroutineContext[Job]
            viewModel.getHistoryDataForFlow(expressCompanyId, startTime, endTime).collect {
                adapter.submitData(it)
            }
        }
    }

    override fun showEmptyView() {
        if (emptyView == null) {
            // The null check matters because a ViewStub can be inflated only once; it leaves its
            // parent after inflation.
            val viewStub: ViewStub? = dataBinding.viewStub.viewStub
            emptyView = viewStub?.inflate()
            val tvEmpty = emptyView?.findViewById<TextView>(R.id.tv_empty)
            tvEmpty?.text = "未搜索到相关内容～"
        }
        emptyView?.visibility = View.VISIBLE
        dataBinding.recyclerView.visibility = View.GONE
    }

    /**
     * This repeats the lazy inflation so the empty view exists, and can be hidden, even if no
     * empty result has been shown yet.
     */
    private fun showRecyclerView() {
        if (emptyView == null) {
            val viewStub = dataBinding.viewStub.viewStub
            emptyView = viewStub?.inflate()
            val tvEmpty = emptyView?.findViewById<TextView>(R.id.tv_empty)
            tvEmpty?.text = "未搜索到相关内容～"
        }
        emptyView?.visibility = View.GONE
        dataBinding.recyclerView.visibility = View.VISIBLE
    }

    /**
     * 快递公司选择回调
     * */
    override fun onCompanySelected(expressCompanyName: String, expressCompanyId: String) {
        dataBinding.tvExpressCompany.text =
            if ("全部" == expressCompanyName) "全部快递公司" else expressCompanyName

        // The field is named explicitly because the parameter shadows it. The new id is used when
        // autoRefresh leads to refreshOrderData.
        this.expressCompanyId = expressCompanyId

        // autoRefresh goes through the refresh listener set in initView, so the spinner shows
        // while the new query loads.
        dataBinding.refreshLayout.autoRefresh()
    }

    /**
     * 恢复快递公司选择的颜色
     * */
    override fun onCompanySelectDismiss() {
        dataBinding.tvExpressCompany.setTextColor(
            ContextCompat.getColor(
                this@InterceptExpressActivity,
                R.color.black616B80
            )
        )
        dataBinding.ivExpressCompanyArrow.setImageResource(R.drawable.icon_triangle_gray)
    }

    override fun onPickerDismissed() {
        dataBinding.tvDataSelect.setTextColor(ContextCompat.getColor(this, R.color.black616B80))
        dataBinding.ivDateArrow.setImageResource(R.drawable.icon_triangle_gray)
    }

    /**
     * 日期区间选择回调
     * */
    override fun onRangeConfirmed(startTime: String, endTime: String) {
        // An empty start falls back to 30 days before today, and an empty end falls back to today.
        // For example, confirming with both fields empty queries the last 30 days.
        this.startTime = if (!TextUtils.isEmpty(startTime)) startTime else formatDate(30)
        this.endTime = if (!TextUtils.isEmpty(endTime)) endTime else formatDate(0)
        // The check uses the parameters, not the fields. So when both were empty the label reads
        // "日期" even though the query uses the fallback dates.
        dataBinding.tvDataSelect.text =
            if (TextUtils.isEmpty(startTime) && TextUtils.isEmpty(endTime)) "日期"//点击了确认按钮,就展示选中的日期，没选择就显示"日期"
            else DateUtils.formatDisplayDate(startTime) + "至" + DateUtils.formatDisplayDate(endTime)

        dataBinding.refreshLayout.autoRefresh()
    }

    /**
     * Returns a yyyy-MM-dd string. Zero formats the current time directly; any other n subtracts n
     * days through Calendar, so formatDate(30) is the date 30 days ago.
     */
    private fun formatDate(dateBefore: Int): String {
        if (dateBefore == 0) {
            return DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd")
        } else {
            val cd = Calendar.getInstance()
            cd.add(Calendar.DATE, -dateBefore)
            return DateUtils.formatMillis(cd.timeInMillis, "yyyy-MM-dd")
        }
    }
}
