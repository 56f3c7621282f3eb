package com.brirafen.admin.db.bean

/**
 * Every count starts at zero, so a missing value reads as none.
 */
class InventoryCountBean {
    var InventoryCount: Int = 0
    var ProcessedNumber: Int = 0
    var WaitInventoryCount: Int = 0
    var WaitNumber: Int = 0
}
