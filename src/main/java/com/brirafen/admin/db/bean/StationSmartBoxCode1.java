/*
 * Carries one cabinet record: a numeric id, a status and a type, plus a cabinet number and a
 * device serial, all through plain accessors with no checks.
 */
package com.brirafen.admin.db.bean;

public class StationSmartBoxCode1{
    /**
     * The int fields start at 0 and the strings at null until a setter runs, so an unset status
     * reads the same as a status of 0.
     */
    private int Id;
    private int Status;
    private String CabinetNum;
    private String DeviceSN;
    private int Type;

    public String getCabinetNum() {
        return CabinetNum;
    }

    public String getDeviceSN() {
        return DeviceSN;
    }

    public int getId() {
        return Id;
    }

    public int getStatus() {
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

    public void setId(int id) {
        Id = id;
    }

    public void setStatus(int status) {
        Status = status;
    }

    public void setType(int type) {
        Type = type;
    }
}
