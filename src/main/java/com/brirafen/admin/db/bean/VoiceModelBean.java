/*
 * Holds a voice template entry much like VoiceMessageBean, but without the appeal reason, content,
 * org, check and page fields, and with TemplateId as a String instead of an int MsgTemplateId.
 * Values pass through getters and setters unchanged, and no method combines fields.
 */
package com.brirafen.admin.db.bean;

/**
 * Unlike VoiceMessageBean, this class does not implement Serializable, so it cannot be put into an
 * Intent or Bundle as a Serializable extra as written.
 */
public class VoiceModelBean {

    private int AppealStatus;
    private int BizType;
    private int MsgTemplateType;
    private int MsgType;
    /**
     * A String here, so copying from VoiceMessageBean's int MsgTemplateId needs a conversion such
     * as String.valueOf.
     */
    private String TemplateId;
    private String TemplateName;
    private int VoiceTime;
    private String VoiceUrl;
    private int currentTime;
    /**
     * The three booleans start as false, the same as the default, so an object built without
     * setters returns false from isDefault(), isSystem() and isStart().
     */
    private boolean IsDefault = false;
    private boolean IsSystem = false;
    private boolean isStart = false;

    public int getAppealStatus() {
        return AppealStatus;
    }

    public int getBizType() {
        return BizType;
    }

    public int getCurrentTime() {
        return currentTime;
    }

    public int getMsgTemplateType() {
        return MsgTemplateType;
    }

    public int getMsgType() {
        return MsgType;
    }

    public String getTemplateId() {
        return TemplateId;
    }

    public String getTemplateName() {
        return TemplateName;
    }

    public int getVoiceTime() {
        return VoiceTime;
    }

    public String getVoiceUrl() {
        return VoiceUrl;
    }

    public boolean isDefault() {
        return IsDefault;
    }

    public boolean isStart() {
        return isStart;
    }

    public boolean isSystem() {
        return IsSystem;
    }

    public void setAppealStatus(int AppealStatus) {
        this.AppealStatus = AppealStatus;
    }

    public void setBizType(int BizType) {
        this.BizType = BizType;
    }

    public void setCurrentTime(int currentTime) {
        this.currentTime = currentTime;
    }

    public void setDefault(boolean aDefault) {
        IsDefault = aDefault;
    }

    public void setMsgTemplateType(int MsgTemplateType) {
        this.MsgTemplateType = MsgTemplateType;
    }

    public void setMsgType(int MsgType) {
        this.MsgType = MsgType;
    }

    public void setStart(boolean start) {
        isStart = start;
    }

    public void setSystem(boolean system) {
        IsSystem = system;
    }

    public void setTemplateId(String TemplateId) {
        this.TemplateId = TemplateId;
    }

    public void setTemplateName(String TemplateName) {
        this.TemplateName = TemplateName;
    }

    public void setVoiceTime(int VoiceTime) {
        this.VoiceTime = VoiceTime;
    }

    public void setVoiceUrl(String VoiceUrl) {
        this.VoiceUrl = VoiceUrl;
    }
}
