package com.brirafen.admin.db.bean.withdraw

/**
 * 重新审批的请求实体类
 */
data class ReApproveInfo(
    var checkSelected: Int? = null,
    var checkState: Int? = null,
    var checkUrl: String? = null,
    var ksCheckUrl: String? = null,
    var remark: String? = null,
    var systemNo: String? = null
)
