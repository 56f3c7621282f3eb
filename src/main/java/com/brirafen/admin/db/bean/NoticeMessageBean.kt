/*
 * Notice record for data binding and Serializable transfer; only IsRead changes notify bound
 * views.
 */
package com.brirafen.admin.db.bean

import androidx.databinding.BaseObservable
import java.io.Serializable

/**
 * @Des:公告资料
 */
class NoticeMessageBean : BaseObservable(), Serializable {
    var Id = 0
    var CreateTime: String = ""
    var Title: String = ""
    var Content: String = ""
    var IsRead = 0
        set(IsRead) {
            field = IsRead
            notifyPropertyChanged(27)
        }

}
