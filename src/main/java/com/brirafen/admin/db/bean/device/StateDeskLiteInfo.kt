/*
 * Carries a device status record that Gson fills from capitalized JSON keys: customer, address and
 * device group, plus the real status as a number and a name.
 */
package com.brirafen.admin.db.bean.device

import com.google.gson.annotations.SerializedName

data class StateDeskLiteInfo(
    @SerializedName("CustomerSN") var customerSN: String? = null,
    @SerializedName("DetailAddress") var detailAddress: String? = null,
    @SerializedName("DeviceGroupId") var deviceGroupId: String? = null,
    @SerializedName("DeviceGroupSN") var deviceGroupSN: String? = null,
    @SerializedName("DeviceRealStatus") var deviceRealStatus: Long? = null,
    @SerializedName("DeviceRealStatusName") var deviceRealStatusName: String? = null
)
