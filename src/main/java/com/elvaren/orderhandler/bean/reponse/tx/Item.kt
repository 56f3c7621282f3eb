/*
 * Holds one record's values as mutable properties; only receiveMan, receiveManMobile and takeCode
 * accept null.
 */
package com.elvaren.orderhandler.bean.reponse.tx

data class Item(
    var billCode: String,
    var companyName: String,
    var expressCompanyCode: String,
    var leaveRemark: String,
    var logo: String,
    var receiveMan: String?,
    var receiveManMobile: String?,
    var takeCode: String?,
    var waybillMobileType: Int
)
