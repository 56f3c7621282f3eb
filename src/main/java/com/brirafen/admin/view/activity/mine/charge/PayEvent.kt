/*
 * Carries the chosen pay way, the amount and the method-specific payment parameters to the UI.
 */
package com.brirafen.admin.view.activity.mine.charge

import com.brirafen.admin.db.bean.charge.ChargeWayBean

data class PayEvent<T>(val payWay : ChargeWayBean, val amount : String, val payParam: T)
