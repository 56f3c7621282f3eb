/*
 * Shows how many orders are waiting for batch upload, lets the user send them in one action, and
 * previews the message notice settings that will go with them. initView reads the warehouse type
 * from the intent, registers click listeners, creates the notice settings view model and asks the
 * main view model for the pending count. observeStatusData routes the pending count to the upload
 * button, the upload result to the button and finish, and notice settings to
 * bindNoticeSettingInfo. onResume reloads the notice settings each time the screen returns, and
 * the send time dialog writes its choice back through the same view model.
 */
package com.brirafen.admin.view.activity.function.warehouse.into.batchupload

import android.annotation.SuppressLint
import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.brirafen.admin.R
import com.brirafen.admin.databinding.ActivityWarehouseIntoBatchUploadBinding
import com.brirafen.admin.db.bean.message.MessageNoticeSettingInfo
import com.brirafen.admin.utils.OrderValidator
import com.brirafen.admin.utils.ext.setToolbarBackground
import com.brirafen.admin.utils.shape.ShapeHelper
import com.brirafen.admin.view.activity.mine.MessageNoticeMethodActivity
import com.brirafen.admin.view.activity.mine.notice.MessageNoticeSettingViewModel
import com.brirafen.admin.view.activity.mine.notice.MessageSendTimeDialog
import com.brirafen.admin.view.activity.mine.notice.sms.MessageSMSModelActivity
import com.brirafen.admin.view.activity.mine.notice.voice.MessageVoiceModelActivity
import com.brirafen.admin.view.base.measure.MutableDeviceActivity
import com.brirafen.basic.core.mvvm.StatusInfoObserver
import com.brirafen.ocr.util.DimensionUtils

