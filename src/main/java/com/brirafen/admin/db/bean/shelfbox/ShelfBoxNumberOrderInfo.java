/*
 * Holds the waybill details for one shelf number: express number, receiver and sender mobiles, SMS
 * status, start time and deposit duration. All are plain Strings, set and read without checks.
 */
package com.brirafen.admin.db.bean.shelfbox;

/*
   获取智能货柜编号的运单信息
 */
public class ShelfBoxNumberOrderInfo {
    //滞留时长
    private String DepositLongTime;
    //运单编号
    private String ExpressNumber;
    //收件人手机号
    private String ReceiverMobile;
    //寄件人手机号
    private String SenderMobile;
    //短信状态
    private String SmsStatus;
    //开始寄存时间
    private String StartTime;

    /**
     * The deposit duration is stored as given, not computed from StartTime, and nothing here keeps
     * the two consistent.
     */
    public String getDepositLongTime() {
        return DepositLongTime;
    }

    public String getExpressNumber() {
        return ExpressNumber;
    }

    public String getReceiverMobile() {
        return ReceiverMobile;
    }

    public String getSenderMobile() {
        return SenderMobile;
    }

    /**
     * SMS status is a String here, unlike the int SendStatus in SendSMSRecordInfo, so comparing it
     * numerically requires parsing first.
     */
    public String getSmsStatus() {
        return SmsStatus;
    }

    public String getStartTime() {
        return StartTime;
    }

    public void setDepositLongTime(String depositLongTime) {
        DepositLongTime = depositLongTime;
    }

    public void setExpressNumber(String expressNumber) {
        ExpressNumber = expressNumber;
    }

    public void setReceiverMobile(String receiverMobile) {
        ReceiverMobile = receiverMobile;
    }

    public void setSenderMobile(String senderMobile) {
        SenderMobile = senderMobile;
    }

    public void setSmsStatus(String smsStatus) {
        SmsStatus = smsStatus;
    }

    public void setStartTime(String startTime) {
        StartTime = startTime;
    }
}
