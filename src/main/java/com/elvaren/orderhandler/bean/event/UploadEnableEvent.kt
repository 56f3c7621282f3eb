package com.elvaren.orderhandler.bean.event

/**
 * 是否能上传协助上传
 */
data class UploadEnableEvent(
    var enable:Boolean)
