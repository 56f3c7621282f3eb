package com.brirafen.admin.db.bean.warehouse

/**
 * A drop-off place of robot delivery: its name, address and code.
 */
data class DeliveryAddressBean(
    var name: String? = null,
    var address: String? = null,
    var code: String? = null
)
