/*
 * Holds one camera record as Gson reads it from JSON, each constructor property bound to its
 * capitalized key. Every property is nullable with a null default, so a record can be built with
 * no arguments, and it is Serializable for Java serialization.
 */
package com.brirafen.admin.db.bean.device

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Equality, hashCode, toString and copy are built from these constructor properties alone.
 */
data class HKCameraInfo  constructor(@SerializedName("BindTime") var bindTime: String ?= null, @SerializedName("BindTimeStr") var bindTimeStr: String ?= null,
                                     @SerializedName("DeviceCode") var deviceCode: String ?= null, @SerializedName("EndTime") var endTime: String ?= null,
                                     @SerializedName("EndTimeStr") var endTimeStr: String ?= null, @SerializedName("Name") var name: String ?= null,
                                     @SerializedName("Number") var number: String ?= null, @SerializedName("OrganizationName") var organizationName: String ?= null,
                                     @SerializedName("Remarks") var remarks: String ?= null, @SerializedName("StationId") var stationId: String ?= null,
                                     @SerializedName("StationName") var stationName: String ?= null, @SerializedName("StationType") var stationType: Long ?= null,
                                     @SerializedName("StationTypeName") var stationTypeName: String ?= null, @SerializedName("Status") var status: Int ?= null,
                                     @SerializedName("StatusStr") var statusStr: String ?= null, @SerializedName("TenantName") var tenantName: String ?= null
): Serializable{
    /**
     * Declared in the body, so it is left out of equality and is not carried over by copy.
     */
    var beginTime:String?=null
}
