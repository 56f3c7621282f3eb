package com.brirafen.admin.db.bean

/**
 * Total is kept separately and is not tied to List's size. List may be null.
 */
data class CompanyMailResponse(
    val Total: Int,
    var List: MutableList<TowerInfo>?
)
