/*
 * Shows the message-notice settings screen and passes each edit to MessageNoticeSettingViewModel.
 * onResume asks the view model to reload the settings, and the two LiveData observers registered
 * in observeStatusData then fill the text rows and the retention toggle. A row click either starts
 * another activity or opens one of two dialogs that are built on first use. The choice made in a
 * dialog goes back to the view model as a server request. After a successful change the view model
 * reloads, so the views are refreshed through the observers rather than by the click handlers.
 */
package com.brirafen.admin.view.activity.mine.notice

import android.content.Intent
import android.view.View
import com.brirafen.admin.R
import com.brirafen.admin.application.MyApplication
import com.brirafen.admin.databinding.ActivityMessageModelBinding
import com.brirafen.admin.db.bean.message.MessageNoticeSettingInfo
import com.brirafen.admin.utils.ext.setToolbarBackground
import com.brirafen.admin.utils.guide.NewbieGuideManager
import com.brirafen.admin.view.activity.mine.MessageNoticeMethodActivity
import com.brirafen.admin.view.activity.mine.notice.sms.MessageSMSModelActivity
import com.brirafen.admin.view.activity.mine.notice.voice.MessageVoiceModelActivity
import com.brirafen.admin.widget.dialog.common.SelectorDialog
import com.brirafen.basic.core.activity.BaseDataBindingVMActivity

/**
 * 消息提醒设置界面
 */
