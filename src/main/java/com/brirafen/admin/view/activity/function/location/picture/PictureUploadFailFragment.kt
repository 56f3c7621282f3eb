/*
 * Shows the orders returned by getAllOrderWithUpFail in a pull-to-refresh list. Bottom buttons
 * either delete all of them or send all of them back for upload, and each action waits for a
 * confirmation dialog. initView starts the first load. The orderList observer set up in initData
 * switches between the list and an empty view, and it enables the buttons only when the list has
 * items. A delete result reloads this list, reloads the uploading page through
 * PictureUploadActivity and posts MainDataEvent(1) on EventBus.
 */
package com.brirafen.admin.view.activity.function.location.picture

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import app.ui.decoration.DividerItemDecoration
import com.brirafen.admin.R
import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.databinding.FragmentOrderUploadBinding
import com.brirafen.admin.db.bean.MainDataEvent
import com.brirafen.admin.utils.DensityUtils
import com.brirafen.admin.widget.dialog.MessageDialog
import com.brirafen.basic.core.binding.BaseDataBindingVMFragment
import org.greenrobot.eventbus.EventBus

class PictureUploadFailFragment : BaseDataBindingVMFragment<PictureUploadingViewModel, FragmentOrderUploadBinding>() {
    /**
     * Holds the view inflated from the ViewStub. A stub inflates only once, so later calls toggle
     * this cached reference.
     */
    private var emptyView: View? = null
    /**
     * Both bulk actions act on its data list, so they cover exactly the rows shown. It is created
     * on first use in initView, which needs the fragment to be attached to an activity.
     */
    private val adapterList: PictureUploadAdapter by lazy { PictureUploadAdapter(activity!!, ArrayList()) }

    /**
     * Inflates the empty view on first use even when hiding it, so later toggles find it in place.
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

    private fun onDeleteAllClick(view: View) {
        confirmDeleteAll()
    }

    private fun onReUploadClick(view: View) {
        confirmReUpload()
    }

    private fun onRefreshUploadFail() {
        viewModel.getAllOrderWithUpFail()
    }

    private fun confirmDeleteAll() {
        val messageDialog = MessageDialog(activity as Activity)
        messageDialog.setTitleText("确认删除")
        messageDialog.setEnterText("确认删除")
        messageDialog.setContentText("确认删除全部上传失败的订单？")
        messageDialog.setCancelText("取消")
        messageDialog.setListener(object : MessageDialog.MessageDialogListener {
            override fun onConfirm() {
                // Passes the list as it is shown when the user confirms, not as it was when the
                // dialog opened.
                viewModel.deleteOrderList(adapterList.data)
            }

            override fun onCancel() {
            }
        })
        messageDialog.show()
    }

    private fun confirmReUpload() {
        val messageDialog = MessageDialog(activity as Activity)
        messageDialog.setTitleText("重新上传")
        messageDialog.setEnterText("重新上传")
        messageDialog.setContentText("确认重新上传全部失败的订单？")
        messageDialog.setCancelText("取消")
        messageDialog.setListener(object : MessageDialog.MessageDialogListener {
            override fun onConfirm() {
                viewModel.changeOrderStatusToUpload(adapterList.data)
            }

            override fun onCancel() {
            }
        })
        messageDialog.show()
    }

    override fun initView() {
        super.initView()
        binding.recyclerView.apply {
            val dividerItemDecoration = DividerItemDecoration(activity!!, 0,
                    DensityUtils.dpToPx(MyApplication.getInstance(), 12f), ContextCompat.getColor(activity!!, R.color.color_EBEEF5))
            dividerItemDecoration.setDrawLastItem(true)
            addItemDecoration(dividerItemDecoration)
        }
        // The shared layout's bottom bar holds the two bulk buttons. This page shows it and the
        // uploading page hides it.
        binding.llBottom.visibility = View.VISIBLE
        binding.recyclerView.adapter = adapterList
        viewModel.getAllOrderWithUpFail()

        binding.btnDeleteAll.setOnClickListener{ onDeleteAllClick(it) }
        binding.btnReUpload.setOnClickListener{ onReUploadClick(it) }
        binding.refreshLayout.setOnRefreshListener{ onRefreshUploadFail() }
    }

    override fun initData() {
        super.initData()
        viewModel.orderList.observe(this, Observer {
            // Clears the pull-to-refresh spinner on every result, including the first load, which
            // no swipe started.
            binding.refreshLayout.isRefreshing = false
            // An empty list disables both buttons, so neither dialog can open when there is
            // nothing to act on.
            binding.btnDeleteAll.isEnabled = it.isNotEmpty()
            binding.btnReUpload.isEnabled = it.isNotEmpty()
            if (it.isNotEmpty()) {
                showList()
            } else {
                showEmpty()
            }
            adapterList.setAll(it)
        })
        viewModel.deleteOrderResult.observe(this, Observer {
            // Any delete result starts this chain. The cast on the next line assumes the host is
            // PictureUploadActivity and throws a ClassCastException under any other activity.
            viewModel.getAllOrderWithUpFail()
            (activity as PictureUploadActivity).refreshUploading()
            EventBus.getDefault().post(MainDataEvent(1))
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
