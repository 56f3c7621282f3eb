package com.brirafen.admin.db.bean

import com.google.gson.annotations.SerializedName

/**
 * 开柜次数
 * @Des: outMobile count
 */
data class MultiPackageInfo (
        @SerializedName("OutMobile") var outMobile: String = "", //手机号
        @SerializedName("Count") var count: Int  //开柜次数
)
