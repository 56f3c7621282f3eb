/*
 * Holds a device's name, serial number, model, status, direction code and business-hours window,
 * each tied to its JSON key by @SerializedName for Gson.
 */
package com.brirafen.admin.db.bean.device

import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable var with no default, so callers must pass each one, even if null.
 */
data class DiYiBrakeMachineInfo(
    @SerializedName("BusinessHoursEnd") var businessHoursEnd: String?,
    @SerializedName("BusinessHoursStart") var businessHoursStart: String?,
    @SerializedName("OpenBusinessHours") var openBusinessHours: Boolean?,
    @SerializedName("DeviceName") var deviceName: String?,
    @SerializedName("DeviceSN") var deviceSN: String?,
    @SerializedName("Status") var status: Boolean?,
    @SerializedName("ModelNumber") var modelNumber: String?,//  型号
    @SerializedName("InOrOut") var inOrOut: Int?,
)
