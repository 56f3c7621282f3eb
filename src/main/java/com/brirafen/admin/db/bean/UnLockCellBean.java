/*
 * Gathers the body of a request: the common fields (request time, app, tenant, terminal type and
 * version, nonce), a main device id, a subsidiary code, an account id, a station id and a list of
 * strings in Data. The map constructor computes no signature, so Signature stays null until
 * setSignature is called, and Data stays null until setData is called. The no-argument constructor
 * leaves every field null, to be filled through setters.
 */
package com.brirafen.admin.db.bean;

import java.util.List;
import java.util.Map;

public class UnLockCellBean {

    private String ReqTime;
    private String AppID;
    private String TenantID;
    private String TerminalType;
    private String TerminalVersion;
    private String Nonce;
    private String Signature;
    private String StationId;
    private String MainDeviceId;
    private String SubsidiaryCode;
    /**
     * setData stores the given list reference itself, so later changes to that list show up here.
     */
    private List<String> Data;
   private String  AccountID;

    public UnLockCellBean() {
    }

    public String getAccountID() {
        return AccountID;
    }

    public String getAppID() {
        return AppID;
    }

    public List<String> getData() {
        return Data;
    }
    public String getMainDeviceId() {
        return MainDeviceId;
    }
    public String getNonce() {
        return Nonce;
    }

    public String getReqTime() {
        return ReqTime;
    }

    public String getSignature() {
        return Signature;
    }

    public String getStationId() {
        return StationId;
    }

    public String getSubsidiaryCode() {
        return SubsidiaryCode;
    }

    public String getTenantID() {
        return TenantID;
    }

    public String getTerminalType() {
        return TerminalType;
    }

    public String getTerminalVersion() {
        return TerminalVersion;
    }

    public void setAccountID(String accountID) {
        AccountID = accountID;
    }

    public void setAppID(String appID) {
        AppID = appID;
    }

    public void setData(List<String> data) {
        Data = data;
    }
    public void setMainDeviceId(String mainDeviceId) {
        MainDeviceId = mainDeviceId;
    }
    public void setNonce(String nonce) {
        Nonce = nonce;
    }

    public void setReqTime(String reqTime) {
        ReqTime = reqTime;
    }

    public void setSignature(String signature) {
        Signature = signature;
    }

    public void setStationId(String stationId) {
        StationId = stationId;
    }

    public void setSubsidiaryCode(String subsidiaryCode) {
        SubsidiaryCode = subsidiaryCode;
    }

    public void setTenantID(String tenantID) {
        TenantID = tenantID;
    }

    public void setTerminalType(String terminalType) {
        TerminalType = terminalType;
    }

    public void setTerminalVersion(String terminalVersion) {
        TerminalVersion = terminalVersion;
    }


    /**
     * Copies ReqTime, AppID, TenantID, TerminalType, TerminalVersion, Nonce, MainDeviceId and
     * SubsidiaryCode from the map; for standard maps an absent key yields null for that field. The
     * map is only read, never changed. AccountID and StationId come from the arguments, so map
     * entries under those names are ignored. Signature and Data are not set here.
     */
    public UnLockCellBean(Map<String, String> u, String accountId, String stationId) {
        this.ReqTime = u.get("ReqTime");
        this.AppID = u.get("AppID");
        this.TenantID = u.get("TenantID");
        this.TerminalType = u.get("TerminalType");
        this.TerminalVersion = u.get("TerminalVersion");
        this.Nonce = u.get("Nonce");
        this.AccountID =accountId;
        this.StationId = stationId;
        this.MainDeviceId = u.get("MainDeviceId");
        this.SubsidiaryCode = u.get("SubsidiaryCode");
    }


}
