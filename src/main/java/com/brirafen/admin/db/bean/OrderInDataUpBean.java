/*
 * Builds the request body for uploading a batch of incoming orders. The map constructor copies
 * header values from a parameter map plus the account and station ids. setDataToString turns a
 * list of Order objects into OrderInBean entries, and getDataToString renders those entries as a
 * JSON array. Signature does not come from the map and must be set through setSignature. A
 * hand-built Gson adapter writes the Data JSON, so key names and their order come from that
 * adapter rather than from the field names.
 */
package com.brirafen.admin.db.bean;

import com.brirafen.admin.db.entity.Order;
import com.brirafen.admin.utils.OrderValidator;
import com.brirafen.admin.utils.DateUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OrderInDataUpBean {
    private String ReqTime;//时间戳
    private String AppID;
    private String TenantID;
    private String TerminalType;
    private String TerminalVersion;
    private String Nonce;
    private String AccountID;
    private String StationId;
    private String Signature;//签名
    private String FixedCoding;//固定码1
    private String NaturalCoding;//固定码2
    private String CodeType;

    public OrderInDataUpBean(){

    }

    /**
     * A key absent from the map leaves its field null. Keys must match exactly, so "ReqTime" and
     * "reqtime" are different keys.
     */
    public OrderInDataUpBean(Map<String,String> map, String accountId, String stationId){
        this.ReqTime =map.get("ReqTime");
        this.AppID =map.get("AppID");
        this.TenantID =map.get("TenantID");
        this.TerminalType =map.get("TerminalType");
        this.TerminalVersion =map.get("TerminalVersion");
        this.Nonce =map.get("Nonce");
        this.AccountID = accountId;
        this.StationId = stationId;
        this.FixedCoding = map.get("FixedCoding");
        this.NaturalCoding = map.get("NaturalCoding");
        this.CodeType = map.get("CodeType");
    }

    private List<OrderInBean> Data;


    public String getAccountID() {
        return AccountID;
    }

    public String getAppID() {
        return AppID;
    }

    public String getCodeType() {
        return CodeType;
    }

    public List<OrderInBean> getData() {
        return Data;
    }

    /**
     * Builds a new Gson on every call. The adapter writes nine keys per entry in a fixed order,
     * ExpressNo first and PhotoUrl last. The writer Gson creates by default does not serialize
     * nulls, so a key whose value is null is dropped. For example, an entry with a null PhotoUrl
     * comes out without a "PhotoUrl" key rather than with "PhotoUrl":null. If Data was never set,
     * the result is the JSON literal null.
     */
    public String getDataToString(){
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(OrderInBean.class,new TypeAdapter<OrderInBean>(){
                    @Override
                    public void write(JsonWriter out, OrderInBean value) throws IOException {
                        out.beginObject();
                        out.name("ExpressNo").value(value.ExpressNo);
                        out.name("ReceiverMobile").value(value.ReceiverMobile);
                        out.name("ExpressCompanyId").value(value.ExpressCompanyId);
                        out.name("ArrivePayAmount").value(value.ArrivePayAmount);
                        out.name("InsteadPayAmount").value( value.InsteadPayAmount);
                        out.name("Time").value(value.Time);
                        out.name("ShelfNo").value(value.ShelfNo);
                        out.name("Type").value(value.Type);
                        out.name("PhotoUrl").value(value.PhotoUrl);
                        out.endObject();
                    }

                    @Override
                    public OrderInBean read(JsonReader in) throws IOException {
                        return null;
                    }
                })

                .create();
        return gson.toJson(getData());
    }


    public String getFixedCoding() {
        return FixedCoding;
    }

    public String getNaturalCoding() {
        return NaturalCoding;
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

    public void setAppID(String appID) {
        AppID = appID;
    }

    public void setCodeType(String codeType) {
        CodeType = codeType;
    }

    public void setData(List<OrderInBean> data) {
        Data = data;
    }

    /**
     * Despite the name, this sets Data from the orders rather than producing a string. Call it
     * before getDataToString.
     */
    public void setDataToString(List<Order> orders) {
        Data = getOrderData(orders);
    }

    /**
     * A null list gives an empty list, which later serializes as [] instead of null. Each order
     * becomes one entry, kept in the same order.
     */
    private List<OrderInBean> getOrderData(List<Order> list){
        List<OrderInBean> inBeans = new ArrayList<>();
        if(list == null){
            return inBeans;
        }
        for(Order order:list){
            inBeans.add(new OrderInBean(order));
        }
        return inBeans;
    }

    public void setFixedCoding(String fixedCoding) {
        FixedCoding = fixedCoding;
    }

    public void setNaturalCoding(String naturalCoding) {
        NaturalCoding = naturalCoding;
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

    /**
     * A non-static inner class, so each entry is created through an enclosing OrderInDataUpBean,
     * as getOrderData does.
     */
    class OrderInBean {

        String ExpressNo;
        String ReceiverMobile;
        String ExpressCompanyId;
        String ArrivePayAmount;
        String InsteadPayAmount;

        String Time;
        String ShelfNo;
        String Type;
        String PhotoUrl;

        public OrderInBean(Order order){
            this.ExpressNo = order.getExpressNo();
            this.ReceiverMobile = order.getReceiverMobile();
            // Defaults follow OrderValidator.isEmpty. For example, an order whose company id and
            // both amounts it reports as empty becomes ExpressCompanyId "-1", ArrivePayAmount "0"
            // and InsteadPayAmount "0".
            this.ExpressCompanyId = (OrderValidator.isEmpty(order.getExpressCompanyId())) ? "-1" : order.getExpressCompanyId();
            this.ArrivePayAmount = OrderValidator.isEmpty(order.getArrivePayAmount()) ? "0" : order.getArrivePayAmount();
            this.InsteadPayAmount = OrderValidator.isEmpty(order.getInsteadPayAmount()) ? "0" : order.getInsteadPayAmount();
            this.Time = DateUtils.formatTime(order.getTime());
            // Only null is replaced by an empty string here; any other value from getHuoHao
            // becomes ShelfNo as it is.
            this.ShelfNo = order.getHuoHao() == null ? "" : order.getHuoHao();
            // String concatenation turns the type into its text form, so 2 becomes "2".
            this.Type = order.getType()+"";
            this.PhotoUrl = order.getSignPicUrl();
        }

    }

}
