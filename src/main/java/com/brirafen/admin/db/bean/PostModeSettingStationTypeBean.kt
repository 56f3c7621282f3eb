/*
 * Maps the UpperDoorTime, IsPickUp and IsSelf keys onto read-only fields with false and null
 * defaults.
 */
package com.brirafen.admin.db.bean

import com.google.gson.annotations.SerializedName

class PostModeSettingStationTypeBean {
    @SerializedName("UpperDoorTime") val upperDoorTime: String?=null
    @SerializedName("IsPickUp") val isPickUp: Boolean=false
    @SerializedName("IsSelf") val isSelf: Boolean=false
}
