/*
 * Holds the state of the settings screen and uses NoticeRepository2 to load and save notice
 * settings. getMessageNoticeSetting is the single load path: it caches the result in
 * messageSettingInfo and posts it to messageNoticeSettingInfoLiveData. Each save calls it again
 * after a successful result so the screen shows the server's values. Save methods wrap the request
 * in loading-dialog show and dismiss messages and report results as toast messages. The send-time
 * and retention-condition option lists are built fresh on each call.
 */
package com.brirafen.admin.view.activity.mine.notice

import androidx.lifecycle.MutableLiveData
import com.brirafen.admin.control.repository.NoticeRepository2
import com.brirafen.admin.db.bean.ResponseBooleanBean
import com.brirafen.admin.db.bean.TagsBean
import com.brirafen.admin.db.bean.message.MessageNoticeSettingInfo
import com.brirafen.basic.core.mvvm.BaseViewModel
import com.brirafen.dynetlib.http.callback.HttpCallback
import app.data.repo.NameMapping
import app.net.callback.DataCallback
import java.util.Calendar

/**
 * 消息提醒设置界面的ViewModel
 */
class MessageNoticeSettingViewModel : BaseViewModel() {
    /**
     * Created on first access and shared by every request this view model makes.
     */
    private val repository: NoticeRepository2 by lazy { NoticeRepository2() }
    /**
     * The last loaded settings, read by the activity when it toggles retention; null until the
     * first load succeeds.
     */
    var messageSettingInfo: MessageNoticeSettingInfo? = null
    val delayPickupNoticeEnableLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }
    val messageNoticeSettingInfoLiveData: MutableLiveData<MessageNoticeSettingInfo> by lazy { MutableLiveData<MessageNoticeSettingInfo>() }

    fun getMessageNoticeSetting() {
        repository.getNoticeSettings(object : DataCallback<MessageNoticeSettingInfo> {
            override fun onSuccess(response: MessageNoticeSettingInfo) {
                // A null or empty send time is replaced with the immediate-send label before
                // caching, so the screen shows a label instead of a blank.
                if (response.sendOrderMsgSendTime.isNullOrEmpty()) {
                    response.sendOrderMsgSendTime = "立即发送"
                }
                messageSettingInfo = response
                messageNoticeSettingInfoLiveData.value = response
            }

            override fun onError(code: Int, errorMsg: String) {
                sendShowToastMessage(errorMsg)
            }
        })
    }

    /**
     * Refills NameMapping from the server tags and then loads the settings. If the tag request
     * fails, nothing happens and the settings are not loaded.
     */
    fun getTagsAndMessageNoticeSetting() {
        repository.getNoticeTags(object : DataCallback<List<TagsBean>> {
            override fun onSuccess(response: List<TagsBean>) {
                NameMapping.clear()
                response.forEach {
                    NameMapping.add(it.tag, it.name, it.defaultValue)
                }
                getMessageNoticeSetting()
            }

            override fun onError(code: Int, msg: String?) {

            }
        })
    }

    /**
     * enable is sent as "1" or "0". On success the toggle LiveData is set at once and a reload
     * follows. The toast shows the server message whether or not the result flag is set.
     */
    fun setDelayPickupNoticeEnable(enable: Boolean, retentionStorageTime: String) {
        sendShowLoadingDialogMessage()
        repository.setRetentionSettings(
            if (enable) "1" else "0",
            retentionStorageTime,
            object : HttpCallback<ResponseBooleanBean>() {
                override fun onSuccess(response: ResponseBooleanBean) {
                    sendDismissDialogMessage()
                    if (response.isExcuteResult) {
                        delayPickupNoticeEnableLiveData.value = enable
                        getMessageNoticeSetting()
                    }
                    sendShowToastMessage(response.excuteMsg)
                }

                override fun onError(code: Int, errorMsg: String) {
                    sendDismissDialogMessage()
                    sendShowToastMessage(errorMsg)
                }
            })
    }

    /**
     * After a successful save, a reload starts and the chosen time is compared with the current
     * clock. At 14:30, for example, choosing 13:00 or 14:30 shows the next-day toast and returns
     * before the server message. Choosing 15:00 falls through to the server message.
     */
    fun setSendOrderMsgSendTime(sendOrderMsgSendTime: String) {
        sendShowLoadingDialogMessage()
        repository.setSendOrderMsgSendTime(
            sendOrderMsgSendTime,
            object : HttpCallback<ResponseBooleanBean>() {
                override fun onSuccess(response: ResponseBooleanBean) {
                    sendDismissDialogMessage()
                    if (response.isExcuteResult) {
                        getMessageNoticeSetting()
                        //如果设置的时间小于当前时间
                        if (sendOrderMsgSendTime.isNotEmpty()) {
                            val calendar = Calendar.getInstance()
                            val hour = calendar.get(Calendar.HOUR_OF_DAY)
                            val minute = calendar.get(Calendar.MINUTE)
                            // times[0] is read as the hour and times[1] as the minute, so the
                            // value must have the H:mm form used by getMessageSendTimeData.
                            val times = sendOrderMsgSendTime.split(":")
                            if (times[0].toInt() < hour ||
                                (times[0].toInt() == hour && times[1].toInt() <= minute)
                            ) {
                                sendShowToastMessage("时间小于当前时间，入库取件通知将于第二天发送")
                                return
                            }
                        }
                    }
                    sendShowToastMessage(response.excuteMsg)
                }

                override fun onError(code: Int, errorMsg: String) {
                    sendDismissDialogMessage()
                    sendShowToastMessage(errorMsg)
                }
            })
    }

    /**
     * The first entry carries an empty time, which setSendOrderMsgSendTime treats as immediate and
     * exempts from the clock comparison.
     */
    fun getMessageSendTimeData(): ArrayList<MessageSendTimeInfo> {
        val timeList = ArrayList<MessageSendTimeInfo>()
        timeList.add(MessageSendTimeInfo("", "立即发送"))
        timeList.add(MessageSendTimeInfo("9:00", "9:00"))
        timeList.add(MessageSendTimeInfo("11:00", "11:00"))
        timeList.add(MessageSendTimeInfo("13:00", "13:00"))
        timeList.add(MessageSendTimeInfo("15:00", "15:00"))
        timeList.add(MessageSendTimeInfo("17:00", "17:00"))
        timeList.add(MessageSendTimeInfo("19:00", "19:00"))
        return timeList
    }

    /**
     * The day field is the value sent as the retention setting. The labels name 2, 3, 5 and 7
     * days, while the values are 48, 72, 120 and 168.
     */
    fun getDelayPickupNoticeConditionData(): ArrayList<DelayPickupNoticeConditionInfo> {
        val conditionList = ArrayList<DelayPickupNoticeConditionInfo>()
        conditionList.add(DelayPickupNoticeConditionInfo(48, "入库后2天内未取走的包裹"))
        conditionList.add(DelayPickupNoticeConditionInfo(72, "入库后3天内未取走的包裹"))
        conditionList.add(DelayPickupNoticeConditionInfo(120, "入库后5天内未取走的包裹"))
        conditionList.add(DelayPickupNoticeConditionInfo(168, "入库后7天内未取走的包裹"))
        return conditionList
    }
}
