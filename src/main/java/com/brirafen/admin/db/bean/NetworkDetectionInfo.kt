/*
 * Holds one network check's result for data binding: every setter stores its value, then raises a
 * fixed property-change id so bound views refresh. Setting commentLevel derives the comment text
 * and color, whose setters do the notifying.
 */
package com.brirafen.admin.db.bean

import androidx.core.content.ContextCompat
import androidx.databinding.BaseObservable
import com.brirafen.admin.R
import com.brirafen.admin.application.MyApplication

/**
 * 网络检测
 */
class NetworkDetectionInfo : BaseObservable() {
    //网络检测成功
    var success = false
        set(success) {
            field = success
            // Notifying after the write lets bound views read the new value.
            notifyPropertyChanged(55)
        }

    //网络检测超时
    var timeout = false
        set(timeout) {
            field = timeout
            notifyPropertyChanged(67)
        }

    //平均延迟（ms）
    var time: Long = 0
        set(time) {
            field = time
            notifyPropertyChanged(66)
        }

    //网络质量  1 良好   2 一般  3 差
    var commentLevel = 1
        set(commentLevel) {
            // The level itself fires no change event.
            field = commentLevel
            // Levels outside 1 to 3 leave comment and color unchanged; level 2, for example, sets
            // the second text and colorF89936, firing two change events.
            when (commentLevel) {
                1 -> {
                    comment = "良好"
                    commentColor = ContextCompat.getColor(MyApplication.getInstance(), R.color.blue4b)
                }
                2 -> {
                    comment = "一般"
                    commentColor = ContextCompat.getColor(MyApplication.getInstance(), R.color.colorF89936)
                }
                3 -> {
                    comment = "差"
                    commentColor = ContextCompat.getColor(MyApplication.getInstance(), R.color.red_44)
                }
            }
        }

    //评语
    var comment = "良好"
        set(comment) {
            field = comment
            notifyPropertyChanged(15)
        }

    //评语颜色值
    var commentColor = ContextCompat.getColor(MyApplication.getInstance(), R.color.blue4b)
        set(commentColor) {
            field = commentColor
            notifyPropertyChanged(16)
        }

    //检测时间
    var createTime = ""
        set(createTime) {
            field = createTime
            notifyPropertyChanged(18)
        }

    //丢包率
    var packetLossRate = 0.0
        set(packetLossRate) {
            field = packetLossRate
            notifyPropertyChanged(40)
        }
}
