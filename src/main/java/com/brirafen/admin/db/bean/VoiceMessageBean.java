/*
 * Serializable holder that groups message template fields (content, template id and type codes,
 * voice URL and length, appeal data) with four lower-case fields: currentTime, isCheck, page and
 * isStart. Each getter returns its field as stored and each setter overwrites it, and no field is
 * derived from another. Every field is a primitive or String, so default Java serialization covers
 * the whole object without extra code.
 */
package com.brirafen.admin.db.bean;

import java.io.Serializable;

public class VoiceMessageBean implements Serializable {

    private String AppealReason;
    private int AppealStatus;
    private int BizType;
    private boolean IsDefault;
    private boolean IsSystem;
    private String MsgContent;
    private int MsgTemplateId;
    private int MsgTemplateType;
    private int MsgType;
    private int Org;
    private String TemplateName;
    /**
     * VoiceTime and currentTime are both plain ints with no unit stated here, and nothing in this
     * class relates one to the other.
     */
    private int VoiceTime;
    private String VoiceUrl;
    private int currentTime;
    private boolean isCheck;
    private int page;
    /**
     * Explicitly false, which matches the Java default for boolean, so removing the initializer
     * would not change behavior.
     */
    private boolean isStart = false;

    public String getAppealReason() {
        return AppealReason;
    }

    public int getAppealStatus() {
        return AppealStatus;
    }

    public int getBizType() {
        return BizType;
    }

    public int getCurrentTime() {
        return currentTime;
    }

    public String getMsgContent() {
        return MsgContent;
    }

    public int getMsgTemplateId() {
        return MsgTemplateId;
    }

    public int getMsgTemplateType() {
        return MsgTemplateType;
    }

    public int getMsgType() {
        return MsgType;
    }

    public int getOrg() {
        return Org;
    }

    public int getPage() {
        return page;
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

    /**
     * Boolean getters drop the field's prefix: isCheck(), isDefault(), isSystem() and isStart()
     * read isCheck, IsDefault, IsSystem and isStart, and the setters are setCheck, setDefault,
     * setSystem and setStart. Code that maps properties by accessor name sees the names check,
     * default, system and start, while code that maps by field sees the field names as written.
     */
    public boolean isCheck() {
        return isCheck;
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

    public void setAppealReason(String AppealReason) {
        this.AppealReason = AppealReason;
    }

    public void setAppealStatus(int AppealStatus) {
        this.AppealStatus = AppealStatus;
    }

    public void setBizType(int BizType) {
        this.BizType = BizType;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setCurrentTime(int currentTime) {
        this.currentTime = currentTime;
    }

    public void setDefault(boolean aDefault) {
        IsDefault = aDefault;
    }

    public void setMsgContent(String MsgContent) {
        this.MsgContent = MsgContent;
    }

    public void setMsgTemplateId(int MsgTemplateId) {
        this.MsgTemplateId = MsgTemplateId;
    }

    public void setMsgTemplateType(int MsgTemplateType) {
        this.MsgTemplateType = MsgTemplateType;
    }

    public void setMsgType(int MsgType) {
        this.MsgType = MsgType;
    }

    public void setOrg(int Org) {
        this.Org = Org;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setStart(boolean start) {
        isStart = start;
    }

    public void setSystem(boolean system) {
        IsSystem = system;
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
