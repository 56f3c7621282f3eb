/*
 * Reports the outcome of a station operation with a result flag, a message, the station id and an
 * int Status. Status reads 0 until set.
 */
package com.brirafen.admin.db.bean;

public class StationResult {

    private String ExcuteMsg;
    /**
     * The field is IsResult but the accessors are isResult and setResult, so field-based and
     * property-based names differ.
     */
    private boolean IsResult;
    private String StationId;
    private int Status;

    public String getExcuteMsg() {
        return ExcuteMsg;
    }

    public String getStationId() {
        return StationId;
    }

    public int getStatus() {
        return Status;
    }

    public boolean isResult() {
        return IsResult;
    }

    public void setExcuteMsg(String excuteMsg) {
        ExcuteMsg = excuteMsg;
    }

    public void setResult(boolean result) {
        IsResult = result;
    }

    public void setStationId(String stationId) {
        StationId = stationId;
    }

    public void setStatus(int status) {
        Status = status;
    }
}
