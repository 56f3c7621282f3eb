/*
 * Per-body delivery order counts; only ArriveOrderCount can be reassigned after construction.
 */
package com.brirafen.admin.db.bean

import androidx.databinding.BaseObservable

data class StatisticsDeliveryBean(
    val AbnormalOrderCount: Int,
    val BodyName: String,
    val SendOrderCount: Int,
    val SignedOrderCount: Int,
    var ArriveOrderCount: Int
):BaseObservable()
