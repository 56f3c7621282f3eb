package com.elvaren.orderhandler.bean.reponse.self

/**
 * 数据中的station 对象
 */
data class Station (

    var accountId: String,
    var address: String?,
    var areaId: Long?,
    var areaName: String?,
    var cityId: Long?,
    var cityName: String?,
    var contactMobile: String?,
/**
 * 快递员名称
 */
    var contactName: String?,
    var provinceId: Long?,
    var provinceName: String?,
/**
 * 网点ID
 */
    var stationId: String?,
    var stationName: String?,
    var stationStatus: Int?,
    var townshipId: Long?
)
