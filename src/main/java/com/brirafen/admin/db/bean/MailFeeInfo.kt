package com.brirafen.admin.db.bean

import java.math.BigDecimal

/**
 * 获取物件信息
 */
data class MailFeeInfo(val EstimatedPrice: BigDecimal, //预估价格
                       var PackageWeight: Int)
