package com.brirafen.admin.db.bean.device

import com.google.gson.annotations.SerializedName

data class DeviceSimpleInfo(
    @SerializedName("CustomerSN") var customerSN: String?,
    @SerializedName("DeviceGroupSN") var deviceGroupSN: String?
) {
    /**
     * Shows only customerSN; a null one gives an empty string, never "null".
     */
    override fun toString(): String {
        return if (customerSN != null) customerSN!! else ""
    }
}
