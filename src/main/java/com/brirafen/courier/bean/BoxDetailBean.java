/*
 * Describes a station's box setup as given in the sample above: station name and area, counts for
 * oversize, large, medium and small grids, a device ID and a list of time-based fee rows. The
 * capitalized field names match the sample's keys one for one, so a mapper that matches by field
 * name fills them directly.
 */
package com.brirafen.courier.bean;

import java.util.List;

public class BoxDetailBean {

    /**
     * StationName : string
     * StationArea : string
     * OversizeGrid : 0
     * LargeGrid : 0
     * MediumGrid : 0
     * SmallGrid : 0
     * Data : [{"Time":0,"OversizeFee":0,"LargeFee":0,"MediumFee":0,"SmallFee":0}]
     * DeviceId : string
     */

    private String StationName;
    private String StationArea;
    private int OversizeGrid;
    private int LargeGrid;
    private int MediumGrid;
    private int SmallGrid;
    private String DeviceId;
    /**
     * Each BoxTimeBean entry holds one time value with a fee for each grid size. The list is null
     * until it is set, and getData returns the same list object that was stored.
     */
    private List<BoxTimeBean> Data;

    public String getStationName() {
        return StationName;
    }

    public void setStationName(String StationName) {
        this.StationName = StationName;
    }

    public String getStationArea() {
        return StationArea;
    }

    public void setStationArea(String StationArea) {
        this.StationArea = StationArea;
    }

    public int getOversizeGrid() {
        return OversizeGrid;
    }

    public void setOversizeGrid(int OversizeGrid) {
        this.OversizeGrid = OversizeGrid;
    }

    public int getLargeGrid() {
        return LargeGrid;
    }

    public void setLargeGrid(int LargeGrid) {
        this.LargeGrid = LargeGrid;
    }

    public int getMediumGrid() {
        return MediumGrid;
    }

    public void setMediumGrid(int MediumGrid) {
        this.MediumGrid = MediumGrid;
    }

    public int getSmallGrid() {
        return SmallGrid;
    }

    public void setSmallGrid(int SmallGrid) {
        this.SmallGrid = SmallGrid;
    }

    public List<BoxTimeBean> getData() {
        return Data;
    }

    public void setData(List<BoxTimeBean> Data) {
        this.Data = Data;
    }

    public String getDeviceId() {
        return DeviceId;
    }

    public void setDeviceId(String DeviceId) {
        this.DeviceId = DeviceId;
    }

}
