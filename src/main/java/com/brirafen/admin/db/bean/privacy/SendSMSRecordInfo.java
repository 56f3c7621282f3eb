/*
 * Holds one stored SMS send record: the message content and the parcel it refers to (mail number,
 * express name, shelf number). It also holds a send status with failure text, a delete marker, and
 * creator and updater ids with their times.
 */
package com.brirafen.admin.db.bean.privacy;

public class SendSMSRecordInfo {
    private String Content;
    /**
     * The int fields (CreateId, Id, IsDeleted, SendStatus, UpdateId) are primitives, so an unset
     * value reads as 0 rather than null and cannot be told apart from a real 0.
     */
    private int CreateId;
    /**
     * Create and update times are kept as Strings; this class does no date parsing or format
     * checking.
     */
    private String CreateTime;
    private String ExpressName;
    private String FailMessage;
    private int Id;
    private int IsDeleted;
    private String MailNo;
    /**
     * SendStatus is a bare int whose codes are not defined here; FailMessage is a separate field,
     * and nothing ties it to any particular status value.
     */
    private int SendStatus;
    private String ShelfNo;
    private int UpdateId;
    private String UpdateTime;

    public String getContent() {
        return Content;
    }

    public int getCreateId() {
        return CreateId;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public String getExpressName() {
        return ExpressName;
    }

    public String getFailMessage() {
        return FailMessage;
    }

    public int getId() {
        return Id;
    }

    public int getIsDeleted() {
        return IsDeleted;
    }

    public String getMailNo() {
        return MailNo;
    }

    public int getSendStatus() {
        return SendStatus;
    }

    public String getShelfNo() {
        return ShelfNo;
    }

    public int getUpdateId() {
        return UpdateId;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setContent(String content) {
        Content = content;
    }

    public void setCreateId(int createId) {
        CreateId = createId;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public void setExpressName(String expressName) {
        ExpressName = expressName;
    }

    public void setFailMessage(String failMessage) {
        FailMessage = failMessage;
    }

    public void setId(int id) {
        Id = id;
    }

    public void setIsDeleted(int isDeleted) {
        IsDeleted = isDeleted;
    }

    public void setMailNo(String mailNo) {
        MailNo = mailNo;
    }

    public void setSendStatus(int sendStatus) {
        SendStatus = sendStatus;
    }

    public void setShelfNo(String shelfNo) {
        ShelfNo = shelfNo;
    }

    public void setUpdateId(int updateId) {
        UpdateId = updateId;
    }

    public void setUpdateTime(String updateTime) {
        UpdateTime = updateTime;
    }
}
