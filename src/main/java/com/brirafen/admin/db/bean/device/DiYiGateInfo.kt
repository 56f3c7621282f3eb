package com.brirafen.admin.db.bean.device

/**
 * Same fields as DiYiBrakeMachineInfo minus InOrOut; none has a default.
 */
data class DiYiGateInfo(
    var BusinessHoursEnd: String?,
    var BusinessHoursStart: String?,
    var DeviceName: String?,
    var DeviceSN: String?,
    var OpenBusinessHours: Boolean?,
    var Status: Boolean?,
    var ModelNumber: String?,//  型号
)
