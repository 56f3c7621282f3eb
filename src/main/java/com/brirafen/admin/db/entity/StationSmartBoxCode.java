/*
 * Record for one smart-box compartment: device serial, compartment number, an int type and an int
 * status, plus a Long id.
 */
package com.brirafen.admin.db.entity;

public class StationSmartBoxCode {
    /**
     * Boxed Long id, which may be passed as null.
     */
    private Long Id;

    /**
     * 智能柜编号
     */
    private String DeviceSN;

    /**
     * 格口号码
     */
    private String CabinetNum;

    /**
     * 类型
     */
    private int Type;

    /**
     * 状态
     */
    private int Status;

    public StationSmartBoxCode(Long id, int type, int status, String deviceSN, String cabinetNum) {
        // The only constructor needs all five values in this order: id, type, status, serial,
        // compartment number; there is no no-argument form.
        Id = id;
        Type = type;
        Status = status;
        DeviceSN = deviceSN;
        CabinetNum = cabinetNum;
    }

    public String getCabinetNum() {
        return CabinetNum;
    }

    public String getDeviceSN() {
        return DeviceSN;
    }

    public Long getId() {
        return Id;
    }

    public int getStatus() {
        // Status kept as given.
        return Status;
    }

    public int getType() {
        return Type;
    }

    public void setCabinetNum(String cabinetNum) {
        CabinetNum = cabinetNum;
    }

    public void setDeviceSN(String deviceSN) {
        DeviceSN = deviceSN;
    }

    public void setId(Long id) {
        Id = id;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public void setType(int type) {
        Type = type;
    }
}
