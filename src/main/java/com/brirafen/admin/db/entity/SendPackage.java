/*
 * Carries one outgoing parcel's record as plain fields with getters and setters and no behaviour:
 * waybill and carrier, receiving and sending party details, payment way, operator, price and two
 * status codes. The full constructor fills all sixteen fields in declaration order. The
 * no-argument constructor leaves strings null and numbers 0, to be filled through setters.
 */
package com.brirafen.admin.db.entity;

/**
 * A parcel sent from the station (greenDAO table SEND_PACKAGE).
 */
public class SendPackage {

    /**
     * Boxed so the id can be null; the other numeric fields are primitives that default to 0.
     */
    private Long id;
    private String expressNo;
    private String expressCode;
    private String expressName;
    private String collName;
    private String collMobile;
    private String collAdress;
    private String sendMobile;
    private String sendName;
    private String sendAdress;
    /**
     * payWay, orderState and upStatus are bare ints, and no code here limits or names their
     * values.
     */
    private int payWay;
    /**
     * A primitive long with no unit fixed by this class; it stays 0 unless set.
     */
    private long operateTime;
    private String operateUser;
    /**
     * The price is kept as text, so this class does no number parsing or rounding.
     */
    private String costPrice;
    private int orderState;
    private int upStatus;

    public SendPackage() {
    }

    /**
     * Each argument goes into the field of the same name with no checks, so argument order must
     * match the parameter order exactly. Swapping two String arguments still compiles but stores
     * the wrong values, for example a sender name in collName.
     */
    public SendPackage(Long id, String expressNo, String expressCode, String expressName, String collName, String collMobile, String collAdress, String sendMobile, String sendName, String sendAdress, int payWay, long operateTime, String operateUser, String costPrice, int orderState, int upStatus) {
        this.id = id;
        this.expressNo = expressNo;
        this.expressCode = expressCode;
        this.expressName = expressName;
        this.collName = collName;
        this.collMobile = collMobile;
        this.collAdress = collAdress;
        this.sendMobile = sendMobile;
        this.sendName = sendName;
        this.sendAdress = sendAdress;
        this.payWay = payWay;
        this.operateTime = operateTime;
        this.operateUser = operateUser;
        this.costPrice = costPrice;
        this.orderState = orderState;
        this.upStatus = upStatus;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getExpressNo() {
        return expressNo;
    }

    public void setExpressNo(String expressNo) {
        this.expressNo = expressNo;
    }

    public String getExpressCode() {
        return expressCode;
    }

    public void setExpressCode(String expressCode) {
        this.expressCode = expressCode;
    }

    public String getExpressName() {
        return expressName;
    }

    public void setExpressName(String expressName) {
        this.expressName = expressName;
    }

    public String getCollName() {
        return collName;
    }

    public void setCollName(String collName) {
        this.collName = collName;
    }

    public String getCollMobile() {
        return collMobile;
    }

    public void setCollMobile(String collMobile) {
        this.collMobile = collMobile;
    }

    public String getCollAdress() {
        return collAdress;
    }

    public void setCollAdress(String collAdress) {
        this.collAdress = collAdress;
    }

    public String getSendMobile() {
        return sendMobile;
    }

    public void setSendMobile(String sendMobile) {
        this.sendMobile = sendMobile;
    }

    public String getSendName() {
        return sendName;
    }

    public void setSendName(String sendName) {
        this.sendName = sendName;
    }

    public String getSendAdress() {
        return sendAdress;
    }

    public void setSendAdress(String sendAdress) {
        this.sendAdress = sendAdress;
    }

    public int getPayWay() {
        return payWay;
    }

    public void setPayWay(int payWay) {
        this.payWay = payWay;
    }

    public long getOperateTime() {
        return operateTime;
    }

    public void setOperateTime(long operateTime) {
        this.operateTime = operateTime;
    }

    public String getOperateUser() {
        return operateUser;
    }

    public void setOperateUser(String operateUser) {
        this.operateUser = operateUser;
    }

    public String getCostPrice() {
        return costPrice;
    }

    /**
     * Stores the string as given, including null or text that is not a number.
     */
    public void setCostPrice(String costPrice) {
        this.costPrice = costPrice;
    }

    public int getOrderState() {
        return orderState;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    public int getUpStatus() {
        return upStatus;
    }

    public void setUpStatus(int upStatus) {
        this.upStatus = upStatus;
    }
}
