/*
 * Maps one inventory parcel record from JSON, using Gson's SerializedName keys for the capitalized
 * server fields. Status fields are plain integers that default to 0, and text fields stay null
 * when absent.
 */
package com.brirafen.admin.db.bean

import com.google.gson.annotations.SerializedName

class InventoryBean {
    @SerializedName("BillCode") var billCode: String? = null
    @SerializedName("CellCode") var cellCode: String? = null
    /**
     * expressId and id default to 0, so an unset id reads as 0.
     */
    @SerializedName("ExpressId") var expressId: Long = 0
    @SerializedName("ExpressName") var expressName: String? = null
    @SerializedName("Id") var id: Long = 0
    @SerializedName("LogoURL") var logoURL: String? = null
    @SerializedName("MsgStatusCn") var msgStatusCn: String? = null
    @SerializedName("OutMobile") var outMobile: String? = null
    @SerializedName("SmsSendStatus") var smsSendStatus: Int = 0
    @SerializedName("SmsSendStatusName") var smsSendStatusName: String? = null
    @SerializedName("StatusType") var statusType: Int = 0
    @SerializedName("VoiceSendStatus") var voiceSendStatus: Int = 0
    @SerializedName("WxMsgSendStatus") var wxMsgSendStatus: Int = 0
    /**
     * Has no SerializedName, so Gson reads and writes it under its own field name. It starts
     * false.
     */
    var isSelected = false
}
