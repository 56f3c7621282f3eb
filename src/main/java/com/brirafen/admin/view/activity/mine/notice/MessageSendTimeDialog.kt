/*
 * Lets the user pick when a message is sent with two wheels: an hour wheel whose first entry means
 * send immediately, and a minute wheel whose first entry is blank. The option lists are filled and
 * bound to the wheels in onCreate. The selection listeners keep the two wheels consistent. The
 * confirm button turns the two selected entries into one MessageSendTimeInfo for the listener, and
 * cancel only dismisses.
 */
package com.brirafen.admin.view.activity.mine.notice

import android.content.Context
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.brirafen.admin.R
import com.brirafen.admin.databinding.DialogMessageNoticeTimeSelectBinding
import com.brirafen.admin.widget.dialog.common.CommonBottomSheetDialog

class MessageSendTimeDialog(context: Context, listener:(MessageSendTimeInfo) -> Unit): CommonBottomSheetDialog(context) {
    private val binding: DialogMessageNoticeTimeSelectBinding =
        DataBindingUtil.bind(
            layoutInflater.inflate(
                R.layout.dialog_message_notice_time_select,
                null,
                false
            )
        )!!

    /**
     * Index 0 is the immediate entry with an empty time, and index i (1 to 23) holds hour i.
     * Minute index 0 is blank and index i+1 holds minute i, so wheel positions map straight into
     * these lists.
     */
    private val hourOptions = arrayListOf<MessageSendTimeInfo>()
    private val minuteOptions = arrayListOf<MessageSendTimeInfo>()

    init {
        setChildView(binding.root)

        setPositiveButton("确定", object : DialogButtonClickListener {
            override fun onClick(dialog: CommonBottomSheetDialog) {
                dialog.dismiss()
                // Both lists must already be filled by onCreate, because the wheel positions are
                // used directly as list indices.
                val messageSendTimeInfo = hourOptions[binding.wheelView1.currentItem]
                val messageSendTimeInfo1 = minuteOptions[binding.wheelView2.currentItem]

                var result: MessageSendTimeInfo
                // An empty hour time means immediate sending. The result keeps an empty time and
                // the immediate label, and the minute is ignored.
                if (messageSendTimeInfo.time.isEmpty()) {
                    result = MessageSendTimeInfo("",messageSendTimeInfo.name)
                } else {
                    // Falls back to 00 when the minute wheel sits on its blank entry.
                    val minute = if (messageSendTimeInfo1.time.isEmpty()) {
                        "00"
                    }else {
                        messageSendTimeInfo1.time
                    }

                    val name = if (messageSendTimeInfo1.name.isEmpty()) {
                        "00"
                    }else {
                        messageSendTimeInfo1.name
                    }


                    // Hours are not padded, so hour index 9 with minute index 6 gives 9:05 for
                    // both time and name.
                    result = MessageSendTimeInfo(
                        "${messageSendTimeInfo.time}:${minute}",
                        "${messageSendTimeInfo.name}:${name}",
                    )
                }

                listener(result)
            }
        })

        setNegativeButton("取消", object : DialogButtonClickListener {
            override fun onClick(dialog: CommonBottomSheetDialog) {
                dialog.dismiss()

            }
        })

        setTitleText("请选择消息发送时间")

    }

    // 选择“立即发送”时分钟归到空项，选择具体小时则分钟不能停在空项
    private fun onHourChanged(index: Int) {
        // Immediate sending has no minute, so the minute wheel returns to blank. A real hour needs
        // a minute, so a blank minute moves to 00.
        if (index == 0) {
            binding.wheelView2.setCurrentItem(0)
        }else {
            if (binding.wheelView2.currentItem == 0) {
                binding.wheelView2.setCurrentItem(1)
            }
        }
    }

    // 分钟选到空项时小时回到“立即发送”；小时为“立即发送”时分钟保持空项
    private fun onMinuteChanged(index: Int) {
        // A blank minute implies immediate sending. While the hour is immediate, a chosen minute
        // is reset to blank.
        if (index == 0) {
            binding.wheelView1.setCurrentItem(0)
        }else {
            if (binding.wheelView1.currentItem == 0) {
                binding.wheelView2.setCurrentItem(0)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //初始化hour的option选项
        hourOptions.add(MessageSendTimeInfo("","立即发送"))
        minuteOptions.add(MessageSendTimeInfo("",""))
        for (i in 1..23) {
            hourOptions.add(MessageSendTimeInfo("${i}", "${i}"))
        }

        for (i in 0..59) {
            val item = if (i < 10) {
                MessageSendTimeInfo("0${i}", "0${i}")
            }else {
                MessageSendTimeInfo("${i}", "${i}")
            }
            minuteOptions.add(item)
        }

        binding.wheelView1.adapter = com.bigkoo.pickerview.adapter.ArrayWheelAdapter(hourOptions,5)
        binding.wheelView1.currentItem = 0
        binding.wheelView1.setCyclic(false)
        binding.wheelView1.setOnItemSelectedListener { index -> onHourChanged(index) }

        binding.wheelView2.adapter = com.bigkoo.pickerview.adapter.ArrayWheelAdapter(minuteOptions,5)
        binding.wheelView2.currentItem = 0
        binding.wheelView2.setCyclic(false)
        binding.wheelView2.setOnItemSelectedListener { index -> onMinuteChanged(index) }

    }

}
