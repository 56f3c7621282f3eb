package com.brirafen.admin.db.bean.device

/**
 * All fields default to null, so readers must handle each value being absent.
 */
data class StateDeskLiteInfo(
    var CustomerSN: String? = null,
    var DetailAddress: String? = null,
    var DeviceGroupId: String? = null,
    var DeviceGroupSN: String? = null,
    var DeviceRealStatus: Long? = null,
    var DeviceRealStatusName: String? = null
)
