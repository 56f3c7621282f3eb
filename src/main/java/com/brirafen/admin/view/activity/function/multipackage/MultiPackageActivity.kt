/*
 * Shows the list of people with several packages. The view model loads the data, and two LiveData
 * streams drive the adapter and the pull-to-refresh indicator. Tapping a row opens the package
 * search for that row's phone number, and tapping its phone icon opens the dialer. Only
 * pull-to-refresh is active, and each refresh resets to page 1 and replaces the list.
 */
package com.brirafen.admin.view.activity.function.multipackage

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import androidx.recyclerview.widget.LinearLayoutManager
import com.brirafen.admin.R
import com.brirafen.admin.databinding.ActivityMultiPackageBinding
import com.brirafen.admin.db.bean.MultiPackageInfo
import com.brirafen.admin.utils.ext.requestPermission
import com.brirafen.admin.utils.ext.setToolbarBackground
import com.brirafen.admin.view.activity.function.search.PackageManagerSearchActivity
import com.brirafen.basic.core.activity.BaseDataBindingVMActivity
import com.brirafen.basic.core.adapter.OnItemClickListener
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

/**
 * 功能描述： 一人多包列表
 */
class MultiPackageActivity : BaseDataBindingVMActivity<MultiPackageViewModel, ActivityMultiPackageBinding>() {


    /**
     * Created on first use in initView; its phone-icon callback passes the row's number to
     * callPhone.
     */
    private val adapter by lazy {
        MultiPackageAdapter(call = { callPhone(it) })
    }


    override fun getLayoutId(): Int = R.layout.activity_multi_package

    private fun callPhone(mobile: String) {
        try {
            // The dial intent is started only inside the permission callback; an exception thrown
            // here shows a toast instead of ending the screen.
            requestPermission(Manifest.permission.CALL_PHONE) {
                val intent: Intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$mobile"))
                startActivity(intent)
            }
        } catch (exception: Exception) {
            showToast("电话不可用");
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun observeStatusData() {
        super.observeStatusData()
        // Page 1 results replace the list and later pages are appended. The empty view is then
        // chosen from all items the adapter holds, so an empty later page keeps the earlier rows
        // on screen.
        viewModel.dataLiveData.observe(this) { result ->
            if (viewModel.page == 1) {
                adapter.setItems(result)
            } else {
                adapter.addItems(result)
                adapter.notifyDataSetChanged()
            }
            if (adapter.getItems().isNullOrEmpty()) {
                showEmptyView()
            } else {
                showContentView()
            }
        }
        // True ends the refresh animation and false ends the load-more animation; the view model
        // sends true after every response, whether it succeeded or failed.
        viewModel.loadFinishLiveData.observe(this) { result ->
            if (result) {
                mViewDataBinding.refreshLayout.finishRefresh()
            } else {
                mViewDataBinding.refreshLayout.finishLoadMore()
            }
        }
    }


    override fun initView() {
        initToolbar()
        setToolbarBackground(this);
        // Load-more is turned off, so onLoadMore stays empty and this screen only ever asks for
        // page 1.
        mViewDataBinding.refreshLayout.setEnableLoadMore(false)
        mViewDataBinding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                viewModel.getData(true)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
            }
        })
        mViewDataBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mViewDataBinding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener(object : OnItemClickListener<MultiPackageInfo> {
            override fun onItemClick(bean: MultiPackageInfo, position: Int) {
                // Opens the search screen with this row's phone number as the query and search
                // type 1.
                openSearch(bean.outMobile)
            }

        })

    }

    override fun getTitleText(): CharSequence = "一人多包裹"


    override fun initData() {
        super.initData()
        // First load; autoRefresh in onResume also requests page 1 through onRefresh.
        viewModel.getData(true)
    }

    private fun openSearch(searchContent: String) {
        val intent = Intent(getContext(), PackageManagerSearchActivity::class.java)
        intent.putExtra("search_content", searchContent)
        intent.putExtra("search_type", 1)
        startActivity(intent)
    }

    override fun onResume() {
        super.onResume()
        // Fires onRefresh, so each return to this screen reloads page 1.
        mViewDataBinding.refreshLayout.autoRefresh()
    }

}
