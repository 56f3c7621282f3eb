/*
 * Lists SMS templates with their review state and lets the user edit one, delete one, or clear all
 * failed ones. The view model loads and changes the data. This activity observes its LiveData,
 * copies the results into shortMessages and refreshes ReviewAdapter, which reports edit and remove
 * back through OnReviewListener. An empty list swaps the RecyclerView for a placeholder inflated
 * from a ViewStub.
 */
package com.brirafen.admin.view.activity.mine.notice.sms

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.brirafen.admin.R
import com.brirafen.admin.databinding.ActivityMessageSmsModelReviewBinding
import com.brirafen.admin.db.bean.ShortMessageBean
import com.brirafen.admin.view.activity.mine.notice.sms.review.ReviewAdapter
import com.brirafen.admin.view.activity.mine.notice.sms.viewmodel.MessageSMSModelReviewViewModel
import com.brirafen.admin.widget.dialog.MessageDialog
import com.brirafen.basic.core.activity.BaseDataBindingVMActivity
import com.google.gson.Gson

/**
 * 短信模板 - 审核状态
 *
 */
class MessageSMSModelReviewActivity :
    BaseDataBindingVMActivity<MessageSMSModelReviewViewModel, ActivityMessageSmsModelReviewBinding>(),
    ReviewAdapter.OnReviewListener {

    /**
     * Null until the stub is first inflated. Both showList and showEmpty check it, so inflate runs
     * at most once.
     */
    private var emptyView: View? = null

    /**
     * The adapter holds this same list, so it is changed in place and then notifyDataSetChanged is
     * called.
     */
    private val shortMessages = arrayListOf<ShortMessageBean>()

    private val mAdapter by lazy {
        ReviewAdapter(this, shortMessages)
    }


    private fun showList() {
        if (emptyView == null) {
            emptyView = binding.viewStub.viewStub?.inflate()
            val tempView = emptyView?.findViewById<TextView>(R.id.tv_empty)
            tempView?.setText("暂无数据！")
        }
        emptyView?.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE
    }

    private fun showEmpty() {
        if (emptyView == null) {
            emptyView = binding.viewStub.viewStub?.inflate()
            val tempView = emptyView?.findViewById<TextView>(R.id.tv_empty)
            tempView?.setText("暂无数据！")
        }
        emptyView?.visibility = View.VISIBLE
        binding.recyclerView.visibility = View.GONE
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_message_sms_model_review
    }

    override fun initView() {
        initToolbar(false)
        setLeftImageFinish()



        setRightText("清空失败") {
            showClearFailDialog()
        }










        binding.recyclerView.adapter = mAdapter
        mAdapter.setListener(this)



        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener {
            //刷新列表
            viewModel.getSMSModelList()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so the list also updates after returning from the edit screen.
        viewModel.getSMSModelList(true)
    }

    override fun observeStatusData() {
        super.observeStatusData()

        viewModel.apply {
            getListMessageModel().observe(this@MessageSMSModelReviewActivity) {
                // Replaces the whole list and ends the pull-to-refresh animation before choosing
                // the list or the empty view.
                shortMessages.clear()
                shortMessages.addAll(it)
                mAdapter.notifyDataSetChanged()
                binding.refreshLayout.finishRefresh()
                if (shortMessages.isEmpty()) {
                    showEmpty()
                }else {
                    showList()
                }
            }

            getRemoveModelSuccess().observe(this@MessageSMSModelReviewActivity) {
                // Removes the first element equal to the deleted bean. Only the empty case
                // switches views, since a non-empty list is already showing.
                shortMessages.remove(it)
                mAdapter.notifyDataSetChanged()
                if (shortMessages.isEmpty()) {
                    showEmpty()
                }
            }

            getClearModelSuccess().observe(this@MessageSMSModelReviewActivity) {
                // Reloads from the view model instead of removing the failed entries locally.
                viewModel.getSMSModelList(true)
            }
        }
    }

    override fun getTitleText(): String {
        return "审核状态"
    }

    override fun onEdit(model: ShortMessageBean) {
        val intent = Intent(getActivityContext(), MessageModelAddActivity::class.java)
        // The bean is sent as JSON under ShortMessageBean, with its bizType also sent as type, so
        // the editor must parse it back.
        intent.putExtra("ShortMessageBean", Gson().toJson(model))
        intent.putExtra("type", model.bizType)
        getActivityContext().startActivity(intent)
    }

    override fun onRemove(model: ShortMessageBean) {
        val dialog = MessageDialog(getActivityContext())
        dialog.setTitleText("温馨提示")
        dialog.setEnterText("删除")
        dialog.setContentText("确定删除该条短信模板？")
        dialog.setCancelText("取消")
        dialog.setListener(object : MessageDialog.MessageDialogListener {
            override fun onConfirm() {
                // Deletion runs only after confirm, and the list changes when the remove-success
                // LiveData emits.
                viewModel.removeModel(model)
            }

            override fun onCancel() {
            }

        })
        dialog.show()
    }

    private fun showClearFailDialog() {
        val dialog = MessageDialog(getActivityContext())
        dialog.setTitleText("温馨提示")
        dialog.setEnterText("清空")
        dialog.setContentText("是否清空审核失败的短信模板？")
        dialog.setCancelText("取消")
        dialog.setListener(object : MessageDialog.MessageDialogListener {
            override fun onConfirm() {
                // The list is reloaded through the clear-success observer.
                viewModel.cleanAllFail()
            }

            override fun onCancel() {
            }

        })
        dialog.show()
    }
}
