/*
 * Lists packages waiting for inventory for the shelf and storey passed in the intent bundle, paged
 * through the refresh layout, and lets the user select rows and send them out. Each resume
 * triggers a refresh. onRefresh resets to page 1 and calls loadWaitInventoryList, and the view
 * model's list LiveData then replaces or appends to dataList. The adapter reports selection
 * changes back through the SelectionListener callbacks. The out button either opens
 * SingleOrderOutActivity or shows ConfirmOutDialog, whose confirmation calls oneKeyOut. Upload
 * progress drives the progress dialog, and a successful out-order sets pendingDismiss and
 * refreshes, so the next list result closes that dialog.
 */
package com.brirafen.admin.view.activity.function.inventory

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.brirafen.admin.R
import com.brirafen.admin.databinding.ActivityInventoryWaitPackageBinding
import com.brirafen.admin.db.bean.InventoryWaitPackageListBean
import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.brirafen.admin.utils.OrderValidator
import com.brirafen.admin.utils.ext.setToolbarBackground
import com.brirafen.admin.view.activity.function.inventory.shelf.ShelfInventoryViewModel
import com.brirafen.admin.view.activity.function.retention.dialog.ConfirmOutDialog
import com.brirafen.admin.view.activity.function.warehouse.out.expressnumber.SingleOrderOutActivity
import com.brirafen.admin.widget.dialog.OrderOutProgressDialog
import com.brirafen.admin.widget.status.CommonEmptyLayout
import com.brirafen.basic.core.activity.BaseDataBindingVMActivity
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import app.adapter.InventoryPackageAdapter
import app.ui.adapter.BaseRecyclerAdapter

class InventoryWaitPackageActivity : BaseDataBindingVMActivity<ShelfInventoryViewModel, ActivityInventoryWaitPackageBinding>(), InventoryPackageAdapter.SelectionListener, ConfirmOutDialog.OnConfirmListener, BaseRecyclerAdapter.OnItemClickListener, OnRefreshListener, OnLoadMoreListener, View.OnClickListener {
    /**
     * Starts at 0, but every load goes through onRefresh (sets 1) or onLoadMore (increments), and
     * handleWaitListFailed steps a failed later page back.
     */
    private var pageIndex: Int = 0
    private lateinit var adapter: InventoryPackageAdapter
    private lateinit var dataList: ArrayList<InventoryWaitPackageListBean>
    private var oneKeyOutDialog: ConfirmOutDialog? = null
    private var shelfNo: String? = null
    private var cabinetStorey: String? = null
    private lateinit var bundle: Bundle
    private lateinit var emptyLayout: CommonEmptyLayout
    /**
     * Holds the row index of the outstanding resend as a string, and handleResendSuccess parses it
     * back with toInt.
     */
    private var pendingPosition: String?=null
    /**
     * Used only by onClick's 500 ms guard.
     */
    private var lastClickTime=0L
    /**
     * Set by handleOutOrderSuccess so that the list result following the out-order refresh closes
     * the progress dialog; cleared on every list result.
     */
    private var pendingDismiss: Boolean=false
    private var progressDialog: OrderOutProgressDialog?=null
    /**
     * Creates the progress dialog once, non-cancelable, and caches it in progressDialog so every
     * observer updates the same dialog.
     */
    private fun getOrCreateProgressDialog(): OrderOutProgressDialog {
        return progressDialog ?: OrderOutProgressDialog(getHostActivity()).apply {
            setCancelable(false)
            progressDialog=this
        }
    }

