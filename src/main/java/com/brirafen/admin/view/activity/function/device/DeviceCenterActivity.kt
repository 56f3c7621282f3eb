/*
 * Shows the device list as a four-column grid with pull-to-refresh, and opens a detail screen for
 * a tapped device. The view model's list LiveData drives the screen: each emission replaces the
 * local list, switches between the grid and an empty view, and redraws the adapter. The view
 * model's refreshFinish LiveData stops the refresh spinner. The list is requested on every
 * onResume and on each pull-down, so coming back from the add or detail pages reloads it.
 */
package com.brirafen.admin.view.activity.function.device

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.brirafen.admin.R
import com.brirafen.admin.databinding.ActivityDeviceCenterBinding
import com.brirafen.admin.db.bean.DeviceInfoBean
import com.brirafen.admin.utils.ext.setToolbarBackground
import com.brirafen.admin.view.activity.function.device.adapter.DeviceListAdapter
import com.brirafen.admin.view.activity.function.device.viewmodel.DeviceCenterViewModel
import com.brirafen.basic.core.activity.BaseDataBindingVMActivity
import com.brirafen.basic.core.adapter.OnItemClickListener
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

/**
 * 设备中心
 *
 */
@SuppressLint("NotifyDataSetChanged")
class DeviceCenterActivity : BaseDataBindingVMActivity<DeviceCenterViewModel, ActivityDeviceCenterBinding>(),
    OnRefreshListener, OnItemClickListener<DeviceInfoBean> {
    /**
     * Inflated from the view stub on the first showList or showEmpty call and reused afterwards;
     * it stays null until then.
     */
    private var emptyView: View? = null

    private var devices = mutableListOf<DeviceInfoBean>()
    private val adapter: DeviceListAdapter by lazy {
        DeviceListAdapter(this, devices)
    }

    /**
     * 当设备列表变化时更新
     */
    private val onDeviceListChanged = Observer<List<DeviceInfoBean>> {
        // The list is cleared and refilled in place rather than reassigned, then
        // notifyDataSetChanged redraws every row; an empty emission switches to the empty view.
        devices.clear()
        devices.addAll(it)
        if (devices.isEmpty()) {
            showEmpty()
        } else {
            showList()
        }
        adapter.notifyDataSetChanged()
    }

    /**
     * 当刷新完成
     */
    private val onRefreshFinished = Observer<Boolean> {
        // Ends the spinner whatever Boolean is emitted, so a false value also stops it.
        binding.refreshLayout.finishRefresh()
    }

    override fun initView() {
        setLeftImageFinish()
        setToolbarBackground(this)

        binding.recyclerView.apply {

            val mgr = GridLayoutManager(this@DeviceCenterActivity, 4)
            // Header positions fill all 4 spans of a row and other items take 1. For example, a
            // header at position 0 sits alone and the next eight items form two rows of four.
            mgr.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return if (this@DeviceCenterActivity.adapter.isHeaderPosition(position)) {
                        mgr.spanCount
                    } else {
                        1
                    }
                }
            })

            layoutManager = mgr
            adapter = this@DeviceCenterActivity.adapter
        }

        binding.refreshLayout.setOnRefreshListener(this)
        // Only pull-down refresh is used; no further pages are loaded.
        binding.refreshLayout.setEnableLoadMore(false)

        adapter.setOnItemClickListener(this)

        setRightButton(
            "添加设备",
            { view -> onAddDeviceClick(view) }
        )
    }

    override fun observeStatusData() {
        super.observeStatusData()
        // Both observers are bound to this activity's lifecycle, so LiveData delivers updates only
        // while it is started.
        viewModel.list.observe(this, onDeviceListChanged)
        viewModel.refreshFinish.observe(this, onRefreshFinished)
    }

    override fun onResume() {
        super.onResume()
        // Reloads each time the page comes back to the front and passes true, whereas
        // pull-to-refresh in onRefresh uses the default argument.
        viewModel.getDeviceList(true)
    }

    override fun getPageTitle(): String {
        return "设备中心"
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_device_center
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        viewModel.getDeviceList()
    }

    override fun onItemClick(data: DeviceInfoBean, position: Int) {
        // Categories 1, 5 and 6 open DeviceCameraDetailsActivity with only the id. Every other
        // category, the two gate constants included, opens DeviceInfoDetailsActivityV2 with the
        // whole bean, which that screen reads back with getSerializableExtra.
        when (data.category) {
            1, 5, 6 -> {
                Intent(this, DeviceCameraDetailsActivity::class.java).apply {
                    // 摄像头类设备
                    putExtra("deviceId",data.id)
                    startActivity(this)
                }
            }
            DeviceInfoBean.CATEGORY_GATE->{
                Intent(this, DeviceInfoDetailsActivityV2::class.java).apply {
                    putExtra("deviceInfo", data)
                    startActivity(this)
                }
            }
            DeviceInfoBean.CATEGORY_GATEDY->{
                Intent(this, DeviceInfoDetailsActivityV2::class.java).apply {
                    putExtra("deviceInfo", data)
                    startActivity(this)
                }
            }
            else -> {
                Intent(this, DeviceInfoDetailsActivityV2::class.java).apply {
                    putExtra("deviceInfo", data)
                    startActivity(this)
                }
            }
        }

    }

    /**显示设备列表
     *
     */
    private fun showList() {
        // A ViewStub can be inflated only once, so the null check makes whichever of showList or
        // showEmpty runs first inflate it and set its text. A non-empty list still inflates it
        // here, only to hide it.
        if (emptyView == null) {
            emptyView = binding.viewStub.viewStub?.inflate()
            emptyView?.findViewById<TextView?>(R.id.tv_empty)?.text = "暂未添加设备"
        }
        emptyView?.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE
    }

    /**显示空视图
     *
     */
    private fun showEmpty() {
        if (emptyView == null) {
            emptyView = binding.viewStub.viewStub?.inflate()
            emptyView?.findViewById<TextView?>(R.id.tv_empty)?.text = "暂未添加设备"
        }

        emptyView?.visibility = View.VISIBLE
        binding.recyclerView.visibility = View.GONE
    }

    private fun onAddDeviceClick(view: View){
        startActivity(Intent(this, DeviceAddActivity::class.java))
    }
}
