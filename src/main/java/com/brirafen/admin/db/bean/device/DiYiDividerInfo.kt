package com.brirafen.admin.db.bean.device

import com.google.gson.annotations.SerializedName

/**
 *  设备信息
 */
data class DiYiDividerInfo(
    @SerializedName("DeviceName") var deviceName: String?,//设备名称
    @SerializedName("DeviceSN") var deviceSN: String?,//设备编号
    @SerializedName("ModelNumber") var modelNumber: String?,//型号
    @SerializedName("Labels") var labels: MutableList<DividerTagInfo>?,//标签信息
    @SerializedName("DeliveryStatus") var deliveryStatus: Boolean = true, //派件支持状态 true 支持 false 不支持
    @SerializedName("PickupStatus") var pickupStatus: Boolean = true, //取件支持状态 true 支持 false 不支持
    @SerializedName("Status") var status: Boolean? = false,
    @SerializedName("CustomerSN") var customerSN: String? = "",
    @SerializedName("DeviceGroupId") var deviceGroupId: String? = "",   // 设备所属分组 ID
    @SerializedName("IsOpenBatchCheckSmartShelf") var isOpenBatchCheckSmartShelf: Boolean? = false,   //是否开启批量核验智能柜
    @SerializedName("RetrieveLighting") var retrieveLighting: Int?, // 取出时补光灯状态  0：关闭 1：开启
    @SerializedName("DeliverLighting") var deliverLighting: Int?, //  存入时补光灯状态  0：关闭 1：开启
    @SerializedName("RetrieveWorkType") var retrieveWorkType: Int?, // 取出时点亮方式   0不闪 1闪烁300ms
    @SerializedName("DeliverWorkType") var deliverWorkType: Int? // 存入时点亮方式   0不闪 1闪烁300ms
)
