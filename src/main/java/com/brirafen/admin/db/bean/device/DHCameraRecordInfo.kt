package com.brirafen.admin.db.bean.device

import com.brirafen.admin.db.bean.GetlechangeTokenInfo

/**
 * 大华摄像头录像
 */
data class DHCameraRecordInfo(
    var GetlechangeTokenInfo: GetlechangeTokenInfo?,
    var VideoLocalRecordInfo: VideoLocalRecordInfo?
)
