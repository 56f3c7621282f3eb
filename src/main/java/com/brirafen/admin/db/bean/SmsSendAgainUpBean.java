/*
 * Builds the body of a message-resend request. An instance made from a header map carries the
 * request fields. setDataToString then fills Data with per-message instances made by the
 * four-argument constructor, and getDataToString turns those into a JSON array.
 */
package com.brirafen.admin.db.bean;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SmsSendAgainUpBean  {

    String ReceiverMobile;
    String ExpressNo;
    String ExpressCompanyId;
    String StationId;
    /* The resend request built from the signed base params: its headers, Data (one entry per message) and Signature. */
    private String ReqTime, AppID, TenantID, TerminalType, TerminalVersion, Nonce, AccountID, Signature;
    private List<SmsSendAgainUpBean> Data;

    public SmsSendAgainUpBean(String expressNo, String receiverMobile, String expressCompanyId, String stationId) {
        ExpressNo = expressNo;
        ReceiverMobile = receiverMobile;
        ExpressCompanyId = expressCompanyId;
        StationId = stationId;
    }

    /**
     * A key missing from the map leaves its field null. StationId is read here as well, apart from
     * the copies held in each Data entry.
     */
    public SmsSendAgainUpBean(Map<String, String> headerMap) {
        ReqTime = headerMap.get("ReqTime");
        AppID = headerMap.get("AppID");
        TenantID = headerMap.get("TenantID");
        TerminalType = headerMap.get("TerminalType");
        TerminalVersion = headerMap.get("TerminalVersion");
        Nonce = headerMap.get("Nonce");
        AccountID = headerMap.get("AccountID");
        StationId = headerMap.get("StationId");
    }

    /**
     * Replaces any earlier Data. An empty list gives an empty array, and a null list throws at the
     * loop.
     */
    public void setDataToString(List<MessageBean> messages) {
        Data = new ArrayList<>();
        for (MessageBean m : messages) {
            Data.add(new SmsSendAgainUpBean(m.getExpressNo(), m.getReceiverMobile(), m.getExpressCompanyId(), m.getStationId()));
        }
    }

    /**
     * Gson skips null fields by default, so each entry serialises only its non-null message
     * fields, for example ExpressNo, ReceiverMobile, ExpressCompanyId and StationId. Before
     * setDataToString runs, Data is null and the result is the text null.
     */
    public String getDataToString() {
        return new Gson().toJson(Data);
    }

    public void setSignature(String signature) {
        Signature = signature;
    }

}
