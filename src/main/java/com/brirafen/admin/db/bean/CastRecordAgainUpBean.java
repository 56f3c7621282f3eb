/*
 * Builds the body for re-uploading delivery records. The constructor copies the request header
 * fields from a map, setDataToString converts delivery records into four-field message entries,
 * and the two JSON methods serialize those entries with a hand-written adapter. The constructor
 * does not set the signature, so it stays null until setSignature is called. The Gson instances
 * built here only write entries; reading one back always yields null.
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

/**
 * 投递记录：重新上传投递消息
 */
public class CastRecordAgainUpBean {

    /*请求时间*/
    private String ReqTime;
    /*APPId:应用 ID*/
    private String AppID;
    /*租户ID*/
    private String TenantID;
    /*设备类型*/
    private String TerminalType;
    /*设备版本*/
    private String TerminalVersion;
    /*随机数*/
    private String Nonce;
    /*账号*/
    private String AccountID;
    /*站点ID*/
    private String StationId;
    /*签名*/
    private String Signature;
    /*数据内容*/
    private List<MessageBean2> Data;

    /**
     * Reads eight header values by exact key; any missing key leaves its field null.
     */
    public CastRecordAgainUpBean(Map<String, String> headerMap) {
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
     * Maps each delivery record to an entry in list order and turns the int company ID into text,
     * so 15 becomes "15". An empty input gives an empty list, and a null input throws
     * NullPointerException from the loop.
     */
    private List<MessageBean2> getMessageData(List<CastRecordBean> castRecordBeanList) {
        List<MessageBean2> ldt = new ArrayList<>();
        for (CastRecordBean castRecordBean : castRecordBeanList) {
            ldt.add(new MessageBean2(castRecordBean.getExpressNo(), castRecordBean.getReceiverMobile(),
                    castRecordBean.getExpressCompanyId() + "", castRecordBean.getStationId()));
        }
        return ldt;
    }

    public String getAccountID() {
        return AccountID;
    }

    public String getAppID() {
        return AppID;
    }

    public List<MessageBean2> getData() {
        return Data;
    }

    public String getDataToString() {
        // Writes each entry as an object with the keys ExpressNo, ReceiverMobile, ExpressCompanyId
        // and StationId, in that order. With Gson's default settings, a key whose value is null is
        // left out.
        Gson gson = new GsonBuilder().registerTypeAdapter(MessageBean2.class, new TypeAdapter<MessageBean2>() {
            @Override
            public void write(JsonWriter out, MessageBean2 str) {
                // An IOException raised while writing is caught and printed here instead of
                // reaching the caller.
                try {
                    out.beginObject();
                    out.name("ExpressNo").value(str.ExpressNo);
                    out.name("ReceiverMobile").value(str.ReceiverMobile);
                    out.name("ExpressCompanyId").value(str.ExpressCompanyId);
                    out.name("StationId").value(str.StationId);
                    out.endObject();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public MessageBean2 read(JsonReader in) throws IOException {
                return null;
            }
        }).create();
        // If Data was never set this returns the text null, and an empty list gives [].
        return gson.toJson(getData());
    }

    public String getDataToString2() {
        // Produces the same output as getDataToString, but an IOException from the writer is not
        // caught here; Gson passes it to the caller as a JsonIOException.
        Gson gson = new GsonBuilder().registerTypeAdapter(MessageBean2.class, new TypeAdapter<MessageBean2>() {
            @Override
            public void write(JsonWriter out, MessageBean2 str) throws IOException {
                out.beginObject();
                out.name("ExpressNo").value(str.ExpressNo);
                out.name("ReceiverMobile").value(str.ReceiverMobile);
                out.name("ExpressCompanyId").value(str.ExpressCompanyId);
                out.name("StationId").value(str.StationId);
                out.endObject();
            }

            @Override
            public MessageBean2 read(JsonReader in) throws IOException {
                return null;
            }
        }).create();
        return gson.toJson(getData());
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

    public void setData(List<MessageBean2> data) {
        Data = data;
    }

    /**
     * Replaces Data with entries converted from the given delivery records rather than storing a
     * string. It must be called before either JSON method for those methods to produce entries.
     */
    public void setDataToString(List<CastRecordBean> data) {
        Data = getMessageData(data);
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
     * Inner class tied to the enclosing bean; getMessageData can create it directly because it
     * runs on an instance.
     */
    class MessageBean2 {
        /*快递单号/实体卡号*/
        String ExpressNo;
        /*收件人手机号*/
        String ReceiverMobile;
        /*运营商ID*/
        String ExpressCompanyId;
        /*站点ID*/
        String StationId;

        public MessageBean2(String expressNo, String receiverMobile, String expressCompanyid, String StationId) {
            this.ExpressNo = expressNo;
            this.ReceiverMobile = receiverMobile;
            this.ExpressCompanyId = expressCompanyid;
            this.StationId = StationId;
        }
    }
}
