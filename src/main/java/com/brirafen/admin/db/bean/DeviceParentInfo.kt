package com.brirafen.admin.db.bean

/**
 * Each group list may be null, so readers must handle null as well as empty.
 */
data class DeviceParentInfo(
    val Monitors: List<DeviceInfoBean>?,//监控
    val DaHuaMonitors: List<DeviceInfoBean>?,//大华监控
    val HaiKangMonitors: List<DeviceInfoBean>?,//海康监控
    val Printers: List<DeviceInfoBean>?,//打印机
    val Scanners: List<DeviceInfoBean>?,//扫码枪
    val HiSpPhotoApparatus: List<DeviceInfoBean>?,//高拍仪
    val Robots: List<DeviceInfoBean>?,//无人车
    val Gates: List<DeviceInfoBean>?,//门禁
    val SmartShelfs: List<DeviceInfoBean>?,//智能货架
    val BrakeMachine: List<DeviceInfoBean>?//道闸机
)
