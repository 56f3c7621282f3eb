/*
 * Shows a paged list of retained packages, filtered by express company, date range and, for type 3
 * only, a device, and lets the user send selected packages or the whole filtered set out in bulk.
 * Each filter callback stores its new value in a field and then calls autoRefresh() on the
 * SmartRefreshLayout, which reaches onRefresh; onRefresh and onLoadMore ask the view model for a
 * page, and the observers in observeStatusData merge that page into the orders list the adapter
 * renders. pageNo is shared by the request side and the orderList observer, which replaces the
 * list only when pageNo is 1 and appends otherwise. Packages that go out are removed locally, from
 * outOrderList or from an EventBus ExpressOutEvent, while outFinish and eventRequestRefresh
 * trigger a full reload. EventBus registration in onCreateView is paired with unregistration in
 * onDestroyView.
 */
package com.brirafen.admin.view.activity.function.retention.fragment

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope

import app.log.ToastUtils
import app.ui.adapter.BaseRecyclerAdapter

import com.brirafen.admin.R
import com.brirafen.admin.databinding.FragmentRetentionListBinding
import com.brirafen.admin.db.bean.ExpressOrderBean
import com.brirafen.admin.db.bean.device.DeviceSimpleInfo
import com.brirafen.admin.db.bean.expressout.ExpressOutEvent
import com.brirafen.admin.utils.DateUtils
import com.brirafen.admin.utils.OrderValidator
import com.brirafen.admin.view.activity.function.retention.RetentionListViewModel
import com.brirafen.admin.view.activity.function.retention.c.PackageRetentionAdapter
import com.brirafen.admin.view.activity.function.retention.dialog.CompanySelectPopupWindow
import com.brirafen.admin.view.activity.function.retention.dialog.ConfirmOutDialog
import com.brirafen.admin.view.activity.function.retention.dialog.DateIntervalSelectPopupWindow
import com.brirafen.admin.view.activity.function.retention.dialog.OneKeyOutDialog
import com.brirafen.admin.view.activity.function.search.PackageManagerSearchActivity
import com.brirafen.admin.view.activity.function.warehouse.out.expressnumber.SingleOrderOutActivity
import com.brirafen.admin.widget.dialog.OrderOutProgressDialog
import com.brirafen.admin.widget.dialog.TitledMessageDialog
import com.brirafen.admin.widget.popup.ListPopup
import com.brirafen.basic.core.binding.BaseDataBindingVMFragment
import com.brirafen.basic.utils.expand.launchResumeUI
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import java.util.Calendar

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 滞留件列表
 */
