/*
 * Shows a paged list of sending express companies. From it the user can open price or face-sheet
 * settings, delete an entry, or pick one to send back to the caller. Pages are requested through
 * the view model's stationExpressList and come back on expressCompanyLiveData, where page one
 * replaces the adapter contents and later pages are appended. pageNum is the only paging state,
 * and refresh, load-more and onResume each set it before requesting. Deletes and additions also go
 * through the view model, whose live data then updates the list or opens price setting.
 */
package com.brirafen.admin.view.activity.mine.expresscompany.post

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.PostExpressCompanyAdapter
import com.brirafen.admin.R
import com.brirafen.admin.databinding.ActivityExpressCompanyBySendBinding
import com.brirafen.admin.db.bean.expresscompany.post.PostExpressCompanyInfo
import com.brirafen.admin.utils.ext.setToolbarBackground
import com.brirafen.admin.view.activity.mine.AllExpressCompanyActivity
import com.brirafen.admin.view.activity.mine.expresscompany.post.facesheet.FaceSheetActivity
import com.brirafen.admin.view.activity.mine.expresscompany.post.price.PostExpressPriceSettingActivity
import com.brirafen.admin.widget.dialog.ConfirmDialog
import com.brirafen.admin.widget.moverecycler.SwipeItemLayout
import com.brirafen.admin.widget.status.CommonEmptyLayout
import com.brirafen.basic.core.activity.BaseDataBindingVMActivity

class ExpressCompanyPostActivity : BaseDataBindingVMActivity<ExpressCompanyPostViewModel, ActivityExpressCompanyBySendBinding>(),
        View.OnClickListener {

    /**
     * Next page to request. It is reset to 1 on refresh and resume and pre-incremented on
     * load-more, so after loading pages 1 and 2 it holds 2.
     */
    private var pageNum = 1
    private lateinit var adapter: PostExpressCompanyAdapter

    override fun getTitleText(): String {
        return "寄件快递公司"
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_express_company_by_send
    }

    override fun observeStatusData() {
        super.observeStatusData()

        viewModel.expressCompanyLiveData.observe(this) {
            // Both indicators are closed whichever gesture started the request, since the response
            // does not say which one did.
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()

            var listData = it.listData ?: arrayListOf()
            // A response whose localNowPage is 1 replaces the list, while a null or any other page
            // appends. An empty later page disables load-more until a refresh or resume turns it
            // back on.
            if (it.localNowPage?.toInt() == 1) {
                adapter.setAll(listData)
            } else {
                if (listData.isEmpty()) binding.refreshLayout.setEnableLoadMore(false)
                adapter.addAll(listData)
            }
        }
        viewModel.deleteSuccessLiveData.observe(this) {
            // The view model echoes the position given to removeExpressCompany, so the row is
            // dropped only after the delete succeeds.
            adapter.removeAt(it)
        }
        viewModel.addCompanySuccessLiveData.observe(this) {
            // A newly added company goes straight to its price setting screen.
            startPriceSetting(it)
        }

    }

    override fun initView() {
        initToolbar()
        setToolbarBackground()

        binding.expressCompanyMeBottom.setOnClickListener(this)
        adapter = PostExpressCompanyAdapter()
        binding.expressCompanyMeRecy.layoutManager = LinearLayoutManager(getHostActivity())
        binding.expressCompanyMeRecy.addOnItemTouchListener(SwipeItemLayout.SwipeItemTouchListener(this))
        binding.expressCompanyMeRecy.adapter = adapter
        adapter.setListener(object : PostExpressCompanyAdapter.PostCompanyListener {
            override fun onSendPriceClick(expressCompany: PostExpressCompanyInfo.Data?, i: Int) {
                startPriceSetting(expressCompany)
            }

            override fun onFaceSheetClick(expressCompany: PostExpressCompanyInfo.Data?, i: Int) {
                startActivity(Intent(getHostActivity(), FaceSheetActivity::class.java)
                        .putExtra("expressCompany", expressCompany))
            }

            override fun onDeleteClick(expressCompany: PostExpressCompanyInfo.Data, position: Int) {
                ConfirmDialog(getHostActivity()).apply {
                    show()
                    setContentText("确认要删除快递公司吗？")
                    setListener(object : ConfirmDialog.OnConfirmListener {
                        // Only the confirm callback deletes, and a missing expressId is sent as an
                        // empty string.
                        override fun showCloth() {
                            viewModel.removeExpressCompany(position, expressCompany.expressId
                                    ?: "", expressCompany.stationExpressSetId.toInt())
                        }

                        override fun hideCloth() {}
                    })
                }
            }

        })
        // Tapping a row puts the row's expressName and its adapter position into the result and
        // closes this screen.
        adapter.setOnItemClickListener { itemView, position ->
            val intent = Intent()
            //把返回数据存入Intent
            intent.putExtra("ExpressName", adapter.data[position].expressName)
            intent.putExtra("ExpressId", position)
            //设置返回数据
            setResult(800, intent)
            finish()
        }
        val layout = CommonEmptyLayout(this)
        layout.setText("您当前未配置快递公司～")
        // The empty view's button reuses the bottom button's click handling, so both routes open
        // the same company list.
        layout.setButtonStatusText("添加寄件快递公司") {
            binding.expressCompanyMeBottom.performClick()
        }
        statusLayout?.setEmptyView(layout)
        initStatusView()

        binding.refreshLayout.setEnableLoadMore(true)
        binding.refreshLayout.setOnLoadMoreListener {
            viewModel.stationExpressList(++pageNum)
        }
        binding.refreshLayout.setOnRefreshListener {
            pageNum = 1
            binding.refreshLayout.setEnableLoadMore(true)
            viewModel.stationExpressList(pageNum)
        }

    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.express_company_me_bottom -> {
                val intent = Intent(this, AllExpressCompanyActivity::class.java).putExtra("type", 2)
                startActivityForResult(intent, 1001)
            }
        }
    }


    private fun startPriceSetting(data: PostExpressCompanyInfo.Data?) {
        startActivity(Intent(getHostActivity(), PostExpressPriceSettingActivity::class.java)
                .putExtra("expressCompany", data))
    }

    override fun onResume() {
        super.onResume()
        // Every return to this screen refetches from page one, so the list is reloaded after
        // coming back from the price, face-sheet or company list screens.
        pageNum = 1
        binding.refreshLayout.setEnableLoadMore(true)
        viewModel.stationExpressList(pageNum)
    }

}
