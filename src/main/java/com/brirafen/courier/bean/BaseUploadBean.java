/*
 * Carries common request header fields: request time, app and tenant IDs, terminal type and
 * version, nonce, signature, account and station. They are filled once from a string map and can
 * be changed afterwards through the setters.
 */
package com.brirafen.courier.bean;

import java.util.Map;

public class BaseUploadBean {
    /**
     * Stored as given; no parsing or format check of the time value happens in this class.
     */
    private String ReqTime;
    private String AppID;
    private String TenantID;
    private String TerminalType;
    private String TerminalVersion;
    private String Nonce;
    private String Signature;
    private String AccountID;
    private String StationId;

    /**
     * Copies eight of the nine fields by exact, case-sensitive key, and a missing key leaves that
     * field null. Signature is not read from the map, so it stays null until setSignature is
     * called.
     */
    public BaseUploadBean(Map<String, String> params) {
        super();
        ReqTime = params.get("ReqTime");
        AppID = params.get("AppID");
        TenantID = params.get("TenantID");
        TerminalType = params.get("TerminalType");
        TerminalVersion = params.get("TerminalVersion");
        Nonce = params.get("Nonce");
        AccountID = params.get("AccountID");
        StationId = params.get("StationId");
    }

    public String getReqTime() {
        return ReqTime;
    }

    public void setReqTime(String reqTime) {
        ReqTime = reqTime;
    }

    public String getAppID() {
        return AppID;
    }

    public void setAppID(String appID) {
        AppID = appID;
    }

    public String getTenantID() {
        return TenantID;
    }

    public void setTenantID(String tenantID) {
        TenantID = tenantID;
    }

    public String getTerminalType() {
        return TerminalType;
    }

    public void setTerminalType(String terminalType) {
        TerminalType = terminalType;
    }

    public String getTerminalVersion() {
        return TerminalVersion;
    }

    public void setTerminalVersion(String terminalVersion) {
        TerminalVersion = terminalVersion;
    }

    public String getNonce() {
        return Nonce;
    }

    public void setNonce(String nonce) {
        Nonce = nonce;
    }

    public String getSignature() {
        return Signature;
    }

    public void setSignature(String signature) {
        Signature = signature;
    }

    public String getAccountID() {
        return AccountID;
    }

    public void setAccountID(String accountID) {
        AccountID = accountID;
    }

    public String getStationId() {
        return StationId;
    }

    public void setStationId(String stationId) {
        StationId = stationId;
    }
}
