/*
 * Carries inventory counters parsed by Gson; any counter missing from the JSON keeps its default
 * 0.
 */
package com.brirafen.admin.db.bean

import com.google.gson.annotations.SerializedName

class InventoryCountBean {
    @SerializedName("InventoryCount") var inventoryCount: Int = 0
    @SerializedName("ProcessedNumber") var processedNumber: Int = 0
    @SerializedName("WaitInventoryCount") var waitInventoryCount: Int = 0
    @SerializedName("WaitNumber") var waitNumber: Int = 0
}
