/*
 * Observable binding model for a single-box pickup screen, whose phone, express, company and box
 * setters notify bound views with a fixed property id. Three of those setters store the value
 * behind a fixed label, and clear() resets the shown text and flags.
 */
package com.brirafen.admin.db.bean.deliver.singlebox

import androidx.databinding.BaseObservable
import com.brirafen.admin.db.bean.warehouse.OrderPhoneSource

class SingleBoxOutputInfo : BaseObservable() {

    var phone = ""
        set(value) {
            field = value
            notifyPropertyChanged(44)
        }

    //是否强制出口
    var isForce: Boolean = false

    //投递单号
    var expressNo = "快递单号："
        set(value) {
            // Assigning "123" stores "快递单号：123", while assigning "" leaves only the label.
            field = "快递单号：$value"
            notifyPropertyChanged(23)
        }

    /**
     * 投递单位名称
     */
    var expressCompanyName = "快递公司："
        set(value) {
            field = "快递公司：$value"
            notifyPropertyChanged(22)
        }

    var boxInfo = "格口信息："
        set(value) {
            field = "格口信息：$value"
            notifyPropertyChanged(11)
        }

    var outName: String? = null

    var smsType = 1
    var phoneSource: String = OrderPhoneSource.getDefault()
    /**
     * smsType and phoneSource are not reset here and keep their current values.
     */
    fun clear() {
        phone = ""
        expressNo = ""
        expressCompanyName = ""
        boxInfo = ""
        isForce = false
        outName = null
    }
}
