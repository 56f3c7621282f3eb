package com.brirafen.admin.db.bean

import com.brirafen.admin.control.repository.UploadItem

class InventoryWaitPackageListBean : UploadItem {

    val BillCode: String? = null
    val CellCode: String? = null
    val ExpressId: Long = 0
    val ExpressName: String? = null
    val Id: Long = 0
    var LogoURL: String? = null
    var MsgStatusCn: String? = null
    val OutMobile: String? = null
    val SmsSendStatus: Int = 0
    val VoiceSendStatus: Int = 0
    val WxMsgSendStatus: Int = 0
    var isSelected = false
    /**
     * getUpLoadType returns this value, 301 unless reassigned.
     */
    var type = 301
    var remark: String = ""
    override fun getUpLoadType(): Int {
        return type
    }

    override fun getUpLoadReasonType(): String {
        return "0"
    }

    override fun getUpLoadExpressNo(): String {
        // BillCode.toString() gives the text "null", not a null value, when BillCode is unset.
        return BillCode.toString()
    }

    override fun getUpLoadSendOrderId(): String {
        // Id is 0 when unset, which yields "0" as the send order id.
        return Id.toString()
    }

    override fun getSubValue(): Int {
        val subValue = super.getSubValue()
        return subValue
    }

    override fun getValue(): Int {
        return super.getValue()
    }

    override fun getUpLoadPhotoUrl(): String {
        return ""
    }

    override fun getUpLoadRemark(): String {
        return remark
    }
}
