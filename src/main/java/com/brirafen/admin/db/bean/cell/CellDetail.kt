package com.brirafen.admin.db.bean.cell

/**
 * Defaulting every field lets Kotlin generate a no-argument constructor.
 */
data class CellDetail(
        var AccountMobile: String = "",
        var BeginTime: String = "",
        var FinishTime: String = "",
        var LockRemark: String = "",
        var TimeLength: String = ""
)
