package com.brirafen.admin.utils

import android.Manifest

/**
 * 埋点
 */
object EventTracker {

    /**
     * 设置站点
     *
     * @param map HashMap<String, Any>
     * @return Unit
     */
    private fun addStationName(map: HashMap<String, Any>) {
        // A missing station name is sent as an empty string, because the map's values cannot be
        // null.
        map["stationName"] = UserGuard.getStationName2() ?: ""
    }

    /**
     * 创建站点参数
     *
     * @return [HashMap<String, Any>]
     */
    fun createStationParams(): HashMap<String, Any> {
        val map = hashMapOf<String, Any>()
        map["stationName"] = UserGuard.getStationName2() ?: ""
        return map
    }


    /**
     * 上报事件
     *
     * @param eventId 事件id
     */
    fun reportEvent(eventId: String, events: HashMap<String, Any>) {
        // Changes the caller's map in place and overwrites any stationName it already holds.
        addStationName(events)
        AuthUtils.onEvent(eventId,events)
    }

    /**
     * 获取需要的权限
     *
     * @return 权限数组
     */
    fun getRequiredPermissions() = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )
}