class MessageNoticeSettingActivity :
    BaseDataBindingVMActivity<MessageNoticeSettingViewModel, ActivityMessageModelBinding>(),
    View.OnClickListener {

    /**
     * Built on first use and reused on later opens; its callback forwards the chosen time to the
     * view model.
     */
    private var sendTimeDialog: MessageSendTimeDialog? = null

    /**
     * Built once in showConditionDialog with a fixed option list; later opens reuse the same
     * instance and the same items.
     */
    private var conditionDialog: SelectorDialog<DelayPickupNoticeConditionInfo>? = null

    override fun getTitleText(): CharSequence = "消息模板"

    override fun getLayoutId(): Int = R.layout.activity_message_model

    /**
     * Both observers use this activity as lifecycle owner, so their updates stop once it is
     * destroyed.
     */
    override fun observeStatusData() {
        super.observeStatusData()
        viewModel.delayPickupNoticeEnableLiveData.observe(this) {
            updateDelayPickupEnable(it)
        }
        viewModel.messageNoticeSettingInfoLiveData.observe(this) {
            bindMessageSettingInfo(it)
        }
    }

    /**
     * Only flips the toggle. The condition row's visibility changes when the reload that follows a
     * successful change reaches bindMessageSettingInfo.
     */
    private fun updateDelayPickupEnable(enable: Boolean) {
        binding.tbDelayPickupEnable.setToggleOnOrOff(enable)
    }

    /**
     * Null fields are shown as empty text. An openRetentionSet of 1 turns the toggle on and shows
     * the condition row; any other value turns it off and hides the row.
     */
    private fun bindMessageSettingInfo(messageSettingInfo: MessageNoticeSettingInfo) {
        binding.tvMessageNoticeType.text = messageSettingInfo.messageNotificationMode ?: ""
        binding.tvMessageSendTime.text = messageSettingInfo.sendOrderMsgSendTime ?: ""
        binding.tvMessageSMSModel.text = messageSettingInfo.sendOrderNotifyTypeMsg ?: ""
        binding.tvMessageVoiceModel.text = messageSettingInfo.sendOrderNotifyTypeVoice ?: ""
        binding.tvDelayPickupCondition.text = messageSettingInfo.retentionStorageDayTimeStr ?: ""
        if (messageSettingInfo.openRetentionSet == 1) {
            binding.tbDelayPickupEnable.setToggleOn()
            binding.rlDelayPickupConditionSetting.visibility = View.VISIBLE
        } else {
            binding.tbDelayPickupEnable.setToggleOff()
            binding.rlDelayPickupConditionSetting.visibility = View.GONE
        }
    }

    override fun initViews() {
        initToolbar()
        setToolbarBackground()
        showSmsModelIfSet()

        // For accounts that are not special, the notice-method row is disabled and its compound
        // drawables are removed, so that screen cannot be opened from here.
        if (!MyApplication.getInstance().isSpecialAccount) {
            binding.rlMessageNoticeMethod.isEnabled = false
            binding.tvMessageNoticeType.setCompoundDrawables(null, null, null, null)
        }

        // The retention row and its toggle share this listener and are handled by one branch in
        // onClick.
        binding.rlMessageNoticeMethod.setOnClickListener(this)
        binding.rlMessageSMSModel.setOnClickListener(this)
        binding.rlMessageVoiceModel.setOnClickListener(this)
        binding.rlMessageSendTime.setOnClickListener(this)
        binding.rlDelayPickupEnable.setOnClickListener(this)
        binding.tbDelayPickupEnable.setOnClickListener(this)
        binding.rlDelayPickupConditionSetting.setOnClickListener(this)
    }

    /**
     * 当前引导步骤为短信模板时显示短信模板引导
     */
    private fun showSmsModelIfSet() {
        // Only the guide step with exactly this key shows the overlay, which is anchored on the
        // SMS template row.
        if ("MessageTemplate-SMSTemplate" == NewbieGuideManager.getInstance().getCurrentStep()) {
            val guide = NewbieGuideManager.getInstance()
            guide.showMessageTemplateGuide(this, binding.rlMessageSMSModel)
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.rlMessageNoticeMethod -> {
                startActivity(Intent(this, MessageNoticeMethodActivity::class.java))
            }

            R.id.rlMessageSMSModel -> {
                startActivity(Intent(this, MessageSMSModelActivity::class.java))
            }

            R.id.rlMessageVoiceModel -> {
                startActivity(Intent(this, MessageVoiceModelActivity::class.java))
            }

            R.id.rlMessageSendTime -> {
                showSendTimeDialog()
            }

            // The row and the toggle both request the opposite of the current toggle state. The
            // toggle is then updated from the server result through the LiveData. The current
            // retention value is sent again; the first condition option is used when no settings
            // are loaded or the field is null.
            R.id.rlDelayPickupEnable, R.id.tbDelayPickupEnable -> {
                viewModel.setDelayPickupNoticeEnable(
                    !binding.tbDelayPickupEnable.isToggleOn(),
                    viewModel.messageSettingInfo?.retentionStorageDayTime?.toString()
                        ?: viewModel.getDelayPickupNoticeConditionData().firstOrNull()?.day?.toString()
                        ?: "2"
                )
            }

            R.id.rlDelayPickupConditionSetting -> {
                showConditionDialog()
            }
        }
    }

    private fun showConditionDialog() {
        // setItems runs only when the dialog is first built, so a changed option list would not
        // reach a dialog that already exists.
        if (conditionDialog == null) {
            conditionDialog = SelectorDialog<DelayPickupNoticeConditionInfo>(this)
            conditionDialog?.apply {
                setTitleText("请选择催提条件")
                setItems(viewModel.getDelayPickupNoticeConditionData())
                setOnItemClickListener(object :
                    SelectorDialog.OnItemSelectListener<DelayPickupNoticeConditionInfo> {
                    override fun onItemSelected(
                        item: DelayPickupNoticeConditionInfo,
                        position: Int
                    ) {
                        // Choosing a condition always sends enable = true with the chosen day
                        // value; for example, the first option sends "48".
                        conditionDialog?.dismiss()
                        viewModel.setDelayPickupNoticeEnable(true, item.day.toString())
                    }
                })
            }
        }
        conditionDialog?.show()
    }

    private fun showSendTimeDialog() {
        if (sendTimeDialog == null) {
            // The chosen entry's time is forwarded as the new send time. The view model reloads on
            // success, and the refreshed text then reaches this screen through the observer.
            sendTimeDialog = MessageSendTimeDialog(this) {
                viewModel.setSendOrderMsgSendTime(it.time)
            }
        }
        sendTimeDialog?.show()
    }

    /**
     * Reloading on every resume means changes made in the screens that onClick starts are shown on
     * return.
     */
    override fun onResume() {
        super.onResume()
        viewModel.getMessageNoticeSetting()
    }
}
