/*
 * Groups an optional monitor, a camera list and token info; each may be null.
 */
package com.brirafen.admin.db.bean

data class DeviceCameraParentInfo(
    val Monitor: DeviceInfoBean?,
    val Cameras: List<DeviceInfoBean>?,
    val GetlechangeTokenInfo: GetlechangeTokenInfo?
)
