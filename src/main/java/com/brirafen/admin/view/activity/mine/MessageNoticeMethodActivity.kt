/*
 * Lets the user choose one notification method from a list and sends the choice to the server.
 * initViews attaches the adapter to mNoticeBeanList and asks the view model for the available
 * modes. When they arrive, addNotices appends them and only then requests the current setting;
 * selectNotice then marks the matching entry and refreshes the adapter. A click reported as true
 * by the adapter builds signed JSON parameters from the selected entry and passes them to
 * setNotifyMode.
 */
package com.brirafen.admin.view.activity.mine

import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.NoticeMethodAdapter
import com.brirafen.admin.R
import com.brirafen.admin.control.presenter.MessageNoticeViewModel
import com.brirafen.admin.databinding.ActivityMessageNoticeMethodBinding
import com.brirafen.admin.db.bean.NoticeBean
import com.brirafen.admin.net.codec.RequestSigner
import com.brirafen.admin.utils.UserGuard
import com.brirafen.admin.utils.ext.setToolbarBackground
import com.brirafen.basic.core.activity.BaseDataBindingVMActivity
import com.google.gson.Gson

/**
 * @Description : 通知方式
 */
class MessageNoticeMethodActivity :
    BaseDataBindingVMActivity<MessageNoticeViewModel, ActivityMessageNoticeMethodBinding>() {

    /**
     * Shared by reference with the adapter, so changes to this list show up after
     * notifyDataSetChanged.
     */
    private val mNoticeBeanList: ArrayList<NoticeBean> = ArrayList()
    private var mNoticeMethodAdapter: NoticeMethodAdapter? = null


    override fun observeStatusData() {
        super.observeStatusData()
        viewModel.getNotifySetLiveData.observe(this) { t ->
            selectNotice(t)
        }
        viewModel.getNotifyModeLiveData.observe(this) { t ->
            addNotices(t)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_message_notice_method
    }

    override fun initViews() {
        setToolbarBackground()
        val layoutManager = LinearLayoutManager(this)
        binding.messageNoticeMethodRecy.layoutManager = layoutManager
        mNoticeMethodAdapter = NoticeMethodAdapter(this, mNoticeBeanList)
        binding.messageNoticeMethodRecy.adapter = mNoticeMethodAdapter
        mNoticeMethodAdapter?.setListener { setNotifyMode(it) }
        viewModel.getNotifyMode()
    }

    /**
     * 添加通知方式
     */
    private fun addNotices(noticeBeanList: List<NoticeBean>?) {
        if (noticeBeanList == null) return
        // Each delivery appends to the list. The adapter is not notified here; the refresh comes
        // from selectNotice.
        mNoticeBeanList.addAll(noticeBeanList)
        // The current setting is requested only after the options exist, so selectNotice has
        // entries to mark.
        viewModel.getNotifySet()
    }

    private fun selectNotice(noticeBean: NoticeBean) {
        for (i in mNoticeBeanList.indices) {
            // Marks every entry whose type equals the current one and clears all others. For
            // example, with types 1, 2, 3 and current type 2, only the second entry is selected;
            // if nothing matches, none is.
            mNoticeBeanList[i].isSelect =
                    mNoticeBeanList[i].sendOrderNotifyType == noticeBean.sendOrderNotifyType
        }
        mNoticeMethodAdapter?.notifyDataSetChanged()
    }

    /**
     * 设置通知方式
     */
    private fun setNotifyMode(isClick: Boolean) {
        // The adapter callback passes a Boolean, and false sends nothing.
        if (!isClick) return
        viewModel.setNotifyMode(getNotifyParams())
    }

    /**
     * 获取通知方式参数
     */
    private fun getNotifyParams(): String {
        val map = UserGuard.getRequestParams(this)
        for (i in mNoticeBeanList.indices) {
            // The first selected entry wins; if none is selected, StationNotifyType is left out of
            // the map.
            if (mNoticeBeanList[i].isSelect) {
                map["StationNotifyType"] = mNoticeBeanList[i].sendOrderNotifyType.toString()
                break
            }
        }
        // The signature is computed over the entries already in the map, so any parameter added
        // after this line would not be covered by it.
        map["Signature"] = RequestSigner.sign(map, UserGuard.getDeviceId())
        return Gson().toJson(map)
    }

    override fun getTitleText(): String {
        return "通知方式"
    }
}
