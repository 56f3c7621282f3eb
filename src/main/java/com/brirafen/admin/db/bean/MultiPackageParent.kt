package com.brirafen.admin.db.bean

/**
 * @Des: List<MultiPackageInfo> Total
 */
data class MultiPackageParent (
        var ListData: List<MultiPackageInfo>,
        var Total: Int
)