    private fun initRecyclerView() {
        dataList = ArrayList()
        binding.recyclerView.layoutManager = LinearLayoutManager(getHostActivity())
        adapter = InventoryPackageAdapter(getHostActivity(), dataList)
        binding.recyclerView.adapter = adapter
        adapter.setListener(this)
        adapter.setOnItemClickListener(this)

        adapter.notifyDataSetChanged()
    }
    private fun observeViewModel() {
        viewModel.reSendMsgSuccess.observe(this) { bean ->
            handleResendSuccess(bean)
        }

        viewModel.waitInventoryListSuccess.observe(this) { list ->
            handleWaitListSuccess(list)
        }

        viewModel.waitInventoryFailed.observe(this) { message ->
            handleWaitListFailed(message)
        }

        viewModel.outOrderSuccess.observe(this) { message ->
            handleOutOrderSuccess(message)
        }

        viewModel.uploadResult.observe(this, object : Observer<String> {
            override fun onChanged(s: String) {
                getOrCreateProgressDialog().setContent(s)
                getOrCreateProgressDialog().showIfNeeded()
            }

        })
        viewModel.uploadProgress.observe(this, object : Observer<Int> {
            override fun onChanged(integer: Int?) {
                // The dialog becomes cancelable only when progress reaches 100, so at 60 the user
                // cannot close it, and at 100 they can.
                getOrCreateProgressDialog().setCancelable(integer!! >= 100)
                getOrCreateProgressDialog().setProgress(integer!!)
                getOrCreateProgressDialog().showIfNeeded()
            }
        })
    }
    /**
     * Marks the row saved by onResend with the resending status text and redraws only that row;
     * the response bean itself is not read.
     */
    private fun handleResendSuccess(bean: ResponseBooleanBean) {
        pendingPosition?.let { position ->
            if (dataList.size>0) {
                dataList[position.toInt()].msgStatusCn = "重新发送中"
                adapter.notifyItemChanged(position.toInt())
            }
        }
    }
    private fun handleWaitListSuccess( list: ArrayList<InventoryWaitPackageListBean>?) {
        // The dialog is closed only when an out-order refresh asked for it, and pendingDismiss is
        // cleared afterwards regardless.
        if(pendingDismiss&&progressDialog!!.isShowing) {
            progressDialog?.dismiss()
        }
        pendingDismiss=false
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
        if (list != null) {
            // An empty first page clears the list and any selection, refreshes the counts and
            // shows the empty view, then returns early.
            if (pageIndex == 1 && list.size == 0) {
                dataList.clear()
                adapter.selectAll(false)
                adapter.notifyDataSetChanged()
                adapter.notifyselectionChanged()
                binding.flEmpty.visibility = View.VISIBLE
                return
            }
            // Page 1 replaces the list and later pages append, so an empty page 3 leaves the rows
            // of pages 1 and 2 in place.
            if (pageIndex == 1) {
                dataList.clear()
            }
            if (list.size > 0) {
                dataList.addAll(list)
            }
            // The empty view is hidden and the rows redrawn only when something is left to show.
            if (dataList.size > 0) {
                binding.flEmpty.visibility = View.GONE
                adapter.notifyDataSetChanged()
            }
            adapter.notifyselectionChanged()
        } else {
            // A null list shows the empty view but leaves dataList and the adapter untouched.
            binding.flEmpty.visibility = View.VISIBLE
        }
    }
    /**
     * A failure stops the refresh and load-more spinners and steps a load-more page back; the
     * current list stays and the message is not shown.
     */
    private fun handleWaitListFailed( message: String) {
        if (pageIndex > 1) {
            pageIndex--
        }
        binding.refreshLayout.finishRefresh()
        binding.refreshLayout.finishLoadMore()
    }
    private fun handleOutOrderSuccess( message: String) {
        pendingDismiss=true
        // autoRefresh leads to onRefresh, which reloads from page 1 with the sent orders gone.
        binding.refreshLayout.autoRefresh()
    }
    /**
     * 查询库存物品操作
     */
    private fun loadWaitInventoryList() {
        // PageIndex is sent as a string. CabinetNumber is left out when shelfNo is null or equals
        // the literal "逐单盘点", and CabinetStorey is left out when null.
        val param = HashMap<String, String>()
        param["PageIndex"] = "" + pageIndex
        if (shelfNo != null && shelfNo != "逐单盘点") {
            param["CabinetNumber"] = shelfNo!!
        }
        if (cabinetStorey != null) {
            param["CabinetStorey"] = cabinetStorey!!
        }
        viewModel.waitInventoryListQuery(param)
    }
    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageIndex = 1
        loadWaitInventoryList()
    }
    override fun onResend(position: Int) {
        // The position is recorded before the request so that handleResendSuccess can find the row
        // when reSendMsgSuccess fires.
        if (dataList!=null && dataList!!.size>0) {
            pendingPosition=position.toString()
            viewModel.reSendMsg(dataList!![position])
        }
    }
    override fun onSelectAllChanged(selected: Boolean) {
        // Keeps the header checkbox in step with the adapter's select-all state.
        binding.ivAll.setSelected(selected)
    }
    override fun initView() {
        initToolbar()
        setToolbarBackground(this)
        // The intent must carry a "bundle" extra, or the !! throws here; shelfNo and cabinetStorey
        // may be absent and then stay null.
        bundle = intent.getBundleExtra("bundle")!!
        this.shelfNo = bundle.getString("shelfNo")
        this.cabinetStorey = bundle!!.getString("cabinetStorey")
        binding.tvOneKeyOut.setOnClickListener(this)
        binding.llCheckAll.setOnClickListener (this)
        binding.refreshLayout.setOnRefreshListener(this)
        binding.refreshLayout.setOnLoadMoreListener(this)
        emptyLayout = CommonEmptyLayout(getHostActivity())
        emptyLayout.setText(getString(R.string.no_inventory_data))
        binding.flEmpty.addView(emptyLayout)
        initRecyclerView()
        observeViewModel();
    }
    override fun onSelectedCountChanged(count: Int) {
        // The button label shows the selection count, and at zero the button is disabled and the
        // header checkbox cleared.
        binding.tvOneKeyOut.text = "一键出库(" + count + "件" + ")"
        binding.tvOneKeyOut.isEnabled = count > 0
        if (count == 0) {
            binding.ivAll.setSelected(false)
        }
    }
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page is advanced before the request. If it fails, handleWaitListFailed steps it
        // back, so a failed page 3 returns to 2, and the next load-more asks for 3 again.
        pageIndex++
        loadWaitInventoryList()
    }
    override fun onOneKeyOutConfirmed(type: String) {
        // Reads the selection again at confirm time, and the dialog's type is passed through to
        // oneKeyOut unchanged.
        val collection = adapter.getSelectedItems()
        if (collection == null || collection.isEmpty()) {
            showToast("没有选中订单!")
            return
        }
        viewModel.oneKeyOut(adapter.getSelectedItems(), type)
    }
    override fun getTitleText(): CharSequence {
        return getString(R.string.wait_inventory_package)
    }
    override fun getLayoutId(): Int {
        return R.layout.activity_inventory_wait_package
    }
    override fun onClick(v: View?) {
        val id = v?.id

        // The guard covers every click routed here, and lastClickTime moves only on accepted
        // clicks. With clicks at 0, 300 and 600 ms, the 300 ms click is dropped and the 600 ms
        // click passes, since 600 ms have passed since the accepted click at 0.
        val now = System.currentTimeMillis()
        val delta = now - lastClickTime
        if (delta < 500) {
            // 500ms 内再次触发 → 判为狂点，直接返回
            return
        }
        lastClickTime = now
        when (id) {
            // Select-all is set to the opposite of the header checkbox's current state.
            R.id.ll_checkAll ->  // 如果全选状态是true，取反，变false
                adapter.selectAll(!binding.ivAll.isSelected())

            R.id.tv_oneKeyOut -> {
                val models = adapter.getSelectedItems() ?: run {
                    showToast("没有选中订单!")
                    return
                }
                if (models.isEmpty()) {
                    showToast("没有选中订单!")
                    return
                }
                // Only the first selected item decides the route. When OrderValidator accepts it,
                // SingleOrderOutActivity opens with that item's billCode and the other selections
                // are not used.
                val inventoryPackageModel = models.first()
                //跳转到单个出库界面
                if(OrderValidator.isCompanyOrderLong(inventoryPackageModel.expressId,inventoryPackageModel.billCode)) {
                    val mIntent = Intent()
                    mIntent.setClass(getHostActivity(), SingleOrderOutActivity::class.java)
                    mIntent.putExtra("EXPRESS_NO", models.first().billCode)
                    startActivity(mIntent);
                    return
                } else {
                    // The dialog is built once and reused; its confirmation comes back through
                    // onOneKeyOutConfirmed.
                    if (oneKeyOutDialog == null) {
                        oneKeyOutDialog = ConfirmOutDialog(getHostActivity(), this@InventoryWaitPackageActivity)
                    }
                    oneKeyOutDialog!!.show()
                    return
                }
            }

            else -> {}
        }
    }
    override fun onDestroy() {
        super.onDestroy()
        // Closes the cached progress dialog together with the activity.
        progressDialog?.dismiss()
    }

    override fun onResume() {
        super.onResume()
        // Every resume, including the return from SingleOrderOutActivity, reloads the list from
        // page 1.
        binding.refreshLayout.autoRefresh()
    }


    override fun onItemClick(view: View?, position: Int) {
       // A row tap toggles that row, and the adapter then reports the new count through
       // onSelectedCountChanged.
       adapter.toggleSelection(position)
    }


}
