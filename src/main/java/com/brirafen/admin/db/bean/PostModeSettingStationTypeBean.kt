package com.brirafen.admin.db.bean

/**
 * All properties are read-only; a plain constructor call gives a null time and both flags false.
 */
class PostModeSettingStationTypeBean {
    val UpperDoorTime: String?=null
    val IsPickUp: Boolean=false
    val IsSelf: Boolean=false
}
