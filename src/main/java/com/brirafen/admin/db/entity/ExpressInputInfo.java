/*
 * Holds an express entry's tracking number, company id and name, receiver mobile, logo URL and an
 * int upload status, and prints them all in toString.
 */
package com.brirafen.admin.db.entity;

public class ExpressInputInfo {

    private String ExpressNo;
    private String ExpressCompanyId;
    private String ExpressName;
    private String ReceiverMobile;
    private String LogoUrl;
    /**
     * Upload status, 0 until setUpStatus is called; neither constructor sets it.
     */
    private int upStatus;

    public int getUpStatus() {
        return upStatus;
    }

    public void setUpStatus(int upStatus) {
        this.upStatus = upStatus;
    }

    /**
     * Leaves every field null or 0 for the setters to fill.
     */
    public ExpressInputInfo() {

    }

    /**
     * Parameters come in a different order from the fields: receiver mobile is second, before
     * company id, so callers must pass them in this order.
     */
    public ExpressInputInfo(String expressNo, String receiverMobile, String expressCompanyId, String expressName, String logoUrl) {
        ExpressNo = expressNo;
        ExpressCompanyId = expressCompanyId;
        ExpressName = expressName;
        ReceiverMobile = receiverMobile;
        LogoUrl = logoUrl;
    }

    public String getExpressNo() {
        return ExpressNo;
    }

    public void setExpressNo(String expressNo) {
        ExpressNo = expressNo;
    }

    public String getExpressCompanyId() {
        return ExpressCompanyId;
    }

    public void setExpressCompanyId(String expressCompanyId) {
        ExpressCompanyId = expressCompanyId;
    }

    public String getExpressName() {
        return ExpressName;
    }

    public void setExpressName(String expressName) {
        ExpressName = expressName;
    }

    public String getReceiverMobile() {
        return ReceiverMobile;
    }

    public void setReceiverMobile(String receiverMobile) {
        ReceiverMobile = receiverMobile;
    }

    public String getLogoUrl() {
        return LogoUrl;
    }

    public void setLogoUrl(String logoUrl) {
        LogoUrl = logoUrl;
    }

    @Override
    public String toString() {
        // Prints all six fields, including the receiver mobile; null strings appear as null inside
        // the quotes.
        return "ExpressInputInfo{" +
                "ExpressNo='" + ExpressNo + '\'' +
                ", ExpressCompanyId='" + ExpressCompanyId + '\'' +
                ", ExpressName='" + ExpressName + '\'' +
                ", ReceiverMobile='" + ReceiverMobile + '\'' +
                ", LogoUrl='" + LogoUrl + '\'' +
                ", upStatus=" + upStatus +
                '}';
    }
}
