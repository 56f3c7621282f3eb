/*
 * Query condition for the batch parcel lookup screen, holding only a device type that defaults to
 * 0.
 */
package com.brirafen.admin.db.bean;

/**
 * 批量包裹查询界面，查询条件
 */
public class BatchPackageSelectBean {

    /**
     * DeviceType : 0
     */

    private int DeviceType;

    public int getDeviceType() {
        return DeviceType;
    }

    public void setDeviceType(int deviceType) {
        DeviceType = deviceType;
    }
}
