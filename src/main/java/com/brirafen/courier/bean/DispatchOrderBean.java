/*
 * Holds one dispatched parcel record: order ID, express number, receiver mobile, express company
 * ID, name and logo, station name and address, in and out times, an out flag and out type, SMS
 * send status, a password and a total count. Times are kept as strings and are not parsed here.
 */
package com.brirafen.courier.bean;

public class DispatchOrderBean {
    private String SendOrderId;
    private String ExpressNo;
    private String ReceiverMobile;
    /**
     * ExpressCompanyId is an int here, while the upload entries in CourierComeDataUpBean hold the
     * company ID as a String.
     */
    private int ExpressCompanyId;
    private String ExpressCompanyName;
    private String StationName;
    private String ExpressInTime;
    /**
     * The field is IsExpressOut, but its accessors are isExpressOut and setExpressOut. Tools that
     * go by accessors therefore see the property expressOut, while field-based mappers use
     * IsExpressOut.
     */
    private boolean IsExpressOut;
    private int ExpressOutType;
    private String ExpressOutTime;
    private String ExpressCompanyLogo;
    /**
     * SmsSendStatus and ExpressOutType are raw int codes; nothing in this class maps them to
     * meanings.
     */
    private int SmsSendStatus;
    private String Password;
    private String StationAddress;
    /**
     * TotalCount is kept on each record, and this class does not compute or check it.
     */
    private int TotalCount;

    public String getSendOrderId() {
        return SendOrderId;
    }

    public void setSendOrderId(String sendOrderId) {
        SendOrderId = sendOrderId;
    }

    public String getExpressNo() {
        return ExpressNo;
    }

    public void setExpressNo(String expressNo) {
        ExpressNo = expressNo;
    }

    public String getReceiverMobile() {
        return ReceiverMobile;
    }

    public void setReceiverMobile(String receiverMobile) {
        ReceiverMobile = receiverMobile;
    }

    public int getExpressCompanyId() {
        return ExpressCompanyId;
    }

    public void setExpressCompanyId(int expressCompanyId) {
        ExpressCompanyId = expressCompanyId;
    }

    public String getExpressCompanyName() {
        return ExpressCompanyName;
    }

    public void setExpressCompanyName(String expressCompanyName) {
        ExpressCompanyName = expressCompanyName;
    }

    public String getStationName() {
        return StationName;
    }

    public void setStationName(String stationName) {
        StationName = stationName;
    }

    public String getExpressInTime() {
        return ExpressInTime;
    }

    public void setExpressInTime(String expressInTime) {
        ExpressInTime = expressInTime;
    }

    public boolean isExpressOut() {
        return IsExpressOut;
    }

    public void setExpressOut(boolean expressOut) {
        IsExpressOut = expressOut;
    }

    public int getExpressOutType() {
        return ExpressOutType;
    }

    public void setExpressOutType(int expressOutType) {
        ExpressOutType = expressOutType;
    }

    public String getExpressOutTime() {
        return ExpressOutTime;
    }

    public void setExpressOutTime(String expressOutTime) {
        ExpressOutTime = expressOutTime;
    }

    public String getExpressCompanyLogo() {
        return ExpressCompanyLogo;
    }

    public void setExpressCompanyLogo(String expressCompanyLogo) {
        ExpressCompanyLogo = expressCompanyLogo;
    }

    public int getSmsSendStatus() {
        return SmsSendStatus;
    }

    public void setSmsSendStatus(int smsSendStatus) {
        SmsSendStatus = smsSendStatus;
    }

    public String getPassword() {
        return Password;
    }

    public void setPassword(String password) {
        Password = password;
    }

    public String getStationAddress() {
        return StationAddress;
    }

    public void setStationAddress(String stationAddress) {
        StationAddress = stationAddress;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int totalCount) {
        TotalCount = totalCount;
    }
}
