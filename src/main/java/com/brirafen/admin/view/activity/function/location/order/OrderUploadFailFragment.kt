/*
 * Lists orders whose upload failed and lets the user delete them all, re-upload them all or delete
 * one by tapping it. Every action is confirmed in a ConfirmDialog and then passed to the view
 * model. The orderList LiveData drives the whole display: the buttons, the empty view, the adapter
 * contents and the count sent to the listener. After a delete, the fragment reloads its list,
 * refreshes the uploading page and posts MainDataEvent(1). The host is cast to OrderUploadActivity
 * at that point, so using any other host throws ClassCastException.
 */
package com.brirafen.admin.view.activity.function.location.order

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ui.decoration.DividerItemDecoration
import app.ui.adapter.BaseRecyclerAdapter.OnItemClickListener
import com.brirafen.admin.R
import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.databinding.FragmentOrderUploadBinding
import com.brirafen.admin.db.bean.MainDataEvent
import com.brirafen.admin.db.entity.Order
import com.brirafen.admin.utils.DensityUtils
import com.brirafen.admin.widget.dialog.ConfirmDialog
import com.brirafen.basic.core.binding.BaseDataBindingVMFragment
import org.greenrobot.eventbus.EventBus

class OrderUploadFailFragment :  BaseDataBindingVMFragment<OrderUploadingViewModel, FragmentOrderUploadBinding>(),
    OnItemClickListener {
    companion object Factory {
        fun createInstance(): OrderUploadFailFragment {
            val fragment = OrderUploadFailFragment()
            return fragment
        }
    }

    /**
     * This stays null until the ViewStub is first inflated, and is then reused.
     */
    private var emptyView: View? = null

    fun setListener(listener: OnFailCountListener): OrderUploadFailFragment {
        this.listener = listener
        return this
    }
    private var listener: OnFailCountListener? = null

    override fun getLayoutId(): Int = R.layout.fragment_order_upload

    override fun initView() {
        super.initView()
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(activity!!, 0,
                DensityUtils.dpToPx(MyApplication.getInstance(), 12f),
                ContextCompat.getColor(activity!!, R.color.color_EBEEF5)
            ).apply { setDrawLastItem(true) })
        binding.llBottom.visibility = View.VISIBLE
        binding.recyclerView.adapter = adapterList
        adapterList.setOnItemClickListener(this)
        // This is the first load; the pull-to-refresh listener repeats the same query.
        viewModel.getAllOrderWithUpFail()

        binding.btnDeleteAll.setOnClickListener { showDeleteAllDialog() }
        binding.btnReUpload.setOnClickListener { showReUploadDialog() }
        binding.refreshLayout.setOnRefreshListener {
            viewModel.getAllOrderWithUpFail()
        }
    }

    override fun observeStatusData() {
        super.observeStatusData()
        viewModel.orderList.observe(this, { orderList ->
            binding.refreshLayout.isRefreshing = false
            // Both bulk actions are disabled on an empty list, so the dialogs never run on no
            // orders.
            binding.btnDeleteAll.isEnabled = orderList.isNotEmpty()
            binding.btnReUpload.isEnabled = orderList.isNotEmpty()
            if (orderList.isNotEmpty()) {
                showRecyclerView()
            } else {
                showEmptyState()
            }
            adapterList.setAll(orderList)
            // The size of every loaded list is reported, 0 included, so the failed tab label
            // always matches.
            listener?.onFailCountChanged(orderList.size)
        })
        viewModel.deleteOrderResult.observe(this, {
            // The list is reloaded rather than edited in place, so it shows what remains after the
            // delete.
            viewModel.getAllOrderWithUpFail()
            //列表及时更新
            (activity as OrderUploadActivity).refreshUploadingFragment()
            EventBus.getDefault().post(MainDataEvent(1))
        })
    }

    /**
     * The adapter is created on first use with an empty list and needs an attached activity
     * because of `!!`.
     */
    private val adapterList: OrderUploadingAdapter by lazy {
        OrderUploadingAdapter(
            activity!!,
            ArrayList<Order>()
        )
    }


    private fun showDeleteAllDialog() {
        val dialog = ConfirmDialog(activity as Activity)
        dialog.setTitleText("确认删除")
        dialog.setEnterText("确认删除")
        dialog.setContentText("确认删除全部上传失败的订单？")
        dialog.setCancelText("取消")
        dialog.setListener(object : ConfirmDialog.OnConfirmListener {
            override fun showCloth() {
                // The whole current adapter list is passed, which is the last list delivered by
                // orderList.
                viewModel.deleteOrderList(adapterList.data)
            }

            override fun hideCloth() {
            }
        })
        dialog.show()
    }

    private fun showReUploadDialog() {
        val dialog = ConfirmDialog(activity as Activity)
        dialog.setTitleText("重新上传")
        dialog.setEnterText("重新上传")
        dialog.setContentText("确认重新上传全部失败的订单？")
        dialog.setCancelText("取消")
        dialog.setListener(object : ConfirmDialog.OnConfirmListener {
            override fun showCloth() {
                viewModel.changeOrderStatusToUpload(adapterList.data)
            }

            override fun hideCloth() {
            }
        })
        dialog.show()
    }

    override fun onItemClick(itemView: View, position: Int) {
        val dialog = ConfirmDialog(activity as Activity)
        dialog.setTitleText("确认删除")
        dialog.setEnterText("确认删除")
        // The express number of the tapped order is shown, so the user can check the order before
        // deleting it.
        dialog.setContentText("确认删除订单" + adapterList.data[position].expressNo + "？")
        dialog.setCancelText("取消")
        dialog.setListener(object : ConfirmDialog.OnConfirmListener {
            override fun showCloth() {
                viewModel.deleteOrderList(mutableListOf(adapterList.data[position]))
            }

            override fun hideCloth() {
            }
        })
        dialog.show()
    }

    interface OnFailCountListener {
        fun onFailCountChanged(count: Int)

    }

    private fun showEmptyState() {
        if (emptyView == null) {
            // A data-binding ViewStubProxy returns null for viewStub after inflation, so caching
            // emptyView keeps this to one inflation.
            emptyView = binding.viewStub.viewStub?.inflate()
            (emptyView?.findViewById(R.id.tv_empty) as TextView?)?.text = ("暂无数据！")
        }
        emptyView?.visibility = View.VISIBLE
        binding.recyclerView.visibility = View.GONE
    }

    private fun showRecyclerView() {
        // The stub is also inflated here, so the empty view exists and is hidden even when the
        // first list is not empty.
        if (emptyView == null) {
            emptyView = binding.viewStub.viewStub?.inflate()
            (emptyView?.findViewById(R.id.tv_empty) as TextView?)?.text = ("暂无数据！")
        }
        emptyView?.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE
    }

}
