/*
 * Carries order fields, including merchant code, order id, date and token, notify URL, goods
 * details and start and end times, all as strings.
 */
package com.brirafen.admin.db.bean.charge

data class FYOrderBean(
    var MchCode: String = "",
    var OrderId: String = "",
    var OrderDate: String = "",
    var OrderToken: String = "",
    var BackNotifyUrl: String = "",
    var GoodsName: String = "",
    var GoodsDetail: String = "",
    var OrderTmStart: String = "",
    var OrderTmEnd: String = "",
    var AppId: String = "",
    var AppidName: String = ""
) {
    // Not part of equals/hashCode/copy
    var amount: String = "0"

    /**
     * Adds amount to the output, because the generated data-class toString covers only constructor
     * properties and would leave it out; an unset amount prints as '0'.
     */
    override fun toString(): String {
        return "FYOrderBean(MchCode='$MchCode', OrderId='$OrderId', OrderDate='$OrderDate', " +
                "OrderToken='$OrderToken', BackNotifyUrl='$BackNotifyUrl', GoodsName='$GoodsName', " +
                "GoodsDetail='$GoodsDetail', OrderTmStart='$OrderTmStart', OrderTmEnd='$OrderTmEnd', " +
                "AppId='$AppId', AppidName='$AppidName', amount='$amount')"
    }
}
