/*
 * Shows the message send records for one order in a list. The order id comes from the launching
 * intent and is held in orderId. The view model fetches the records, and the adapter gets the list
 * through the observed LiveData. Each onResume fetches again, so the list reloads whenever the
 * page comes back to the foreground.
 */
package com.brirafen.admin.view.activity.function.packagemanage.message

import androidx.recyclerview.widget.LinearLayoutManager
import com.brirafen.admin.R
import com.brirafen.admin.databinding.ActivityMessageSendRecordBinding
import com.brirafen.admin.db.bean.MessageStatusInfo
import com.brirafen.admin.view.base.measure.MutableDeviceActivity
import com.brirafen.admin.widget.status.CommonEmptyLayout

class MessageSendRecordActivity :
    MutableDeviceActivity<MessageSendRecordViewModel, ActivityMessageSendRecordBinding>() {

    private lateinit var orderId: String

    private val adapter: MessageStatusAdapter by lazy{ MessageStatusAdapter() }

    override fun initView() {
        showLoadingView()

        // onResume passes orderId to the fetch, so it has to be set here first; the !! throws if
        // the intent has no OrderId extra.
        orderId = intent.getStringExtra("OrderId")!!

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter

        // This empty view is what appears when the view model reports an empty list; if
        // statusLayout is null, the call is skipped.
        statusLayout?.setEmptyView(CommonEmptyLayout(this))
    }

    override fun getLayoutId(): Int = R.layout.activity_message_send_record

    override fun getPageTitle(): CharSequence = "消息通知明细"

    override fun observeStatusData() {
        super.observeStatusData()
        // Every new list replaces the adapter's whole content, and this includes an empty list.
        viewModel.messageSendRecordLiveData.observe(this, {
            refreshList(it)
        })
    }

    private fun refreshList(list: List<MessageStatusInfo>) {
        adapter.setAll(list)
    }

    override fun onResume() {
        super.onResume()
        viewModel.getMessageSendRecord(orderId)
    }
}
