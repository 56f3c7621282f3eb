/*
 * Shows the sub-cabinets and cells of one locker and passes cell and cabinet actions to
 * DySmartInfoViewModel. initView reads the locker from the intent and wires the adapter, the
 * spinner and EventBus. initData asks for the cell details, which come back through LiveData into
 * desks and the adapter. A RefreshSmartEvent or a desk refresh from the adapter reloads the
 * details.
 */
package com.brirafen.admin.view.activity.function.smartInfo

import android.widget.ArrayAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.brirafen.admin.R
import com.brirafen.admin.databinding.ActivityDySmartInfoBinding
import com.brirafen.admin.db.bean.BoxInfoBean
import com.brirafen.admin.utils.ToastUtils
import com.brirafen.admin.view.activity.function.smartInfo.boxinfo.DyBoxInfoDialog
import com.brirafen.admin.view.activity.function.smartInfo.n.RefreshSmartEvent
import com.brirafen.admin.widget.BoxState
import com.brirafen.admin.widget.DyDeskBoxView
import com.brirafen.basic.core.activity.BaseDataBindingVMActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 智能柜信息: the sub-cabinets of one locker (extra "boxInfoBean") with their cells. A cell opens
 * its detail dialog; the spinner picks which cells the button opens (全部, 占用, 故障/锁定, 空闲 =
 * BoxState.boxStatus 0..3, 0 meaning every cell).
 */
class DySmartInfoActivity : BaseDataBindingVMActivity<DySmartInfoViewModel, ActivityDySmartInfoBinding>(),
    SmartInfoAdapter.CurrentDeskClickListener, SmartInfoAdapter.UpdateOrderStateListener {

    /**
     * This is the list handed to the adapter in initView. The desk LiveData refills it in place,
     * then notifies the adapter.
     */
    private val desks = ArrayList<SmartInfoItem>()
    private lateinit var adapter: SmartInfoAdapter
    private lateinit var boxInfo: BoxInfoBean

    override fun getLayoutId(): Int = R.layout.activity_dy_smart_info

    override fun getTitleText(): CharSequence = "智能柜信息"

    override fun initView() {
        initToolbar()
        // The screen needs a BoxInfoBean under "boxInfoBean"; if the extra is missing or of
        // another type, the cast throws here.
        boxInfo = intent.getSerializableExtra("boxInfoBean") as BoxInfoBean
        adapter = SmartInfoAdapter(this, desks)
        adapter.updateOrderStateListener = this
        adapter.setOnCurrentDeskOnClickListener(this)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.spNullbox.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item,
            arrayOf("全部格口", "占用格口", "故障/锁定格口", "空闲格口"))
        // The spinner position is passed as the state filter, so the array order above must stay
        // in step with those codes.
        binding.scanDropBox.setOnClickListener { viewModel.openAllBox(binding.spNullbox.selectedItemPosition) }
        EventBus.getDefault().register(this)
    }

    override fun initData() {
        // A null group SN or device ID is sent as an empty string.
        viewModel.initSmartBoxCellDetailNew(boxInfo.deviceGroupSN ?: "", boxInfo.deviceId ?: "")
    }

    override fun observeStatusData() {
        super.observeStatusData()
        viewModel.deskDataListLiveDate.observe(this) {
            desks.clear()
            desks.addAll(it)
            adapter.notifyDataSetChanged()
        }
        viewModel.deskOrdersLiveData.observe(this) { adapter.updateItems(it) }
        viewModel.errorNotify.observe(this) { ToastUtils.showSafe(this, it) }
        viewModel.eventOpenBox.observe(this) { ToastUtils.showSafe(this, it) }
        // The open button stays disabled while eventCheckState is true.
        viewModel.eventCheckState.observe(this) { binding.scanDropBox.isEnabled = !it }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefresh(event: RefreshSmartEvent) {
        viewModel.refreshNomalCellDetail()
    }

    override fun onOrderStateUpdated(deskInfo: SmartInfoItem?) {
        // Nothing is refreshed when the desk or its subsidiaryCodes is null.
        viewModel.refreshCellDetailWithOrder(deskInfo?.subsidiaryCodes ?: return)
    }

    override fun onDeskRefresh(position: Int, index1: Int, view: DyDeskBoxView?, item: SmartInfoItem?) = onOrderStateUpdated(item)

    override fun onBoxSelect(position: Int, index1: Int, view: DyDeskBoxView?, box: BoxState?) {
        adapter.markBoxSelected(box ?: return)
    }

    override fun onBoxOpen(position: Int, index1: Int, view: DyDeskBoxView?, box: BoxState?) {
        // No dialog opens when the view model has no main device SN or the box is null. A missing
        // device type is sent as an empty string.
        DyBoxInfoDialog.show(this, viewModel.mainDeviceSn ?: return, viewModel.smartInfo.value?.deviceType ?: "", box ?: return)
    }

    override fun onDeskOpen(position: Int, index1: Int, view: DyDeskBoxView?, item: SmartInfoItem?) {
        // cabinetNumber starts at 1 and the view model takes an index starting at 0, so cabinet 1
        // becomes index 0. Filter 0 is passed with it.
        viewModel.openAllBox(0, (item ?: return).cabinetNumber - 1)
    }

    override fun onDestroy() {
        // Unregisters before super.onDestroy, matching the register call in initView.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
