/*
 * Binds a scanned smart-tag label to a scanned shelf code for a device picked from a popup, and
 * lists the dividers already bound in a paged list. The view model publishes LiveData events, and
 * each event has one observer that updates the views. Scans follow a two-step state held in
 * eventScanType: a valid shelf code is stored first and moves the state to waiting for a label. A
 * valid label is then stored, and its observer calls bindDivider once both codes exist. The paged
 * list is collected again on every resume, a remove click calls unBindDivider, and
 * eventRefreshList reloads the list and the divider count.
 */
package com.brirafen.admin.view.activity.mine.shelf.divider

import android.content.Intent
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.brirafen.admin.R
import com.brirafen.admin.databinding.ActivityBindDividerTagBinding
import com.brirafen.admin.db.bean.DeviceInfoBean
import com.brirafen.admin.db.bean.device.DiYiDividerInfo
import com.brirafen.admin.db.bean.device.ShelfDividerInfo
import com.brirafen.admin.utils.OrderValidator
import com.brirafen.admin.utils.SoundPlayer
import com.brirafen.admin.utils.ToastUtils
import com.brirafen.admin.view.activity.mine.shelf.description.BindDividerTagDescriptionActivity
import com.brirafen.admin.view.base.ScanBarActivity
import com.brirafen.admin.widget.dialog.JdOutDialog
import com.brirafen.admin.widget.popup.AnchoredListPopup
import com.brirafen.basic.utils.expand.launchCreateUI
import app.ui.widget.StatusBarUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 绑定隔层标签
 */
class BindDividerTagActivity : ScanBarActivity<BindDividerTagViewModel, ActivityBindDividerTagBinding>() {
    /**
     * Paging adapter for the bound dividers; it is assigned in initView and is then used by
     * autoRefresh, the load-state listener and the swipe refresh.
     */
    private lateinit var mAdapter: ShelfDividerAdapter

    private var devicePopup: AnchoredListPopup? = null
    /**
     * Selecting a device closes the popup and stores the device in the view model, which triggers
     * onTargetDeviceChanged through its observer; the new-gate name is also written here directly.
     */
    private var devicesAdapter: DeviceListAdapter = DeviceListAdapter().apply {
        setOnItemSelectedListener { data ->
            devicePopup?.dismiss()
            viewModel.eventTargetDevice.value = data
            binding.tvNewGatename.text = "${data.deviceName}"
        }
    }


    //扫码时间控制
    private var scanEnabled2 = true

    /**
     * Read from the "param_devicesn" extra, with an empty string when the extra is missing, and
     * passed to requestDividerGateList.
     */
    private var deviceSn: String = ""
    /**
     * Holds the running collection of the paging flow, so a later resume can cancel it before
     * starting another collector on the same adapter.
     */
    private var refreshJob: Job? = null
    private var dialog: JdOutDialog? = null

    override fun onDestroy() {
        super.onDestroy()
        dialog?.dismiss()
    }

    override fun onResume() {
        super.onResume()
        // The paging collection restarts on every resume, so returning from another screen reloads
        // the list.
        autoRefresh()
    }

    override fun getLayoutId(): Int = R.layout.activity_bind_divider_tag

    override fun initData() {}

    override fun showScanBar(): Boolean = false

    override fun observeStatusData() {
        super.observeStatusData()
        viewModel.apply {
            eventTargetDevice.observe(this@BindDividerTagActivity) {
                onTargetDeviceChanged(it)
            }
            eventDeviceList.observe(this@BindDividerTagActivity) {
                onDeviceListChanged(it)
            }
            eventScanType.observe(this@BindDividerTagActivity) {
                onScanTypeChanged(it)
            }
            eventNewShelfCode.observe(this@BindDividerTagActivity) {
                onNewShelfCodeChanged(it)
            }
            eventNewDividerLabelCode.observe(this@BindDividerTagActivity) {
                onNewDividerLabelChanged(it)
            }
            eventRefreshList.observe(this@BindDividerTagActivity) {
                onRefreshRequested(it)
            }
            eventDividerInfo.observe(this@BindDividerTagActivity) {
                onDividerInfoChanged(it)
            }
        }
        // Loads the device list for deviceSn; the result comes back through eventDeviceList to
        // onDeviceListChanged.
        viewModel.requestDividerGateList(deviceSn)
    }

