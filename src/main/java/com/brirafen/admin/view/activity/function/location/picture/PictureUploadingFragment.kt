/*
 * Lists the orders returned by getAllOrderWithNeedUp in a pull-to-refresh list. It uses the same
 * layout as the failed page but hides the bottom bar, so it offers no bulk actions. initView
 * starts the first load, and swipes and reloadOrders repeat it. The orderList observer from
 * initData shows either the list or a lazily inflated empty view.
 */
package com.brirafen.admin.view.activity.function.location.picture

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import app.ui.decoration.DividerItemDecoration
import com.brirafen.admin.R
import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.databinding.FragmentOrderUploadBinding
import com.brirafen.admin.utils.DensityUtils
import com.brirafen.basic.core.binding.BaseDataBindingVMFragment

class PictureUploadingFragment : BaseDataBindingVMFragment<PictureUploadingViewModel, FragmentOrderUploadBinding>() {
    private var emptyView: View? = null
    /**
     * Created on first access in initView, which requires an attached activity.
     */
    private val adapterList: PictureUploadAdapter by lazy { PictureUploadAdapter(activity!!, ArrayList()) }

    /**
     * Also inflates the empty view on first call, so later toggles find it, because the stub can
     * inflate only once.
     */
    private fun showList() {
        if (emptyView == null) {
            emptyView = binding.viewStub.viewStub?.inflate()
            val mTv = emptyView?.findViewById<TextView>(R.id.tv_empty)
            mTv?.text = "暂无数据！"
        }
        emptyView?.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE
    }

    private fun showEmpty() {
        if (emptyView == null) {
            emptyView = binding.viewStub.viewStub?.inflate()
            val mTv = emptyView?.findViewById<TextView>(R.id.tv_empty)
            mTv?.text = "暂无数据！"
        }
        emptyView?.visibility = View.VISIBLE
        binding.recyclerView.visibility = View.GONE
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_order_upload
    }

    private fun onRefreshUploading() {
        viewModel.getAllOrderWithNeedUp()
    }

    override fun initView() {
        super.initView()
        binding.recyclerView.apply {
            val dividerItemDecoration = DividerItemDecoration(activity!!, 0,
                    DensityUtils.dpToPx(MyApplication.getInstance(), 12f), ContextCompat.getColor(activity!!, R.color.color_EBEEF5))
            dividerItemDecoration.setDrawLastItem(true)
            addItemDecoration(dividerItemDecoration)
        }
        binding.llBottom.visibility = View.GONE
        binding.recyclerView.adapter = adapterList
        // Loads once when the view is set up. Later reloads come from swipe-to-refresh or from
        // reloadOrders.
        viewModel.getAllOrderWithNeedUp()

        binding.refreshLayout.setOnRefreshListener{ onRefreshUploading() }
    }

    override fun initData() {
        super.initData()
        viewModel.orderList.observe(this, Observer {
            binding.refreshLayout.isRefreshing = false
            if (it.isNotEmpty()) {
                showList()
            } else {
                showEmpty()
            }
            // The visibility switch runs before the adapter gets the new list. An empty result
            // leaves the adapter empty behind the empty view.
            adapterList.setAll(it)
        })
    }

    /**
     * PictureUploadActivity.refreshUploading calls this after the failed page deletes orders.
     */
    fun reloadOrders() {
        viewModel.getAllOrderWithNeedUp()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
