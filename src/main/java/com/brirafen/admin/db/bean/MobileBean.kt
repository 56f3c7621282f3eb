package com.brirafen.admin.db.bean

/**
 * 获取手机号信息 返回 ArrayList<MobileBean>
 */
data class MobileBean (
        var Mobile: String,     //手机号码
        var Times: Int? = 0     //开柜次数
)
