/*
 * Serializable description of one locker device shown on the info screen: operator number,
 * address, device and group IDs, a live status code with a separate display name, parcel in, out
 * and overdue counts, and the number of cells of each size. Every count is kept as a string rather
 * than a number, so callers must parse it and handle null or non-numeric text themselves.
 */
package com.brirafen.admin.db.bean;

import java.io.Serializable;

/**
 * 数据库：箱子信息：信息处展示
 */
public class BoxInfoBean implements Serializable {

    /*大格口数量*/
    private String BigCellCount;

    /*运营商编号*/
    private String CustomerSN;

    /*详细地址*/
    private String DetailAddress;

    /*设备组ID*/
    private String DeviceGroupId;

    /*设备组SN*/
    private String DeviceGroupSN;

    /*设备ID*/
    private String DeviceId;

    /**
     * 设备实时状态 枚举 0：在线      1：离线    2:锁定 3:故障
     */
    private int DeviceRealStatus;
    /**
     * 设备实时状态名称 备注:在线 离线 锁定 故障
     */
    private String DeviceRealStatusName;

    /**
     * 入库数量 快递柜：箱子信息
     */
    private String ExpressInCount;
    /**
     * 出库数量 快递柜：箱子信息
     */
    private String ExpressOutCount;
    /**
     * 滞留数量
     */
    private String IsLingerCount;
    /*中格口数量*/
    private String MiddleCellCount;
    /*超大格口数量*/
    private String OversizeCellCount;
    /*小格口数量*/
    private String SmallCellCount;
    /*微格口数量*/
    private String SuperSmallCellCount;

    /**
     * Cell counts come as text, for example "12", so summing the five sizes needs each one parsed
     * first; concatenating the strings would turn "12" and "8" into "128".
     */
    public String getBigCellCount() {
        return BigCellCount;
    }

    public String getCustomerSN() {
        return CustomerSN;
    }

    public String getDetailAddress() {
        return DetailAddress;
    }

    public String getDeviceGroupId() {
        return DeviceGroupId;
    }

    public String getDeviceGroupSN() {
        return DeviceGroupSN;
    }

    public String getDeviceId() {
        return DeviceId;
    }

    /**
     * Returns the raw status code. An unset bean reports 0, which the field's own mapping treats
     * as online, so a missing status cannot be told apart from an online one.
     */
    public int getDeviceRealStatus() {
        return DeviceRealStatus;
    }

    /**
     * The name is stored alongside the code and is not derived from it, so the two can disagree if
     * only one is set.
     */
    public String getDeviceRealStatusName() {
        return DeviceRealStatusName;
    }

    /**
     * The in, out and overdue counts are separate strings, and no relation between them is
     * enforced here.
     */
    public String getExpressInCount() {
        return ExpressInCount;
    }

    public String getExpressOutCount() {
        return ExpressOutCount;
    }

    public String getIsLingerCount() {
        return IsLingerCount;
    }

    public String getMiddleCellCount() {
        return MiddleCellCount;
    }

    public String getOversizeCellCount() {
        return OversizeCellCount;
    }

    public String getSmallCellCount() {
        return SmallCellCount;
    }

    public String getSuperSmallCellCount() {
        return SuperSmallCellCount;
    }

    public void setBigCellCount(String bigCellCount) {
        BigCellCount = bigCellCount;
    }

    public void setCustomerSN(String customerSN) {
        CustomerSN = customerSN;
    }

    public void setDetailAddress(String detailAddress) {
        DetailAddress = detailAddress;
    }

    public void setDeviceGroupId(String deviceGroupId) {
        DeviceGroupId = deviceGroupId;
    }

    public void setDeviceGroupSN(String deviceGroupSN) {
        DeviceGroupSN = deviceGroupSN;
    }

    public void setDeviceId(String deviceId) {
        DeviceId = deviceId;
    }

    public void setDeviceRealStatus(int deviceRealStatus) {
        DeviceRealStatus = deviceRealStatus;
    }

    public void setDeviceRealStatusName(String deviceRealStatusName) {
        DeviceRealStatusName = deviceRealStatusName;
    }

    public void setExpressInCount(String expressInCount) {
        ExpressInCount = expressInCount;
    }

    public void setExpressOutCount(String expressOutCount) {
        ExpressOutCount = expressOutCount;
    }

    public void setIsLingerCount(String isLingerCount) {
        IsLingerCount = isLingerCount;
    }

    public void setMiddleCellCount(String middleCellCount) {
        MiddleCellCount = middleCellCount;
    }

    public void setOversizeCellCount(String oversizeCellCount) {
        OversizeCellCount = oversizeCellCount;
    }

    public void setSmallCellCount(String smallCellCount) {
        SmallCellCount = smallCellCount;
    }

    public void setSuperSmallCellCount(String superSmallCellCount) {
        SuperSmallCellCount = superSmallCellCount;
    }
}
