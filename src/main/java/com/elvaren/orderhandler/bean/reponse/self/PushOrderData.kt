/*
 * Holds one order record that Gson fills from the capitalised JSON keys, with every field nullable
 * and null by default. Its one method maps the status and sub-status pair to a push channel code
 * of 1, 2 or 3.
 */
package com.elvaren.orderhandler.bean.reponse.self

import com.google.gson.annotations.SerializedName

data class PushOrderData(
    @SerializedName("BillCode") var billCode: String?=null,
    @SerializedName("Channel") var channel: Int?=null,
    @SerializedName("ExpressId") var expressId: Int?=null,
    @SerializedName("Id") var id: String?=null,
    @SerializedName("InPushStatus") var inPushStatus: Int?=null,
    @SerializedName("InPushTime") var inPushTime: String?=null,
    @SerializedName("OrderId") var orderId: String?=null,
    @SerializedName("OrderInTime") var orderInTime: String?=null,
    @SerializedName("OutPushStatus") var outPushStatus: Int?=null,
    @SerializedName("OrderOutTime") var orderOutTime:String?=null,
    @SerializedName("OutPushTime") var outPushTime: String?=null,
    @SerializedName("PickupCode") var pickupCode: String?=null,
    @SerializedName("Remarks") var remarks: String?=null,
    @SerializedName("StationId") var stationId: String?=null,
    @SerializedName("Status") var status: Int?=null,
    @SerializedName("SubStatus") var subStatus: Int?=null,
    @SerializedName("ExpressName") var expressName: String?=null,
    @SerializedName("InType") var inType:Int?=null,
    @SerializedName("OutMobile") var outMobile:String?=null//--外部手机号
){
    /**
     * 推送给哪个渠道
     */
    fun getPushChannelType():Int {
        // Status 3 with any sub-status except 213 and 214, null included, gives 1; for example
        // status 3 with sub-status 200 returns 1.
        if (status==3&&(subStatus!=213&&subStatus!=214)) {
            return 1
        }
        // Status 3 with 213 gives 2, while 214 falls through to the final 3.
        if (status==3&&(subStatus==213)) {
            return 2
        }
        if (status==4&&(subStatus==301)) {
            return 2
        }
        // Any other pair, such as status 4 with a sub-status other than 301 or a null status,
        // gives 3.
        return 3
    }
}
