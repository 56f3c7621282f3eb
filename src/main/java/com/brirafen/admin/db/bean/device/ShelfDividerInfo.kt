/*
 * Holds one shelf divider row that Gson fills from capitalized JSON keys, tying a shelf and its
 * label to a gateway.
 */
package com.brirafen.admin.db.bean.device

import com.google.gson.annotations.SerializedName

data class ShelfDividerInfo(
    @SerializedName("Id") var id: Long = 0,
    @SerializedName("ShelfNo") var shelfNo: String? = "",
    @SerializedName("ShelfSort") var shelfSort: Long = 0,
    @SerializedName("LabelId") var labelId: String? = "",
    @SerializedName("GatewayId") var gatewayId: String? = "",
    @SerializedName("GatewayName") var gatewayName: String? = ""
)
