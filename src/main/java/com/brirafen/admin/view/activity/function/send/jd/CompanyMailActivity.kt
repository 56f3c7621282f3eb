/*
 * Shows a paged list of towers for company mail pickup, with a header count of pending pickup
 * orders and a scan button. Pull-to-refresh and load-more set page and ask the view model for that
 * page. The view model's total, list and errorMessage data then update the header, fill the list
 * and stop the refresh animation. Tapping a tower opens CompanyMailListActivity for its
 * buildingId, and an OK result from there reloads from page one.
 */
package com.brirafen.admin.view.activity.function.send.jd

import android.Manifest
import android.content.Intent
import android.view.View
import com.brirafen.admin.R
import com.brirafen.admin.databinding.ActivityCompanyMailBinding
import com.brirafen.admin.db.bean.TowerInfo
import com.brirafen.admin.utils.ext.isPdaOrPhone
import com.brirafen.admin.view.activity.function.send.jd.adapter.TowerAdapter
import com.brirafen.admin.view.activity.function.send.jd.viewmodel.CompanyMailViewModel
import com.brirafen.admin.widget.dialog.RxPermissionsWithDialog
import com.brirafen.basic.core.activity.BaseDataBindingVMActivity
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import app.ui.adapter.BaseRecyclerAdapter

/**
 * 类：企业寄件
 * 功能描述：取件
 */
class CompanyMailActivity : BaseDataBindingVMActivity<CompanyMailViewModel, ActivityCompanyMailBinding>(), OnRefreshListener, BaseRecyclerAdapter.OnItemClickListener, OnLoadMoreListener {


    private var towers: ArrayList<TowerInfo> = ArrayList()
    /**
     * Page last requested; 1 means the next list result replaces the contents instead of appending
     * to them.
     */
    private var page = 1
    private lateinit var adapter: TowerAdapter


    override fun observeStatusData() {
        super.observeStatusData()
        /**
         * 待取件数量
         */
        viewModel.total.observe(this) {
            dataBinding.tvTopContent.text = "待上门取件订单：${it}"
        }

        /**
         * 失败返回消息
         */
        viewModel.errorMessage.observe(this) {
            // A failed load-more rolls the page back so the next load-more asks for the same page
            // again: page 3 fails, page becomes 2, and the next onLoadMore requests 3 again. Page
            // 1 is never decremented.
            if (page > 1) {
                page--
            }
            dataBinding.refreshLayout.finishRefresh()
            dataBinding.refreshLayout.finishLoadMore()
        }

        /**
         * 数据内容
         */
        viewModel.list.observe(this) {
            dataBinding.refreshLayout.finishRefresh()
            // Clearing happens before the null check, so a null result for page 1 still empties
            // the backing list.
            if (page == 1) {
                towers.clear()
            }
            if (it == null) {
                return@observe
            }
            dataBinding.refreshLayout.setNoMoreData(it.size >= 10)

            towers.addAll(it)
            adapter.notifyDataSetChanged()
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_company_mail

    override fun initViews() {
        initTitleBar()
        adapter = TowerAdapter(this, towers)
        dataBinding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener(this)
        dataBinding.refreshLayout.setOnRefreshListener(this)
        dataBinding.refreshLayout.setEnableLoadMore(true)
        dataBinding.refreshLayout.setOnLoadMoreListener(this)
        // autoRefresh plays the refresh animation and calls onRefresh, so the first load takes the
        // same page-1 path as a pull-down, 100 ms after setup.
        dataBinding.refreshLayout.postDelayed({
            dataBinding.refreshLayout.autoRefresh()
        }, 100)

        setRightButton("扫码查单") {
            // When isPdaOrPhone is false, the camera permission is requested first and the scan
            // screen opens only if it is granted; otherwise it opens at once.
            if (!isPdaOrPhone()) {
                val rxPermissionsWithDialog = RxPermissionsWithDialog(this)
                rxPermissionsWithDialog.setPermissions(Manifest.permission.CAMERA)
                rxPermissionsWithDialog.subscribeConsumer {
                    if (it == true) {
                        startActivity(Intent(getContext(), MailOrderScanActivity::class.java))
                    }
                }
                return@setRightButton
            }
            startActivity(Intent(getContext(), MailOrderScanActivity::class.java))
        }
    }

    override fun onItemClick(view: View?, position: Int) {
        val towerInfo = towers[position]
        startActivityForResult(
            Intent(this, CompanyMailListActivity::class.java).putExtra("buildingId", towerInfo.buildingId),
            100
        )
    }

    override fun getPageTitle(): String = "企业寄件"
    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        viewModel.getTowerList(page)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page++
        viewModel.getTowerList(page)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request code is not checked. CompanyMailListActivity sets RESULT_OK after each list
        // it loads, so coming back from it reloads this list from page one.
        if(resultCode == RESULT_OK){
            dataBinding.refreshLayout.autoRefresh()
        }
    }

}
