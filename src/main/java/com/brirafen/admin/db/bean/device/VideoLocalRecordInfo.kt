/*
 * Holds one page of PageData items together with its paging counters.
 */
package com.brirafen.admin.db.bean.device

data class VideoLocalRecordInfo(
    var currentPage: Int,
    var pageData: List<PageData>,
    var pageSize: Int,
    var totalPage: Int,
    var totalRows: Int
)
