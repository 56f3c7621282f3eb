/*
 * Describes one payment option by id, name, URL and untyped payData, with six integer type codes,
 * 1 to 6, kept in the companion.
 */
package com.brirafen.admin.db.bean.charge

class ChargeWayBean {

    companion object {
        val TYPE_WECHAR = 1
        val TYPE_ALPAY = 2
        val TYPE_COURIER_MONEY = 3
        val TYPE_FUYOU_MULTI = 4
        val TYPE_FUYOU_WECHAR = 5
        val TYPE_FUYOU_ALPAY = 6
    }

    var PaymentId = 0
    var PaymentName: String = ""
    var PaymentUrl: String = ""
    var payData: Any? = null
}
