package com.brirafen.admin.db.bean.device

/**
 * No defaults, so construction must pass all eight fields, each possibly null.
 */
data class DiYiBrakeMachineInfo(
    var BusinessHoursEnd: String?,
    var BusinessHoursStart: String?,
    var OpenBusinessHours: Boolean?,
    var DeviceName: String?,
    var DeviceSN: String?,
    var Status: Boolean?,
    var ModelNumber: String?,//  型号
    var InOrOut: Int?,
)
