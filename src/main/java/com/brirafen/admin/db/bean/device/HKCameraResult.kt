package com.brirafen.admin.db.bean.device

/**
 * Both fields may be null, so callers must handle a missing list and a missing total.
 */
data class HKCameraResult constructor(var ListData:List<HKCameraInfo> ?=null , var Total:Int?=null)
