/*
 * Shows orders still waiting to upload in a refreshable list. initView attaches the divider and
 * adapter, then asks the view model for the orders; the same request also runs on each swipe
 * refresh and on each refreshData call. The view model posts the result to orderList, and the
 * observer here stops the refresh spinner, switches between the list and the empty view, replaces
 * the adapter data and reports the count to the optional listener. setListener returns the
 * fragment so it can be chained after newInstance.
 */
package com.brirafen.admin.view.activity.function.location.order

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ui.decoration.DividerItemDecoration
import com.brirafen.admin.R
import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.databinding.FragmentOrderUploadBinding
import com.brirafen.admin.utils.DensityUtils
import com.brirafen.basic.core.binding.BaseDataBindingVMFragment

/**
 * 正在上传 Fragment
 * 观察 ViewModel 的 LiveData 更新列表
 */
class OrderUploadingFragment : BaseDataBindingVMFragment<OrderUploadingViewModel, FragmentOrderUploadBinding>() {

    /**
     * This stays null until setListener is called, and the observer skips the count callback while
     * it is unset.
     */
    private var listener: UploadCountListener? = null
    /**
     * Inflated from the ViewStub on first need and then reused, since a ViewStub can be inflated
     * only once.
     */
    private var emptyView: View? = null

    /**
     * Lazy, so the adapter is built on first use in initView while the activity is attached; the
     * non-null assertion throws if it is first touched while detached.
     */
    private val adapter: OrderUploadingAdapter by lazy {
        OrderUploadingAdapter(activity!!, ArrayList())
    }

    companion object {
        fun newInstance() = OrderUploadingFragment()
    }

    override fun getLayoutId() = R.layout.fragment_order_upload

    override fun initView() {
        super.initView()
        // 添加分割线
        val decoration = DividerItemDecoration(
            activity!!,
            0,
            DensityUtils.dip2px(MyApplication.getInstance(), 12.0f),
            ContextCompat.getColor(activity!!, R.color.color_EBEEF5)
        )
        decoration.setDrawLastItem(true)
        binding.recyclerView.addItemDecoration(decoration)
        
        binding.llBottom.visibility = View.GONE
        binding.recyclerView.adapter = adapter
        viewModel.getAllOrderWithNeedUp()
        
        binding.refreshLayout.setOnRefreshListener {
            viewModel.getAllOrderWithNeedUp()
        }
    }

    override fun observeStatusData() {
        super.observeStatusData()
        // An empty list still reaches setAll and the listener, so the adapter is cleared and the
        // reported count becomes 0.
        viewModel.orderList.observe(this) { orders ->
            binding.refreshLayout.isRefreshing = false
            if (orders.isNotEmpty()) showList() else showEmpty()
            adapter.setAll(orders)
            listener?.onCountChanged(orders.size)
        }
    }
    
    /**
     * 外部调用刷新数据
     */
    fun refreshData() {
        viewModel.getAllOrderWithNeedUp()
    }

    fun setListener(listener: UploadCountListener): OrderUploadingFragment {
        this.listener = listener
        return this
    }

    private fun showList() {
        // 空视图按需从 ViewStub 加载
        if (emptyView == null) {
            // The null check on emptyView keeps inflate from running a second time, because the
            // proxy no longer holds a stub once it has been inflated.
            emptyView = binding.viewStub.viewStub?.inflate()
            emptyView?.findViewById<TextView>(R.id.tv_empty)?.text = "暂无数据！"
        }
        emptyView?.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE
    }

    /**
     * Mirrors the lazy inflation in showList, so whichever of the two runs first creates the empty
     * view.
     */
    private fun showEmpty() {
        if (emptyView == null) {
            emptyView = binding.viewStub.viewStub?.inflate()
            emptyView?.findViewById<TextView>(R.id.tv_empty)?.text = "暂无数据！"
        }
        emptyView?.visibility = View.VISIBLE
        binding.recyclerView.visibility = View.GONE
    }

    interface UploadCountListener {
        fun onCountChanged(count: Int)
    }
}
