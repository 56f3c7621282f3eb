/*
 * Holds one waiting parcel parsed from JSON and feeds it to the upload path through UploadItem.
 * The upload type comes from type, the express number from billCode, the send order id from id,
 * and the remark from remark. Reason type and photo URL are fixed values.
 */
package com.brirafen.admin.db.bean

import com.google.gson.annotations.SerializedName

import com.brirafen.admin.control.repository.UploadItem

class InventoryWaitPackageListBean : UploadItem {

    @SerializedName("BillCode") val billCode: String? = null
    @SerializedName("CellCode") val cellCode: String? = null
    @SerializedName("ExpressId") val expressId: Long = 0
    @SerializedName("ExpressName") val expressName: String? = null
    @SerializedName("Id") val id: Long = 0
    @SerializedName("LogoURL") var logoURL: String? = null
    @SerializedName("MsgStatusCn") var msgStatusCn: String? = null
    @SerializedName("OutMobile") val outMobile: String? = null
    @SerializedName("SmsSendStatus") val smsSendStatus: Int = 0
    @SerializedName("VoiceSendStatus") val voiceSendStatus: Int = 0
    @SerializedName("WxMsgSendStatus") val wxMsgSendStatus: Int = 0
    var isSelected = false
    /**
     * Defaults to 301. getUpLoadType returns whatever it holds at call time, so set it before
     * upload.
     */
    var type = 301
    var remark: String = ""
    override fun getUpLoadType(): Int {
        return type
    }

    /**
     * Reports reason type "0" for every item.
     */
    override fun getUpLoadReasonType(): String {
        return "0"
    }

    override fun getUpLoadExpressNo(): String {
        // billCode.toString() gives the text "null", not a null value, when billCode is unset.
        return billCode.toString()
    }

    override fun getUpLoadSendOrderId(): String {
        // id is 0 when unset, which yields "0" as the send order id.
        return id.toString()
    }

    /**
     * Passes UploadItem's default through unchanged, as getValue does.
     */
    override fun getSubValue(): Int {
        val subValue = super.getSubValue()
        return subValue
    }

    override fun getValue(): Int {
        return super.getValue()
    }

    /**
     * No photo is attached, so the URL is always empty.
     */
    override fun getUpLoadPhotoUrl(): String {
        return ""
    }

    override fun getUpLoadRemark(): String {
        return remark
    }
}
