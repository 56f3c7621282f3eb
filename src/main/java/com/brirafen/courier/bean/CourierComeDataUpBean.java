/*
 * Builds the body for uploading a courier's collected parcels: header fields copied from a string
 * map, plus one entry for each ExpressItem. Calls must come in order: setDataToString first
 * converts the selected items into CourierOrderComeBean entries, and getDataToString then writes
 * that list as a JSON array string. Each entry keeps only the express number, receiver mobile and
 * company ID. A custom Gson adapter writes the JSON rather than field reflection.
 */
package com.brirafen.courier.bean;

import com.brirafen.admin.utils.StringUtils;
import com.brirafen.courier.db.entity.ExpressItem;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CourierComeDataUpBean {
    private String ReqTime;
    private String AppID;
    private String TenantID;
    private String TerminalType;
    private String TerminalVersion;
    private String Nonce;
    private String Signature;
    private String AccountID;
    private String StationId;
    private List<CourierOrderComeBean> data;

    /**
     * Six header fields come from the map by exact key, and a missing key gives null. AccountID
     * comes from collectArr and StationId from stationAccount, not from the map. Signature and
     * data stay null until their setters run.
     */
    public CourierComeDataUpBean(Map<String, String> params, String collectArr, String stationAccount) {
        super();
        ReqTime = params.get("ReqTime");
        AppID = params.get("AppID");
        TenantID = params.get("TenantID");
        TerminalType = params.get("TerminalType");
        TerminalVersion = params.get("TerminalVersion");
        Nonce = params.get("Nonce");
        AccountID = collectArr;
        StationId = stationAccount;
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

    public String getStationAccount() {
        return StationId;
    }

    public void setStationAccount(String stationAccount) {
        StationId = stationAccount;
    }

    public List<CourierOrderComeBean> getData() {
        return data;
    }

    public void setData(List<CourierOrderComeBean> data) {
        this.data = data;
    }

    /**
     * Returns a new list with one entry per item, in input order. An empty input gives an empty
     * list; a null input throws NullPointerException at the loop.
     */
    private List<CourierOrderComeBean> getOrderData(List<ExpressItem> selectedExpressList){
        List<CourierOrderComeBean> beanList = new ArrayList<>();
        for (ExpressItem expressItem: selectedExpressList){
            CourierOrderComeBean bean = new CourierOrderComeBean(expressItem);
            beanList.add(bean);
        }
        return beanList;
    }

    public void setDataToString(List<ExpressItem> selectedExpressList) {
        data = getOrderData(selectedExpressList);
    }

    public String getDataToString() {
        // Each entry is written as an object with ExpressNo first. ReceiverMobile follows only
        // when StringUtils.isNotEmpty accepts it, then ExpressCompanyId. Under Gson's default
        // settings a null value drops its key.
        Gson gson = new GsonBuilder().registerTypeAdapter(CourierOrderComeBean.class,new TypeAdapter<CourierOrderComeBean>() {
            @Override
            public void write(JsonWriter out, CourierOrderComeBean value) throws IOException {
                out.beginObject();
                out.name("ExpressNo").value(value.ExpressNo);
                if(StringUtils.isNotEmpty(value.ReceiverMobile)){
                    out.name("ReceiverMobile").value(value.ReceiverMobile);
                }
                out.name("ExpressCompanyId").value(value.ExpressCompanyId);
                out.endObject();
            }

            @Override
            public CourierOrderComeBean read(JsonReader in) throws IOException {
                return null;
            }
        }).create();
        // Serializes whatever data holds at the time of the call. If data was never set, Gson
        // returns the text "null".
        return gson.toJson(getData());
    }

    /**
     * This is a non-static inner class, so each entry is tied to the outer bean that creates it in
     * getOrderData.
     */
    class CourierOrderComeBean {
        String ExpressNo;
        String ReceiverMobile;
        String ExpressCompanyId;

        public CourierOrderComeBean(ExpressItem expressItem) {
            ExpressNo = expressItem.getExpressNo();
            ReceiverMobile = expressItem.getReceiverMobile();
            ExpressCompanyId = expressItem.getExpressCompanyId();

        }
    }
}
