package com.brirafen.admin.db.bean

// 获取乐橙token实体类
data class GetlechangeTokenInfo(
        val token: String,
        val expire: Long
)
