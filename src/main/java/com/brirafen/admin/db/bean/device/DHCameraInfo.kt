package com.brirafen.admin.db.bean.device

import java.io.Serializable

/**
 * 大华摄像头信息
 */
data class DHCameraInfo (
    var ChannelId: String,
    var ChannelName: String,
    var DeviceId: String,
    var beginTime: String?=null
):Serializable
