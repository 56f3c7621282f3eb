/*
 * A parcel status snapshot: four booleans marking the lingering, arrived, stored and taken-out
 * states, with the tracking number, receiver, arrival fee, order id and courier details. Each
 * value is kept as given; nothing here derives one field from another.
 */
package com.brirafen.admin.db.bean;

public class Information {
    /**
     * The four flags are independent, so a bean can report both stored and taken out at once; no
     * code enforces an order between them.
     */
    private boolean IsLinger;// 滞留件
    private boolean IsArrive;// 到达驿站
    private boolean IsExpressIn;// 入库
    private boolean IsExpressOut;// 出库
    private String ExpressNo;// 快递编号
    private String ReceiverMobile;
    /**
     * A double here, whereas ExpressOrderBean keeps the arrival fee as a float.
     */
    private double ArrivePayAmount;
    /**
     * A long here, while ExpressOrderBean holds SendOrderId as a String, so moving between them
     * needs conversion, and a non-numeric id cannot fit this field.
     */
    private long SendOrderId;
    /**
     * An int here, while ExpressOrderBean stores the courier id as a String.
     */
    private int ExpressCompanyId; // 快递公司
    private String ExpressCompanyName; // 快递公司
    private String ExpressCompanyLogo; // 快递公司


    public double getArrivePayAmount() {
        return ArrivePayAmount;
    }

    public int getExpressCompanyId() {
        return ExpressCompanyId;
    }

    public String getExpressCompanyLogo() {
        return ExpressCompanyLogo;
    }

    public String getExpressCompanyName()
    {
        return ExpressCompanyName;
    }

    public String getExpressNo() {
        return ExpressNo;
    }

    public String getReceiverMobile() {
        return ReceiverMobile;
    }

    public long getSendOrderId() {
        return SendOrderId;
    }

    public boolean isArrive() {
        return IsArrive;
    }

    public boolean isExpressIn() {
        return IsExpressIn;
    }

    public boolean isExpressOut() {
        return IsExpressOut;
    }

    public boolean isLinger() {
        return IsLinger;
    }

    public void setArrive(boolean arrive) {
        IsArrive = arrive;
    }

    public void setArrivePayAmount(double arrivePayAmount) {
        ArrivePayAmount = arrivePayAmount;
    }

    public void setExpressCompanyId(int expressCompanyId) {
        ExpressCompanyId = expressCompanyId;
    }

    public void setExpressCompanyLogo(String expressCompanyLogo) {
        ExpressCompanyLogo = expressCompanyLogo;
    }

    public void setExpressCompanyName(String expressCompanyName) {
        ExpressCompanyName = expressCompanyName;
    }

    public void setExpressIn(boolean expressIn) {
        IsExpressIn = expressIn;
    }

    public void setExpressNo(String expressNo) {
        ExpressNo = expressNo;
    }

    public void setExpressOut(boolean expressOut) {
        IsExpressOut = expressOut;
    }

    public void setLinger(boolean linger) {
        IsLinger = linger;
    }

    public void setReceiverMobile(String receiverMobile) {
        ReceiverMobile = receiverMobile;
    }

    public void setSendOrderId(long sendOrderId) {
        SendOrderId = sendOrderId;
    }
}
