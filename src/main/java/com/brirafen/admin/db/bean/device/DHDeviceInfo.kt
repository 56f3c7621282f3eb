package com.brirafen.admin.db.bean.device

import java.io.Serializable

/**
 * 大华设备信息
 */
data class DHDeviceInfo (

    var channelList: List<Channel>?,
    var deviceCatalog: String,
    var deviceId: String,
    var deviceModel: String,
    var name: String,
    var status: Int,
    var version: String
):Serializable
