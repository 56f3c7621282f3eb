/*
 * Holds an id with a bill code and a cell code; recycleStatus lacks SerializedName, so Gson
 * matches it by field name.
 */
package com.brirafen.admin.db.bean

import com.google.gson.annotations.SerializedName

data class DelayDeliveryInfo(
    @SerializedName("Id") var id: Long,
    @SerializedName("BillCode") var billCode: String,
    @SerializedName("CellCode") var cellCode: String,
    var recycleStatus: Int,
    @SerializedName("ErrorMessage") var errorMessage: String? = null,
)
