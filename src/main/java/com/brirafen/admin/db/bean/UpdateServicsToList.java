/*
 * Builds a signed request body from a map: the common request fields, ApiVersion, AccountID and
 * StationId, plus a generic list in Data. Both constructors fill the same fields and then sign.
 * The Data list is turned into JSON, put into the caller's map under "Data", and the map is handed
 * to RequestSigner.sign with the accountId argument. The four-argument constructor uses the
 * caller's Gson for that JSON, so custom adapters or naming shape the signed text; the other uses
 * a default Gson.
 */
package com.brirafen.admin.db.bean;

import com.brirafen.admin.net.codec.RequestSigner;
import com.google.gson.Gson;

import java.util.List;
import java.util.Map;

/**
 * 类描述：定义一个服务上传类的数据格式
 */

public class UpdateServicsToList<T> {

    private String ReqTime;
    private String AppID;
    private String TenantID;
    private String TerminalType;
    private String TerminalVersion; 
    private String Nonce;
    private String Signature; 
    private String ApiVersion;
    private String AccountID;
    private String StationId;
    private List<T> Data;

    /**
     * The AccountID and StationId fields are read from the map, while the accountId argument is
     * used only for signing. The map gains a "Data" entry.
     */
    public UpdateServicsToList(Map<String,String> u,List<T> data, String accountId) {
        this.ReqTime = u.get("ReqTime");
        this.AppID = u.get("AppID");
        this.TenantID = u.get("TenantID");
        this.TerminalType = u.get("TerminalType");
        this.TerminalVersion =u.get("TerminalVersion");
        this.Nonce = u.get("Nonce");
        this.ApiVersion = u.get("ApiVersion"); 
        this.AccountID = u.get("AccountID");
        this.StationId = u.get("StationId");
        // Must come before signing because getSigna serializes Data. If the order were swapped,
        // "null" would be signed.
        this.Data = data;
        this.Signature = getSigna(u,accountId);
    }

    /**
     * Same as the three-argument constructor, except that the Data JSON comes from the given gson.
     */
    public UpdateServicsToList(Map<String,String> u,List<T> data, String accountId, Gson gson) {
        this.ReqTime = u.get("ReqTime");
        this.AppID = u.get("AppID");
        this.TenantID = u.get("TenantID");
        this.TerminalType = u.get("TerminalType");
        this.TerminalVersion =u.get("TerminalVersion");
        this.Nonce = u.get("Nonce");
        this.ApiVersion = u.get("ApiVersion"); 
        this.AccountID = u.get("AccountID");
        this.StationId = u.get("StationId");
        // Must come before signing for the same reason as in the three-argument constructor.
        this.Data = data;
        this.Signature = getSigna(u,accountId,gson);
    }

    /**
     * The parameter named stationId receives the constructor's accountId argument.
     */
    private String getSigna(Map<String, String> u,String stationId) {
        u.put("Data",new Gson().toJson(Data));
        return RequestSigner.sign(u, stationId);

    }

    /**
     * 使用自定义的Gson
     */
    public String getSigna(Map<String, String> u,String stationId,Gson gson) {
        // This overload is public. Calling it again re-puts "Data" and returns a fresh signature
        // without storing it; Signature changes only through the constructor or setSignature.
        u.put("Data",gson.toJson(Data));
        return RequestSigner.sign(u, stationId);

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

    public List<T> getData() {
        return Data;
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

    public void setAccountID(String accountID) {
        AccountID = accountID;
    }

    public void setApiVersion(String apiVersion) {
        ApiVersion = apiVersion;
    }

    public void setAppID(String appID) {
        AppID = appID;
    }

    /**
     * Does not recompute Signature, which still reflects the list given at construction.
     */
    public void setData(List<T> data) {
        Data = data;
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

    public void setTenantID(String tenantID) {
        TenantID = tenantID;
    }

    public void setTerminalType(String terminalType) {
        TerminalType = terminalType;
    }

    public void setTerminalVersion(String terminalVersion) {
        TerminalVersion = terminalVersion;
    }
}
