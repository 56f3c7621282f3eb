/*
 * Holds one device record that Gson fills from JSON by its SerializedName keys, and derives a
 * display label from the numeric category. Only deviceName and openBusinessHours can change after
 * construction.
 */
package com.brirafen.admin.db.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class DeviceInfoBean(
    @SerializedName("Category") val category: Int,
    @SerializedName("CreateTime") val createTime: String,
    @SerializedName("DeviceName") var deviceName: String,
    @SerializedName("DeviceSN") val deviceSN: String?,
    @SerializedName("Id") val id: String,
    @SerializedName("ModelNumber") val modelNumber: String,
    @SerializedName("ParentId") val parentId: String,
    @SerializedName("StationId") val stationId: String,
    @SerializedName("TenantId") val tenantId: String,
    @SerializedName("DeviceStatus") val deviceStatus: String? = null,
    @SerializedName("OpenBusinessHours") var openBusinessHours: Boolean = false,//营业时间
    ): Serializable {

    /**
     * These are declared in the class body, so they are left out of the data class equals,
     * hashCode, toString and copy.
     */
    var isItemHeader:Boolean=false
    var itemHeaderName:String=""


    /**
     * 1: 监控  2: 打印机    3：巴枪    4：高拍仪  8:门禁  10 闸机  100 无人车
     */
    companion object{
        val CATEGORY_GATE = 8
        val CATEGORY_DIVIDER = 9
        val CATEGORY_GATEDY= 10
    }

    /**
     * Recomputed on each read. Codes with no branch, such as 1 or CATEGORY_DIVIDER 9, fall through
     * to the monitor label.
     */
    val deviceCategoryName: String get() {
        return when (category) {
            3 -> "巴枪"
            2 -> "打印机"
            4 -> "高拍仪"
            CATEGORY_GATE -> "递易门禁"
            CATEGORY_GATEDY -> "递易闸机"
            100 -> "无人车"
            else -> "监控"
        }
    }
}
