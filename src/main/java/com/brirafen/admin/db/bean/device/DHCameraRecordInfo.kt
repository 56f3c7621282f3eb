package com.brirafen.admin.db.bean.device

import com.google.gson.annotations.SerializedName

import com.brirafen.admin.db.bean.GetlechangeTokenInfo

/**
 * 大华摄像头录像
 */
data class DHCameraRecordInfo(
    @SerializedName("GetlechangeTokenInfo") var getlechangeTokenInfo: GetlechangeTokenInfo?,
    @SerializedName("VideoLocalRecordInfo") var videoLocalRecordInfo: VideoLocalRecordInfo?
)
