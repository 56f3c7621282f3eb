/*
 * Builds a signed request body that carries a notify mode and a list of MNBean settings. The
 * constructor copies the common fields, AccountID and StationId from the map, stores the list and
 * the mode, and then signs. getSigna adds StationNotifyMode and the JSON-encoded list to that same
 * map and passes it to RequestSigner.sign, with the constructor's accountId argument as the second
 * parameter. The caller's map therefore gains these two entries during construction.
 */
package com.brirafen.admin.db.bean;

import com.brirafen.admin.net.codec.RequestSigner;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public class UpdateNoyiceMethodData {

    private String ReqTime;
    private String AppID;
    private String TenantID;
    private String TerminalType;
    private String TerminalVersion;
    private String Nonce;
    private String AccountID;
    private String StationId;
    private int StationNotifyMode;
    private List<MNBean> NotifyType;
    private String Signature;

    public UpdateNoyiceMethodData(Map<String, String> u, List<MNBean> type, String accountId, int stationNotifyMode) {

        this.ReqTime = u.get("ReqTime");
        this.AppID = u.get("AppID");
        this.TenantID = u.get("TenantID");
        this.TerminalType = u.get("TerminalType");
        this.TerminalVersion = u.get("TerminalVersion");
        this.Nonce = u.get("Nonce");
        this.AccountID = u.get("AccountID");
        this.StationId = u.get("StationId");
        this.NotifyType = type;
        // Must be assigned before the signature call because getSigna reads StationNotifyMode. If
        // the order were swapped, the map would receive "0" instead of the real mode.
        this.StationNotifyMode = stationNotifyMode;
        this.Signature = getSigna(u,accountId);

    }
    /**
     * The parameter named stationId receives the constructor's accountId argument.
     */
    private String getSigna(Map<String, String> u,String stationId) {
        // The int becomes its decimal text; for example, mode 2 is stored as "2".
        u.put("StationNotifyMode", StationNotifyMode + "");
        u.put("NotifyType", getDataToString());
       return RequestSigner.sign(u, stationId);

    }

    /**
     * Serializes NotifyType as a JSON array through an adapter that writes exactly three
     * properties per element: StationNotifyType, StationNotifySort and StationNotifyEnabled, in
     * that order. Any other MNBean data is left out of the signed text. A null list gives the text
     * "null".
     */
    public String getDataToString() {

        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(MNBean.class, new TypeAdapter<MNBean>() {
            @Override
            public void write(JsonWriter out, MNBean value) throws IOException {
                out.beginObject();
                out.name("StationNotifyType").value(value.getStationNotifyType());
                out.name("StationNotifySort").value(value.getStationNotifySort());
                out.name("StationNotifyEnabled").value(value.isStationNotifyEnabled());
                out.endObject();
            }

            @Override
            public MNBean read(JsonReader in) throws IOException {
                return null;
            }
        });

        Gson gson = gsonBuilder.create();
        return gson.toJson(NotifyType);
    }

}
