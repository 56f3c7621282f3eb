package com.brirafen.admin.db.bean

import com.google.gson.annotations.SerializedName

/**
 * Every text field is nullable; stationId and type are not.
 */
data class StationPassRecordInfo(
    @SerializedName("CreateTime") var createTime: String?,
    @SerializedName("Id") var id: String?,
    @SerializedName("Mobile") var mobile: String?,
    @SerializedName("Remark") var remark: String?,
    @SerializedName("StationId") var stationId: Int,
    @SerializedName("Type") var type: Int,
    @SerializedName("UserCode") var userCode: String?,
    @SerializedName("FullCreateTime") var fullCreateTime: String?
)
