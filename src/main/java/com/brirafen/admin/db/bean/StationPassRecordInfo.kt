package com.brirafen.admin.db.bean

/**
 * Every text field is nullable; StationId and Type are not.
 */
data class StationPassRecordInfo(
    var CreateTime: String?,
    var Id: String?,
    var Mobile: String?,
    var Remark: String?,
    var StationId: Int,
    var Type: Int,
    var UserCode: String?,
    var FullCreateTime: String?
)