class BatchUploadActivity :
    MutableDeviceActivity<BatchUploadViewModel, ActivityWarehouseIntoBatchUploadBinding>(),
    View.OnClickListener {

    /**
     * Created on first use and then reused; its callback passes the picked time to the notice
     * settings view model.
     */
    private var sendTimeDialog: MessageSendTimeDialog? = null

    //消息通知设置
    private var noticeSettingViewModel: MessageNoticeSettingViewModel? = null

    private fun onWaitCountChanged(integer: Int) {
        updateUploadButton(integer)
    }

    /**
     * Re-enables the button that onClick disabled, whatever the outcome; only a true result closes
     * the screen.
     */
    private fun onUploadFinished(b: Boolean) {
        dataBinding.btnUpload.isEnabled = true
        if (b) {
            finish()
        }
    }


    private fun onNoticeSettingChanged(info: MessageNoticeSettingInfo) {
        bindNoticeSettingInfo(info)
    }

    /**
     * Null setting fields become empty text. The preview block is hidden when the content is null
     * or empty; otherwise it is rebuilt from the content's segments.
     */
    private fun bindNoticeSettingInfo(info: MessageNoticeSettingInfo) {
        dataBinding.tvMessageNoticeType.text = info.messageNotificationMode ?: ""
        dataBinding.tvMessageSendTime.text = info.sendOrderMsgSendTime ?: ""
        dataBinding.tvMessageSMSModel.text = info.sendOrderNotifyTypeMsg ?: ""
        dataBinding.tvMessageVoiceModel.text = info.sendOrderNotifyTypeVoice ?: ""

        if (info.sendOrderNotifyTypeMsgContent.isNullOrEmpty()) {
            dataBinding.llMessageMode.visibility = View.GONE
        } else {
            dataBinding.llMessageMode.visibility = View.VISIBLE
            val radius = DimensionUtils.toPixels(4F)
            ShapeHelper.setFilledBackground(radius, R.color.grayF8F8F8, dataBinding.llMessageMode)
            val tvMessageModeByText = dataBinding.tvMessageModeByText
            // The content is split into segments; tag segments are expanded and coloured blue with
            // a space on each side, and other segments are appended unchanged.
            val msgSms = OrderValidator.splitBracketParts(info.sendOrderNotifyTypeMsgContent)

            // Clears the text first because this runs on every settings emission, and the appends
            // below would otherwise pile up.
            tvMessageModeByText.setText("")
            tvMessageModeByText.isEnabled = false
            tvMessageModeByText.append(" ")
            // A fixed brand-name tag always leads the preview, in the toolbar colour.
            tvMessageModeByText.appendSpannedText(
                OrderValidator.expandBracketTags("【品牌名称】"),
                ContextCompat.getColor(getActivityContext(), R.color.tool_bar_color)
            )
            tvMessageModeByText.append(" ")

            msgSms.forEach {
                if (OrderValidator.judgeIsTag(it)) {
                    tvMessageModeByText.append(" ")
                    tvMessageModeByText.appendSpannedText(
                        OrderValidator.expandBracketTags(it),
                        ContextCompat.getColor(getActivityContext(), com.brirafen.admin.R.color.tab_bar_blue)
                    )
                    tvMessageModeByText.append(" ")
                } else {
                    tvMessageModeByText.append(it)
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun updateUploadButton(integer: Int) {
        // For example, 3 gives "批量上传(3)条" with the button enabled, while 0 disables it so an empty
        // batch cannot be sent.
        dataBinding.btnUpload.text = "批量上传($integer)条"
        dataBinding.btnUpload.isEnabled = integer != 0
    }

    override fun observeStatusData() {
        super.observeStatusData()

        viewModel.waitUploadOrdersLiveData.observe(this) { onWaitCountChanged(it) }
        viewModel.uploadOrdersLiveResultLiveData.observe(this) { onUploadFinished(it) }
        // Status updates from the notice settings view model go to a StatusInfoObserver bound to
        // this activity.
        noticeSettingViewModel?.statusData?.observe(this, StatusInfoObserver(this))
        noticeSettingViewModel?.messageNoticeSettingInfoLiveData?.observe(this) {
            onNoticeSettingChanged(
                it
            )
        }
    }

    private fun showSendTimeDialog() {
        if (sendTimeDialog == null) sendTimeDialog = MessageSendTimeDialog(this) {
            noticeSettingViewModel?.setSendOrderMsgSendTime(it.time)
        }
        sendTimeDialog?.show()
    }

    override fun initView() {

        initToolbar()
        setToolbarBackground()

        // Falls back to 201 when the intent carries no "WAREHOUSE_TYPE" extra.
        viewModel.setWarehouseIntoType(
            intent.getIntExtra("WAREHOUSE_TYPE", 201))

        dataBinding.btnUpload.setOnClickListener(this)
        dataBinding.rlMessageSMSModel.setOnClickListener(this)
        dataBinding.rlMessageVoiceModel.setOnClickListener(this)
        dataBinding.rlMessageSendTime.setOnClickListener(this)

        // The observers in observeStatusData are only attached if this is already set when they
        // run.
        noticeSettingViewModel = ViewModelProvider(this)[MessageNoticeSettingViewModel::class.java]


        // The count comes back through waitUploadOrdersLiveData and then goes to
        // updateUploadButton.
        viewModel.getWaitUploadOrders()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnUpload -> {
                // Disabled before the upload starts so that repeated taps do not start it again;
                // onUploadFinished enables it again.
                dataBinding.btnUpload.isEnabled = false
                viewModel.uploadOrder()
            }

            R.id.rlMessageNoticeMethod -> startActivity(
                Intent(
                    this, MessageNoticeMethodActivity::class.java
                )
            )

            R.id.rlMessageSMSModel -> startActivity(Intent(this, MessageSMSModelActivity::class.java))

            R.id.rlMessageVoiceModel -> startActivity(
                Intent(
                    this,
                    MessageVoiceModelActivity::class.java
                )
            )

            R.id.rlMessageSendTime -> {
                showSendTimeDialog()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so settings changed on the screens opened from onClick show up
        // when the user returns.
        noticeSettingViewModel?.getTagsAndMessageNoticeSetting()

    }

    override fun getPageTitle(): String = "批量上传"

    override fun getLayoutId(): Int = R.layout.activity_warehouse_into_batch_upload


}
