/*
 * Holds a set of string values read from a string map by exact key, plus a Signature set
 * separately, and exposes each through a plain getter and setter.
 */
package com.brirafen.admin.db.bean;

import java.util.Map;

public class UploadServiceBean {

    /**
     * The constructor does not read this field, so it stays null until setSignature is called.
     */
    private String Signature;
    private String ReqTime;
    private String AppID;
    private String TenantID;
    private String TerminalType;
    private String TerminalVersion;
    private String ApiVersion;
    private String Nonce;
    private String AccountID;
    private String StationId;


    /**
     * Copies nine values out of the map by key. Keys are case-sensitive and must match the field
     * names exactly, e.g. "StationId" rather than "StationID". A key absent from the map leaves
     * its field null under the Map.get contract, and a null map throws NullPointerException at the
     * first get. Values are copied once, so later changes to the map do not reach this object.
     */
    public UploadServiceBean(Map<String, String> builder) {
        ReqTime = builder.get("ReqTime");
        AppID = builder.get("AppID");
        TenantID = builder.get("TenantID");
        TerminalType = builder.get("TerminalType");
        TerminalVersion = builder.get("TerminalVersion");
        ApiVersion = builder.get("ApiVersion");
        Nonce = builder.get("Nonce");
        AccountID = builder.get("AccountID");
        StationId = builder.get("StationId");
    }

    public String getAccountID() {
        return AccountID;
    }

    public String getApiVersion() {
        return ApiVersion;
    }

    public String getAppID() {
        return AppID;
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

    public String getTenantID() {
        return TenantID;
    }

    public String getTerminalType() {
        return TerminalType;
    }

    public String getTerminalVersion() {
        return TerminalVersion;
    }

    public void setAccountID(String AccountID) {
        this.AccountID = AccountID;
    }

    public void setApiVersion(String ApiVersion) {
        this.ApiVersion = ApiVersion;
    }

    public void setAppID(String AppID) {
        this.AppID = AppID;
    }

    public void setNonce(String Nonce) {
        this.Nonce = Nonce;
    }

    public void setReqTime(String ReqTime) {
        this.ReqTime = ReqTime;
    }

    public void setSignature(String Signature) {
        this.Signature = Signature;
    }

    public void setStationId(String StationId) {
        this.StationId = StationId;
    }

    public void setTenantID(String TenantID) {
        this.TenantID = TenantID;
    }

    public void setTerminalType(String TerminalType) {
        this.TerminalType = TerminalType;
    }

    public void setTerminalVersion(String TerminalVersion) {
        this.TerminalVersion = TerminalVersion;
    }
}
