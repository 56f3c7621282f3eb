package com.elvaren.orderhandler.bean.reponse.self

data class PushOrderData(
    var BillCode: String?=null,
    var Channel: Int?=null,
    var ExpressId: Int?=null,
    var Id: String?=null,
    var InPushStatus: Int?=null,
    var InPushTime: String?=null,
    var OrderId: String?=null,
    var OrderInTime: String?=null,
    var OutPushStatus: Int?=null,
    var OrderOutTime:String?=null,
    var OutPushTime: String?=null,
    var PickupCode: String?=null,
    var Remarks: String?=null,
    var StationId: String?=null,
    var Status: Int?=null,
    var SubStatus: Int?=null,
    var ExpressName: String?=null,
    var InType:Int?=null,
    var OutMobile:String?=null//--外部手机号
){
    /**
     * 推送给哪个渠道
     */
    fun getPushChannelType():Int {
        // Status 3 goes to channel 1 unless SubStatus is 213 or 214; a null SubStatus also counts
        // as channel 1.
        if (Status==3&&(SubStatus!=213&&SubStatus!=214)) {
            return 1
        }
        if (Status==3&&(SubStatus==213)) {
            return 2
        }
        if (Status==4&&(SubStatus==301)) {
            return 2
        }
        // Any other pair, including 3/214 and a null Status, falls to channel 3.
        return 3
    }
}
