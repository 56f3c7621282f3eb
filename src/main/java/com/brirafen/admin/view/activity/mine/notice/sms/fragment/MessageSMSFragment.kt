/*
 * Shows the SMS template list for one page type and lets the user set a template as the default,
 * delete one, or open the add screen. The page type and a register flag come in through the
 * arguments built by newInstance and are read once in initView. initView then wires up the adapter
 * callbacks, the buttons and pull-to-refresh. The fragment and its adapter share one models list:
 * the list observer replaces its contents, while a successful delete removes the item locally and
 * then asks for a fresh list. Setting a default calls autoRefresh, which runs the refresh listener
 * and reloads the list, and onResume reloads it every time the page comes back.
 */
package com.brirafen.admin.view.activity.mine.notice.sms.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.adapter.ShortMessageAdapter
import com.brirafen.admin.R
import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.databinding.FragmentMessageModelBinding
import com.brirafen.admin.db.bean.ShortMessageBean
import com.brirafen.admin.utils.AppManager
import com.brirafen.admin.utils.SpUtils
import com.brirafen.admin.utils.ToastUtils
import com.brirafen.admin.utils.guide.NewbieGuideManager
import com.brirafen.admin.view.activity.MainActivity
import com.brirafen.admin.view.activity.mine.notice.sms.MessageModelAddActivity
import com.brirafen.admin.view.activity.mine.notice.sms.viewmodel.MessageSMSViewModel
import com.brirafen.admin.widget.dialog.JdOutDialog
import com.brirafen.basic.core.binding.BaseDataBindingVMFragment
import java.util.ArrayList

class MessageSMSFragment : BaseDataBindingVMFragment<MessageSMSViewModel, FragmentMessageModelBinding>() {

    companion object Factory {
        /**
         * The keys written here must match the ones initView reads; if a key is missing there, it
         * falls back to page type 1 and false.
         */
        fun newInstance(pageType: Int, fromRegister: Boolean): MessageSMSFragment {
            return MessageSMSFragment().apply {
                arguments = Bundle().apply {
                    putInt("pageType", pageType)
                    putBoolean("fromRegister", fromRegister)
                }
            }
        }
    }

    /**
     * The adapter holds this list by reference, so the observers change it in place and then call
     * notifyDataSetChanged instead of passing a new list.
     */
    private val models: MutableList<ShortMessageBean> = ArrayList()
    /**
     * Built lazily on first use in initView, after the fragment is attached and activity is
     * available.
     */
    private val adapter: ShortMessageAdapter by lazy {
        ShortMessageAdapter(activity, models)
    }

    /**
     * Page type 1 gets the guide, the register button and its own add-button label, and any other
     * value gets the other label. The value is also passed to every view model call and to the add
     * screen.
     */
    private var pageType: Int = 1

    override fun getLayoutId(): Int {
        return R.layout.fragment_message_model
    }

    override fun initView() {
        super.initView()

        var fromRegister = false
        arguments?.let {
            pageType = it.getInt("pageType", 1)
            fromRegister = it.getBoolean("fromRegister", false)
        }

        dataBinding.messageModelRecy.adapter = adapter
        adapter.setListener(object : ShortMessageAdapter.OnItemActionListener {

            override fun onRemove(pos: Int, bean: ShortMessageBean) {
                showDeleteDialog(bean)
            }

            override fun onSelect(pos: Int, bean: ShortMessageBean) {
                // Only a template with appealStatus 1 can become the default; any other status
                // only shows a toast and sends nothing.
                if (bean.appealStatus == 1) {
                    viewModel.setDefaultModel(pageType, bean)
                } else {
                    ToastUtils.showSafe(mContext, "该状态无法进行操作")
                }
            }
        })

        if (pageType == 1) {
            showGuide()
            // When the page is reached from registration, the next button opens MainActivity and
            // closes every other activity. The stored register step is reset to 0 as soon as this
            // page is built, not when the button is pressed.
            if (fromRegister) {
                dataBinding.btnNext.isEnabled = true
                dataBinding.btnNext.visibility = View.VISIBLE

                dataBinding.btnNext.setOnClickListener {
                    val intent = Intent(activity, MainActivity::class.java)
                    startActivity(intent)
                    AppManager.getAppManager().finishOtherActivities(MainActivity::class.java)
                }
                // 重置注册步骤
                SpUtils.putInt(MyApplication.getInstance(), "UserRegisterStep", 0)
            }
            dataBinding.btnAddMessage.text = "新增货架短信模板"
        } else {
            dataBinding.btnAddMessage.text = "新增柜机短信模板"
        }

        // The add screen receives the page type under the extra "type"; a newly added template
        // shows up through the reload in onResume when the user returns.
        dataBinding.btnAddMessage.setOnClickListener() {
            val intent = Intent(mContext, MessageModelAddActivity::class.java)
                .putExtra("type", pageType)
            mContext.startActivity(intent)
        }

        // The whole list is loaded at once and only pull-to-refresh is used, so load-more is
        // turned off.
        dataBinding.refreshLayout.setEnableLoadMore(false)
        // Pull-to-refresh calls the list load without the second argument, unlike onResume and the
        // delete path, which pass true.
        dataBinding.refreshLayout.setOnRefreshListener {
            viewModel.getTagsAndModelList(pageType)
        }
    }

    private fun showDeleteDialog(bean: ShortMessageBean) {
        val jdOutDialog = JdOutDialog(mContext)
        jdOutDialog.setTitleText("温馨提示")
        jdOutDialog.setEnterText("删除")
        jdOutDialog.setContentText("确定删除该条短信模板？")
        jdOutDialog.setCancelText("取消")

        // Only the confirm callback sends the removal; hideCloth is empty, so cancelling changes
        // nothing.
        jdOutDialog.setListener(object : JdOutDialog.OnJdOutListener {
            override fun showCloth() {
                viewModel.removeModel(bean)
            }

            override fun hideCloth() {

            }
        })

        jdOutDialog.show()
    }

    /**
     * 显示指引
     */
    private fun showGuide() {
        // The guide is shown only while the shared guide manager is at the "SMSTemplate-Add" step,
        // and it is anchored on the add row.
        if ("SMSTemplate-Add" == NewbieGuideManager.getInstance().getCurrentStep()) {
            NewbieGuideManager.getInstance()
                .showSmsAddGuide(this, dataBinding.rlAddMessage)
        }
    }

    override fun observeStatusData() {
        super.observeStatusData()

        // autoRefresh fires the refresh listener set in initView, so the list is reloaded to show
        // the new default.
        viewModel.defaultModelSetSuccess.observe(this) {
            dataBinding.refreshLayout.autoRefresh()
        }

        // The removed bean is dropped from the shared list right away so its row disappears, then
        // the full list is requested again.
        viewModel.removeModelSuccess.observe(this) {
            models.remove(it)
            adapter.notifyDataSetChanged()

            viewModel.getTagsAndModelList(pageType, true)
        }

        // Each emission replaces the whole list. Calling finishRefresh here ends the spinner
        // started by a pull or by autoRefresh.
        viewModel.listMessageModel.observe(this) {
            models.clear()
            models.addAll(it)
            adapter.notifyDataSetChanged()

            dataBinding.refreshLayout.finishRefresh()
        }
    }

    /**
     * Runs every time the page returns to the front, which picks up templates added in
     * MessageModelAddActivity.
     */
    override fun onResume() {
        super.onResume()

        // 加载列表
        viewModel.getTagsAndModelList(pageType, true)
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }


}
