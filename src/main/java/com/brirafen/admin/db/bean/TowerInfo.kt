/*
 * Building record with address, id, name and a count, read from serialized keys.
 */
package com.brirafen.admin.db.bean

import com.google.gson.annotations.SerializedName

data class TowerInfo(
        @SerializedName("Address") val address: String,
        @SerializedName("BuildingId") val buildingId: Int,
        @SerializedName("BuildingName") val buildingName: String,
        @SerializedName("Count") val count: Int
)
