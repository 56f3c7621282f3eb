/*
 * Shows a paged list of station pass records, filtered by direction (in or out), a typed search
 * term, a day from a date dialog and an HH:mm start–end window from two chained time pickers.
 * Every filter change goes through search2, which passes the current values to the view model.
 * Results come back through stationPassRecordListLiveData and finishLiveData, whose observers fill
 * the adapter and stop the refresh layout's spinners. viewModel.page is shared state: it is reset
 * to 1 for a fresh query, incremented for load-more, and read by the list observer to choose
 * between replacing and appending rows. Tapping a row opens a camera picker whose choice starts
 * playback at that record's time.
 */
package com.brirafen.admin.view.activity.function.autostation.passrecord

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.DatePicker
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.bigkoo.pickerview.TimePickerView
import com.brirafen.admin.R
import com.brirafen.admin.databinding.ActivityPassRecordBinding
import com.brirafen.admin.db.bean.device.DHCameraInfo
import com.brirafen.admin.db.bean.device.HKChannel
import com.brirafen.admin.utils.DateUtils
import com.brirafen.admin.utils.ext.setToolbarBackground
import com.brirafen.admin.view.activity.function.play.HKPlayDeviceMonitorActivity
import com.brirafen.admin.view.activity.function.play.PlayDeviceMonitorActivity1
import com.brirafen.admin.widget.status.CommonEmptyLayout
import com.brirafen.basic.core.activity.BaseDataBindingVMActivity
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import java.util.Calendar
import java.util.Date

