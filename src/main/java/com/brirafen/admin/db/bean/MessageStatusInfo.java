/*
 * Holds the delivery record of one message as Gson reads it. Each @SerializedName ties a
 * capitalised JSON key to a camelCase field, so a Java field can be renamed freely, but changing
 * an annotation string breaks the mapping. Every field is a reference type, so any key missing
 * from the JSON leaves its field null. The accessors only read and write those fields, with no
 * conversion.
 */
package com.brirafen.admin.db.bean;

import com.google.gson.annotations.SerializedName;

public class MessageStatusInfo {

    @SerializedName("MsgFailReason")
    private String msgFailReason;
    @SerializedName("Remark")
    private String remark;
    @SerializedName("SmsContent")
    private String smsContent;
    @SerializedName("SmsReturnCode")
    private String smsReturnCode;
    /**
     * Send and return times stay as the raw strings from the JSON. Nothing here parses them or
     * handles time zones, so callers must parse them before comparing or sorting.
     */
    @SerializedName("SmsSendTime")
    private String smsSendTime;
    @SerializedName("SmsSendType")
    private String smsSendType;
    @SerializedName("SmsSendTypeName")
    private String smsSendTypeName;
    /**
     * Boxed Integer rather than int, so a missing "SmsStatus" key reads back as null instead of 0.
     * Callers that unbox it must check for null first.
     */
    @SerializedName("SmsStatus")
    private Integer smsStatus;
    @SerializedName("SmsStatusName")
    private String smsStatusName;
    @SerializedName("SmsStatusReturnTime")
    private String smsStatusReturnTime;
    /**
     * Maps a separate key, "SmsStatusReturnTimes", which differs from the key above only by the
     * trailing s; both are kept side by side.
     */
    @SerializedName("SmsStatusReturnTimes")
    private String smsStatusReturnTimes;
    @SerializedName("VoiceUrl")
    private String voiceUrl;

    public String getMsgFailReason() {
        return msgFailReason;
    }

    public String getRemark() {
        return remark;
    }

    public String getSmsContent() {
        return smsContent;
    }

    public String getSmsReturnCode() {
        return smsReturnCode;
    }

    public String getSmsSendTime() {
        return smsSendTime;
    }

    public String getSmsSendType() {
        return smsSendType;
    }

    public String getSmsSendTypeName() {
        return smsSendTypeName;
    }

    public Integer getSmsStatus() {
        return smsStatus;
    }

    public String getSmsStatusName() {
        return smsStatusName;
    }

    public String getSmsStatusReturnTime() {
        return smsStatusReturnTime;
    }

    public String getSmsStatusReturnTimes() {
        return smsStatusReturnTimes;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public void setMsgFailReason(String msgFailReason) {
        this.msgFailReason = msgFailReason;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSmsContent(String smsContent) {
        this.smsContent = smsContent;
    }

    public void setSmsReturnCode(String smsReturnCode) {
        this.smsReturnCode = smsReturnCode;
    }

    public void setSmsSendTime(String smsSendTime) {
        this.smsSendTime = smsSendTime;
    }

    public void setSmsSendType(String smsSendType) {
        this.smsSendType = smsSendType;
    }

    public void setSmsSendTypeName(String smsSendTypeName) {
        this.smsSendTypeName = smsSendTypeName;
    }

    public void setSmsStatus(Integer smsStatus) {
        this.smsStatus = smsStatus;
    }

    public void setSmsStatusName(String smsStatusName) {
        this.smsStatusName = smsStatusName;
    }

    public void setSmsStatusReturnTime(String smsStatusReturnTime) {
        this.smsStatusReturnTime = smsStatusReturnTime;
    }

    public void setSmsStatusReturnTimes(String smsStatusReturnTimes) {
        this.smsStatusReturnTimes = smsStatusReturnTimes;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }
}
