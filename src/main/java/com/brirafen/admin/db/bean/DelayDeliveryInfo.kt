package com.brirafen.admin.db.bean

data class DelayDeliveryInfo(
    var Id: Long,
    var BillCode: String,
    var CellCode: String,
    var recycleStatus: Int,
    var ErrorMessage: String? = null,
)
