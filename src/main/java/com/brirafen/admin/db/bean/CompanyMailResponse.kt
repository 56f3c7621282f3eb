package com.brirafen.admin.db.bean

import com.google.gson.annotations.SerializedName

/**
 * total is kept separately and is not tied to list's size. list may be null.
 */
data class CompanyMailResponse(
    @SerializedName("Total") val total: Int,
    @SerializedName("List") var list: MutableList<TowerInfo>?
)
