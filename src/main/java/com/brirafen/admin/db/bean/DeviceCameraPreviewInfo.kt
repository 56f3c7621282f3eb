/*
 * Pairs a camera's name and id with a preview image string.
 */
package com.brirafen.admin.db.bean

data class DeviceCameraPreviewInfo(
    var cameraName: String,
    var previewImage: String,
    var id: Int,
)
