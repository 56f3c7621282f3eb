package com.brirafen.admin.db.bean

/**
 * 手机号可输入次数
 * @Des: OperateTimes Status StatusMsg
 */
data class OrderOperateTimeInfo(
    var OperateTimes: List<String>,
    var Status: Int,
    var StatusMsg: String
)
