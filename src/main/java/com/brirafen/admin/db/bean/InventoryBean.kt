package com.brirafen.admin.db.bean

class InventoryBean {
    var BillCode: String? = null
    var CellCode: String? = null
    /**
     * ExpressId and Id default to 0, so an unset id reads as 0.
     */
    var ExpressId: Long = 0
    var ExpressName: String? = null
    var Id: Long = 0
    var LogoURL: String? = null
    var MsgStatusCn: String? = null
    var OutMobile: String? = null
    var SmsSendStatus: Int = 0
    var SmsSendStatusName: String? = null
    var StatusType: Int = 0
    var VoiceSendStatus: Int = 0
    var WxMsgSendStatus: Int = 0
    var isSelected = false
}
