package com.brirafen.admin.db.bean

import java.io.Serializable
import java.util.ArrayList

class InventoryShelfBean {
    val CabinetNumber: String? = null
    val CabinetStorey: String? = null
    val orders: ArrayList<Order>? = null
    var ProcessedNumber: Int = 0
    var WaitNumber: Int = 0

    /**
     * Order can be written with Java serialization; the enclosing bean cannot.
     */
    class Order : Serializable {
        val BillCode: String? = null
        val SendOrderId: Long = 0
    }
}
