/*
 * Receives the payment parameters fetched by CreatePayParamTask, with one method per provider.
 * Each method is called once on success, before the chain resumes, with the chosen method, amount
 * and order id alongside the provider's result.
 */
package com.brirafen.admin.view.activity.mine.charge.tasks

import com.brirafen.admin.db.bean.AliResult
import com.brirafen.admin.db.bean.WXOrderBean
import com.brirafen.admin.db.bean.charge.ChargeWayBean
import com.brirafen.admin.db.bean.charge.FYOrderBean

interface PayCallback {
    /**获取支付宝支付参数成功回调*/
    fun callAliPay(
        payWay: ChargeWayBean,
        chargeAmount: String,
        ordierId: String,
        aliResult: AliResult
    )

    /**获取富友支付参数成功回调*/
    fun callFYPay(
        payWay: ChargeWayBean,
        chargeAmount: String,
        ordierId: String,
        fyOrder: FYOrderBean
    )

    /**获取微信支付参数成功回调*/
    fun callWXPay(
        payWay: ChargeWayBean,
        chargeAmount: String,
        ordierId: String,
        wxOrderBean: WXOrderBean
    )
}
