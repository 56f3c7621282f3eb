package com.brirafen.admin.db.bean.device

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * 大华摄像头信息
 */
data class DHCameraInfo (
    @SerializedName("ChannelId") var channelId: String,
    @SerializedName("ChannelName") var channelName: String,
    @SerializedName("DeviceId") var deviceId: String,
    var beginTime: String?=null
):Serializable
