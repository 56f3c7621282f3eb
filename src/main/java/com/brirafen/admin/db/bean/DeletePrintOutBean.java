/*
 * Builds the request payload for deleting print records. The constructor copies the common request
 * header values from a map, together with the account and station ids. setDataToString turns
 * PrintUpBean items into PrintBean entries that keep only a PrintCloudId, and getDataToString
 * serialises that list to JSON. Signature is not read from the header map and has to be set
 * separately with setSignature.
 */
package com.brirafen.admin.db.bean;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DeletePrintOutBean {

    private String ReqTime;
    private String AppID;
    private String TenantID;
    private String TerminalType;
    private String TerminalVersion;
    private String Nonce;
    private String Signature;
    private String AccountID;
    private String StationId;
    private List<PrintBean> Data;

    public DeletePrintOutBean(){

    }

    /**
     * Each header field is read by its exact key name, so a key missing from the map leaves the
     * matching field null; Data stays null until setData or setDataToString is called.
     */
    public DeletePrintOutBean(Map<String, String> header, String accountID, String stationId) {
        this.ReqTime = header.get("ReqTime");
        this.AppID = header.get("AppID");
        this.TenantID = header.get("TenantID");
        this.TerminalType = header.get("TerminalType");
        this.TerminalVersion = header.get("TerminalVersion");
        this.Nonce = header.get("Nonce");
        this.AccountID = accountID;
        this.StationId = stationId;
    }

    public String getReqTime() {
        return ReqTime;
    }

    public void setReqTime(String ReqTime) {
        this.ReqTime = ReqTime;
    }

    public String getAppID() {
        return AppID;
    }

    public void setAppID(String AppID) {
        this.AppID = AppID;
    }

    public String getTenantID() {
        return TenantID;
    }

    public void setTenantID(String TenantID) {
        this.TenantID = TenantID;
    }

    public String getTerminalType() {
        return TerminalType;
    }

    public void setTerminalType(String TerminalType) {
        this.TerminalType = TerminalType;
    }

    public String getTerminalVersion() {
        return TerminalVersion;
    }

    public void setTerminalVersion(String TerminalVersion) {
        this.TerminalVersion = TerminalVersion;
    }

    public String getNonce() {
        return Nonce;
    }

    public void setNonce(String Nonce) {
        this.Nonce = Nonce;
    }

    public String getSignature() {
        return Signature;
    }

    public void setSignature(String Signature) {
        this.Signature = Signature;
    }

    public String getAccountID() {
        return AccountID;
    }

    public void setAccountID(String AccountID) {
        this.AccountID = AccountID;
    }

    public String getStationId() {
        return StationId;
    }

    public void setStationId(String StationId) {
        this.StationId = StationId;
    }

    public List<PrintBean> getData() {
        return Data;
    }

    /**
     * Converts in input order, one PrintBean per PrintUpBean; an empty input gives an empty list.
     */
    private List<PrintBean> getOrderData(List<PrintUpBean> data){
        List<PrintBean> list = new ArrayList<>();
        for (PrintUpBean bean : data) {
            list.add(new PrintBean(bean));
        }
        return list;
    }

    public void setData(List<PrintBean> Data) {
        this.Data = Data;
    }

    /**
     * Despite the name, this stores a converted list rather than a string; the string is produced
     * later by getDataToString.
     */
    public void setDataToString(List<PrintUpBean> data){
        this.Data = getOrderData(data);
    }

    /**
     * The adapter writes each entry as an object with the single PrintCloudId key, so entries with
     * ids 5 and 7 become [{"PrintCloudId":5},{"PrintCloudId":7}]. An empty Data gives [], and a
     * null Data gives the text null.
     */
    public String getDataToString() {

        GsonBuilder builder = new GsonBuilder();
        builder.registerTypeAdapter(PrintBean.class, new TypeAdapter<PrintBean>() {
            @Override
            public void write(JsonWriter jsonWriter, PrintBean t) throws IOException {

                jsonWriter.beginObject();
                    jsonWriter.name("PrintCloudId").value(t.PrintCloudId);
                jsonWriter.endObject();
            }

            // This adapter does not support reading: any PrintBean parsed through it comes back
            // null, so the Gson built here is used only for writing.
            @Override
            public PrintBean read(JsonReader jsonReader) throws IOException {
                return null;
            }
        });
        Gson gson = builder.create();
        return gson.toJson(getData());
    }

    /**
     * Non-static inner class holding only the cloud id copied from a PrintUpBean.
     */
    class PrintBean {
        int PrintCloudId;

        public PrintBean(PrintUpBean bean){
            this.PrintCloudId = bean.getPrintCloudId();
        }
    }
}
