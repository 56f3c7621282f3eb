/*
 * Describes one shelf's inventory state from JSON: cabinet number and storey, processed and
 * waiting counts, and its parcel orders.
 */
package com.brirafen.admin.db.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

class InventoryShelfBean {
    @SerializedName("CabinetNumber") val cabinetNumber: String? = null
    @SerializedName("CabinetStorey") val cabinetStorey: String? = null
    /**
     * Has no SerializedName, so its JSON key is the lowercase field name orders. It stays null
     * when absent.
     */
    val orders: ArrayList<Order>? = null
    @SerializedName("ProcessedNumber") var processedNumber: Int = 0
    @SerializedName("WaitNumber") var waitNumber: Int = 0

    class Order : Serializable {
        @SerializedName("BillCode") val billCode: String? = null
        @SerializedName("SendOrderId") val sendOrderId: Long = 0
    }
}
