/*
 * Holds one record linking a StationId string to an AccountId string, with a long mId and an int
 * Status. Constructors and setters store values without checks.
 */
package com.brirafen.admin.db.entity;

public class Station {
    private long   mId;
    private String StationId;
    private String AccountId;
    private int    Status;

    public Station() {
    }

    public Station(long mId, String stationId, String accountId, int status) {
        this.mId = mId;
        StationId = stationId;
        AccountId = accountId;
        Status = status;
    }

    public String getStationId() {
        return StationId;
    }

    public void setStationId(String stationId) {
        StationId = stationId;
    }

    public String getAccountId() {
        return AccountId;
    }

    public void setAccountId(String accountId) {
        AccountId = accountId;
    }

    /**
     * java.beans introspection keeps a name whose first two letters are capitals unchanged, so
     * getMId gives property MId, not mId.
     */
    public long getMId() {
        return mId;
    }

    public void setMId(long mId) {
        this.mId = mId;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int status) {
        Status = status;
    }
}