class RetentionListFragment :
    BaseDataBindingVMFragment<RetentionListViewModel, FragmentRetentionListBinding>()
    , OnRefreshListener, OnLoadMoreListener
    , PackageRetentionAdapter.OnPackageItemClickListener // 监听包裹列表回调
    , BaseRecyclerAdapter.OnItemClickListener // 监听item条目点击回调
    , CompanySelectPopupWindow.CompanySelectListener // 监听快递公司选择回调
    , DateIntervalSelectPopupWindow.DateRangeListener // 监听日期范围选择回调
{


    override fun getLayoutId() = R.layout.fragment_retention_list

    // Page index of the latest request, starting at 1; it must be set before each request so the
    // orderList observer knows whether to replace or append.
    private var pageNo: Int = 1
    // Sent with every list request; a returned page shorter than this marks the end of the data.
    private var pageSize: Int = 20

    // Handed to the adapter by reference, so every change here must be followed by an adapter
    // notify call; remove and removeAll match rows by ExpressOrderBean equality.
    private val orders = arrayListOf<ExpressOrderBean>()

    // Lazy, so requireActivity() is first called in onViewCreated, when the fragment is already
    // attached.
    private val adapter by lazy {
        PackageRetentionAdapter(requireActivity(), orders)
    }

    // 列表类型，3 时可按柜机筛选
    private var type: Int = 1

    // Empty until a date range is confirmed; after that both hold "yyyy-MM-dd HH:mm:ss" strings.
    private var startTime = ""
    private var endTime = ""
    // Sent as "0" until the user picks a company in the company popup.
    private var expressCompanyId: String = "0"

    //时间选择
    private fun getDateDaysAgo(day: Int): String {
        // 0 returns the current moment; any other value moves the calendar back that many days and
        // keeps the clock time, so 30 gives exactly 30 days before now.
        return if (day == 0) {
            DateUtils.formatMillis(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss")
        } else {
            val calendar = Calendar.getInstance()
            calendar.add(Calendar.DATE, -day)
            DateUtils.formatMillis(calendar.timeInMillis, "yyyy-MM-dd HH:mm:ss")
        }
    }

    // Both popups are created on first tap, reused afterwards and dismissed in onDestroyView.
    private var companyPopup: CompanySelectPopupWindow? = null
    private var datePopup: DateIntervalSelectPopupWindow? = null

    private var progressDialog: OrderOutProgressDialog? = null

    // The dialog is built once and reused; it starts non-cancelable, and the uploadProgress
    // observer makes it cancelable again at 100. It needs the fragment to be attached because of
    // activity!!.
    private fun getProgressDialog(): OrderOutProgressDialog {
        if (progressDialog == null) {
            progressDialog = OrderOutProgressDialog(activity!!)
            progressDialog?.setCancelable(false)
        }
        return progressDialog!!
    }


    companion object {
        /**
         * The type saved under "type" is read back in onViewCreated, and 1 is used when it is
         * missing.
         */
        fun newInstance(type: Int): RetentionListFragment {
            return RetentionListFragment().apply {
                arguments = Bundle().apply {
                    putInt("type", type)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Registering here pairs with the unregister in onDestroyView; EventBus throws if the same
        // subscriber is registered twice without unregistering in between.
        EventBus.getDefault().register(this)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    private var emptyView: View? = null
    private var devicePopup: ListPopup<DeviceSimpleInfo>? = null
    private var selectedDevice: DeviceSimpleInfo? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only type 3 shows the device filter and loads the station's device list for it.
        type = arguments?.getInt("type", 1) ?: 1
        if (type == 3) {
            binding.flDeviceSelect.visibility = View.VISIBLE
            lifecycleScope.launchResumeUI {
                viewModel.getStationDevices()
            }
        } else {
            binding.flDeviceSelect.visibility = View.GONE
        }
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setOnLoadMoreListener(this)
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener2(this)
        adapter.setOnItemClickListener(this)


        // Checking the box switches the adapter to select-all mode and labels the button with the
        // current maxCountResult value; unchecking also clears every individual selection.
        binding.llCheckAll.setOnClickListener {
            val checked = !binding.ivAll.isSelected
            adapter.setSelectMode(checked)
            binding.ivAll.isSelected = checked
            binding.tvOneKeyOut.isEnabled = checked
            if (checked) {
                binding.tvOneKeyOut.text =
                    "批量签收(" + viewModel.maxCountResult.value + "件)"
            } else {
                adapter.selectAll(false)
            }
        }
        // 一键出库
        binding.tvOneKeyOut.setOnClickListener {
            onOneKeyOutClick()
        }

        binding.flCompanySelect.setOnClickListener {
            if (companyPopup == null) {
                // The popup height is the list area plus the bottom bar, measured at tap time when
                // both views are laid out.
                val h: Int = binding.refreshLayout.height + binding.llBottom.height
                companyPopup = CompanySelectPopupWindow(h, activity!!, this)
            }
            companyPopup?.showAt(binding.flCompanySelect)
            binding.tvExpressCompany.setTextColor(
                ContextCompat.getColor(
                    activity!!,
                    R.color.black141F33
                )
            )
            binding.ivExpressCompanyArrow.setImageResource(R.drawable.icon_triangle_black)
        }

        binding.flDateSelect.setOnClickListener {
            if (datePopup == null) {
                val h: Int = binding.refreshLayout.height + binding.llBottom.height
                datePopup = DateIntervalSelectPopupWindow(h, activity!!, this)
            }
            datePopup?.togglePopup(binding.flDateSelect)
            binding.tvDataSelect.setTextColor(
                ContextCompat.getColor(
                    activity!!,
                    R.color.black141F33
                )
            )
            binding.ivDateArrow.setImageResource(R.drawable.icon_triangle_black)
        }

        // The device popup is built once; its dismiss listener restores the gray label and arrow.
        binding.flDeviceSelect.setOnClickListener {
            if (devicePopup == null) {
                devicePopup = ListPopup<DeviceSimpleInfo>(activity!!).apply {
                    setOnItemSelected { device ->
                        onDeviceSelected(device)
                        devicePopup?.dismiss()
                    }
                    setOnDismissListener {
                        binding.tvDeviceSelect.setTextColor(
                            ContextCompat.getColor(
                                activity!!,
                                R.color.black616B80
                            )
                        )
                        binding.ivDeviceArrow.setImageResource(R.drawable.icon_triangle_gray)
                    }
                }
            }
            // Items are rebuilt on every open with an "all devices" entry placed first; if
            // devicesList has no value yet, the items from the last open are kept.
            viewModel.devicesList.value?.let {
                val listSelect = arrayListOf<DeviceSimpleInfo>()
                listSelect.add(0, DeviceSimpleInfo("全部柜机", ""))
                listSelect.addAll(it)
                devicePopup!!.setItems(listSelect)
            }
            devicePopup?.showDropDown(binding.flDeviceSelect)
            binding.tvDeviceSelect.setTextColor(
                ContextCompat.getColor(
                    activity!!,
                    R.color.black141F33
                )
            )
            binding.ivDeviceArrow.setImageResource(R.drawable.icon_triangle_black)
        }

    }

    // This and showListView both inflate the stub lazily, so whichever runs first inflates it.
    private fun showEmptyView2() {
        if (emptyView == null) {
            emptyView = binding.viewStub.viewStub?.inflate()
            emptyView?.findViewById<TextView>(R.id.tv_empty)?.text = "未搜索到相关内容～"
        }
        emptyView?.visibility = View.VISIBLE
        binding.recyclerView.visibility = View.GONE
    }

    private fun showListView() {
        if (emptyView == null) {
            emptyView = binding.viewStub.viewStub?.inflate()
            emptyView?.findViewById<TextView>(R.id.tv_empty)?.text = "未搜索到相关内容～"
        }
        emptyView?.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE
    }

    // Resets to page 1 and requests both the first page and the total count; a device code is sent
    // only for type 3 with a non-empty deviceGroupSN, otherwise null.
    override fun onRefresh(h_: RefreshLayout) {
        pageNo = 1
        viewModel.getRetentionList(
            expressCompanyId, startTime, endTime, pageNo, pageSize, type,
            deviceCode =
            if (type == 3 && !TextUtils.isEmpty(selectedDevice?.deviceGroupSN)) selectedDevice?.deviceGroupSN else null
        )
        viewModel.getRetentionListCount(
            expressCompanyId,
            startTime,
            endTime,
            type,
            deviceCode = if (type == 3 && !TextUtils.isEmpty(selectedDevice?.deviceGroupSN)) selectedDevice?.deviceGroupSN else null
        )
    }

    override fun onLoadMore(h_: RefreshLayout) {
        // Incremented before the request, so when the page arrives the observer sees pageNo > 1
        // and appends it; the count is not requested again.
        pageNo++
        viewModel.getRetentionList(
            expressCompanyId,
            startTime,
            endTime,
            pageNo,
            pageSize,
            type,
            deviceCode = if (type == 3 && !TextUtils.isEmpty(selectedDevice?.deviceGroupSN)) selectedDevice?.deviceGroupSN else null
        )
    }

    // Also called with 0 on every page-1 load; it always leaves select-all mode and enables the
    // button only for count > 0, e.g. 3 gives "批量签收(3件)" enabled.
    override fun onSelectedCountChanged(count: Int) {
        binding.tvOneKeyOut.text = "批量签收(${count}件)"
        binding.tvOneKeyOut.isEnabled = count > 0
        binding.ivAll.isSelected = false
        adapter.setSelectMode(false)
    }

    override fun onResendClick(position: Int) {
        // The position indexes orders directly, so adapter positions must match this list.
        val express = orders[position]
        showResendConfirm(express)
    }

    override fun onAllPackageClick(position: Int) {
        startActivity(
            Intent(mContext, PackageManagerSearchActivity::class.java).apply {
                putExtra("search_content", orders[position].receiverMobile)
            }
        )
    }

    override fun onSignClick(position: Int) {
        startActivity(Intent().apply {
            setClass(activity!!, SingleOrderOutActivity::class.java)
            putExtra("EXPRESS_NO", orders[position].expressNo)
        })
    }

    override fun onSelectAllChanged(selectAll: Boolean) {

    }

    // Checks run in order: an order that OrderValidator.checkCompanyOrder flags is refused first,
    // then one the adapter marks unselectable; only after both checks does the tap leave
    // select-all mode and toggle that row.
    override fun onItemClick(view: View?, position: Int) {
        if (OrderValidator.checkCompanyOrder(
                orders[position].expressCompanyId,
                orders[position].expressNo
            )
        ) {
            ToastUtils.show("京东包裹无法批量操作！请直接操作签收。")
            return
        }
        if (!adapter.isSelectable(orders[position])) {
            ToastUtils.show("无法选择该订单, 订单类型:" + orders[position].expressType)
            return
        }
        adapter.setSelectMode(false)
        adapter.toggleSelect(position)
    }

    override fun observeStatusData() {
        super.observeStatusData()
        viewModel.orderList.observe(this, object : Observer<List<ExpressOrderBean>?> {
            override fun onChanged(list: List<ExpressOrderBean>?) {
                // A page-1 result replaces the list and resets the selection; a null list appends
                // nothing.
                if (pageNo == 1) {
                    orders.clear()
                    //when refreshing, make select all to none.
                    onSelectedCountChanged(0)
                }
                list?.let {
                    orders.addAll(it)
                }
                adapter.notifyDataSetChanged()
                // A short or null page stops load-more: with pageSize 20, 13 rows end paging, but
                // exactly 20 rows keep it enabled even when that was the last page.
                binding.refreshLayout.setNoMoreData(list == null || list.size < pageSize)
                if (orders.isEmpty()) {
                    showEmptyView2()
                } else {
                    showListView()
                }
            }
        })

        viewModel.refreshResult.observe(this, object : Observer<Int?> {
            override fun onChanged(t: Int?) {
                // 1 calls finishRefresh() only, 2 calls finishLoadMore() only, and any other value,
                // null included, calls both.
                if (t != null && t == 1) {
                    binding.refreshLayout.finishRefresh()
                } else if (t == null || t != 2) {
                    binding.refreshLayout.finishRefresh()
                    binding.refreshLayout.finishLoadMore()
                } else {
                    binding.refreshLayout.finishLoadMore()
                }

            }
        })

        // 出库包裹列表
        viewModel.outOrderList.observe(this, object : Observer<List<ExpressOrderBean>> {
            override fun onChanged(orderList: List<ExpressOrderBean>) {
                // Removes only the rows that went out, without a reload; notifySelectionChanged
                // follows the data change so the selection state is refreshed.
                orders.removeAll(orderList)
                adapter.notifyDataSetChanged()
                adapter.notifySelectionChanged()
            }
        })
        // 出库结束
        viewModel.outFinish.observe(this, object : Observer<Boolean?> {
            override fun onChanged(aBoolean: Boolean?) {
                // Any emitted value, null or false included, triggers a full page-1 reload.
                onRefresh(binding.refreshLayout)
            }
        })

        viewModel.uploadProgress.observe(this, object : Observer<Int> {
            override fun onChanged(progress: Int) {
                // The dialog stays modal below 100, e.g. 60, and becomes cancelable from 100.
                getProgressDialog().setCancelable(progress >= 100)
                getProgressDialog().setProgress(progress)
                getProgressDialog().showIfNeeded()
            }
        })

        viewModel.uploadResult.observe(this, object : Observer<String?> {
            override fun onChanged(value: String?) {
                // A null result is shown as empty text, and the dialog is shown if it is not
                // already visible.
                getProgressDialog().setContent(
                    value ?: ""
                )
                getProgressDialog().showIfNeeded()
            }
        })

        viewModel.eventRequestRefresh.observe(
            this,
            object : Observer<Boolean?> {
                override fun onChanged(aBoolean: Boolean?) {
                    // The reload is started through launchResumeUI instead of calling onRefresh
                    // directly.
                    this@RetentionListFragment.lifecycleScope.launchResumeUI {
                        onRefresh(binding.refreshLayout)
                    }
                }
            })


    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Popups and the progress dialog are dismissed together with the view, and unregister
        // pairs with the register in onCreateView.
        companyPopup?.dismiss()
        datePopup?.dismiss()
        progressDialog?.dismiss()
        EventBus.getDefault().unregister(this)
    }

    // Runs on the main thread and removes only the first order whose expressNo matches; if nothing
    // matches, the list and adapter are left untouched.
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ExpressOutEvent) {
        // 根据运单号找到包裹，并且移除
        val targetOut = orders.find {
            it.expressNo == event.expressNo
        }
        targetOut?.let {
            orders.remove(it)
            adapter.notifyDataSetChanged()
            adapter.notifySelectionChanged()
        }
    }

    override fun onResume() {
        super.onResume()
        // Every resume reloads page 1 and the count with the current filters, which also refreshes
        // the list after returning from SingleOrderOutActivity; unlike autoRefresh, this does not
        // drive the refresh header.
        pageNo = 1
        viewModel.getRetentionList(
            expressCompanyId, startTime, endTime, pageNo, pageSize, type,
            deviceCode =
            if (type == 3 && !TextUtils.isEmpty(selectedDevice?.deviceGroupSN)) selectedDevice?.deviceGroupSN else null
        )
        viewModel.getRetentionListCount(
            expressCompanyId,
            startTime,
            endTime,
            type,
            deviceCode = if (type == 3 && !TextUtils.isEmpty(selectedDevice?.deviceGroupSN)) selectedDevice?.deviceGroupSN else null
        )
    }

    // Restores the gray label and arrow once the company popup closes.
    override fun onCompanySelectDismiss() {
        binding.tvExpressCompany.setTextColor(
            ContextCompat.getColor(activity!!, R.color.black616B80)
        )
        binding.ivExpressCompanyArrow.setImageResource(R.drawable.icon_triangle_gray)
    }

    fun onDeviceSelected(deviceInfo: DeviceSimpleInfo) {
        // The label shows customerSN, while filtering uses deviceGroupSN, and only for type 3.
        this.binding.tvDeviceSelect.text = "${deviceInfo.customerSN}"
        // The device is stored before autoRefresh() so the reload that follows reads the new filter.
        this.selectedDevice = deviceInfo
        binding.refreshLayout.autoRefresh()
    }

    override fun onCompanySelected(expressCompanyName: String, expressCompanyId: String) {
        // The company name "全部" is shown as the longer "全部快递公司" label.
        binding.tvExpressCompany.text =
            if ("全部" == expressCompanyName) "全部快递公司" else expressCompanyName
        // The company id is stored before autoRefresh() so the reload that follows reads it.
        this.expressCompanyId = expressCompanyId
        binding.refreshLayout.autoRefresh()
    }

    override fun onPickerDismissed() {
        binding.tvDataSelect.setTextColor(
            ContextCompat.getColor(activity!!, R.color.black616B80)
        )
        binding.ivDateArrow.setImageResource(R.drawable.icon_triangle_gray)
    }

    override fun onRangeConfirmed(startTime: String, endTime: String) {
        // An empty start falls back to 30 days before now; a picked start gets " 00:00:00" and a
        // picked end " 23:59:59" appended to match the "yyyy-MM-dd HH:mm:ss" form getDateDaysAgo
        // produces.
        this.startTime =
            if (!TextUtils.isEmpty(startTime)) "$startTime 00:00:00" else getDateDaysAgo(30)
        this.endTime = if (!TextUtils.isEmpty(endTime)) "$endTime 23:59:59" else getDateDaysAgo(0)
        // The label is built from the raw picked values, not the stored fields, so an empty pick
        // shows "日期" while the stored filter becomes the last 30 days up to now.
        binding.tvDataSelect.text = if (TextUtils.isEmpty(startTime) && TextUtils.isEmpty(endTime)) {
            "日期"
        } else {
            "${DateUtils.toDisplayDate(startTime)}至${DateUtils.toDisplayDate(endTime)}"
        }
        binding.refreshLayout.autoRefresh()
    }

    // There are two paths: in select-all mode the out request covers the whole filtered set,
    // otherwise it covers only the adapter's selected items.
    fun onOneKeyOutClick() {
        if (binding.ivAll.isSelected) {
            val dialog = OneKeyOutDialog(requireContext())
            // The filter-based out request is started from the dismiss listener, not from a
            // confirm callback; type 3 uses a fixed out type, and other types ask ConfirmOutDialog
            // for one.
            dialog.setOnDismissListener {
                if (type == 3) {
                    viewModel.oneKeyOut(
                        expressCompanyId,
                        startTime,
                        endTime,
                        type,
                        "滞留件一键出库",
                        deviceCode = if (!TextUtils.isEmpty(selectedDevice?.deviceGroupSN)) selectedDevice?.deviceGroupSN else null
                    )
                } else {
                    ConfirmOutDialog(requireActivity(), object : ConfirmOutDialog.OnConfirmListener {
                        override fun onConfirm(outType: String) {
                            viewModel.oneKeyOut(
                                expressCompanyId,
                                startTime,
                                endTime,
                                type,
                                outType,
                                deviceCode = if (!TextUtils.isEmpty(selectedDevice?.deviceGroupSN)) selectedDevice?.deviceGroupSN else null
                            )
                        }
                    }).show()
                }
            }
            dialog.show()

        } else {
            // Without select-all, at least one selected order is required.
            if (adapter.getSelectedItems().isNullOrEmpty()) {
                showMessage("没有选中订单!")
                return
            }
            // Type 3 skips the confirm dialog and always uses "本人签收" as the out type.
            if (type == 3) {
                viewModel.oneKeyOut(
                    adapter.getSelectedItems(),
                    "本人签收"
                )
            } else {
                ConfirmOutDialog(requireActivity(), object : ConfirmOutDialog.OnConfirmListener {
                    override fun onConfirm(outType: String) {
                        viewModel.oneKeyOut(
                            adapter.getSelectedItems(),
                            outType
                        )
                    }
                }).show()
            }
        }

    }

    private fun showResendConfirm(bean: ExpressOrderBean) {
        val dialog = TitledMessageDialog(mContext)
        // The dialog is shown before its texts and listener are set; confirming dismisses it and
        // then asks the view model to resend the message for that order.
        dialog.show()
        dialog.setTitleText("提示")
        dialog.setContentText("单号${bean.expressNo},确定要重发消息吗?")
        dialog.setCancelText("取消")
        dialog.setEnterText("确定")
        dialog.setActionListener(object : TitledMessageDialog.ActionListener {
            override fun onCancel() {
                dialog.dismiss()
            }

            override fun onConfirm() {
                dialog.dismiss()
                viewModel.sendMessage(bean)
            }
        })
    }
}
