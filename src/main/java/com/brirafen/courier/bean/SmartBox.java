/*
 * Describes one smart locker device group for listing: ids and serial numbers, its address and
 * station, how many cells of each size it has, the count of waiting parcels and a distance. Each
 * accessor only reads or writes its field, and nothing here computes the counts or the distance.
 */
package com.brirafen.courier.bean;

public class SmartBox {
    /**
     * DeviceGroupId is an int here but a String in UploadLeaseBoxInfoBean, so copying it across
     * needs a conversion.
     */
    private int DeviceGroupId;
    private int DeviceId;
    private String CustomerSN;
    private String DeviceGroupSN;
    private String DetailAddress;
    private int StationId;
    /**
     * Cell sizes are named small, middle, big and oversize here, against small, medium, large and
     * oversize in the lease beans; each count is an int that reads 0 when unset.
     */
    private int SmallCellCount;
    private int MiddleCellCount;
    private int BigCellCount;
    private int OversizeCellCount;
    private int WaitPostOrder;//待启程包裹
    /**
     * Distance is a float whose unit is not stated, and an unset value reads as 0.0, the same as a
     * real zero distance.
     */
    private float Distance;//到格口距离

    public int getDeviceGroupId() {
        return DeviceGroupId;
    }

    public void setDeviceGroupId(int deviceGroupId) {
        DeviceGroupId = deviceGroupId;
    }

    public int getDeviceId() {
        return DeviceId;
    }

    public void setDeviceId(int deviceId) {
        DeviceId = deviceId;
    }

    public String getCustomerSN() {
        return CustomerSN;
    }

    public void setCustomerSN(String customerSN) {
        CustomerSN = customerSN;
    }

    public String getDeviceGroupSN() {
        return DeviceGroupSN;
    }

    public void setDeviceGroupSN(String deviceGroupSN) {
        DeviceGroupSN = deviceGroupSN;
    }

    public String getDetailAddress() {
        return DetailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        DetailAddress = detailAddress;
    }

    public int getStationId() {
        return StationId;
    }

    public void setStationId(int stationId) {
        StationId = stationId;
    }

    public int getSmallCellCount() {
        return SmallCellCount;
    }

    public void setSmallCellCount(int smallCellCount) {
        SmallCellCount = smallCellCount;
    }

    public int getMiddleCellCount() {
        return MiddleCellCount;
    }

    public void setMiddleCellCount(int middleCellCount) {
        MiddleCellCount = middleCellCount;
    }

    public int getBigCellCount() {
        return BigCellCount;
    }

    public void setBigCellCount(int bigCellCount) {
        BigCellCount = bigCellCount;
    }

    public int getOversizeCellCount() {
        return OversizeCellCount;
    }

    public void setOversizeCellCount(int oversizeCellCount) {
        OversizeCellCount = oversizeCellCount;
    }

    public float getDistance() {
        return Distance;
    }

    public void setDistance(float distance) {
        Distance = distance;
    }

    public int getWaitPostOrder() {
        return WaitPostOrder;
    }

    public void setWaitPostOrder(int waitPostOrder) {
        WaitPostOrder = waitPostOrder;
    }
}
