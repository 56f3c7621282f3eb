/*
 * Holds a device's name, serial number, model, status flag and business-hours window, each tied to
 * a capitalized JSON key for Gson.
 */
package com.brirafen.admin.db.bean.device

import com.google.gson.annotations.SerializedName

/**
 * All properties are nullable vars with no defaults, so every constructor call passes each one.
 */
data class DiYiGateInfo(
    @SerializedName("BusinessHoursEnd") var businessHoursEnd: String?,
    @SerializedName("BusinessHoursStart") var businessHoursStart: String?,
    @SerializedName("DeviceName") var deviceName: String?,
    @SerializedName("DeviceSN") var deviceSN: String?,
    @SerializedName("OpenBusinessHours") var openBusinessHours: Boolean?,
    @SerializedName("Status") var status: Boolean?,
    @SerializedName("ModelNumber") var modelNumber: String?,//  型号
)
