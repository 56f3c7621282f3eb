/*
 * Carries one set of message-notice settings as plain values, with no logic, validation or
 * defaults beyond Java's zero and null.
 */
package com.brirafen.admin.db.bean.message;

public class MessageNoticeSettingInfo {

    /**
     * RetentionStorageDayTime and RetentionStorageDayTimeStr are separate fields, so setting one
     * never updates the other, and a caller that needs both in step must set each.
     */
    private String RetentionStorageDayTime;
    private String SendOrderMsgSendTime;
    private String MessageNotificationMode;
    /**
     * An int flag read and written through two accessor pairs, so a value set through either
     * setter is returned by both getters.
     */
    private int IsOpenRetentionSet;

    /**
     * Unset int fields read as 0, so a stored zero cannot be told apart from a value that was
     * never set.
     */
    private int InventorySendSms;
    private String SendOrderNotifyTypeMsg;
    private String SendOrderNotifyTypeVoice;

    private String SendOrderNotifyTypeMsgContent;

    private String RetentionStorageDayTimeStr;

    public int getInventorySendSms() {
        return InventorySendSms;
    }

    public int getIsOpenRetentionSet() {
        return IsOpenRetentionSet;
    }

    public String getMessageNotificationMode() {
        return MessageNotificationMode;
    }

    /**
     * A second getter for IsOpenRetentionSet that has no state of its own.
     */
    public int getOpenRetentionSet() {
        return IsOpenRetentionSet;
    }

    public String getRetentionStorageDayTime() {
        return RetentionStorageDayTime;
    }

    public String getRetentionStorageDayTimeStr() {
        return RetentionStorageDayTimeStr;
    }

    public String getSendOrderMsgSendTime() {
        return SendOrderMsgSendTime;
    }

    public String getSendOrderNotifyTypeMsg() {
        return SendOrderNotifyTypeMsg;
    }

    public String getSendOrderNotifyTypeMsgContent() {
        return SendOrderNotifyTypeMsgContent;
    }

    public String getSendOrderNotifyTypeVoice() {
        return SendOrderNotifyTypeVoice;
    }

    public void setInventorySendSms(int inventorySendSms) {
        InventorySendSms = inventorySendSms;
    }

    public void setIsOpenRetentionSet(int isOpenRetentionSet) {
        IsOpenRetentionSet = isOpenRetentionSet;
    }

    public void setMessageNotificationMode(String messageNotificationMode) {
        MessageNotificationMode = messageNotificationMode;
    }

    /**
     * Writes the same field as setIsOpenRetentionSet, so the last call through either name wins.
     */
    public void setOpenRetentionSet(int openRetentionSet) {
        IsOpenRetentionSet = openRetentionSet;
    }

    /**
     * Stored as given, with no format or range check on the string.
     */
    public void setRetentionStorageDayTime(String retentionStorageDayTime) {
        RetentionStorageDayTime = retentionStorageDayTime;
    }

    public void setRetentionStorageDayTimeStr(String retentionStorageDayTimeStr) {
        RetentionStorageDayTimeStr = retentionStorageDayTimeStr;
    }

    public void setSendOrderMsgSendTime(String sendOrderMsgSendTime) {
        SendOrderMsgSendTime = sendOrderMsgSendTime;
    }

    public void setSendOrderNotifyTypeMsg(String sendOrderNotifyTypeMsg) {
        SendOrderNotifyTypeMsg = sendOrderNotifyTypeMsg;
    }

    public void setSendOrderNotifyTypeMsgContent(String sendOrderNotifyTypeMsgContent) {
        SendOrderNotifyTypeMsgContent = sendOrderNotifyTypeMsgContent;
    }

    public void setSendOrderNotifyTypeVoice(String sendOrderNotifyTypeVoice) {
        SendOrderNotifyTypeVoice = sendOrderNotifyTypeVoice;
    }
}
