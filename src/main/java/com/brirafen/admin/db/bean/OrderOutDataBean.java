/*
 * Builds the request for signing out orders, using one class in two roles. An instance made from
 * the parameter map carries the request header values and a Data list. Each Data entry is another
 * OrderOutDataBean made from an Order. setDataToString fills Data from orders, and getDataToString
 * renders Data with a plain Gson. setSignature must be called separately, because the map
 * constructor does not set Signature.
 */
package com.brirafen.admin.db.bean;

import com.brirafen.admin.db.entity.Order;
import com.brirafen.admin.utils.OrderValidator;
import com.brirafen.admin.utils.DateUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OrderOutDataBean {

    String ExpressNo;
    String ExpressCompanyId;
    String Time;
    String Type;
    String Remark;
    String PhotoStatus;
    String PhotoUrl;
    String ReasonType;
    String SendOrderId;
    /* The sign-out request built from the signed base params: its headers, Data (one entry per order) and Signature. */
    private String ReqTime, AppID, TenantID, TerminalType, TerminalVersion, Nonce, AccountID, StationId, Signature;
    private List<OrderOutDataBean> Data;

    public OrderOutDataBean(Map<String, String> map, String accountId, String stationId) {
        ReqTime = map.get("ReqTime");
        AppID = map.get("AppID");
        TenantID = map.get("TenantID");
        TerminalType = map.get("TerminalType");
        TerminalVersion = map.get("TerminalVersion");
        Nonce = map.get("Nonce");
        AccountID = accountId;
        StationId = stationId;
    }

    /**
     * Replaces any earlier Data with one entry per order, in list order. orders must not be null,
     * since the loop reads it directly.
     */
    public void setDataToString(List<Order> orders) {
        Data = new ArrayList<>();
        for (Order o : orders) {
            Data.add(new OrderOutDataBean(o));
        }
    }

    /**
     * Gson serializes every instance field of each entry. Entries built from an Order have null
     * header fields, a null Data and a null SendOrderId, and Gson drops nulls by default, so each
     * object carries only the per-order keys. If Data is null, the result is "null".
     */
    public String getDataToString() {
        return new Gson().toJson(Data);
    }

    public void setSignature(String signature) {
        Signature = signature;
    }

    /**
     * Fills blank fields with defaults: company id becomes "8888", and Remark takes the sign
     * direction or else "1". PhotoStatus shows whether any picture path exists, while PhotoUrl
     * keeps only http links. For example, a local path "/sdcard/a.jpg" gives PhotoStatus "1" with
     * an empty PhotoUrl.
     */
    public OrderOutDataBean(Order order) {
        this.ExpressNo = order.getExpressNo();
        this.ExpressCompanyId = OrderValidator.isEmpty(order.getExpressCompanyId()) ? "8888" : order.getExpressCompanyId();
        this.Time = String.valueOf(DateUtils.formatTime(order.getTime()));
        this.Type = order.getType()+"";
        this.Remark = OrderValidator.isEmpty(order.getSignDirection()) ? "1" : order.getSignDirection();
        this.PhotoStatus = OrderValidator.isEmpty(order.getSignPicUrl()) ? "0" : "1";
        // only uploaded pictures (http links) are sent
        this.PhotoUrl = OrderValidator.isEmpty(order.getSignPicUrl()) || !order.getSignPicUrl().contains("http") ? "" : order.getSignPicUrl();
        this.ReasonType = order.getReasonType();
    }

    public String getExpressCompanyId() {
        return ExpressCompanyId;
    }

    public String getExpressNo() {
        return ExpressNo;
    }

    public String getPhotoStatus() {
        return PhotoStatus;
    }

    public String getPhotoUrl() {
        return PhotoUrl;
    }

    public String getReasonType() {
        return ReasonType;
    }

    public String getRemark() {
        return Remark;
    }

    public String getTime() {
        return Time;
    }

    public String getType() {
        return Type;
    }

    public void setExpressCompanyId(String expressCompanyId) {
        ExpressCompanyId = expressCompanyId;
    }

    public void setExpressNo(String expressNo) {
        ExpressNo = expressNo;
    }

    public void setPhotoStatus(String photoStatus) {
        PhotoStatus = photoStatus;
    }

    public void setPhotoUrl(String photoUrl) {
        PhotoUrl = photoUrl;
    }

    public void setReasonType(String reasonType) {
        ReasonType = reasonType;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public void setTime(String time) {
        Time = time;
    }

    public void setType(String type) {
        Type = type;
    }

    /**
     * Sets every per-order field, including SendOrderId, which the Order constructor leaves null.
     * Header fields and Data stay null, so Gson omits them.
     */
    public OrderOutDataBean(String expressNo, String expressCompanyId, String time, String type, String remark,
                            String photoStatus, String photoUrl, String reasonType, String sendOrderId) {
        this.ExpressNo = expressNo;
        this.ExpressCompanyId = expressCompanyId;
        this.Time = time;
        this.Type = type;
        this.Remark = remark;
        this.PhotoStatus = photoStatus;
        this.PhotoUrl = photoUrl;
        this.ReasonType = reasonType;
        this.SendOrderId = sendOrderId;
    }
}
