package com.brirafen.admin.db.bean.device

import java.io.Serializable

/**
 * 大华通道
 */
data class Channel (
    var channelId: String,
    var channelName: String,
    var channelPicUrl: String,
    var onlineStatus: Int
):Serializable
