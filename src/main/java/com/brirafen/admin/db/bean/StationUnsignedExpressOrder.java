/*
 * Holds the fields of one shipment record: a tracking number, a carrier code, a phone number, a
 * dispatch user and time, a handheld device serial, a reason text, a box code, and HomeName,
 * HomeNumber and HomeWay. Each accessor stores or returns its value as given, with no validation,
 * conversion or defaults beyond Java's own.
 */
package com.brirafen.admin.db.bean;

/**
 * 类描述：未签收运单实体
 */

public class StationUnsignedExpressOrder{

    /**
     * DistributeTime is an int, unlike the string times in the other beans here, so the sender's
     * value must fit in 32 bits. Its default of 0 looks the same as a real zero.
     */
    private int DistributeTime;
    private String DistributeUser;
    private String ExpressCompanyCode;
    private String ExpressNo;
    private String HomeName;
    private String HomeNumber;
    /**
     * HomeWay is a bare int code with no constants defined in this class. It reads 0 before its
     * setter runs.
     */
    private int HomeWay;
    /**
     * HuoHao, PdaSn, Reason and SmartBoxCode are plain strings that stay null until set. Nothing
     * here parses or trims them.
     */
    private String HuoHao;
    private String PdaSn;
    private String PhoneNumber;
    private String Reason;
    private String SmartBoxCode;

    public int getDistributeTime() {
        return DistributeTime;
    }

    public String getDistributeUser() {
        return DistributeUser;
    }

    public String getExpressCompanyCode() {
        return ExpressCompanyCode;
    }

    public String getExpressNo() {
        return ExpressNo;
    }

    public String getHomeName() {
        return HomeName;
    }

    public String getHomeNumber() {
        return HomeNumber;
    }

    public int getHomeWay() {
        return HomeWay;
    }

    public String getHuoHao() {
        return HuoHao;
    }

    public String getPdaSn() {
        return PdaSn;
    }

    public String getPhoneNumber() {
        return PhoneNumber;
    }

    public String getReason() {
        return Reason;
    }

    public String getSmartBoxCode() {
        return SmartBoxCode;
    }

    public void setDistributeTime(int distributeTime) {
        DistributeTime = distributeTime;
    }

    public void setDistributeUser(String distributeUser) {
        DistributeUser = distributeUser;
    }

    public void setExpressCompanyCode(String expressCompanyCode) {
        ExpressCompanyCode = expressCompanyCode;
    }

    public void setExpressNo(String expressNo) {
        ExpressNo = expressNo;
    }

    public void setHomeName(String homeName) {
        HomeName = homeName;
    }

    public void setHomeNumber(String homeNumber) {
        HomeNumber = homeNumber;
    }

    public void setHomeWay(int homeWay) {
        HomeWay = homeWay;
    }

    public void setHuoHao(String huoHao) {
        HuoHao = huoHao;
    }

    public void setPdaSn(String pdaSn) {
        PdaSn = pdaSn;
    }

    public void setPhoneNumber(String phoneNumber) {
        PhoneNumber = phoneNumber;
    }

    public void setReason(String reason) {
        Reason = reason;
    }

    public void setSmartBoxCode(String smartBoxCode) {
        SmartBoxCode = smartBoxCode;
    }
}
