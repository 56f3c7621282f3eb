/*
 * Describes a lease request to upload: station name and area, how many grids of each size and the
 * fee per grid, a time, an amount, a lease mode, the device group and a list of BoxInfoBean
 * entries. The constructor only hands the map to BaseUploadBean. Every field declared here starts
 * unset and must be filled through setters before use, and the accessors only read or write
 * fields.
 */
package com.brirafen.courier.bean;

import java.util.List;
import java.util.Map;

public class UploadLeaseBoxInfoBean extends BaseUploadBean {
    private String StationName;
    private String StationArea;
    private int OversizeGrid;
    private int LargeGrid;
    private int MediumGrid;
    private int SmallGrid;
    /**
     * Grid fees are double here, while LeaseOrderBean stores them as float and Amount below is a
     * String, so values copied between them must be converted.
     */
    private double OversizeGridFee;
    private double LargeGridFee;
    private double MediumGridFee;
    private double SmallGridFee;
    /**
     * Time is an int whose unit is not stated here, and it reads 0 when unset.
     */
    private int Time;
    private String Amount;
    private int LeaseMode;
    /**
     * DeviceGroupId is a String here but an int in SmartBox.
     */
    private String DeviceGroupId;
    private String DeviceGroupSN;
    /**
     * Data stays null unless setData is called, and the setter keeps the list reference it is
     * given.
     */
    private List<BoxInfoBean> Data;

    /**
     * Passes the map to BaseUploadBean only; none of the fields declared in this class are read
     * from it.
     */
    public UploadLeaseBoxInfoBean(Map<String, String> map) {
        super(map);
    }

    public String getStationName() {
        return StationName;
    }

    public void setStationName(String stationName) {
        StationName = stationName;
    }

    public String getStationArea() {
        return StationArea;
    }

    public void setStationArea(String stationArea) {
        StationArea = stationArea;
    }

    public int getOversizeGrid() {
        return OversizeGrid;
    }

    public void setOversizeGrid(int oversizeGrid) {
        OversizeGrid = oversizeGrid;
    }

    public int getLargeGrid() {
        return LargeGrid;
    }

    public void setLargeGrid(int largeGrid) {
        LargeGrid = largeGrid;
    }

    public int getMediumGrid() {
        return MediumGrid;
    }

    public void setMediumGrid(int mediumGrid) {
        MediumGrid = mediumGrid;
    }

    public int getSmallGrid() {
        return SmallGrid;
    }

    public void setSmallGrid(int smallGrid) {
        SmallGrid = smallGrid;
    }

    public double getOversizeGridFee() {
        return OversizeGridFee;
    }

    public void setOversizeGridFee(double oversizeGridFee) {
        OversizeGridFee = oversizeGridFee;
    }

    public double getLargeGridFee() {
        return LargeGridFee;
    }

    public void setLargeGridFee(double largeGridFee) {
        LargeGridFee = largeGridFee;
    }

    public double getMediumGridFee() {
        return MediumGridFee;
    }

    public void setMediumGridFee(double mediumGridFee) {
        MediumGridFee = mediumGridFee;
    }

    public double getSmallGridFee() {
        return SmallGridFee;
    }

    public void setSmallGridFee(double smallGridFee) {
        SmallGridFee = smallGridFee;
    }

    public int getTime() {
        return Time;
    }

    public void setTime(int time) {
        Time = time;
    }

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public int getLeaseMode() {
        return LeaseMode;
    }

    public void setLeaseMode(int leaseMode) {
        LeaseMode = leaseMode;
    }

    public List<BoxInfoBean> getData() {
        return Data;
    }

    public void setData(List<BoxInfoBean> data) {
        Data = data;
    }

    public String getDeviceGroupId() {
        return DeviceGroupId;
    }

    public void setDeviceGroupId(String deviceGroupId) {
        DeviceGroupId = deviceGroupId;
    }

    public String getDeviceGroupSN() {
        return DeviceGroupSN;
    }

    public void setDeviceGroupSN(String deviceGroupSN) {
        DeviceGroupSN = deviceGroupSN;
    }
}
