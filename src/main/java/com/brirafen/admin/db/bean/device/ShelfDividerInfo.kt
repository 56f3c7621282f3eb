package com.brirafen.admin.db.bean.device

/**
 * Every field has a default, so a no-argument constructor exists; strings may still become null.
 */
data class ShelfDividerInfo(
    var Id: Long = 0,
    var ShelfNo: String? = "",
    var ShelfSort: Long = 0,
    var LabelId: String? = "",
    var GatewayId: String? = "",
    var GatewayName: String? = ""
)