class PassRecordActivity :
    BaseDataBindingVMActivity<PassRecordViewModel, ActivityPassRecordBinding>(),
    DatePickerDialog.OnDateSetListener {
    private val adapter by lazy {
        // The tapped position is saved before any dialog opens, because the device callback later
        // reads adapter.data[selectedPosition]. If no camera list is cached yet, the dialog is
        // opened by the cameraListData observer once getCameraList delivers.
        PassRecordAdapter { _, position ->
            selectedPosition = position
            if (viewModel.cameraListData.value.isNullOrEmpty()) {
                viewModel.getCameraList()
            } else {
                showSelectDialog(viewModel.cameraListData.value!!)
            }
        }
    }

    /**
     * Direction is 1 only when tvInStation is selected; otherwise it is 2. The search text is
     * trimmed, so " AB12 " is sent as "AB12".
     */
    private fun search2(autoRefresh: Boolean) {
        viewModel.search(
            autoRefresh,
            binding.etSearch.text.toString().trim(),
            if (binding.tvInStation.isSelected) 1 else 2
        )
    }

    /**
     * This is held in a field so the custom layout's buttons can reach the picker instance being
     * built. It is rebuilt on every showTimePicker call.
     */
    private var pickerView: TimePickerView? = null

    /**
     * Index into adapter.data of the last tapped row.
     */
    private var selectedPosition = 0

    @SuppressLint("SetTextI18n")
    private fun showTimePicker(type: Int) {
        // Type 0 picks the start time and type 1 the end time. An accepted start is stored and
        // shown, then the end picker opens straight away. Only an accepted end time triggers a
        // search. If checkData rejects a value, nothing is stored and the chain stops.
        pickerView = TimePickerView.Builder(this,
            TimePickerView.OnTimeSelectListener { date: Date, view: View ->
                if (type == 0) {
                    if (viewModel.checkData(
                            startTime = DateUtils.date2HHmm(date),
                            endTime = viewModel.endTime
                        )
                    ) {
                        viewModel.startTime = DateUtils.date2HHmm(date)
                        binding.tvSearchTime.text = "${viewModel.startTime}~${viewModel.endTime}"
                        showTimePicker(1)
                    }
                } else if (type == 1) {
                    if (viewModel.checkData(
                            startTime = viewModel.startTime,
                            endTime = DateUtils.date2HHmm(date)
                        )
                    ) {
                        // Inside apply, startTime and endTime resolve to the view model, while
                        // binding and search2 still resolve to the activity.
                        viewModel.apply {
                            endTime = DateUtils.date2HHmm(date)
                            binding.tvSearchTime.text = "${startTime}~${endTime}"
                            search2(true)
                        }
                    }
                }
            })
            .setTitleText("选择${if (type == 0) "开始" else "结束"}时间")
            .setLayoutRes(R.layout.layout_custom_pickerview_time) { view ->
                //自定义布局
                view.findViewById<TextView>(R.id.tvTitle)!!
                    .text = "选择${if (type == 0) "开始" else "结束"}时间"
                // Cancel only dismisses, so the select listener never runs and no time changes.
                view.findViewById<Button>(R.id.btnCancel)!!
                    .setOnClickListener {
                        pickerView?.dismiss()
                    }
                view.findViewById<Button>(R.id.btnSubmit)!!
                    .setOnClickListener {
                        // Submit dismisses, then returnData hands the wheel value to the select
                        // listener above.
                        pickerView?.dismiss()
                        pickerView?.returnData()
                    }
            }
            .setCancelable(true)
            .setLabel("", "", "", "", "", "") // 设置空字符串以隐藏单位提示   hide label
            // 只显示时、分
            .setType(booleanArrayOf(false, false, false, true, true, false))
            .build()
        // Presets the wheels to the stored HH:mm by combining it with today's date before parsing.
        // Only hour and minute are visible, so the date part does not matter.
        val calendar = Calendar.getInstance()
        if (type == 0)
            calendar.time =
                DateUtils.parseDateTime("${DateUtils.today()} ${viewModel.startTime}")
        else
            calendar.time =
                DateUtils.parseDateTime("${DateUtils.today()} ${viewModel.endTime}")
        pickerView?.setDate(calendar)
        // Cyclic wheels wrap around, for example from 23 to 00.
        pickerView!!.setCyclic(true)
        pickerView!!.show()
    }


    private var datePickerDialog: DatePickerDialog? = null

    private fun showDatePicker() {
        val calendar = Calendar.getInstance()
        // Built once, with the day of the first open as its starting date. Later opens reuse the
        // same instance.
        if (datePickerDialog == null) {
            datePickerDialog = DatePickerDialog(
                this, R.style.dialogDate,
                this,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar[Calendar.DAY_OF_MONTH]
            )
        }
        datePickerDialog?.show()
    }

    private var deviceDialog: SelectDeviceMonitorDialogV2? = null

    private fun showSelectDialog(cameras: List<Any>) {
        // One dialog instance is reused. setSelectCallback below replaces the previous callback
        // each time.
        if (deviceDialog == null) {
            deviceDialog = SelectDeviceMonitorDialogV2(this)
        }
        deviceDialog?.setSelectCallback {
            // Each camera type takes a different route into playback, and both receive the tapped
            // record's fullCreateTime as beginTime. Items of any other type are ignored.
            if (it is DHCameraInfo) {
                startActivity(Intent(this, PlayDeviceMonitorActivity1::class.java).apply {
                    it.beginTime = adapter.data[selectedPosition].fullCreateTime
                    putExtra("data", it)
                })
            } else if (it is HKChannel) {
                it.beginTime = adapter.data[selectedPosition].fullCreateTime
                HKPlayDeviceMonitorActivity.launch(this,it)
            }
        }
        deviceDialog?.let {
            it.setData(cameras)
            it.show()
        }
    }


    @SuppressLint("NotifyDataSetChanged")
    override fun observeStatusData() {
        super.observeStatusData()
        viewModel.stationPassRecordListLiveData.observe(this) {
            // Page 1 replaces all rows and re-enables load-more. A later page appends its rows, or
            // shows a "no more" toast when empty.
            if (viewModel.page == 1) {
                adapter.setAll(it)
                binding.refreshLayout.setNoMoreData(false)
            } else {
                if (it.isEmpty()) {
                    binding.refreshLayout.setNoMoreData(false)
                    showToast("暂无更多~")
                } else {
                    adapter.addAll(it)
                    adapter.notifyDataSetChanged()
                }
            }
        }
        // Both spinners are stopped whatever the value. Only a true value updates the empty or
        // content state.
        viewModel.finishLiveData.observe(this) {
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
            if (it) {
                if (adapter.data.isEmpty()) {
                    showToast("暂无记录~")
                    binding.statusLayout.showEmpty()
                } else {
                    binding.statusLayout.showContent()
                }
            }
        }
        // Completes a row tap that had to fetch the camera list first.
        viewModel.cameraListData.observe(this) {
            showSelectDialog(it)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        initToolbar()
        setToolbarBackground(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.tvInStation.setOnClickListener {
            // Clearing the rows and resetting the page first keeps records from the two directions
            // from mixing.
            adapter.clear()
            binding.tvInStation.isSelected = true
            binding.tvOutStation.isSelected = false
            viewModel.page = 1
            search2(true)
        }
        binding.tvOutStation.setOnClickListener {
            adapter.clear()
            binding.tvOutStation.isSelected = true
            binding.tvInStation.isSelected = false
            viewModel.page = 1
            search2(true)
        }
        // Sets in-station as the starting direction and runs the first search.
        binding.tvInStation.performClick()
        binding.etSearch.setImeActionLabel("搜索", EditorInfo.IME_ACTION_SEARCH)
        // Only the search action is consumed by returning true. Other actions return false and
        // keep their default handling.
        binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search2(true)
                true
            } else {
                false
            }
        }
        binding.tvSearchTime.setOnClickListener {
            showTimePicker(0)
        }
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            // Both listeners pass false because the layout is already showing its own spinner.
            override fun onRefresh(refreshLayout: RefreshLayout) {
                viewModel.page = 1
                search2(false)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                viewModel.page++
                search2(false)
            }
        })
        binding.tvSearchDate.setOnClickListener {
            showDatePicker()
        }
        // Calendar.MONTH is zero-based, hence the +1. Month index 2 with day 5 ends in "-3-5",
        // with no zero padding.
        val calendar = Calendar.getInstance()
        binding.tvSearchDate.text =
            "${calendar[Calendar.YEAR]}年${calendar[Calendar.MONTH] + 1}月${calendar[Calendar.DAY_OF_MONTH]}" +
                    "日"
        viewModel.date =
            "${calendar[Calendar.YEAR]}-${calendar[Calendar.MONTH] + 1}-${calendar[Calendar.DAY_OF_MONTH]}"
        // Load-more stays off until the first page arrives, and the page-1 branch of the list
        // observer turns it back on.
        binding.refreshLayout.setNoMoreData(true)
        binding.statusLayout.setEmptyView(CommonEmptyLayout(this)
            .apply {
                setText("暂无记录~")
                // The empty view's button goes through autoRefresh, and therefore through
                // onRefresh with page 1.
                setButtonStatusText("刷新") {
                    binding.refreshLayout.autoRefresh()
                }
            })
    }

    override fun getLayoutId(): Int = R.layout.activity_pass_record
    override fun getTitleText(): CharSequence = "进出站查询"
    /**
     * Uses the same zero-based month conversion and format as initView, then searches.
     */
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        binding.tvSearchDate.text = "${year}年${month + 1}月${dayOfMonth}日"
        viewModel.date = "$year-${month + 1}-$dayOfMonth"
        search2(true)
    }

    override fun onResume() {
        super.onResume()
        // Every resume reloads page 1 through onRefresh, including the return from a playback
        // screen.
        binding.refreshLayout.autoRefresh()
    }

    override fun onRetry() {
        // Retry uses the same refresh path as pull-to-refresh.
        super.onRetry()
        binding.refreshLayout.autoRefresh()
    }
}
