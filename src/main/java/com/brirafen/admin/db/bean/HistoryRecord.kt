/*
 * Holds one history record whose seven fields are all nullable strings, including time and amount.
 */
package com.brirafen.admin.db.bean

data class HistoryRecord(
        var amount: String?,
        var income: String?,
        var moneyType: String?,
        var outcome: String?,
        var sufAmount: String?,
        var time: String?,
        var typeNm: String?
)
