/*
 * Carries one package record as plain private fields, each with a getter and a setter that only
 * read or store it. No method derives one field from another or checks a value. Pairs that
 * describe the same thing, such as ExpressOutType and ExpressOutTypeCn, or IsLinger, LingerTime
 * and LingerDays, agree only if whoever fills the bean sets them together. Unset fields keep Java
 * defaults: null for text, the list and IsReject, 0 for the numbers, and false for the two
 * primitive flags.
 */
package com.brirafen.admin.db.bean;

import java.util.List;

public class PackageManagerInfoBean {

    private String CellSn;
    private String DeviceCode;
    /**
     * Raw int code with no range check. An unset value reads as 0, which cannot be told apart from
     * a real code 0.
     */
    private int ExpressType;
    private String ExpressNo;
    private String ReceiverMobile;
    /**
     * Kept separately from the name and logo below, so setting the id does not fill them.
     */
    private int ExpressCompanyId;
    private String ExpressCompanyName;
    private String ExpressCompanyLogo;
    private String Password;
    private int ExpressInType;
    private String PhoneSourceStr;
    private String SubsidiaryCode;
    private String ShelfNo;
    private String SubsidiaryBoxCode;
    /**
     * Text form of the out type. setExpressOutType does not touch this field, and this field's
     * setter does not change the int code.
     */
    private String ExpressOutTypeCn;
    private int ExpressOutType;
    /**
     * Because of the Is prefix, its accessors are isExpressOut and setExpressOut. It starts false.
     */
    private boolean IsExpressOut;
    private String ExpressOutOperator;
    private String OutName;
    private String ExpressOutPhoto;
    /**
     * Starts false, and nothing here sets it from LingerTime or LingerDays.
     */
    private boolean IsLinger;
    /**
     * Held as text, while LingerDays below is an int; nothing converts one to the other.
     */
    private String LingerTime;
    private int ParcelNumber;
    /**
     * Amount kept as text, so callers must parse it before doing arithmetic. Null means it was
     * never set.
     */
    private String ArrivePayAmount;
    /**
     * A long, so ids beyond the int range fit. An unset id reads as 0.
     */
    private long SendOrderId;
    private String SendOrderAmount;
    /**
     * A boxed Boolean, unlike the primitive flags. It starts as null and getReject hands that null
     * back, so unboxing the result into a boolean without a check throws NullPointerException.
     */
    private Boolean IsReject;
    private int LingerDays;
    private String SmsSendStatus;
    /**
     * The field name begins with Get, which is why its accessor is getGetOrderLoopLog.
     */
    private List<DelayBean> GetOrderLoopLog;

    public String getCellSn() {
        return CellSn;
    }

    public String getDeviceCode() {
        return DeviceCode;
    }

    public int getExpressType() {
        return ExpressType;
    }

    public String getExpressNo() {
        return ExpressNo;
    }

    public String getReceiverMobile() {
        return ReceiverMobile;
    }

    public int getExpressCompanyId() {
        return ExpressCompanyId;
    }

    public String getExpressCompanyName() {
        return ExpressCompanyName;
    }

    public String getExpressCompanyLogo() {
        return ExpressCompanyLogo;
    }

    public String getPassword() {
        return Password;
    }

    public int getExpressInType() {
        return ExpressInType;
    }

    public String getPhoneSourceStr() {
        return PhoneSourceStr;
    }

    public String getSubsidiaryCode() {
        return SubsidiaryCode;
    }

    public String getShelfNo() {
        return ShelfNo;
    }


    public String getExpressOutTypeCn() {
        return ExpressOutTypeCn;
    }

    public int getExpressOutType() {
        return ExpressOutType;
    }

    public boolean isExpressOut() {
        return IsExpressOut;
    }

    public String getExpressOutOperator() {
        return ExpressOutOperator;
    }


    public boolean isLinger() {
        return IsLinger;
    }

    public String getLingerTime() {
        return LingerTime;
    }

    public int getParcelNumber() {
        return ParcelNumber;
    }

