package com.brirafen.admin.db.bean.device

import java.io.Serializable

/**
 * Every constructor field defaults to null, so an instance can be built with no arguments and
 * filled in later.
 */
data class HKCameraInfo  constructor(var BindTime: String ?= null, var BindTimeStr: String ?= null,
                                     var DeviceCode: String ?= null, var EndTime: String ?= null,
                                     var EndTimeStr: String ?= null, var Name: String ?= null,
                                     var Number: String ?= null, var OrganizationName: String ?= null,
                                     var Remarks: String ?= null, var StationId: String ?= null,
                                     var StationName: String ?= null, var StationType: Long ?= null,
                                     var StationTypeName: String ?= null, var Status: Int ?= null,
                                     var StatusStr: String ?= null, var TenantName: String ?= null
): Serializable{
    /**
     * Declared in the body, so equals, hashCode, toString and copy ignore it; two instances
     * differing only here compare equal.
     */
    var beginTime:String?=null
}
