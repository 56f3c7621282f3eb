/*
 * Pairs one page's HKCameraInfo list with its Total count; either may be null.
 */
package com.brirafen.admin.db.bean.device

import com.google.gson.annotations.SerializedName

data class HKCameraResult constructor(@SerializedName("ListData") var listData:List<HKCameraInfo> ?=null , @SerializedName("Total") var total:Int?=null)
