package com.brirafen.admin.db.bean

/**
 * 开柜次数
 * @Des: OutMobile Count
 */
data class MultiPackageInfo (
        var OutMobile: String = "", //手机号
        var Count: Int  //开柜次数
)
