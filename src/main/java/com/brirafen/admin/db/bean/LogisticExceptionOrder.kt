package com.brirafen.admin.db.bean

/**
 * Position is the only mutable field, and ExpressCompanyLogo is the only one that may be null.
 */
data class LogisticExceptionOrder (
        val BillCode: String,       //单号
        val ExpressCompanyId: String,  //快递公司id
        val ExpressCompanyLogo: String?,    //快递logo
        val ExpressCompanyName: String,     //快递名称
        val InTime: String,     //运单创建时间
        val LogisticStatus: String,     //物流状态
        val OrderId: String,     //订单id
        val OutMobile: String,      //手机号
        val PickupCode: String,     //取件码
        var Position: String
)