    public String getArrivePayAmount() {
        return ArrivePayAmount;
    }

    public long getSendOrderId() {
        return SendOrderId;
    }

    public String getSendOrderAmount() {
        return SendOrderAmount;
    }


    public String getSubsidiaryBoxCode() {
        return SubsidiaryBoxCode;
    }

    public String getOutName() {
        return OutName;
    }

    public String getExpressOutPhoto() {
        return ExpressOutPhoto;
    }

    public void setCellSn(String cellSn) {
        CellSn = cellSn;
    }

    public void setDeviceCode(String deviceCode) {
        DeviceCode = deviceCode;
    }

    public void setExpressType(int expressType) {
        ExpressType = expressType;
    }

    public void setExpressNo(String expressNo) {
        ExpressNo = expressNo;
    }

    public void setReceiverMobile(String receiverMobile) {
        ReceiverMobile = receiverMobile;
    }

    public void setExpressCompanyId(int expressCompanyId) {
        ExpressCompanyId = expressCompanyId;
    }

    public void setExpressCompanyName(String expressCompanyName) {
        ExpressCompanyName = expressCompanyName;
    }

    public void setExpressCompanyLogo(String expressCompanyLogo) {
        ExpressCompanyLogo = expressCompanyLogo;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public void setExpressInType(int expressInType) {
        ExpressInType = expressInType;
    }

    public void setPhoneSourceStr(String phoneSourceStr) {
        PhoneSourceStr = phoneSourceStr;
    }

    public void setSubsidiaryCode(String subsidiaryCode) {
        SubsidiaryCode = subsidiaryCode;
    }

    public void setShelfNo(String shelfNo) {
        ShelfNo = shelfNo;
    }

    public void setSubsidiaryBoxCode(String subsidiaryBoxCode) {
        SubsidiaryBoxCode = subsidiaryBoxCode;
    }

    public void setExpressOutTypeCn(String expressOutTypeCn) {
        ExpressOutTypeCn = expressOutTypeCn;
    }

    public void setExpressOutType(int expressOutType) {
        ExpressOutType = expressOutType;
    }

    public void setExpressOut(boolean expressOut) {
        IsExpressOut = expressOut;
    }

    public void setExpressOutOperator(String expressOutOperator) {
        ExpressOutOperator = expressOutOperator;
    }

    public void setOutName(String outName) {
        OutName = outName;
    }

    public void setExpressOutPhoto(String expressOutPhoto) {
        ExpressOutPhoto = expressOutPhoto;
    }

    public void setLinger(boolean linger) {
        IsLinger = linger;
    }

    public void setLingerTime(String lingerTime) {
        LingerTime = lingerTime;
    }

    public void setParcelNumber(int parcelNumber) {
        ParcelNumber = parcelNumber;
    }

    public void setArrivePayAmount(String arrivePayAmount) {
        ArrivePayAmount = arrivePayAmount;
    }

    public void setSendOrderId(long sendOrderId) {
        SendOrderId = sendOrderId;
    }

    public void setSendOrderAmount(String sendOrderAmount) {
        SendOrderAmount = sendOrderAmount;
    }


    /**
     * Returns null when setReject was never called or was given null.
     * Boolean.TRUE.equals(getReject()) reads null as false without unboxing.
     */
    public Boolean getReject() {
        return IsReject;
    }

    public void setReject(Boolean reject) {
        IsReject = reject;
    }

    public int getLingerDays() {
        return LingerDays;
    }

    public void setLingerDays(int lingerDays) {
        LingerDays = lingerDays;
    }

    public String getSmsSendStatus() {
        return SmsSendStatus;
    }

    public void setSmsSendStatus(String smsSendStatus) {
        SmsSendStatus = smsSendStatus;
    }

    public List<DelayBean> getGetOrderLoopLog() {
        return GetOrderLoopLog;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show through
     * getGetOrderLoopLog.
     */
    public void setGetOrderLoopLog(List<DelayBean> getOrderLoopLog) {
        GetOrderLoopLog = getOrderLoopLog;
    }
}
