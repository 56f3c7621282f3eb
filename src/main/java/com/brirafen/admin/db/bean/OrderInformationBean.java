/*
 * Holds the lookup result for one express order as Gson reads it, with each @SerializedName tying
 * a capitalised JSON key to a camelCase field. Nearly every field is a boxed type or a String, so
 * a key missing from the JSON leaves that field null. The accessors pass values through with no
 * conversion or defaulting.
 */
package com.brirafen.admin.db.bean;

import com.google.gson.annotations.SerializedName;

public class OrderInformationBean {

    @SerializedName("CellCode")
    private String cellCode;
    @SerializedName("ExpressCompanyLogo")
    private String expressCompanyLogo;
    @SerializedName("ExpressCompanyName")
    private String expressCompanyName;
    /**
     * The Integer, Boolean, Long and Double fields hold null when their key is absent. Unboxing
     * one in that case, as in if (bean.getIsArrive()), throws NullPointerException.
     */
    @SerializedName("ExpressId")
    private Integer expressId;
    @SerializedName("ExpressNo")
    private String expressNo;
    @SerializedName("IsArrive")
    private Boolean isArrive;
    @SerializedName("IsExpressIn")
    private Boolean isExpressIn;
    @SerializedName("IsExpressOut")
    private Boolean isExpressOut;
    /**
     * Despite the Is prefix, this holds an Integer code, not a Boolean.
     */
    @SerializedName("IsInterceptCode")
    private Integer isInterceptCode;
    @SerializedName("Msg")
    private String msg;
    /**
     * A Long, so ids beyond the int range fit; it is null when the key is absent.
     */
    @SerializedName("OrderId")
    private Long orderId;
    @SerializedName("OutMobile")
    private String outMobile;
    @SerializedName("OutName")
    private String outName;
    @SerializedName("IsLinger")
    private Boolean isLinger;//是否已经滞留

    @SerializedName("ArrivePayAmount")
    private Double arrivePayAmount;//代收款

    //是否推送
    @SerializedName("IsJdReport")
    private int isJdReport;

    public Double getArrivePayAmount() {
        return arrivePayAmount;
    }

    public String getCellCode() {
        return cellCode;
    }

    public String getExpressCompanyLogo() {
        return expressCompanyLogo;
    }

    public String getExpressCompanyName() {
        return expressCompanyName;
    }

    public Integer getExpressId() {
        return expressId;
    }

    public String getExpressNo() {
        return expressNo;
    }

    /**
     * The getters for the Boolean flags keep Is in their names, such as getIsArrive rather than
     * isArrive. The names follow the JSON keys, not JavaBean boolean naming.
     */
    public Boolean getIsArrive() {
        return isArrive;
    }

    public Boolean getIsExpressIn() {
        return isExpressIn;
    }

    public Boolean getIsExpressOut() {
        return isExpressOut;
    }

    public Integer getIsInterceptCode() {
        return isInterceptCode;
    }

    /**
     * isJdReport is the only primitive field. A missing "IsJdReport" key leaves it 0, so an absent
     * value and a real 0 look the same.
     */
    public int getIsJdReport() {
        return isJdReport;
    }

    public Boolean getIsLinger() {
        return isLinger;
    }

    public String getMsg() {
        return msg;
    }

    public Long getOrderId() {
        return orderId;
    }

    public String getOutMobile() {
        return outMobile;
    }

    public String getOutName() {
        return outName;
    }



    public void setArrivePayAmount(Double arrivePayAmount) {
        this.arrivePayAmount = arrivePayAmount;
    }

    public void setCellCode(String cellCode) {
        this.cellCode = cellCode;
    }

    public void setExpressCompanyLogo(String expressCompanyLogo) {
        this.expressCompanyLogo = expressCompanyLogo;
    }

    public void setExpressCompanyName(String expressCompanyName) {
        this.expressCompanyName = expressCompanyName;
    }

    public void setExpressId(Integer expressId) {
        this.expressId = expressId;
    }

    public void setExpressNo(String expressNo) {
        this.expressNo = expressNo;
    }

    public void setIsArrive(Boolean isArrive) {
        this.isArrive = isArrive;
    }

    public void setIsExpressIn(Boolean isExpressIn) {
        this.isExpressIn = isExpressIn;
    }

    public void setIsExpressOut(Boolean isExpressOut) {
        this.isExpressOut = isExpressOut;
    }

    public void setIsInterceptCode(Integer isInterceptCode) {
        this.isInterceptCode = isInterceptCode;
    }

    public void setIsJdReport(int isJdReport) {
        this.isJdReport = isJdReport;
    }

    public void setIsLinger(Boolean isLinger) {
        this.isLinger = isLinger;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setOrderId(Long orderId) {
        this.orderId = orderId;
    }

    public void setOutMobile(String outMobile) {
        this.outMobile = outMobile;
    }

    public void setOutName(String outName) {
        this.outName = outName;
    }
}
