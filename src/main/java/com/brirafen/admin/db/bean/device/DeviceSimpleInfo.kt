package com.brirafen.admin.db.bean.device

data class DeviceSimpleInfo(
    var CustomerSN: String?,
    var DeviceGroupSN: String?
) {
    /**
     * Shows only CustomerSN; a null one gives an empty string, never "null".
     */
    override fun toString(): String {
        return if (CustomerSN != null) CustomerSN!! else ""
    }
}
