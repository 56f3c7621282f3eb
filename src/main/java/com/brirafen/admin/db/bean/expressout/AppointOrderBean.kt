/*
 * Holds one order record and adapts it to UploadItem. The upload getters read its fields: Id gives
 * the order id and BillCode the express number. Type and remark come from mutable properties that
 * callers can set before the getters are read.
 */
package com.brirafen.admin.db.bean.expressout

import com.brirafen.admin.control.repository.UploadItem

data class AppointOrderBean(val BillCode: String,
                            val CellCode: String,
                            val ExpressId: Int,
                            val ExpressLogo: String,
                            val ExpressName: String,
                            val Id: String,
                            val InTime: String,
                            val InType: Int,
                            val InTypeName: String,
                            val MsgStatusCn: String,
                            val OutMobile:String,// 取件人
                            val PickupCode: String
                          ):UploadItem{
    /**
     * Declared outside the constructor, so this field is left out of the data-class equals,
     * hashCode and copy.
     */
    var isSelected=false
    /**
     * getUpLoadType returns this value, which is 301 until a caller changes it.
     */
    var type=301
    var remark=""
    override fun getUpLoadPhotoUrl(): String {
        // The values here are fixed: every instance reports an empty photo URL and reason type
        // "0".
        return ""
    }

    override fun getUpLoadReasonType(): String? {
        return "0"
    }

    override fun getUpLoadType(): Int {
        return type
    }

    override fun getUpLoadRemark(): String? {
        return remark
    }

    override fun getUpLoadSendOrderId(): String? {
        return Id
    }

    override fun getUpLoadExpressNo(): String? {
        return BillCode
    }
}
