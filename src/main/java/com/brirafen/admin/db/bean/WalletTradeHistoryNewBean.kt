/*
 * Holds one page of wallet trade history: paging counters, count-query flags and a nullable list
 * of HistoryRecord entries.
 */
package com.brirafen.admin.db.bean

data class WalletTradeHistoryNewBean(
        var countId: String?,
        var current: Int?,
        var maxLimit: String?,
        var optimizeCountSql: Boolean?,
        var optimizeJoinOfCountSql: Boolean?,
        var pages: Int?,
        var records: List<HistoryRecord>?,
        var searchCount: Boolean?,
        var size: Int?,
        var total: Int?
)
