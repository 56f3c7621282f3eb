/*
 * Serializable record for one notice or private message: its ID, tenant and shard, who created and
 * last updated it and when, a deleted flag, a title, content, an optional picture URL and link,
 * and read-state fields. Most fields are strings, while the read flag and message type are ints,
 * so numeric-looking values such as the tenant ID arrive as text.
 */
package com.brirafen.admin.db.bean;

import java.io.Serializable;

/**
 * <pre>
 *     desc   : 公告实体
 * </pre>
 */
public class AnnouncementBean implements Serializable {

    /*公告ID*/
    private String AnnouncementId;
    /*租户ID*/
    private String TenantId;
    /*创建人*/
    private String CreateAccount;
    /*创建时间*/
    private String CreateTime;
    /*更新人*/
    private String UpdateAccount;
    /*更新时间*/
    private String UpdateTime;
    /*数据源*/
    private String ShardId;
    /**
     * The deleted flag is kept as a string, and nothing here defines its accepted values.
     */
    private String IsDeleted;
    /*公告标题*/
    private String Title;
    /*公告内容*/
    private String Content;
    /*是否阅读: 0未阅读 ，1已阅读*/
    private int IsRead;
    /*消息类型 0公告，1私信*/
    private int MsgType;
    /*是否全部阅读 0标识单条信息阅读  1标识全部已阅读*/
    private String IsAll;
    /**
     * This field name starts lowercase while the others start uppercase, so any mapping that goes
     * by field name sees picUrl, not PicUrl.
     */
    private String picUrl;//图片地址
    private String Link;//链接地址

    public String getAnnouncementId() {
        return AnnouncementId;
    }

    public String getContent() {
        return Content;
    }

    public String getCreateAccount() {
        return CreateAccount;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    /**
     * IsAll is a string while IsRead is an int, so compare IsAll against "0" or "1" but compare
     * the read flag against 0 or 1.
     */
    public String getIsAll() {
        return IsAll;
    }

    public String getIsDeleted() {
        return IsDeleted;
    }

    public int getIsRead() {
        return IsRead;
    }

    public String getLink() {
        return Link;
    }

    public int getMsgType() {
        return MsgType;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getShardId() {
        return ShardId;
    }

    public String getTenantId() {
        return TenantId;
    }

    public String getTitle() {
        return Title;
    }

    public String getUpdateAccount() {
        return UpdateAccount;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setAnnouncementId(String announcementId) {
        AnnouncementId = announcementId;
    }

    public void setContent(String content) {
        Content = content;
    }

    public void setCreateAccount(String createAccount) {
        CreateAccount = createAccount;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public void setIsAll(String isAll) {
        IsAll = isAll;
    }

    public void setIsDeleted(String isDeleted) {
        IsDeleted = isDeleted;
    }

    public void setIsRead(int isRead) {
        IsRead = isRead;
    }

    public void setLink(String link) {
        Link = link;
    }

    public void setMsgType(int msgType) {
        MsgType = msgType;
    }

    /**
     * The this qualifier is needed because the parameter has the same name as the field; the other
     * setters assign uppercase fields that their lowercase parameters do not shadow.
     */
    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setShardId(String shardId) {
        ShardId = shardId;
    }

    public void setTenantId(String tenantId) {
        TenantId = tenantId;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public void setUpdateAccount(String updateAccount) {
        UpdateAccount = updateAccount;
    }

    public void setUpdateTime(String updateTime) {
        UpdateTime = updateTime;
    }
}
