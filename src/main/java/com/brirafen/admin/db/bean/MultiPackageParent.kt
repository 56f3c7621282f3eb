package com.brirafen.admin.db.bean

import com.google.gson.annotations.SerializedName

/**
 * @Des: List<MultiPackageInfo> Total
 */
data class MultiPackageParent (
        @SerializedName("ListData") var listData: List<MultiPackageInfo>,
        @SerializedName("Total") var total: Int
)
