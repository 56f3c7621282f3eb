/*
 * Holds one message record that mixes fund fields with display fields. The fund fields are a
 * change amount, a funds amount, the bill type, the pay mode, an order number and two times. The
 * display fields are the title, a picture link, a remark, the message type, the push mode, TwoType
 * and TwoName, a status flag and reminder text. It implements Serializable, and every field is a
 * primitive or a String, so Java serialization can write each one. Accessors store and return
 * values as given, except getTwoName, which turns null into an empty string.
 */
package com.brirafen.admin.db.bean;

import java.io.Serializable;

public class SystemMessageBean implements Serializable{

    /**
     * Amounts are float, so decimal values are stored approximately; for example, 0.1f is held as
     * about 0.100000001. Callers that format money see this binary rounding.
     */
    private float ChangeFunds;
    private String OrderNumber;
    private int UniqueId;
    /**
     * CreateTime and CreateBillTime are kept as the strings received. Nothing in this class parses
     * or compares them.
     */
    private String CreateTime;

    private String CreateBillTime;
    private int BillType;
    private int PayMode;
    private float Funds;

    /**
     * The fields title and picUrl start in lowercase while the others start in uppercase. Any
     * mapping keyed on field names depends on this exact spelling.
     */
    private String title;
    private String picUrl;
    private String Remark;
    private int MsgType;
    private int PushMode;
    private int TwoType;
    private String TwoName;
    private boolean MsgStatus;

    private String RemindContent;

    public float getChangeFunds() {
        return ChangeFunds;
    }

    public void setChangeFunds(float ChangeFunds) {
        this.ChangeFunds = ChangeFunds;
    }

    public String getOrderNumber() {
        return OrderNumber;
    }

    public void setOrderNumber(String OrderNumber) {
        this.OrderNumber = OrderNumber;
    }

    public int getUniqueId() {
        return UniqueId;
    }

    public void setUniqueId(int UniqueId) {
        this.UniqueId = UniqueId;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String CreateTime) {
        this.CreateTime = CreateTime;
    }

    public String getCreateBillTime() {
        return CreateBillTime;
    }

    public void setCreateBillTime(String CreateBillTime) {
        this.CreateBillTime = CreateBillTime;
    }

    public int getBillType() {
        return BillType;
    }

    public void setBillType(int BillType) {
        this.BillType = BillType;
    }

    public int getPayMode() {
        return PayMode;
    }

    public void setPayMode(int PayMode) {
        this.PayMode = PayMode;
    }

    public float getFunds() {
        return Funds;
    }

    public void setFunds(float Funds) {
        this.Funds = Funds;
    }

    public String getTitle() {
        return title;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getRemark() {
        return Remark;
    }

    public int getMsgType() {
        return MsgType;
    }

    public int getPushMode() {
        return PushMode;
    }

    public int getTwoType() {
        return TwoType;
    }

    /**
     * Returns "" in place of null, so callers can concatenate or compare without a null check. The
     * other string getters can still return null.
     */
    public String getTwoName() {
        return TwoName == null ? "" : TwoName;
    }

    /**
     * MsgStatus defaults to false until setMsgStatus runs.
     */
    public boolean isMsgStatus() {
        return MsgStatus;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public void setMsgType(int msgType) {
        MsgType = msgType;
    }

    public void setPushMode(int pushMode) {
        PushMode = pushMode;
    }

    public void setTwoType(int twoType) {
        TwoType = twoType;
    }

    public void setTwoName(String twoName) {
        TwoName = twoName;
    }

    public void setMsgStatus(boolean msgStatus) {
        MsgStatus = msgStatus;
    }

    /****
     * 提醒内容
     */

    public String getRemindContent() {
        return RemindContent;
    }

    public void setRemindContent(String remindContent) {
        RemindContent = remindContent;
    }
}