    override fun initView() {
        super.initView()
        initStatusBar()
        deviceSn = intent.getStringExtra("param_devicesn") ?: ""
        StatusBarUtils.fitTitleBar(getCurrentActivity(), binding.rlTitle)
        mAdapter = ShelfDividerAdapter()
        binding.apply {
            recyclerViewOrderGoodsShelf.layoutManager = LinearLayoutManager(this@BindDividerTagActivity)
            recyclerViewOrderGoodsShelf.adapter = mAdapter
            mAdapter.setOnRemoveListener(object : ShelfDividerAdapter.OnRemoveListener {
                override fun onRemove(position: Int, item: ShelfDividerInfo) {
                    viewModel.unBindDivider(item.id.toString())
                }
            })

            // Both Error and NotLoading stop the spinner, but only NotLoading decides between the
            // empty view and the list; Loading leaves the spinner as autoRefresh set it.
            mAdapter.addLoadStateListener {
                when (it.refresh) {
                    is LoadState.Loading -> {
                    }
                    is LoadState.Error -> {
                        lifecycleScope.launchCreateUI {
                            binding.refreshLayout.isRefreshing=false
                        }
                    }
                    is LoadState.NotLoading -> {
                        lifecycleScope.launchCreateUI {
                            binding.refreshLayout.isRefreshing=false
                        }
                        // The check runs on the adapter's item count once loading finishes, so a
                        // list with zero entries shows tvEmpty in place of the RecyclerView.
                        if (mAdapter.itemCount == 0) {
                            tvEmpty.visibility = View.VISIBLE
                            recyclerViewOrderGoodsShelf.visibility = View.GONE
                        } else {
                            tvEmpty.visibility = View.GONE
                            recyclerViewOrderGoodsShelf.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
        binding.apply {
            refreshLayout.setOnRefreshListener { refreshAdapter() }
            ivBack.setOnClickListener { onBackClick() }
            ivSetting.setOnClickListener { openDescription() }
            btnCancelbind.setOnClickListener { viewModel.clearBindData() }
            tvDividergateName.setOnClickListener { onGateNameClick() }
        }

    }

    private fun autoRefresh() {
        binding.refreshLayout.isRefreshing = true
        // Cancelling first stops two collectors from submitting PagingData into the same adapter.
        refreshJob?.cancel()
        refreshJob = lifecycleScope.launch {
            viewModel.getStationShelfDivider().collect { pagingData ->
                mAdapter.submitData(pagingData)
            }
        }
    }

    /**
     * 是否连续扫码判断
     */
    override fun onScanResult(result: String) {
        // A scan is silently dropped while the gate is closed, when it is empty, or when no target
        // device has been chosen yet.
        if (!scanEnabled2) return
        if (TextUtils.isEmpty(result)) return
        if (viewModel.eventTargetDevice.value == null) {
            return
        }
        // In WAIT_SHELFCODE a valid code is stored and the state moves to WAIT_DIDIVDERCODE; in
        // WAIT_DIDIVDERCODE a valid label is stored, and its observer performs the bind. A null or
        // any other state ignores the scan.
        when (viewModel.eventScanType.value) {
            BindDividerTagViewModel.ScanStateType.WAIT_DIDIVDERCODE -> {
                if (checkDividerLabelCode(result)) {
                    // The sound plays only for accepted codes, before the gate closes.
                    SoundPlayer.getInstance().playById(14)
                    waitScan()
                    viewModel.eventNewDividerLabelCode.value = result
                }
            }
            BindDividerTagViewModel.ScanStateType.WAIT_SHELFCODE -> {
                if (checkShelfCode(result)) {
                    SoundPlayer.getInstance().playById(14)
                    waitScan()
                    viewModel.eventNewShelfCode.value = result
                    viewModel.eventScanType.value = BindDividerTagViewModel.ScanStateType.WAIT_DIDIVDERCODE
                }
            }
            else -> {}
        }

    }


    //验证是不是智能标签ID
    private fun checkDividerLabelCode(code: String): Boolean {
        // Only codes that OrderValidator.isMacAddress accepts pass; any other code shows a toast
        // containing the scanned text.
        if (OrderValidator.isMacAddress(code)) { //智能标签
            return true
        } else {
            ToastUtils.showNotNull(applicationContext, "扫码内容:" + code + " 错误 \n请扫描12位智能标签ID")
        }
        return false
    }

    private fun checkShelfCode(code: String): Boolean {
        // A code passes only when isAlnumUpTo9 is true and isSixDigits is false; otherwise a toast
        // asks for a shelf number.
        if (OrderValidator.isAlnumUpTo9(code)
            && !OrderValidator.isSixDigits(code)
        ) {
            return true
        } else {
            ToastUtils.showNotNull(applicationContext, "请扫描货架号")
        }
        return false
    }

    private fun onNewDividerLabelChanged(new: String?) {
        lifecycleScope.launchCreateUI {
            binding.tvNewDividerid.text = new ?: ""
            // The bind runs only when both the stored shelf code and the new label are non-empty;
            // a null or empty label just blanks the text.
            if (!TextUtils.isEmpty(viewModel.eventNewShelfCode.value) && !TextUtils.isEmpty(new)) {
                viewModel.bindDivider(viewModel.eventNewShelfCode.value!!, new!!)//绑定智能标签和货架
            }
        }
    }

    private fun onRefreshRequested(new: Boolean?) {
        lifecycleScope.launchCreateUI {
            mAdapter.refresh()
        }
        // The divider info for the current device is reloaded, so the count follows binds and
        // unbinds.
        viewModel.getDividerInfo(viewModel.eventTargetDevice.value?.deviceSN.toString())
    }

    private fun onDividerInfoChanged(new: DiYiDividerInfo) {
        // A response for a device other than the one now selected is ignored, which keeps a late
        // reply from overwriting the count after a switch.
        if (new.deviceSN == viewModel.eventTargetDevice.value?.deviceSN)
            binding.tvDividerCount.text = (new.labels?.size ?: 0).toString()
    }

    private fun onTargetDeviceChanged(new: DeviceInfoBean?) {
        // Requests info for the new device; the count is filled in later by onDividerInfoChanged.
        viewModel.getDividerInfo(new?.deviceSN.toString())
        lifecycleScope.launchCreateUI {
            binding.tvDividergateName.text = "${new?.deviceName}"
            binding.tvDividergateId.text = "${new?.deviceSN}"
            binding.tvNewGatename.text = "${new?.deviceName}"
            binding.tvDividerCount.text = "${new?.modelNumber}"

            // The count stays blank until the new divider info arrives.
            binding.tvDividerCount.text = ""
        }
    }

    private fun onDeviceListChanged(new: List<DeviceInfoBean>) {
        lifecycleScope.launchCreateUI {
            // An empty device list shows the no-gate placeholder.
            binding.flGateEmpty.visibility = if (new.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    private fun onScanTypeChanged(new: BindDividerTagViewModel.ScanStateType?) {
        lifecycleScope.launchCreateUI {
            if (new == BindDividerTagViewModel.ScanStateType.WAIT_DIDIVDERCODE) binding.tvScantip.text = "请扫描智能标签条形码"
            else binding.tvScantip.text = "请扫描货架条形码"
        }
    }

    private fun onNewShelfCodeChanged(new: String?) {
        lifecycleScope.launchCreateUI {
            // A null or empty shelf code hides the pending-bind panel; otherwise the panel shows
            // the code.
            if (new.isNullOrEmpty()) {
                binding.llNewbind.visibility = View.GONE
            } else {
                binding.llNewbind.visibility = View.VISIBLE
                binding.tvNewShelfcode.text = new
            }
        }
    }

    private fun refreshAdapter() {
        // Swipe refresh reloads the current paging source without restarting the collection,
        // unlike autoRefresh.
        mAdapter.refresh()
    }

    private fun onBackClick() {
        finish()
    }

    private fun openDescription() {
        startActivity(Intent(this, BindDividerTagDescriptionActivity::class.java))
    }

    private fun onGateNameClick() {
        // The popup is created on the first click and reused afterwards.
        if (devicePopup == null) devicePopup = AnchoredListPopup(this, devicesAdapter)
        // Items are reloaded from the latest device list each time the popup opens.
        devicesAdapter.setItems(viewModel.eventDeviceList.value?.toMutableList())
        devicePopup?.toggleAnchored(binding.tvDividergateName)
    }

    private fun waitScan() {
        // The delay runs in lifecycleScope, so it ends with the activity; a scan that arrives
        // within 2000 ms is rejected by onScanResult.
        scanEnabled2 = false
        lifecycleScope.launch {
            delay(2000L)
            scanEnabled2 = true
        }
    }
}
