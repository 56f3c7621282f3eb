/*
 * Holds one short-message template record. It carries the text content, plain int codes for
 * template, message, business type, org and appeal status, an appeal reason, default and system
 * flags, and the page and isCheck fields.
 */
package com.brirafen.admin.db.bean;

public class ShortMessageBean {

    /**
     * The capitalised fields share one naming style, but page and isCheck are lower-case. Any
     * mapping by field name uses those exact spellings as keys.
     */
    private String AppealReason;
    /**
     * The status and type values are plain ints with no range checks; an unset one reads 0.
     */
    private int AppealStatus;
    private int BizType;
    private String Content;
    /**
     * The boolean accessors drop the Is prefix (isDefault/setDefault, isSystem/setSystem) while
     * the fields keep it. Field-based and property-based views of this class therefore see
     * different names.
     */
    private boolean IsDefault;
    private boolean IsSystem;
    private int MsgTemplateId;
    private int MsgTemplateType;
    private int MsgType;
    private int Org;
    private int page;
    private boolean isCheck;

    public String getAppealReason() {
        return AppealReason;
    }

    public int getAppealStatus() {
        return AppealStatus;
    }

    public int getBizType() {
        return BizType;
    }

    public String getContent() {
        return Content;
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

    public boolean isCheck() {
        return isCheck;
    }

    public boolean isDefault() {
        return IsDefault;
    }

    public boolean isSystem() {
        return IsSystem;
    }

    public void setAppealReason(String appealReason) {
        AppealReason = appealReason;
    }

    public void setAppealStatus(int appealStatus) {
        AppealStatus = appealStatus;
    }

    public void setBizType(int bizType) {
        BizType = bizType;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setContent(String content) {
        Content = content;
    }

    public void setDefault(boolean aDefault) {
        IsDefault = aDefault;
    }

    public void setMsgTemplateId(int msgTemplateId) {
        MsgTemplateId = msgTemplateId;
    }

    public void setMsgTemplateType(int msgTemplateType) {
        MsgTemplateType = msgTemplateType;
    }

    public void setMsgType(int msgType) {
        MsgType = msgType;
    }

    public void setOrg(int org) {
        Org = org;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setSystem(boolean system) {
        IsSystem = system;
    }
}
