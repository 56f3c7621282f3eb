package com.brirafen.admin.db.bean.device

/**
 *  设备信息
 */
data class DiYiDividerInfo(
    var DeviceName: String?,//设备名称
    var DeviceSN: String?,//设备编号
    var ModelNumber: String?,//型号
    var Labels: MutableList<DividerTagInfo>?,//标签信息
    var DeliveryStatus: Boolean = true, //派件支持状态 true 支持 false 不支持
    var PickupStatus: Boolean = true, //取件支持状态 true 支持 false 不支持
    var Status: Boolean? = false,
    var CustomerSN: String? = "",
    var DeviceGroupId: String? = "",   // 设备所属分组 ID
    var IsOpenBatchCheckSmartShelf: Boolean? = false,   //是否开启批量核验智能柜
    var RetrieveLighting: Int?, // 取出时补光灯状态  0：关闭 1：开启
    var DeliverLighting: Int?, //  存入时补光灯状态  0：关闭 1：开启
    var RetrieveWorkType: Int?, // 取出时点亮方式   0不闪 1闪烁300ms
    var DeliverWorkType: Int? // 存入时点亮方式   0不闪 1闪烁300ms
)
