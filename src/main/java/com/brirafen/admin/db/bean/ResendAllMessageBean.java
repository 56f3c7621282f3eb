/*
 * Gathers request header values, a signature and a list of SendOrderMessageBean into one object's
 * fields. It has no getters or setters, so within this class only the constructor fills them.
 */
package com.brirafen.admin.db.bean;

import com.google.gson.Gson;

import java.util.List;
import java.util.Map;

public class ResendAllMessageBean {
    private String ReqTime;
    private String AppID;
    private String TenantID;
    private String TerminalType;
    private String TerminalVersion;
    private String Nonce;
    private String AccountID;
    private String Signature;
    private String StationId;
    private List<SendOrderMessageBean> Data;
    private String ResendAllMessages;
    private String LingerStatus;

    /**
     * Each header field is read by a fixed key, and a key missing from the map leaves its field
     * null. The signature comes as its own argument rather than from the map.
     */
    public ResendAllMessageBean(Map<String,String> needParamsMap, List<SendOrderMessageBean> list, String signature, Gson gson) {
        ReqTime = needParamsMap.get("ReqTime");
        AppID = needParamsMap.get("AppID");
        TenantID = needParamsMap.get("TenantID");
        TerminalType = needParamsMap.get("TerminalType");
        TerminalVersion = needParamsMap.get("TerminalVersion");
        Nonce = needParamsMap.get("Nonce");
        AccountID = needParamsMap.get("AccountID");
        Signature = signature;
        StationId = needParamsMap.get("StationId");
        Data = list;
        // Copied only when the map holds the key; otherwise the field keeps its default null.
        if (needParamsMap.containsKey("ResendAllMessages")) {
            ResendAllMessages = needParamsMap.get("ResendAllMessages");
        }
        if (needParamsMap.containsKey("LingerStatus")){
            LingerStatus = needParamsMap.get("LingerStatus");
        }
    }
}
